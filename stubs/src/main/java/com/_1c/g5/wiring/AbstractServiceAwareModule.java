// Stand-in for 1C:EDT: a Guice module that binds types to services of the plug-in's OSGi registry.
package com._1c.g5.wiring;

import com.google.inject.Binder;
import com.google.inject.Module;
import com.google.inject.Provider;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public abstract class AbstractServiceAwareModule
    implements Module
{
    private final Plugin plugin;
    private Binder binder;

    protected AbstractServiceAwareModule(Plugin plugin)
    {
        this.plugin = plugin;
    }

    @Override
    public void configure(Binder binder)
    {
        this.binder = binder;
        doConfigure();
    }

    protected abstract void doConfigure();

    protected <T> ServiceBinding<T> bind(Class<T> type)
    {
        return new ServiceBinding<>(type);
    }

    protected class ServiceBinding<T>
        implements Provider<T>
    {
        private final Class<T> type;

        ServiceBinding(Class<T> type)
        {
            this.type = type;
        }

        public void toService()
        {
            binder.bind(type).toProvider(this);
        }

        @Override
        public T get()
        {
            BundleContext context = plugin.getBundle().getBundleContext();
            return context.getService(context.getServiceReference(type));
        }
    }
}
