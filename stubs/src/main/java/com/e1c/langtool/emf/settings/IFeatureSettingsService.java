// Stand-in for the Language Tool: the settings of an object's translatable features.
package com.e1c.langtool.emf.settings;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IFeatureSettingsService
{
    List<EFeatureSettings> getModelSettings(EObject object);
}
