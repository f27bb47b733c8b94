// Stand-in for 1C:EDT: a metadata object; holds its standard attributes and tabular sections.
package com._1c.g5.v8.dt.metadata.mdclass;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import standin.ModelPackage;

public interface MdObject
    extends EObject
{
    default String getName()
    {
        return ModelPackage.get(this, "name");
    }

    class Impl
        extends DynamicEObjectImpl
        implements MdObject
    {
    }
}
