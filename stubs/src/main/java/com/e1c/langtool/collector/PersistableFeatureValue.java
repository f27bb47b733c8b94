// Stand-in for the Language Tool: a collected string with its file, key and settings.
package com.e1c.langtool.collector;

import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.core.resources.IFile;

public record PersistableFeatureValue(IFile file, FeatureKey key, EFeatureSettings settings, String value,
    boolean computed)
    implements FeatureValue
{
}
