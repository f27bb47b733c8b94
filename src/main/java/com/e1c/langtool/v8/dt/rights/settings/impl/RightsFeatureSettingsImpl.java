/*
 * Builds the settings for the three rights-model attributes by giving each RightsPackage EMF
 * feature to a V8FeatureSettings builder. The template name is flagged as id and model. Both
 * condition features are flagged as model, multi-line and prefer-context. Each getter builds a new
 * object on every call. The RightsFeatureSettings interface calls init() once for INSTANCE, and
 * its Literals fields each keep one built result.
 */
package com.e1c.langtool.v8.dt.rights.settings.impl;

import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.v8.dt.rights.settings.RightsFeatureSettings;
import com.e1c.langtool.v8.dt.settings.V8FeatureSettings;

/**
 * RightsFeatureSettings implementation
 *
 */

public class RightsFeatureSettingsImpl implements RightsFeatureSettings {
    /**
     * Creates a new instance of the rights feature settings
     * 
     * @return Instance
     */
    public static RightsFeatureSettingsImpl init() {
        return new RightsFeatureSettingsImpl();
    }


    @Override
    public EFeatureSettings getRestrictionTemplate_Name() {
        // The name setting is the only one that calls setId, and it has no multi-line or context
        // flags.
        return new V8FeatureSettings.Builder()
                .setFeature(RightsPackage.Literals.RESTRICTION_TEMPLATE__NAME)
                .setId()
                .setModel()
                .build();
    }
    @Override
    public EFeatureSettings getRestrictionTemplate_Condition()
    {
        return new V8FeatureSettings.Builder()
                .setFeature(RightsPackage.Literals.RESTRICTION_TEMPLATE__CONDITION)
                .setModel()
                .setMultiLine()
                .setPreferContext()
                .build();
    }
    @Override
    public EFeatureSettings getRls_Condition() {
        return new V8FeatureSettings.Builder()
                .setFeature(RightsPackage.Literals.RLS__CONDITION)
                .setModel()
                .setMultiLine()
                .setPreferContext()
                .build();
    }   
        
}
