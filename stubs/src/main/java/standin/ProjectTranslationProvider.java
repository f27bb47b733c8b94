// Stand-in for the Language Tool: the translations of a project into its default language, from a glossary.
package standin;

import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

public class ProjectTranslationProvider
    implements IProjectTranslationProvider, IProjectTranslationProvider.Project
{
    private final TranslateLanguage defaultLanguage;
    private final boolean changeDefaultLanguage;
    private final Map<String, String> glossary;
    private final Map<Class<?>, Object> caches = new HashMap<>();

    public ProjectTranslationProvider(TranslateLanguage defaultLanguage, boolean changeDefaultLanguage,
        Map<String, String> glossary)
    {
        this.defaultLanguage = defaultLanguage;
        this.changeDefaultLanguage = changeDefaultLanguage;
        this.glossary = new HashMap<>(glossary);
    }

    @Override
    public Project getProject()
    {
        return this;
    }

    @Override
    public boolean isChangeDefaultLanguage()
    {
        return changeDefaultLanguage;
    }

    @Override
    public TranslateLanguage getDefaultLanguage()
    {
        return defaultLanguage;
    }

    @Override
    public Optional<String> getOptionalTranslation(EObject object, EFeatureSettings settings,
        TranslateLanguage language)
    {
        return Optional.ofNullable(translate((String)object.eGet(settings.getEFeature()), language));
    }

    @Override
    public String getTranslation(EObject object, ContextTranslationKey key, TranslateLanguage language)
    {
        return translate(key.text(), language);
    }

    private String translate(String text, TranslateLanguage language)
    {
        return defaultLanguage.equals(language) ? glossary.get(text) : null;
    }

    @Override
    public synchronized <T> T getCache(Class<T> type)
    {
        return type.cast(caches.computeIfAbsent(type, key -> {
            try
            {
                return key.getConstructor().newInstance();
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException(e);
            }
        }));
    }
}
