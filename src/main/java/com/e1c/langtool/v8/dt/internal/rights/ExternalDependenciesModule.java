/*
 * Binds the platform and language-tool interfaces that the rights plugin injects, including every
 * type injected into RightsFeaturesCollector and its RightsProcessor base. Each binding uses
 * toService, so these types are provided as services rather than built from a concrete class here.
 * The module must be built with the owning plugin, because the base class gets it through the
 * constructor.
 */
package com.e1c.langtool.v8.dt.internal.rights;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.core.filesystem.IProjectFileSystemSupportProvider;
import com._1c.g5.v8.dt.core.platform.IBmModelManager;
import com._1c.g5.v8.dt.core.platform.IDerivedDataManagerProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.core.platform.IV8ProjectManager;
import com._1c.g5.v8.dt.md.IExternalPropertyManagerRegistry;
import com._1c.g5.wiring.AbstractServiceAwareModule;
import com.e1c.langtool.collector.IFeatureValueCollectingService;
import com.e1c.langtool.emf.collector.IComputedNameService;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.IFeatureSettingsService;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.xtext.naming.IQualifiedNameProvider;

/**
 * <p>
 * Внешние зависимости модулей.
 * </p>
 */
class ExternalDependenciesModule
extends AbstractServiceAwareModule
{


	public ExternalDependenciesModule(Plugin plugin)
	{
		// The base class keeps the plugin that the toService bindings below depend on.
		super(plugin);
	}

	/* (non-Java documentation)
	 * @see com._1c.g5.wiring.AbstractServiceAwareModule#doConfigure()
	 */
	@Override
	protected void doConfigure()
	{
		// Adding a new injected service type to the collector or processor requires a matching
		// binding in this list.
		bind(IFeatureSettingsService.class).toService();
		bind(IFeatureValueCollectingService.class).toService();
		bind(ITranslationFeatureKeyProvider.class).toService();
		bind(IComputedNameService.class).toService();
		bind(IQualifiedNameProvider.class).toService();
		bind(IDerivedDataManagerProvider.class).toService();
		bind(IResourceLookup.class).toService();
	    bind(IBmModelManager.class).toService();
		bind(IProjectFileSystemSupportProvider.class).toService();
		bind(IExternalPropertyManagerRegistry.class).toService();
		bind(IV8ProjectManager.class).toService();
		bind(IDependentModelProvider.class).toService();

	}

}
