/*
 * Starts a Host and checks that it runs the RightsPlugin activator, holds nine extensions created
 * through injection, and that stop clears the static instance.
 */
package com.e1c.langtool.v8.dt.rights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.e1c.langtool.v8.dt.internal.rights.RightsPlugin;
import com.e1c.langtool.v8.dt.rights.naming.RightsFeatureKeyComputer;

import org.junit.jupiter.api.Test;

import standin.Host;
import standin.Sample;

class PluginStartTest
{
    @Test
    void hostStartsPluginAndCreatesInjectedExtensions() throws Exception
    {
        Host host = Host.start();
        RightsPlugin plugin = RightsPlugin.getDefault();
        assertSame(host.getActivator(), plugin);
        assertEquals(9, host.extensions.size());
        assertEquals("MdObject.Products",
            host.extension(RightsFeatureKeyComputer.class).computeFqn(new Sample().objectRights).toString());

        plugin.stop(host.getContext());
        assertNull(RightsPlugin.getDefault());
        // Started again because RightsPlugin.log dereferences the static instance, so any later
        // logging would throw while it is null.
        plugin.start(host.getContext());
    }
}
