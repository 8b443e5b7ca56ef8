/*
 * Starts the plug-in: the instance goes into a static field that the config classes and the tests
 * reach through getPlugin, both YAML files are loaded, /sit and /chairs get their executors, and
 * each listener is constructed with this plug-in. The field has to be set before the two loads,
 * because Config.load finds the data folder through getPlugin.
 */
package me.almerex.chairs;

import me.almerex.chairs.Commands.CommandManager;
import me.almerex.chairs.Commands.Sit;
import me.almerex.chairs.Config.Config;
import me.almerex.chairs.Config.Message.Message;
import me.almerex.chairs.Listeners.Chairs.Carpets.ClickCarpets;
import me.almerex.chairs.Listeners.Chairs.LastLocation;
import me.almerex.chairs.Listeners.Chairs.Slabs.ClickSlabs;
import me.almerex.chairs.Listeners.Chairs.Stairs.East.ClickStairsEast;
import me.almerex.chairs.Listeners.Chairs.Stairs.East.ClickStairsEastInnerLeft;
import me.almerex.chairs.Listeners.Chairs.Stairs.East.ClickStairsEastInnerRight;
import me.almerex.chairs.Listeners.Chairs.Stairs.North.ClickStairsNorth;
import me.almerex.chairs.Listeners.Chairs.Stairs.North.ClickStairsNorthInnerLeft;
import me.almerex.chairs.Listeners.Chairs.Stairs.North.ClickStairsNorthInnerRight;
import me.almerex.chairs.Listeners.Dismount.DismountChairs;
import me.almerex.chairs.Listeners.Dismount.DismountChairsTeleport;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: sets up config.yml and messages.yml, the commands and every listener.
 */
public final class Chairs extends JavaPlugin {
    /**
     * Null until onEnable runs and overwritten by each enable, so a test that starts a new server
     * sees the newest instance.
     */
    private static Chairs plugin;

    @Override
    public void onEnable() {
        plugin = this;
        Config.reload();
        Message.reload();
        // One Sit serves both /sit and /chairs sit, since CommandManager hands the sit word on to
        // this same executor.
        final Sit sit = new Sit();
        getCommand("sit").setExecutor(sit);
        getCommand("chairs").setExecutor(new CommandManager(sit));
        // LastLocation first, so the player's position is stored before a click seats them.
        new LastLocation(this);
        new ClickCarpets(this);
        new ClickSlabs(this);
        new ClickStairsEast(this);
        new ClickStairsEastInnerLeft(this);
        new ClickStairsEastInnerRight(this);
        new ClickStairsNorth(this);
        new ClickStairsNorthInnerLeft(this);
        new ClickStairsNorthInnerRight(this);
        new DismountChairs(this);
        new DismountChairsTeleport(this);
    }

    public static Chairs getPlugin() {
        return plugin;
    }
}
