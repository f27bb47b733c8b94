// Stand-in for 1C:EDT: a standard attribute of a metadata object or of its tabular section.
package com._1c.g5.v8.dt.mcore;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import standin.ModelPackage;

public interface Field
    extends EObject
{
    default String getName()
    {
        return ModelPackage.get(this, "name");
    }

    class Impl
        extends DynamicEObjectImpl
        implements Field
    {
    }
}
