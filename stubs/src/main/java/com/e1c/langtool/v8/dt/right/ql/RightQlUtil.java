// Stand-in for the Language Tool: the query-language model of an RLS condition.
package com.e1c.langtool.v8.dt.right.ql;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.right.ql.model.Restriction;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xtext.util.CancelIndicator;

public final class RightQlUtil
{
    private RightQlUtil()
    {
    }

    public static Restriction getRestriction(IDependentModelProvider provider, EObject object,
        EStructuralFeature feature, IPath path, CancelIndicator cancelIndicator)
    {
        return (Restriction)provider.getDependentModel(object, feature, path, cancelIndicator);
    }
}
