// Stand-in for 1C:EDT and its Language Tool: the example, the host's part; runs every job on the sample role.
package standin;

import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com.e1c.langtool.collector.FeatureValueCollector;
import com.e1c.langtool.collector.PersistableFeatureValue;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.settings.FeatureSettings;
import com.e1c.langtool.v8.dt.internal.RightsSymbolicNameServiceDelegate;
import com.e1c.langtool.v8.dt.internal.rights.RightsFeatureCollectorFactory;
import com.e1c.langtool.v8.dt.internal.rights.RightsPlugin;
import com.e1c.langtool.v8.dt.rights.naming.RightsFeatureKeyComputer;
import com.e1c.langtool.v8.dt.rights.settings.RightsFeatureSettings;
import com.e1c.langtool.v8.dt.rights.translator.RestrictionTemplateNamedProvider;
import com.e1c.langtool.v8.dt.rights.translator.RlsConditionTranslationProvider;
import com.e1c.langtool.v8.dt.rights.translator.TemplateConditionTranslationProvider;
import com.e1c.langtool.v8.dt.rights.translator.TemplateNameTranslationProvider;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;

public final class Example
{
    private Example()
    {
    }

    public static void main(String[] args) throws Exception
    {
        Host host = Host.start();
        System.out.println("J1 started " + RightsPlugin.getDefault().getClass().getName() + ", the manifest's activator: "
            + (RightsPlugin.getDefault() == host.getActivator()));
        host.extensions.forEach(extension -> System.out.println("  extension " + extension.getClass().getName()));

        Sample sample = new Sample();
        RightsFeatureCollectorFactory factory = host.extension(RightsFeatureCollectorFactory.class);
        System.out.println("J2 supports the role: " + factory.isSupport(sample.role) + ", a metadata object: "
            + factory.isSupport(sample.products));
        for (FeatureValueCollector collector : factory.createCollectors(sample.role, () -> true, (owner, value) -> {
            PersistableFeatureValue collected = (PersistableFeatureValue)value;
            System.out.println("  " + collected.key() + " = " + collected.value());
        }))
        {
            collector.process(new NullProgressMonitor());
        }

        RightsFeatureKeyComputer keys = RightsFeatureKeyComputer.create();
        System.out.println("J3 keys: " + keys.computeFqn(sample.template) + ", " + keys.computeFqn(sample.objectRights)
            + ", " + keys.computeFqn(sample.rls));

        System.out.println("J4 contributed settings: " + names(RightsFeatureSettings.INSTANCE.getFeatureSettings())
            + "; template: " + names(host.getModelSettings(sample.template)) + "; rls: "
            + names(host.getModelSettings(sample.rls)) + "; role: " + names(host.getModelSettings(sample.role)));

        TranslateLanguage russian = new TranslateLanguage("ru");
        IProjectTranslationProvider translated = new ProjectTranslationProvider(russian, true, Sample.GLOSSARY);
        RightsSymbolicNameServiceDelegate symbolicNames = host.extension(RightsSymbolicNameServiceDelegate.class);
        for (IProjectTranslationProvider provider : List.of(
            new ProjectTranslationProvider(russian, true, Map.of()), translated))
        {
            System.out.println("J5 names: " + List.of(sample.configuration, sample.ref, sample.lineNumber).stream()
                .map(object -> symbolicNames.generateContextSpecificSymbolicName(object, sample.objectRights,
                    RightsPackage.Literals.OBJECT_RIGHTS__OBJECT, provider))
                .toList() + ", " + List.of(sample.owner, sample.quantity).stream()
                .map(field -> symbolicNames.generateContextSpecificSymbolicName(field, sample.rls,
                    RightsPackage.Literals.RLS__FIELDS, provider))
                .toList());
        }
        System.out.println("J5 from URIs: " + List.of("bm://Demo/Catalog.Products#/fields:Ref",
            "bm://Demo/Catalog.Products#/tabularParts:Goods/fields:LineNumber").stream()
            .map(uri -> symbolicNames.convertUriToContextSpecificSymbolicName(URI.createURI(uri), sample.objectRights,
                RightsPackage.Literals.OBJECT_RIGHTS__OBJECT))
            .toList() + ", " + List.of("bm://Demo/Catalog.Products#/dbViewDefs/mainView/fields:Owner",
                "bm://Demo/Catalog.Products#/dbViewDefs/mainView/fields:Goods/fields:Quantity").stream()
            .map(uri -> symbolicNames.convertUriToContextSpecificSymbolicName(URI.createURI(uri), sample.rls,
                RightsPackage.Literals.RLS__FIELDS))
            .toList());

        System.out.println("J6 template name: " + host.extension(RestrictionTemplateNamedProvider.class)
            .getTranslatedName(sample.template, translated));
        System.out.println("J7 computed template name: " + host.extension(TemplateNameTranslationProvider.class)
            .computeTranslatedString(sample.template, RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__NAME,
                translated, russian));
        System.out.println("J8 RLS condition: " + host.extension(RlsConditionTranslationProvider.class)
            .computeTranslatedString(sample.rls, RightsFeatureSettings.Literals.RLS__CONDITION, translated, russian));
        System.out.println("J9 template condition: " + host.extension(TemplateConditionTranslationProvider.class)
            .computeTranslatedString(sample.template, RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__CONDITION,
                translated, russian));

        Host.stop();
        System.out.println("stopped, getDefault(): " + RightsPlugin.getDefault());
    }

    private static List<String> names(List<? extends FeatureSettings> settings)
    {
        return settings.stream().map(FeatureSettings::getName).toList();
    }
}
