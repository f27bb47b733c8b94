// Stand-in for the Language Tool: the settings of the parts of a template name, with no EMF feature.
package com.e1c.langtool.v8.dt.right.templates.settings;

import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.emf.ecore.EStructuralFeature;

public interface RightTemplateFeatureSettings
{
    interface Literals
    {
        EFeatureSettings RESTRICTION_TEMPLATE__EXTRACTED_NAME = new NameSettings("extractedName");
        EFeatureSettings RESTRICTION_TEMPLATE__PARAMETER_NAME = new NameSettings("parameterName");
    }

    record NameSettings(String name)
        implements EFeatureSettings
    {
        @Override
        public String getName()
        {
            return name;
        }

        @Override
        public EStructuralFeature getEFeature()
        {
            return null;
        }
    }
}
