/*
 * Gives the name of a restriction template, paired with its translation into the project's default
 * language. The translation is computed lazily in a provider and handed to
 * ModelNameTranslationCache, keyed by the object's URI, which decides when to call it. For any
 * other object both methods return null.
 */
package com.e1c.langtool.v8.dt.rights.translator;

import com._1c.g5.v8.dt.rights.model.RestrictionTemplate;
import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com.e1c.langtool.common.Pair;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.rights.settings.RightsFeatureSettings;
import com.e1c.langtool.v8.dt.translator.INamedEObjectNameProviderDelegate;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;
import com.e1c.langtool.v8.dt.translator.ModelNameTranslationCache;
import com.google.inject.Provider;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * RestrictionTemplate name provider. Returns the original name together with its cached translation
 * into the project default language.
 *
 */
public class RestrictionTemplateNamedProvider implements INamedEObjectNameProviderDelegate {
    @Override
    public Pair<String, String> getTranslatedName(EObject object, IProjectTranslationProvider translationProvider) {
        if (object instanceof RestrictionTemplate) {
            String name = getName(object);
            // The lambda captures the untranslated name so that it can serve as the fallback at
            // either exit.
            Provider<String> provider = () -> {
                // When the project does not change its default language, no lookup is done and the
                // translation equals the original name.
                if (!translationProvider.getProject().isChangeDefaultLanguage()) {
                    return name;
                }
                TranslateLanguage language = translationProvider.getProject().getDefaultLanguage();
                Optional<String> newName = translationProvider.getOptionalTranslation(object,
                        RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__NAME, language);
                // A missing translation for the template-name feature falls back to the original
                // name, so the pair is never name and null from this path.
                return newName.orElse(name);
            };
            // The cache key is the object's URI, so objects with the same URI share one cached
            // translation.
            URI objectUri = EcoreUtil.getURI(object);
            ModelNameTranslationCache cache = translationProvider.getCache(ModelNameTranslationCache.class);
            String translation = cache.getTranslation(objectUri, provider);
            return new Pair<>(name, translation);
        }
        return null;
    }

    @Override
    public String getName(EObject object) {
        if (object instanceof RestrictionTemplate) {
            RestrictionTemplate template = (RestrictionTemplate) object;
            return template.getName();
        }
        return null;
    }

    @Override
    public Collection<EClass> getSupportEClass() {
        // Only the RestrictionTemplate EClass is declared, matching the instanceof checks in both
        // methods.
        return List.of(RightsPackage.Literals.RESTRICTION_TEMPLATE);
    }

}
