// Stand-in for the Language Tool: translates the words of a condition's text into the project default language.
package com.e1c.langtool.v8.dt.right.ql.translator;

import com._1c.g5.v8.dt.bm.xtext.DependentModel;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com.e1c.langtool.ContextTranslationKeyImpl;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;
import com.e1c.langtool.v8.dt.xtext.ITextProcessor;

import java.util.regex.Matcher;

import org.eclipse.core.runtime.IProgressMonitor;

public class RightQlTextEditor
    implements ITextProcessor
{
    private final IProjectTranslationProvider provider;
    private final DependentModel model;
    private String processedText;

    public RightQlTextEditor(IProjectTranslationProvider provider, DependentModel model)
    {
        this.provider = provider;
        this.model = model;
    }

    public static ITextProcessor create(IProjectTranslationProvider provider, Restriction restriction)
    {
        return new RightQlTextEditor(provider, restriction);
    }

    @Override
    public void process(IProgressMonitor monitor)
    {
        TranslateLanguage language = provider.getProject().getDefaultLanguage();
        processedText = TemplateUtil.IDENTIFIER.matcher(model.getText()).replaceAll(word -> {
            String translation = provider.getTranslation(model.getOwner(),
                new ContextTranslationKeyImpl(null, null, null, word.group()), language);
            return Matcher.quoteReplacement(translation == null ? word.group() : translation);
        });
    }

    @Override
    public String getProcessedText()
    {
        return processedText;
    }
}
