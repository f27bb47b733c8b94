/*
 * Checks that the rights plug-in collects a role's translatable strings under keys, builds keys
 * for templates, object rights and Rls, and reports which features have settings. Keys are
 * compared as text through toString, and several tests clear or unset features of their sample
 * before checking.
 */
package com.e1c.langtool.v8.dt.rights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com.e1c.langtool.collector.FeatureValueCollector;
import com.e1c.langtool.collector.PersistableFeatureValue;
import com.e1c.langtool.settings.FeatureSettings;
import com.e1c.langtool.v8.dt.internal.rights.RightsFeatureCollectorFactory;
import com.e1c.langtool.v8.dt.rights.naming.RightsFeatureKeyComputer;
import com.e1c.langtool.v8.dt.rights.settings.RightsFeatureSettings;
import com.e1c.langtool.v8.dt.rights.settings.impl.RightsSettingsProvider;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;
import standin.Sample;

class CollectingTest
{
    /**
     * Static so that the BeforeAll method can set it; that method must be static under JUnit
     * Jupiter's default per-method lifecycle, so one Host serves every test of the class.
     */
    private static Host host;
    /**
     * A new Sample for each test, since each test method gets a new instance; the edits that one
     * test makes to its sample never reach another test.
     */
    private final Sample sample = new Sample();

    @BeforeAll
    static void start() throws Exception
    {
        host = Host.start();
    }

    @Test
    void collectsRoleStringsWithKeys()
    {
        Map<String, String> collected = new LinkedHashMap<>();
        // The sink casts each value to PersistableFeatureValue and stores its text under its key.
        // A later value with the same key would replace an earlier one.
        for (FeatureValueCollector collector : host.extension(RightsFeatureCollectorFactory.class)
            .createCollectors(sample.role, () -> true, (owner, value) -> collected
                .put(((PersistableFeatureValue)value).key().toString(), ((PersistableFeatureValue)value).value())))
        {
            collector.process(new NullProgressMonitor());
        }
        // There are seven entries. Each feature key is the owner's key plus the feature, as
        // Template.ForObject plus Name. The text before the parameter list goes under
        // ExtractedName and the parameter under ObjectField.ParameterName. Each quoted literal of
        // a condition goes under the condition key plus the literal, as Condition.Any and
        // Condition.Main.
        assertEquals(Map.of("Template.ForObject.Name", "ForObject(ObjectField = \"\")",
            "Template.ForObject.Condition", "WHERE #Parameter(1) = \"Any\"",
            "Template.ForObject.ExtractedName", "ForObject",
            "Template.ForObject.ObjectField.ParameterName", "ObjectField",
            "Template.ForObject.Condition.Any", "Any",
            "MdObject.Products.Read.Rls.Owner.Condition", sample.rls.getCondition(),
            "MdObject.Products.Read.Rls.Owner.Condition.Main", "Main"), collected);
    }

    @Test
    void collectsNothingWithoutModelStringsOrForOtherObjects()
    {
        RightsFeatureCollectorFactory factory = host.extension(RightsFeatureCollectorFactory.class);
        // A check that returns false gives an empty list of collectors.
        assertTrue(factory.createCollectors(sample.role, () -> false, (owner, value) -> {}).isEmpty());
        assertFalse(factory.isSupport(sample.products));
        assertFalse(factory.isSupport("Role"));
    }

    @Test
    void computesKeys()
    {
        // A template is Template plus its name, and object rights are MdObject plus their object's
        // name. An Rls adds its right's name, Rls and its field names to its object rights' key.
        RightsFeatureKeyComputer keys = RightsFeatureKeyComputer.create();
        assertEquals("Template.ForObject", keys.computeFqn(sample.template).toString());
        assertEquals("MdObject.Products", keys.computeFqn(sample.objectRights).toString());
        assertEquals("MdObject.Products.Read.Rls.Owner", keys.computeFqn(sample.rls).toString());
    }

    @Test
    void keysWithoutFieldsObjectNameOrCondition()
    {
        RightsFeatureKeyComputer keys = RightsFeatureKeyComputer.create();
        // The checks below run in sequence on the same mutated sample, so each one sees the state
        // left by those before it.
        sample.rls.getFields().clear();
        // With no fields, the field part becomes the placeholder <OtherFields>.
        assertEquals("MdObject.Products.Read.Rls.<OtherFields>", keys.computeFqn(sample.rls).toString());
        sample.rls.eUnset(RightsPackage.Literals.RLS__CONDITION);
        // The fields are still empty here, so this null is for an Rls with neither fields nor a
        // condition.
        assertNull(keys.computeFqn(sample.rls));
        sample.template.eUnset(RightsPackage.Literals.RESTRICTION_TEMPLATE__NAME);
        assertNull(keys.computeFqn(sample.template));
        sample.objectRights.eUnset(RightsPackage.Literals.OBJECT_RIGHTS__OBJECT);
        // Object rights without an object give the bare Unknown, with no MdObject prefix.
        assertEquals("Unknown", keys.computeFqn(sample.objectRights).toString());
    }

    @Test
    void unhandledTypeLogsWarningAndFallsBackToParent()
    {
        // The warning is expected on System.out. Standard output is swapped for a buffer and
        // restored in finally, even when the assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try
        {
            // An ObjectRight falls back to its parent's key plus the containing feature and the
            // index: MdObject.Products, rights, 0.
            assertEquals("MdObject.Products.rights.0",
                RightsFeatureKeyComputer.create().computeFqn(sample.objectRights.getRights().get(0)).toString());
        }
        finally
        {
            System.setOut(out);
        }
        // The captured text is the failure message, so a mismatch shows what was logged.
        assertTrue(log.toString().contains("WARNING"), log.toString());
        assertTrue(log.toString().contains("Rights: Unhandled Feature Key parameter type"), log.toString());
    }

    @Test
    void givesFeatureSettings()
    {
        // The names are compared as a List, so both the order and the repeated condition must
        // match.
        assertEquals(List.of("condition", "name", "condition"),
            RightsFeatureSettings.INSTANCE.getFeatureSettings().stream().map(FeatureSettings::getName).toList());
        RightsSettingsProvider provider = host.extension(RightsSettingsProvider.class);
        // For a template the provider gives the name before the condition. An Rls has only its
        // condition, and object rights have none.
        assertEquals(List.of(RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__NAME,
            RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__CONDITION), provider.getModelSettings(sample.template));
        // Asked through the host's getModelSettings rather than the provider.
        assertEquals(List.of(RightsFeatureSettings.Literals.RLS__CONDITION), host.getModelSettings(sample.rls));
        assertTrue(provider.getModelSettings(sample.objectRights).isEmpty());
    }
}
