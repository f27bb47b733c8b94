// Stand-in for 1C:EDT: a role's restriction template.
package com._1c.g5.v8.dt.rights.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import standin.ModelPackage;

public interface RestrictionTemplate
    extends EObject
{
    default String getName()
    {
        return ModelPackage.get(this, "name");
    }

    default String getCondition()
    {
        return ModelPackage.get(this, "condition");
    }

    class Impl
        extends DynamicEObjectImpl
        implements RestrictionTemplate
    {
    }
}
