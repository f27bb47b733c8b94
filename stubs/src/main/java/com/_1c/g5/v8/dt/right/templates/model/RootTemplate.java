// Stand-in for 1C:EDT: the model of a condition's text, as the dependent model provider makes it.
package com._1c.g5.v8.dt.right.templates.model;

import com._1c.g5.v8.dt.bm.xtext.DependentModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class RootTemplate
    extends DependentModel
{
    public RootTemplate(EObject owner, EStructuralFeature feature)
    {
        super(owner, feature);
    }
}
