// Stand-in for the Language Tool: the translations of a template name's parameters.
package com.e1c.langtool.v8.dt.right.templates.translator;

import com._1c.g5.v8.dt.rights.model.RestrictionTemplate;
import com.e1c.langtool.ContextTranslationKeyImpl;
import com.e1c.langtool.v8.dt.right.templates.TemplateNameParameterProvider;
import com.e1c.langtool.v8.dt.right.templates.settings.RightTemplateFeatureSettings;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public class TemplateNameParameterTranslationProvider
{
    private final TemplateNameParameterProvider parameterProvider = new TemplateNameParameterProvider();

    /** Each parameter to its translation, or to itself. */
    public Map<String, String> getParameters(RestrictionTemplate template, IProjectTranslationProvider provider)
    {
        Map<String, String> parameters = new LinkedHashMap<>();
        for (String parameter : parameterProvider.getParameters(template))
        {
            String translation = provider.getTranslation(template, new ContextTranslationKeyImpl(null, null,
                RightTemplateFeatureSettings.Literals.RESTRICTION_TEMPLATE__PARAMETER_NAME, parameter),
                provider.getProject().getDefaultLanguage());
            parameters.put(parameter, translation == null ? parameter : translation);
        }
        return parameters;
    }
}
