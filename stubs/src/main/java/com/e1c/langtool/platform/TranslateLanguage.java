// Stand-in for the Language Tool: a language, by its code.
package com.e1c.langtool.platform;

public record TranslateLanguage(String code)
{
}
