// Stand-in for the Language Tool: string helpers.
package com.e1c.langtool.common;

public final class StringUtils
{
    private StringUtils()
    {
    }

    public static boolean isNullOrEmpty(String text)
    {
        return text == null || text.isEmpty();
    }

    public static String capitalize(String text)
    {
        return isNullOrEmpty(text) ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
