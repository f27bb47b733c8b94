// Stand-in for the Language Tool: a feature key of segments, written joined by '.'.
package com.e1c.langtool.collector;

import java.util.List;
import java.util.stream.Stream;

public record SegmentFeatureKey(List<String> segments)
    implements FeatureKey
{
    public static FeatureKey create(List<String> segments)
    {
        return new SegmentFeatureKey(List.copyOf(segments));
    }

    @Override
    public FeatureKey append(String segment)
    {
        return append(create(List.of(segment)));
    }

    @Override
    public FeatureKey append(FeatureKey key)
    {
        return create(Stream.concat(segments.stream(), key.segments().stream()).toList());
    }

    @Override
    public String toString()
    {
        return String.join(".", segments);
    }
}
