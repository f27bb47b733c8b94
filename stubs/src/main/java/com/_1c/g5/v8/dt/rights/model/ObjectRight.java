// Stand-in for 1C:EDT: one right on an object, with its RLS restrictions.
package com._1c.g5.v8.dt.rights.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import standin.ModelPackage;

public interface ObjectRight
    extends EObject
{
    default Right getRight()
    {
        return ModelPackage.get(this, "right");
    }

    default EList<Rls> getRestrictionsByCondition()
    {
        return ModelPackage.get(this, "restrictionsByCondition");
    }

    class Impl
        extends DynamicEObjectImpl
        implements ObjectRight
    {
    }
}
