// Stand-in for 1C:EDT: a model made from a feature's text; keeps the text and where it came from.
package com._1c.g5.v8.dt.bm.xtext;

import com.google.common.base.Strings;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class DependentModel
{
    private final EObject owner;
    private final EStructuralFeature feature;
    private final String text;

    protected DependentModel(EObject owner, EStructuralFeature feature)
    {
        this.owner = owner;
        this.feature = feature;
        this.text = Strings.nullToEmpty((String)owner.eGet(feature));
    }

    public EObject getOwner()
    {
        return owner;
    }

    public EStructuralFeature getFeature()
    {
        return feature;
    }

    public String getText()
    {
        return text;
    }
}
