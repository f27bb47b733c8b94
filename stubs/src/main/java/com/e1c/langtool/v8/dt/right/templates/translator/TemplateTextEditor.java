// Stand-in for the Language Tool: translates a template condition's text into the project default language.
package com.e1c.langtool.v8.dt.right.templates.translator;

import com._1c.g5.v8.dt.right.templates.model.RootTemplate;
import com.e1c.langtool.v8.dt.right.ql.translator.RightQlTextEditor;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;
import com.e1c.langtool.v8.dt.xtext.ITextProcessor;

public final class TemplateTextEditor
{
    private TemplateTextEditor()
    {
    }

    public static ITextProcessor create(IProjectTranslationProvider provider, RootTemplate root)
    {
        return new RightQlTextEditor(provider, root);
    }
}
