// Stand-in for the Language Tool: computes the keys of the objects that it supports.
package com.e1c.langtool.v8.dt.naming;

import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.collector.SegmentFeatureKey;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class AbstractFeatureKeyComputer
{
    public abstract boolean isSupported(EObject object);

    public abstract FeatureKey computeFqn(EObject object);

    protected FeatureKey toFeatureKey(String segment)
    {
        return SegmentFeatureKey.create(List.of(segment));
    }

    /** The container's key and the containing feature, with the index in a list; the class name at a root. */
    protected FeatureKey computeListOrParent(EObject object)
    {
        EObject container = object.eContainer();
        if (container == null)
        {
            return toFeatureKey(object.eClass().getName());
        }
        EStructuralFeature feature = object.eContainingFeature();
        FeatureKey key = computeFqn(container).append(feature.getName());
        return feature.isMany() ? key.append(String.valueOf(((List<?>)container.eGet(feature)).indexOf(object)))
            : key;
    }
}
