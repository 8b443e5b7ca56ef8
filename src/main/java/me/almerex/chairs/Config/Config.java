package me.almerex.chairs.Config;

import me.almerex.chairs.Chairs;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * config.yml in the plug-in's data folder: what counts as a seat and how players get up.
 */
public class Config {
    private static FileConfiguration config;

    public static FileConfiguration get() {
        return config;
    }

    public static void reload() {
        config = load("config.yml");
    }

    /**
     * Reads a file of the data folder. It is copied from the jar only when it is not there yet, so
     * an edited file is kept.
     */
    public static FileConfiguration load(String name) {
        final File file = new File(Chairs.getPlugin().getDataFolder(), name);
        if (!file.exists())
            Chairs.getPlugin().saveResource(name, false);
        return YamlConfiguration.loadConfiguration(file);
    }
}
