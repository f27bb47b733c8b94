// Stand-in for 1C:EDT: parses a feature's text into a dependent model and forgets it on unload.
package com._1c.g5.v8.dt.bm.xtext;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xtext.util.CancelIndicator;

public interface IDependentModelProvider
{
    DependentModel getDependentModel(EObject owner, EStructuralFeature feature, IPath path,
        CancelIndicator cancelIndicator);

    void unload(DependentModel model);
}
