// Stand-in for the Language Tool: a text to translate in its context.
package com.e1c.langtool;

public interface ContextTranslationKey
{
    String text();
}
