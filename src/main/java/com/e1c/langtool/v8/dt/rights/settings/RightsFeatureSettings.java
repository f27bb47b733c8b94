package com.e1c.langtool.v8.dt.rights.settings;

import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.settings.FeatureSettings;
import com.e1c.langtool.settings.FeatureSettingsContributor;
import com.e1c.langtool.v8.dt.rights.settings.impl.RightsFeatureSettingsImpl;

import java.util.List;

/**
 * Rights feature settings getter
 *
 */
public interface RightsFeatureSettings extends FeatureSettingsContributor {
    /**
     * Container for literals
     */
    public interface Literals {
        /**
         * Literal for RestrictionTemplate.name
         */
        EFeatureSettings RESTRICTION_TEMPLATE__NAME = INSTANCE
                .getRestrictionTemplate_Name();
        /**
         * Literal for RestrictionTemplate.condition
         */
        EFeatureSettings RESTRICTION_TEMPLATE__CONDITION = INSTANCE
                .getRestrictionTemplate_Condition();
        /**
         * Literal for Rls.condition
         */
        EFeatureSettings RLS__CONDITION = INSTANCE
                .getRls_Condition();
    }

    /**
     * The default instance of the RightsFeatureSettings
     */
    RightsFeatureSettings INSTANCE = RightsFeatureSettingsImpl.init();

    /**
     * Returns settings for RestrictionTemplate.name
     * 
     * @return the settings for the RestrictionTemplate.name
     */
    EFeatureSettings getRestrictionTemplate_Name();
    /**
     * Returns settings for RestrictionTemplate.condition
     * 
     * @return the settings for the RestrictionTemplate.condition
     */
    EFeatureSettings getRestrictionTemplate_Condition();
    /**
     * Returns settings for Rls.condition
     * 
     * @return the settings for the Rls.condition
     */
    EFeatureSettings getRls_Condition();
    
    /**
     * The providers compare incoming settings against these Literals with equals. Return these
     * shared constants, not freshly built settings.
     */
    @Override
    default List<FeatureSettings> getFeatureSettings() {
        // List.of returns an immutable list; callers cannot add to it.
        return List.of(//
                Literals.RESTRICTION_TEMPLATE__CONDITION,
                Literals.RESTRICTION_TEMPLATE__NAME,
                Literals.RLS__CONDITION
                );
    }
}
