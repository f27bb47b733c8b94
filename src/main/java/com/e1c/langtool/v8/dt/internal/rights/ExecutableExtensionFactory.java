/*
 * Lets extension classes be created through Guice by giving the wiring base class the bundle and
 * injector of the rights plugin's default instance.
 */
package com.e1c.langtool.v8.dt.internal.rights;

import com._1c.g5.wiring.AbstractGuiceAwareExecutableExtensionFactory;
import com.google.inject.Injector;

import org.osgi.framework.Bundle;

/**
 * <p>
 * Фабрика активируемых классов.
 * </p>
 */
public class ExecutableExtensionFactory
extends AbstractGuiceAwareExecutableExtensionFactory
{

	@Override
	protected Bundle getBundle()
	{
		return RightsPlugin.getDefault().getBundle();
	}


	@Override
	protected Injector getInjector()
	{
		return RightsPlugin.getDefault().getInjector();
	}

}
