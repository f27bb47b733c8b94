/*
 * Computes the translated text of a restriction template's condition. It loads the condition as a
 * RootTemplate dependent model and runs a TemplateTextEditor over it with the translation
 * provider. The processed text is returned only when it differs from a non-empty original. A
 * non-matching feature or object, a missing platform file, an unchanged result or an exception all
 * give null, and an exception is also logged. The dependent model is unloaded in finally so that
 * each call releases what it loaded.
 */
package com.e1c.langtool.v8.dt.rights.translator;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.right.templates.model.RootTemplate;
import com._1c.g5.v8.dt.rights.model.RestrictionTemplate;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.internal.rights.RightsPlugin;
import com.e1c.langtool.v8.dt.right.templates.translator.TemplateTextEditor;
import com.e1c.langtool.v8.dt.rights.settings.RightsFeatureSettings;
import com.e1c.langtool.v8.dt.translator.IComputedStringFeatureTranslationProvider;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;
import com.e1c.langtool.v8.dt.xtext.ITextProcessor;
import com.google.common.base.Strings;
import com.google.inject.Inject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.util.CancelIndicator;

/**
 * Template condition translation provider
 *
 */
public class TemplateConditionTranslationProvider implements IComputedStringFeatureTranslationProvider {

    @Inject
    private IResourceLookup resourceLookup;

    @Inject
    private IDependentModelProvider dependentModelProvider;

    @Override
    public boolean isComputedString(EObject object, EFeatureSettings stringFeature) {
        // Only the feature is compared, and the object type is left to isSupported.
        return stringFeature.equals(RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__CONDITION);
    }

    @Override
    public boolean isSupported(EObject object) {
        return object instanceof RestrictionTemplate;
    }

    @Override
    public String computeTranslatedString(EObject object, EFeatureSettings stringFeature,
                                          IProjectTranslationProvider translationProvider, TranslateLanguage language) {
        if (stringFeature.equals(RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__CONDITION)
                && object instanceof RestrictionTemplate) {
            RestrictionTemplate template = (RestrictionTemplate) object;
            String templateText = template.getCondition();
            IFile file = resourceLookup.getPlatformResource(object);
            if (file == null) {
                // Returning before the model is loaded means nothing needs unloading on this path.
                return null;
            }
            // The dependent model path keeps the resource's project-relative path but uses the rt
            // extension. For example, a/X.ext becomes a/X.rt.
            IPath basePath = file.getProjectRelativePath().removeFileExtension().addFileExtension("rt"); //$NON-NLS-1$
            // The result is cast to RootTemplate, which TemplateTextEditor requires. NullImpl
            // makes the load non-cancellable.
            RootTemplate root = (RootTemplate) dependentModelProvider.getDependentModel(object,
                    stringFeature.getEFeature(), basePath, CancelIndicator.NullImpl);
            try {
                ITextProcessor processor = TemplateTextEditor.create(translationProvider, root);
                processor.process(new NullProgressMonitor());
                // An empty source or a result identical to it both count as having no translation,
                // so callers keep the stored text.
                if (Strings.isNullOrEmpty(templateText) || templateText.equals(processor.getProcessedText())) {
                    return null;
                }
                return processor.getProcessedText();
            } catch (Exception e) {
                RightsPlugin.logError(e);
            } finally {
                // Runs on both returns inside try and after a caught exception, releasing the
                // RootTemplate.
                dependentModelProvider.unload(root);
            }
        }
        return null;
    }
}
