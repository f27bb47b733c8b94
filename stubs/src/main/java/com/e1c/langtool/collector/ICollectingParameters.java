// Stand-in for the Language Tool: what a collecting run collects.
package com.e1c.langtool.collector;

public interface ICollectingParameters
{
    boolean isCollectModelStrings();
}
