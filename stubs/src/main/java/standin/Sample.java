// Stand-in for 1C:EDT: the sample role of the example and the tests, in an EMF resource, and its Russian glossary.
package standin;

import com._1c.g5.v8.dt.mcore.Field;
import com._1c.g5.v8.dt.mcore.StandardTabularPart;
import com._1c.g5.v8.dt.metadata.dbview.DbViewFieldDef;
import com._1c.g5.v8.dt.metadata.dbview.DbViewFieldTableDef;
import com._1c.g5.v8.dt.metadata.mdclass.Configuration;
import com._1c.g5.v8.dt.metadata.mdclass.MdClassPackage;
import com._1c.g5.v8.dt.metadata.mdclass.MdObject;
import com._1c.g5.v8.dt.rights.model.ObjectRights;
import com._1c.g5.v8.dt.rights.model.RestrictionTemplate;
import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com._1c.g5.v8.dt.rights.model.Rls;
import com._1c.g5.v8.dt.rights.model.RoleDescription;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class Sample
{
    public static final Map<String, String> GLOSSARY = Map.ofEntries(Map.entry("Demo", "Демо"),
        Map.entry("Products", "Товары"), Map.entry("Goods", "Состав"), Map.entry("Owner", "Владелец"),
        Map.entry("Quantity", "Количество"), Map.entry("WHERE", "ГДЕ"), Map.entry("AND", "И"),
        Map.entry("CurrentUser", "ТекущийПользователь"), Map.entry("Kind", "Вид"),
        Map.entry("ForObject", "ДляОбъекта"), Map.entry("ObjectField", "ПолеОбъекта"),
        Map.entry("Parameter", "Параметр"), Map.entry("ForObject(ObjectField = \"\")", "ДляОбъекта(ПолеОбъекта = \"\")"));

    public final Configuration configuration = create(MdClassPackage.eINSTANCE, "Configuration", "name", "Demo");
    public final Field ref = create(MdClassPackage.eINSTANCE, "Field", "name", "Ref");
    public final Field lineNumber = create(MdClassPackage.eINSTANCE, "Field", "name", "LineNumber");
    public final StandardTabularPart goods = create(MdClassPackage.eINSTANCE, "StandardTabularPart", "name", "Goods",
        "fields", List.of(lineNumber));
    public final MdObject products = create(MdClassPackage.eINSTANCE, "MdObject", "name", "Products", "fields",
        List.of(ref), "tabularParts", List.of(goods));
    public final DbViewFieldDef owner = create(MdClassPackage.eINSTANCE, "DbViewFieldDef", "name", "Owner", "mdObject",
        create(MdClassPackage.eINSTANCE, "MdObject", "name", "Owner"));
    public final DbViewFieldDef quantity = create(MdClassPackage.eINSTANCE, "DbViewFieldDef", "name", "Quantity",
        "mdObject", create(MdClassPackage.eINSTANCE, "MdObject", "name", "Quantity"));
    public final DbViewFieldTableDef goodsTable = create(MdClassPackage.eINSTANCE, "DbViewFieldTableDef", "name",
        "Goods", "mdObject", create(MdClassPackage.eINSTANCE, "MdObject", "name", "Goods"), "fields", List.of(quantity));
    public final Rls rls = create(RightsPackage.eINSTANCE, "Rls", "condition",
        "WHERE Products.Owner = &CurrentUser AND Kind = \"Main\"", "fields", List.of(owner));
    public final ObjectRights objectRights = create(RightsPackage.eINSTANCE, "ObjectRights", "object", products,
        "rights", List.of(create(RightsPackage.eINSTANCE, "ObjectRight", "right",
            create(RightsPackage.eINSTANCE, "Right", "name", "Read"), "restrictionsByCondition", List.of(rls))));
    public final RestrictionTemplate template = create(RightsPackage.eINSTANCE, "RestrictionTemplate", "name",
        "ForObject(ObjectField = \"\")", "condition", "WHERE #Parameter(1) = \"Any\"");
    public final RoleDescription role = create(RightsPackage.eINSTANCE, "RoleDescription", "rights",
        List.of(objectRights), "templates", List.of(template));

    public Sample()
    {
        new ResourceImpl(URI.createURI("Roles/Manager/Rights.rights")).getContents().add(role);
    }

    /** An object of the package's class, with the given feature values. */
    @SuppressWarnings("unchecked")
    public static <T extends EObject> T create(EPackage ePackage, String type, Object... values)
    {
        EClass eClass = (EClass)ePackage.getEClassifier(type);
        EObject object = EcoreUtil.create(eClass);
        for (int i = 0; i < values.length; i += 2)
        {
            EStructuralFeature feature = eClass.getEStructuralFeature((String)values[i]);
            if (feature.isMany())
            {
                ((List<Object>)object.eGet(feature)).addAll((List<?>)values[i + 1]);
            }
            else
            {
                object.eSet(feature, values[i + 1]);
            }
        }
        return (T)object;
    }
}
