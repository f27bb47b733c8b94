// Stand-in for the Language Tool: the settings of an EMF feature.
package com.e1c.langtool.emf.settings;

import com.e1c.langtool.settings.FeatureSettings;

import org.eclipse.emf.ecore.EStructuralFeature;

public interface EFeatureSettings
    extends FeatureSettings
{
    EStructuralFeature getEFeature();
}
