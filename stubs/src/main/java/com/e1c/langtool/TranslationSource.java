// Stand-in for the Language Tool: a model whose strings are collected.
package com.e1c.langtool;

public record TranslationSource(Object model)
{
}
