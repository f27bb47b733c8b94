// Stand-in for 1C:EDT: a role's rights and restriction templates.
package com._1c.g5.v8.dt.rights.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import standin.ModelPackage;

public interface RoleDescription
    extends EObject
{
    default EList<ObjectRights> getRights()
    {
        return ModelPackage.get(this, "rights");
    }

    default EList<RestrictionTemplate> getTemplates()
    {
        return ModelPackage.get(this, "templates");
    }

    class Impl
        extends DynamicEObjectImpl
        implements RoleDescription
    {
    }
}
