// Stand-in for the Paper/Bukkit API: the server's static entry point.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static PluginManager pluginManager;

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Host side: the stand-in server hands in its plug-in manager when it starts. */
    public static void setPluginManager(PluginManager manager) {
        pluginManager = manager;
    }
}
