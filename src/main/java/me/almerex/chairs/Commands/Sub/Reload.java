/*
 * Runs /chairs reload: a player with chairs.admin gets both files read again from the data folder
 * and a confirmation, while anyone else gets no reply and the old settings stay in use.
 */
package me.almerex.chairs.Commands.Sub;

import me.almerex.chairs.Commands.SubCommand;
import me.almerex.chairs.Config.Config;
import me.almerex.chairs.Config.Message.Message;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Subcommand that re-reads config.yml and messages.yml from the data folder, for chairs.admin.
 */
public class Reload extends SubCommand {
    @Override
    public String getName() {
        return "reload";
    }

    @Override
    public String getDescription() {
        return "Reload";
    }

    @Override
    public String getSyntax() {
        return "/chairs reload";
    }

    @Override
    public void perform(Player player, String[] args) {
        if (player.hasPermission("chairs.admin")) {
            Config.reload();
            Message.reload();
            // The &6 prefix is turned into the section-sign colour code for gold.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Chairs reloaded."));
        }
    }
}
