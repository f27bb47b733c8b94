/*
 * Computes the translated text of an Rls condition. It loads the condition as a parsed Restriction
 * dependent model and runs a RightQlTextEditor over it with the translation provider. The result
 * is the processed text. Null is returned when the feature or object does not match, when the
 * object has no platform file, when the original condition is null or empty, when processing
 * leaves the text unchanged, or when processing throws, in which case the error is logged. The
 * loaded model is unloaded in finally on every exit from the try block.
 */
package com.e1c.langtool.v8.dt.rights.translator;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com._1c.g5.v8.dt.rights.model.Rls;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.internal.rights.RightsPlugin;
import com.e1c.langtool.v8.dt.right.ql.RightQlUtil;
import com.e1c.langtool.v8.dt.right.ql.translator.RightQlTextEditor;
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
 * Rls condition translation provider
 *
 */
public class RlsConditionTranslationProvider implements IComputedStringFeatureTranslationProvider {
    @Inject
    private IResourceLookup resourceLookup;
    @Inject
    private IDependentModelProvider dependentModelProvider;
    
    @Override
    public boolean isComputedString(EObject object, EFeatureSettings stringFeature) {
        // Only the feature is checked here, and the object type is checked separately by
        // isSupported.
        return stringFeature.equals(RightsFeatureSettings.Literals.RLS__CONDITION);
    }

    @Override
    public boolean isSupported(EObject object) {
        return object instanceof Rls;
    }

    @Override
    public String computeTranslatedString(EObject object, EFeatureSettings stringFeature,
                                          IProjectTranslationProvider translationProvider, TranslateLanguage language) {
        if (stringFeature.equals(RightsFeatureSettings.Literals.RLS__CONDITION) && object instanceof Rls) {
            Rls rls = (Rls) object;
            String rlsText = rls.getCondition();
            IFile file = resourceLookup.getPlatformResource(object);
            // Returning before the model is loaded means nothing needs unloading on this path.
            if (file == null) {
                return null;
            }
            // The path of the dependent model is the project-relative resource path with its
            // extension swapped. For example, a/X.ext becomes a/X.qlrights.
            IPath basePath = file.getProjectRelativePath().removeFileExtension().addFileExtension("qlrights"); //$NON-NLS-1$
            // Obtained for this object's condition feature at that path. CancelIndicator.NullImpl
            // makes the load non-cancellable.
            Restriction restriction = RightQlUtil.getRestriction(dependentModelProvider, object,
                    stringFeature.getEFeature(), basePath, CancelIndicator.NullImpl);
            try {
                ITextProcessor processor = RightQlTextEditor.create(translationProvider, restriction);
                processor.process(new NullProgressMonitor());
                // Comparing with the original text means callers get null both for an empty source
                // and for a translation that changed nothing.
                if (Strings.isNullOrEmpty(rlsText) || rlsText.equals(processor.getProcessedText())) {
                    return null;
                }
                return processor.getProcessedText();
            } catch (Exception e) {
                RightsPlugin.logError(e);
            } finally {
                // Runs after either return in the try block and after a caught exception, so the
                // Restriction is never left loaded by this call.
                dependentModelProvider.unload(restriction);
            }
        }
        return null;
    }
}
