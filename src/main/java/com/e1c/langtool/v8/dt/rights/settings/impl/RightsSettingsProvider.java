/*
 * Picks, for each model object, which rights feature settings apply. A restriction template gets
 * its name and condition settings, and an Rls gets its condition setting. All of them are the
 * shared Literals constants.
 */
package com.e1c.langtool.v8.dt.rights.settings.impl;

import com._1c.g5.v8.dt.rights.model.RestrictionTemplate;
import com._1c.g5.v8.dt.rights.model.Rls;
import com.e1c.langtool.emf.settings.AbstractFeatureSettingsProvider;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.v8.dt.rights.settings.RightsFeatureSettings;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Rights EObject settings provider
 *
 */
public class RightsSettingsProvider extends AbstractFeatureSettingsProvider {
    
    @Override
    protected void doComputeModelSettings(List<EFeatureSettings> settings, EObject object) {
        // The two checks are independent ifs, and any other object leaves the list untouched.
        if (object instanceof RestrictionTemplate) {
            settings.add(RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__NAME);
            settings.add(RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__CONDITION);
        }
        if (object instanceof Rls) {
            settings.add(RightsFeatureSettings.Literals.RLS__CONDITION);
        }
    }

    /**
     * Rights objects add no interface settings.
     */
    @Override
    protected void doComputeInterfaceSettings(List<EFeatureSettings> settings, EObject object) {
    }

}
