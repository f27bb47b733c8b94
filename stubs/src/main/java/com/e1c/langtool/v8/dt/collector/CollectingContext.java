// Stand-in for the Language Tool: what collecting an object's features needs.
package com.e1c.langtool.v8.dt.collector;

import com.e1c.langtool.collector.FeatureValue;
import com.e1c.langtool.collector.ICollectingParameters;
import com.e1c.langtool.collector.IFeatureValueCollectingService;
import com.e1c.langtool.emf.collector.IComputedNameService;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.IFeatureSettingsService;

import java.util.function.BiConsumer;

import org.eclipse.core.resources.IFile;

public record CollectingContext(ICollectingParameters parameters, IFeatureValueCollectingService collectingService,
    IFeatureSettingsService settingsService, ITranslationFeatureKeyProvider featureKeyProvider,
    IComputedNameService computedNameService, String languageCode, BiConsumer<Object, FeatureValue> addAction,
    IFile file)
{
}
