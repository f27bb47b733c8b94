// Stand-in for the Language Tool: collects the values of one object.
package com.e1c.langtool.collector;

import com.e1c.langtool.IBasicProcessor;

public interface FeatureValueCollector
    extends IBasicProcessor
{
}
