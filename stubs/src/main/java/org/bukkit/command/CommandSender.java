// Stand-in for the Paper/Bukkit API: whoever sends a command.
package org.bukkit.command;

public interface CommandSender {
}
