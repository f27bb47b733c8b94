// Stand-in for 1C:EDT: the rights of a role on one object.
package com._1c.g5.v8.dt.rights.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import standin.ModelPackage;

public interface ObjectRights
    extends EObject
{
    default EObject getObject()
    {
        return ModelPackage.get(this, "object");
    }

    default EList<ObjectRight> getRights()
    {
        return ModelPackage.get(this, "rights");
    }

    class Impl
        extends DynamicEObjectImpl
        implements ObjectRights
    {
    }
}
