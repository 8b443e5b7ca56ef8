// Stand-in for the Paper/Bukkit API: a plug-in, as the server and its keys know it.
package org.bukkit.plugin;

public interface Plugin {
    String getName();
}
