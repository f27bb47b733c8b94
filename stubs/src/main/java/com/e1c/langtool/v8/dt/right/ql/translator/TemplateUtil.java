// Stand-in for the Language Tool: reads restriction template names.
package com.e1c.langtool.v8.dt.right.ql.translator;

import com.e1c.langtool.common.Pair;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TemplateUtil
{
    static final Pattern IDENTIFIER = Pattern.compile("[\\p{L}_][\\p{L}\\p{N}_]*");

    private TemplateUtil()
    {
    }

    /** The first identifier of the text and its start index. */
    public static Pair<String, Integer> getName(String text)
    {
        Matcher matcher = IDENTIFIER.matcher(text);
        return matcher.find() ? new Pair<>(matcher.group(), matcher.start()) : new Pair<>(text, 0);
    }

    public static boolean hasPoundBracket(String text)
    {
        return text.indexOf('(') >= 0;
    }
}
