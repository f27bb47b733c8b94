// Stand-in for the Language Tool: the translations of a project.
package com.e1c.langtool.v8.dt.translator;

import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.platform.TranslateLanguage;

import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

public interface IProjectTranslationProvider
{
    Project getProject();

    Optional<String> getOptionalTranslation(EObject object, EFeatureSettings settings, TranslateLanguage language);

    String getTranslation(EObject object, ContextTranslationKey key, TranslateLanguage language);

    <T> T getCache(Class<T> type);

    interface Project
    {
        boolean isChangeDefaultLanguage();

        TranslateLanguage getDefaultLanguage();
    }
}
