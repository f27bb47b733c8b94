// Stand-in for the Language Tool: collects the string features of an object.
package com.e1c.langtool.v8.dt.collector;

import com._1c.g5.v8.dt.core.platform.IV8ProjectManager;
import com.e1c.langtool.collector.PersistableFeatureValue;
import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

public final class FeaturesCollectorUtil
{
    private FeaturesCollectorUtil()
    {
    }

    public static void collectFeatures(EObject object, CollectingContext context, IProgressMonitor monitor)
    {
        for (EFeatureSettings settings : context.settingsService().getModelSettings(object))
        {
            if (!monitor.isCanceled() && object.eGet(settings.getEFeature()) instanceof String value
                && !value.isEmpty())
            {
                context.addAction().accept(object, new PersistableFeatureValue(context.file(),
                    context.featureKeyProvider().getFeatureKey(object, settings), settings, value, false));
            }
        }
    }

    public static String getDefaultLanguageCode(EObject object, IV8ProjectManager projectManager)
    {
        return projectManager.getDefaultLanguageCode(object);
    }
}
