// Stand-in for the Language Tool: translations of model names, computed once per object URI.
package com.e1c.langtool.v8.dt.translator;

import com.google.inject.Provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;

public class ModelNameTranslationCache
{
    private final Map<URI, String> translations = new ConcurrentHashMap<>();

    public String getTranslation(URI uri, Provider<String> provider)
    {
        return translations.computeIfAbsent(uri, key -> provider.get());
    }
}
