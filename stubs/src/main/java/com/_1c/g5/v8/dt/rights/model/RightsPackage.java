// Stand-in for 1C:EDT: the rights model package.
package com._1c.g5.v8.dt.rights.model;

import com._1c.g5.v8.dt.metadata.mdclass.MdClassPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

import standin.ModelPackage;

public class RightsPackage
    extends ModelPackage
{
    public static final RightsPackage eINSTANCE = new RightsPackage();

    private RightsPackage()
    {
        super("rights");
        EClass right = type("Right", Right.Impl::new);
        EClass rls = type("Rls", Rls.Impl::new);
        attribute(rls, "condition");
        reference(rls, "fields", (EClass)MdClassPackage.eINSTANCE.getEClassifier("DbViewFieldDef"), false, true);
        EClass objectRight = type("ObjectRight", ObjectRight.Impl::new);
        reference(objectRight, "right", right, false, false);
        reference(objectRight, "restrictionsByCondition", rls, true, true);
        EClass objectRights = type("ObjectRights", ObjectRights.Impl::new);
        reference(objectRights, "object", EcorePackage.Literals.EOBJECT, false, false);
        reference(objectRights, "rights", objectRight, true, true);
        EClass template = type("RestrictionTemplate", RestrictionTemplate.Impl::new);
        attribute(template, "condition");
        EClass role = type("RoleDescription", RoleDescription.Impl::new);
        reference(role, "rights", objectRights, true, true);
        reference(role, "templates", template, true, true);
    }

    /**
     * Only six literals are declared here, while the EMF-generated Literals interface of 1C:EDT
     * has one for each class and feature of the package.
     */
    public interface Literals
    {
        EClass RESTRICTION_TEMPLATE = (EClass)eINSTANCE.getEClassifier("RestrictionTemplate");
        EAttribute RESTRICTION_TEMPLATE__NAME = eINSTANCE.feature("RestrictionTemplate", "name");
        EAttribute RESTRICTION_TEMPLATE__CONDITION = eINSTANCE.feature("RestrictionTemplate", "condition");
        EAttribute RLS__CONDITION = eINSTANCE.feature("Rls", "condition");
        EReference OBJECT_RIGHTS__OBJECT = eINSTANCE.feature("ObjectRights", "object");
        EReference RLS__FIELDS = eINSTANCE.feature("Rls", "fields");
    }
}
