package me.almerex.chairs.Commands;

import org.bukkit.entity.Player;

/**
 * A word after /chairs, such as help or reload.
 */
public abstract class SubCommand {
    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(Player player, String[] args);
}
