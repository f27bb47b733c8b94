// Stand-in for the Language Tool: a text to translate with its file, key and settings.
package com.e1c.langtool;

import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.core.resources.IFile;

public record ContextTranslationKeyImpl(IFile file, FeatureKey featureKey, EFeatureSettings settings, String text)
    implements ContextTranslationKey
{
}
