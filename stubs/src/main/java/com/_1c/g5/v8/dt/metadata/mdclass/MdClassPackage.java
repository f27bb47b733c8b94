// Stand-in for 1C:EDT: the package of the metadata objects, their standard attributes and db view fields.
package com._1c.g5.v8.dt.metadata.mdclass;

import com._1c.g5.v8.dt.mcore.Field;
import com._1c.g5.v8.dt.mcore.StandardTabularPart;
import com._1c.g5.v8.dt.metadata.dbview.DbViewFieldDef;
import com._1c.g5.v8.dt.metadata.dbview.DbViewFieldTableDef;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;

import standin.ModelPackage;

public class MdClassPackage
    extends ModelPackage
{
    public static final MdClassPackage eINSTANCE = new MdClassPackage();

    /**
     * Registers only these few classes and references, unlike the package of 1C:EDT, which holds
     * the whole metadata model.
     */
    private MdClassPackage()
    {
        super("mdclass");
        EClass field = type("Field", Field.Impl::new);
        EClass tabularPart = type("StandardTabularPart", StandardTabularPart.Impl::new);
        reference(tabularPart, "fields", field, true, true);
        EClass mdObject = type("MdObject", MdObject.Impl::new);
        reference(mdObject, "fields", field, true, true);
        reference(mdObject, "tabularParts", tabularPart, true, true);
        type("Configuration", Configuration.Impl::new, mdObject);
        EClass fieldDef = type("DbViewFieldDef", DbViewFieldDef.Impl::new);
        reference(fieldDef, "mdObject", EcorePackage.Literals.EOBJECT, false, false);
        EClass tableDef = type("DbViewFieldTableDef", DbViewFieldTableDef.Impl::new, fieldDef);
        reference(tableDef, "fields", fieldDef, true, true);
    }
}
