// Stand-in for 1C:EDT: a table of an object's db view; holds its fields.
package com._1c.g5.v8.dt.metadata.dbview;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface DbViewFieldTableDef
    extends DbViewFieldDef
{
    class Impl
        extends DynamicEObjectImpl
        implements DbViewFieldTableDef
    {
    }
}
