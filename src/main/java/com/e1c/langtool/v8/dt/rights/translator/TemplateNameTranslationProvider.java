/*
 * Translates restriction template names that carry parameters or a pound-bracket marker by
 * splicing translations into the original string. isComputedString selects such names.
 * computeTranslatedString extracts the base name with TemplateUtil.getName, where the key is the
 * name and the value is its start offset, and translates it through a context key. It then walks
 * the parameters in list order, copying the text between them and substituting each parameter's
 * translation. Text before the name and after the last parameter is kept verbatim. Any other
 * feature gives false or null.
 */
package com.e1c.langtool.v8.dt.rights.translator;

import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.rights.model.RestrictionTemplate;
import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.ContextTranslationKeyImpl;
import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.common.Pair;
import com.e1c.langtool.common.StringUtils;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.right.ql.translator.TemplateUtil;
import com.e1c.langtool.v8.dt.right.templates.TemplateNameParameterProvider;
import com.e1c.langtool.v8.dt.right.templates.settings.RightTemplateFeatureSettings;
import com.e1c.langtool.v8.dt.right.templates.translator.TemplateNameParameterTranslationProvider;
import com.e1c.langtool.v8.dt.rights.settings.RightsFeatureSettings;
import com.e1c.langtool.v8.dt.translator.IComputedStringFeatureTranslationProvider;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;
import com.google.inject.Inject;

import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;

/**
 * Template name translation provider
 *
 */
public class TemplateNameTranslationProvider implements IComputedStringFeatureTranslationProvider {

    @Inject
    private ITranslationFeatureKeyProvider featureKeyProvider;

    @Inject
    private IResourceLookup resourceLookup;

    @Inject
    private TemplateNameParameterProvider templateNameParameterProvider;

    @Inject
    private TemplateNameParameterTranslationProvider templateNameParameterTranslationProvider;

    @Override
    public boolean isSupported(EObject object) {
        return object instanceof RestrictionTemplate;
    }

    @Override
    public boolean isComputedString(EObject object, EFeatureSettings stringFeature) {
        if (!stringFeature.equals(RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__NAME)) {
            return false;
        }
        // The cast is unchecked, so callers must pass only objects accepted by isSupported.
        RestrictionTemplate template = (RestrictionTemplate) object;
        String name = template.getName();
        // A null name is never computed. Otherwise, a name qualifies if it has at least one
        // parameter or contains a pound bracket.
        if (name != null && (hasParameters(template) || TemplateUtil.hasPoundBracket(name))) {
            return true;
        }
        return false;
    }

    private boolean hasParameters(RestrictionTemplate template) {
        return !templateNameParameterProvider.getParameters(template).isEmpty();
    }

    @Override
    public String computeTranslatedString(EObject object, EFeatureSettings stringFeature,
                                          IProjectTranslationProvider translationProvider, TranslateLanguage language) {

        if (!stringFeature.equals(RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__NAME)) {
            return null;
        }

        RestrictionTemplate template = (RestrictionTemplate) object;
        String content = template.getName();
        // The same list drives both the qualification check and the splicing order below.
        List<String> parameters = templateNameParameterProvider.getParameters(template);

        if (content != null && (!parameters.isEmpty() || TemplateUtil.hasPoundBracket(content))) {
            Pair<String, Integer> name = TemplateUtil.getName(content);
            IFile file = this.resourceLookup.getPlatformResource(template);
            String nameTranslation = getTranslation(template, name.getKey(), file, translationProvider, language);
            StringBuilder sb = new StringBuilder();
            // Save symbols before greedy symbols
            int current = 0;
            // current indexes the original content. For example, if getName gives ("N", 2) for
            // content of length 8 with parameter "P" at index 5, the builder gets content[0,2),
            // the translation of N, content[3,5), the translation of P, and then content[6,8).
            if (name.getValue() > 0) {
                sb.append(content.substring(0, name.getValue()));
                current = name.getValue();
            }
            sb.append(nameTranslation);
            // current advances by the original name's length, not the translation's length,
            // because it indexes content.
            current += name.getKey().length();
            if (!parameters.isEmpty()) {
                Map<String, String> paramTranslation = templateNameParameterTranslationProvider
                        .getParameters(template, translationProvider);
                for (String param : parameters) {
                    // The search starts at current, so each parameter must occur after the
                    // previous one. If a parameter is not found, indexOf gives -1 and substring
                    // throws StringIndexOutOfBoundsException.
                    int startPos = content.indexOf(param, current);
                    sb.append(content.substring(current, startPos));
                    sb.append(paramTranslation.get(param));
                    current = startPos + param.length();
                }
            }
            // Appends the suffix after the name or the last parameter, if any is left.
            if (current < content.length()) {
                sb.append(content.substring(current));
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * The context key combines the platform file, the template's feature key for the extracted
     * name, the parameter-name setting and the name itself. A null or empty translation falls back
     * to the untranslated name.
     */
    private String getTranslation(RestrictionTemplate template, String name, IFile file,
                                  IProjectTranslationProvider translationProvider, TranslateLanguage language) {
        FeatureKey featureKey = this.featureKeyProvider.getFeatureKey(template,
                RightTemplateFeatureSettings.Literals.RESTRICTION_TEMPLATE__EXTRACTED_NAME);
        ContextTranslationKey contextKey = new ContextTranslationKeyImpl(file, featureKey,
                RightTemplateFeatureSettings.Literals.RESTRICTION_TEMPLATE__PARAMETER_NAME, name);
        String translation = translationProvider.getTranslation(template, contextKey, language);
        if (StringUtils.isNullOrEmpty(translation)) {
            translation = name;
        }
        return translation;
    }
}
