// Stand-in for 1C:EDT: a host service that the plug-in binds and calls no member of.
package com._1c.g5.v8.dt.md;

public interface IExternalPropertyManagerRegistry
{
}
