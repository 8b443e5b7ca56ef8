/*
 * Subcommand that lists the plugin's commands to the calling player, translating '&' color codes
 * into chat colors.
 */
package me.almerex.chairs.Commands.Sub;

import me.almerex.chairs.Commands.SubCommand;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Help extends SubCommand{
    @Override
    public String getName() {
        return "help";
    }

    @Override
    public String getDescription() {
        return "list of commands";
    }

    @Override
    public String getSyntax() {
        return "/chairs help";
    }

    /**
     * The args array is ignored, so the output is the same whatever arguments are passed.
     */
    @Override
    public void perform(Player player, String[] args) {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Chairs Help:"));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&f/chairs sit &7- sit anywhere"));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&f/chairs help &7- list of commands"));
        // Players with chairs.admin see a fourth line for reload, and everyone else sees three.
        if (player.hasPermission("chairs.admin"))
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&f/chairs reload &7- Reload"));
    }
}
