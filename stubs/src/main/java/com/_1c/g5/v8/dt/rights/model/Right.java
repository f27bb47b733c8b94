// Stand-in for 1C:EDT: a right, such as Read.
package com._1c.g5.v8.dt.rights.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import standin.ModelPackage;

public interface Right
    extends EObject
{
    default String getName()
    {
        return ModelPackage.get(this, "name");
    }

    class Impl
        extends DynamicEObjectImpl
        implements Right
    {
    }
}
