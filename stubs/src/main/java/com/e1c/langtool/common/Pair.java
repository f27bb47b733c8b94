// Stand-in for the Language Tool: a pair of values.
package com.e1c.langtool.common;

public record Pair<K, V>(K key, V value)
{
    public K getKey()
    {
        return key;
    }

    public V getValue()
    {
        return value;
    }
}
