// Stand-in for the Language Tool: a host service that the plug-in hands on and calls no member of.
package com.e1c.langtool.emf.collector;

public interface IComputedNameService
{
}
