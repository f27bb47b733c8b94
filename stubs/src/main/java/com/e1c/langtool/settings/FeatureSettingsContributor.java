// Stand-in for the Language Tool: contributes feature settings.
package com.e1c.langtool.settings;

import java.util.List;

public interface FeatureSettingsContributor
{
    List<FeatureSettings> getFeatureSettings();
}
