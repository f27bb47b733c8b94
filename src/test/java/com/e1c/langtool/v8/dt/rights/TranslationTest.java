/*
 * Checks the rights plug-in's translation extensions: naming a template with its translation, and
 * translating a template name, an Rls condition and a template condition. One Host serves the
 * class and exposes a loaded collection. Two tests compare its size before and after a
 * translation.
 */
package com.e1c.langtool.v8.dt.rights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com.e1c.langtool.common.Pair;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.rights.settings.RightsFeatureSettings;
import com.e1c.langtool.v8.dt.rights.translator.RestrictionTemplateNamedProvider;
import com.e1c.langtool.v8.dt.rights.translator.RlsConditionTranslationProvider;
import com.e1c.langtool.v8.dt.rights.translator.TemplateConditionTranslationProvider;
import com.e1c.langtool.v8.dt.rights.translator.TemplateNameTranslationProvider;

import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;
import standin.ProjectTranslationProvider;
import standin.Sample;

class TranslationTest
{
    private static final TranslateLanguage RU = new TranslateLanguage("ru");
    private static Host host;
    private final Sample sample = new Sample();
    /**
     * With false instead of true, getTranslatedName gives the name back unchanged, as the first
     * test shows.
     */
    private final ProjectTranslationProvider translated = new ProjectTranslationProvider(RU, true, Sample.GLOSSARY);

    @BeforeAll
    static void start() throws Exception
    {
        host = Host.start();
    }

    @Test
    void namesTemplateWithCachedTranslation()
    {
        RestrictionTemplateNamedProvider names = host.extension(RestrictionTemplateNamedProvider.class);
        String name = sample.template.getName();
        // The pair holds the template's own name and its translation. The parameter name is
        // translated along with the template name, and the quoted empty value stays.
        assertEquals(new Pair<>(name, "ДляОбъекта(ПолеОбъекта = \"\")"),
            names.getTranslatedName(sample.template, translated));
        sample.template.eSet(RightsPackage.Literals.RESTRICTION_TEMPLATE__NAME, "Other");
        // After the rename, the same provider still returns the earlier translation, so the result
        // is taken from a cache and not computed from the new name.
        assertEquals("ДляОбъекта(ПолеОбъекта = \"\")", names.getTranslatedName(sample.template, translated).getValue());
        // A provider built with false gets the new name on both sides of the pair and does not see
        // the cached translation.
        assertEquals(new Pair<>("Other", "Other"), names.getTranslatedName(sample.template,
            new ProjectTranslationProvider(RU, false, Sample.GLOSSARY)));
        // An object that is not a template gives null.
        assertNull(names.getTranslatedName(sample.rls, translated));
    }

    @Test
    void computesTemplateNameTranslation()
    {
        TemplateNameTranslationProvider provider = host.extension(TemplateNameTranslationProvider.class);
        assertEquals("ДляОбъекта(ПолеОбъекта = \"\")", provider.computeTranslatedString(sample.template,
            RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__NAME, translated, RU));
        sample.template.eSet(RightsPackage.Literals.RESTRICTION_TEMPLATE__NAME, "ForObject");
        // A plain name without a parameter list is not a computed string, and no translation is
        // computed for it.
        assertFalse(provider.isComputedString(sample.template, RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__NAME));
        assertNull(provider.computeTranslatedString(sample.template,
            RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__NAME, translated, RU));
    }

    @Test
    void translatesRlsConditionAndUnloadsModel()
    {
        RlsConditionTranslationProvider provider = host.extension(RlsConditionTranslationProvider.class);
        // Taken before the call. An equal size afterwards shows that whatever the translation
        // loaded was unloaded again.
        int loaded = host.loaded.size();
        // Keywords, fields and the parameter are translated, but the quoted literal Main is kept.
        // The collector reports that same literal as a string of its own.
        assertEquals("ГДЕ Товары.Владелец = &ТекущийПользователь И Вид = \"Main\"",
            provider.computeTranslatedString(sample.rls, RightsFeatureSettings.Literals.RLS__CONDITION, translated, RU));
        assertEquals(loaded, host.loaded.size());
        // An empty glossary gives null rather than a partly translated condition.
        assertNull(provider.computeTranslatedString(sample.rls, RightsFeatureSettings.Literals.RLS__CONDITION,
            new ProjectTranslationProvider(RU, true, Map.of()), RU));
        sample.rls.eUnset(RightsPackage.Literals.RLS__CONDITION);
        assertNull(provider.computeTranslatedString(sample.rls, RightsFeatureSettings.Literals.RLS__CONDITION,
            translated, RU));
        // The condition is set again so that the next null comes only from detaching the role from
        // its container or resource.
        sample.rls.eSet(RightsPackage.Literals.RLS__CONDITION, "WHERE Kind");
        EcoreUtil.remove(sample.role);
        assertNull(provider.computeTranslatedString(sample.rls, RightsFeatureSettings.Literals.RLS__CONDITION,
            translated, RU));
    }

    @Test
    void translatesTemplateCondition()
    {
        int loaded = host.loaded.size();
        // The keyword and the parameter marker are translated, while the quoted literal Any is
        // kept.
        assertEquals("ГДЕ #Параметр(1) = \"Any\"", host.extension(TemplateConditionTranslationProvider.class)
            .computeTranslatedString(sample.template, RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__CONDITION,
                translated, RU));
        assertEquals(loaded, host.loaded.size());
    }
}
