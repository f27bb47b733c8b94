// Stand-in for the Language Tool: the parameter names in the brackets of a restriction template's name.
package com.e1c.langtool.v8.dt.right.templates;

import com._1c.g5.v8.dt.rights.model.RestrictionTemplate;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateNameParameterProvider
{
    private static final Pattern PARAMETER = Pattern.compile("[(,]\\s*([\\p{L}_][\\p{L}\\p{N}_]*)");

    public List<String> getParameters(RestrictionTemplate template)
    {
        List<String> parameters = new ArrayList<>();
        Matcher matcher = PARAMETER.matcher(Strings.nullToEmpty(template.getName()));
        while (matcher.find())
        {
            parameters.add(matcher.group(1));
        }
        return parameters;
    }
}
