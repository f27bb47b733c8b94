// Stand-in for the Language Tool: the settings of a translatable feature.
package com.e1c.langtool.settings;

public interface FeatureSettings
{
    String getName();
}
