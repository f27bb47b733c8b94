// Stand-in for the Language Tool: translation helpers.
package com.e1c.langtool;

public final class TranslationUtils
{
    private TranslationUtils()
    {
    }

    public static TranslationSource getTranslationSource(Object model)
    {
        return model == null ? null : new TranslationSource(model);
    }
}
