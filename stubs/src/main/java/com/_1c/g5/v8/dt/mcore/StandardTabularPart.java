// Stand-in for 1C:EDT: a standard tabular section; holds its standard attributes.
package com._1c.g5.v8.dt.mcore;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import standin.ModelPackage;

public interface StandardTabularPart
    extends EObject
{
    default String getName()
    {
        return ModelPackage.get(this, "name");
    }

    class Impl
        extends DynamicEObjectImpl
        implements StandardTabularPart
    {
    }
}
