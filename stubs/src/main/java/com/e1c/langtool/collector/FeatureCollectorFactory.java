// Stand-in for the Language Tool: makes the collectors of the objects that it supports.
package com.e1c.langtool.collector;

import java.util.Set;
import java.util.function.BiConsumer;

public interface FeatureCollectorFactory
{
    boolean isSupport(Object obj);

    Set<FeatureValueCollector> createCollectors(Object obj, ICollectingParameters parameters,
        BiConsumer<Object, FeatureValue> addAction);
}
