// Stand-in for the Language Tool: waits for the derived data of an object.
package com.e1c.langtool.v8.dt;

import com._1c.g5.v8.dt.core.platform.IDerivedDataManagerProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public final class DerivedDataUtils
{
    private DerivedDataUtils()
    {
    }

    public interface IDerivedDataAttr
    {
    }

    public record DerivedDataAttr(EObject object, long timeout, List<String> segments)
        implements IDerivedDataAttr
    {
    }

    public static void waitComputation(IDerivedDataManagerProvider provider, IResourceLookup resourceLookup,
        IDerivedDataAttr attr)
    {
        // the host computes no derived data in the background: there is nothing to wait for
    }
}
