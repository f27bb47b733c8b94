// Stand-in for the Language Tool: a collected value.
package com.e1c.langtool.collector;

public interface FeatureValue
{
}
