// Stand-in for 1C:EDT: a field of an object's db view, made for a metadata object.
package com._1c.g5.v8.dt.metadata.dbview;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import standin.ModelPackage;

public interface DbViewFieldDef
    extends EObject
{
    default String getName()
    {
        return ModelPackage.get(this, "name");
    }

    default EObject getMdObject()
    {
        return ModelPackage.get(this, "mdObject");
    }

    class Impl
        extends DynamicEObjectImpl
        implements DbViewFieldDef
    {
    }
}
