// Stand-in for the Language Tool: the key of a collected value, made of segments.
package com.e1c.langtool.collector;

import java.util.List;

public interface FeatureKey
{
    List<String> segments();

    FeatureKey append(String segment);

    FeatureKey append(FeatureKey key);
}
