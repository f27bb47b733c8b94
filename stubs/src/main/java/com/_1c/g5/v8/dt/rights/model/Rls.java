// Stand-in for 1C:EDT: a record level security condition on db view fields.
package com._1c.g5.v8.dt.rights.model;

import com._1c.g5.v8.dt.metadata.dbview.DbViewFieldDef;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import standin.ModelPackage;

public interface Rls
    extends EObject
{
    default String getCondition()
    {
        return ModelPackage.get(this, "condition");
    }

    default EList<DbViewFieldDef> getFields()
    {
        return ModelPackage.get(this, "fields");
    }

    class Impl
        extends DynamicEObjectImpl
        implements Rls
    {
    }
}
