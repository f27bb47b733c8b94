package com.e1c.langtool.v8.dt.internal.rights;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * <p>
 * Активатор плагина прав.
 * </p>
 */
public class RightsPlugin
extends Plugin
{

	/**
	 * Идентификатор плагина.
	 */
	public static final String PLUGIN_ID = "com.e1c.langtool.v8.dt.rights"; //$NON-NLS-1$

	private static RightsPlugin plugin;

	private Injector injector;

	/**
	 * Возвращает запущенный экземпляр плагина.
	 *
	 * @return экземпляр плагина, или {@code null}, если плагин не запущен
	 */
	public static RightsPlugin getDefault()
	{
		return plugin;
	}

	/**
	 * Записывает статус в журнал плагина.
	 *
	 * @param status статус, не {@code null}
	 */
	public static void log(IStatus status)
	{
		plugin.getLog().log(status);
	}

	/**
	 * Записывает исключение в журнал плагина как ошибку.
	 *
	 * @param e исключение, не {@code null}
	 */
	public static void logError(Throwable e)
	{
		log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
	}

	/**
	 * Создает статус предупреждения плагина.
	 *
	 * @param message сообщение
	 * @return статус предупреждения
	 */
	public static IStatus createWarningStatus(String message)
	{
		return new Status(IStatus.WARNING, PLUGIN_ID, message);
	}

	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception
	{
		plugin = null;
		super.stop(context);
	}

	/**
	 * Возвращает инжектор плагина, создавая его при первом обращении.
	 *
	 * @return инжектор, не {@code null}
	 */
	public synchronized Injector getInjector()
	{
		if (injector == null)
		{
			injector = Guice.createInjector(new ExternalDependenciesModule(this));
		}
		return injector;
	}

}
