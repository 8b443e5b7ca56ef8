package me.almerex.chairs.Config.Message;

import me.almerex.chairs.Config.Config;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * messages.yml in the plug-in's data folder: what the plug-in says to players.
 */
public class Message {
    private static FileConfiguration messages;

    public static FileConfiguration get() {
        return messages;
    }

    public static void reload() {
        messages = Config.load("messages.yml");
    }
}
