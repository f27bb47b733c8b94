// Stand-in for 1C:EDT: the configuration, the root metadata object.
package com._1c.g5.v8.dt.metadata.mdclass;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public interface Configuration
    extends MdObject
{
    class Impl
        extends DynamicEObjectImpl
        implements Configuration
    {
    }
}
