// Stand-in for the Paper/Bukkit server: loads the plug-ins in plugins/ by their plugin.yml, then lets a person
// act as players, one action a line on standard input, and prints what happens.
package standin.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Tag;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Slab;
import org.bukkit.block.data.type.Stairs;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.event.entity.EntityDismountEvent;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, String> permissionDefaults = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();

    public StandInServer() {
        Bukkit.setPluginManager(pluginManager);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        File plugins = new File("plugins");
        File[] jars = plugins.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
            try {
                // Each plug-in is enabled as soon as it loads, in the order listFiles gives, with
                // no onLoad call or depend ordering, whereas Bukkit loads every plug-in first and
                // then enables them sorted by their dependencies.
                server.load(loader, loader.findResource("plugin.yml"), plugins);
            } catch (Exception e) {
                System.out.println("Could not load " + jar + ": " + e);
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
    }

    /** Reads plugin.yml, creates its main class with the data folder plugins/NAME/ and enables it. */
    public JavaPlugin load(ClassLoader loader, URL pluginYml, File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = pluginYml.openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Map<String, PluginCommand> declared = new HashMap<>();
        section(description, "commands").forEach((command, keys) ->
                declared.put(command, new PluginCommand(command, String.valueOf(keys.getOrDefault("usage", "/" + command)))));
        section(description, "permissions").forEach((node, keys) ->
                permissionDefaults.put(node, String.valueOf(keys.getOrDefault("default", "op"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(name, new File(pluginsFolder, name), declared);
        commands.putAll(declared);
        plugin.onEnable();
        System.out.println("[" + name + "] Enabled " + name + " v" + description.get("version"));
        return plugin;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> section(Map<String, Object> description, String key) {
        Map<String, Map<String, Object>> section = new LinkedHashMap<>();
        Object entries = description.get(key);
        if (entries instanceof Map<?, ?> map) {
            map.forEach((name, keys) -> section.put(String.valueOf(name), keys instanceof Map ? (Map<String, Object>) keys : Map.of()));
        }
        return section;
    }

    public World getWorld() {
        return world;
    }

    public Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    /** Carries out one action; a line it cannot read gets a one-line complaint. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return;
        }
        try {
            switch (words[0]) {
                case "block" -> world.getBlockAt(number(words[1]), number(words[2]), number(words[3])).setBlockData(blockData(words[4]));
                case "join" -> join(words);
                case "set" -> set(player(words[1]), words[2], bool(words[3]));
                case "perm" -> player(words[1]).setPermission(words[2], bool(words[3]));
                case "hold" -> {
                    Player player = player(words[1]);
                    player.getInventory().setItemInMainHand(new ItemStack(material(words[2])));
                    player.getInventory().setItemInOffHand(new ItemStack(words.length > 3 ? material(words[3]) : Material.AIR));
                }
                case "list" -> list();
                default -> act(player(words[0]), words, line.trim().substring(words[0].length()).trim());
            }
        } catch (RuntimeException e) {
            System.out.println("cannot read '" + line.trim() + "': " + e);
        }
    }

    private void join(String[] words) {
        Location at = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                Double.parseDouble(words[4]), words.length > 5 ? Float.parseFloat(words[5]) : 0, 0);
        Player player = players.get(words[1]);
        if (player != null) {
            player.teleport(at);
            return;
        }
        player = new Player(words[1], at, permissionDefaults);
        players.put(words[1], player);
        world.getEntities().add(player);
        System.out.println(player + " joined at " + at);
    }

    private static void set(Player player, String what, boolean value) {
        switch (what) {
            case "ground" -> player.setOnGround(value);
            case "sneaking" -> player.setSneaking(value);
            case "op" -> player.setOp(value);
            default -> throw new IllegalArgumentException("ground, sneaking or op: " + what);
        }
    }

    private void act(Player player, String[] words, String rest) {
        if (rest.startsWith("/")) {
            command(player, rest.substring(1).split("\\s+"));
        } else if (words[1].equals("click") || words[1].equals("hit")) {
            Action action = words[1].equals("click") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
            Block block = world.getBlockAt(number(words[2]), number(words[3]), number(words[4]));
            pluginManager.callEvent(new PlayerInteractEvent(player, action, block, EquipmentSlot.HAND));
            // As a real client does, a right-click that the main hand passes on is sent for the off hand too.
            if (action == Action.RIGHT_CLICK_BLOCK) {
                // Here the off-hand event follows every right-click whatever the main-hand
                // handlers did, while a real client sends it only when the main-hand use had no
                // effect.
                pluginManager.callEvent(new PlayerInteractEvent(player, action, block, EquipmentSlot.OFF_HAND));
            }
        } else if (words[1].equals("sneak")) {
            Entity seat = player.getVehicle();
            if (seat == null) {
                throw new IllegalArgumentException(player.getName() + " is not seated");
            }
            pluginManager.callEvent(new EntityDismountEvent(player, seat));
            player.leaveVehicle();
            System.out.println(player + " got up at " + player.getLocation());
        } else {
            throw new IllegalArgumentException("unknown action " + words[1]);
        }
    }

    /** Hands the command to its executor; where that returns false, the player gets its usage. */
    private void command(Player player, String[] words) {
        String label = words[0].toLowerCase(Locale.ROOT);
        // Only the names under commands match here, with no aliases or plugin:name labels as
        // Bukkit accepts.
        PluginCommand command = commands.get(label);
        if (command == null) {
            System.out.println("Unknown command /" + label);
            return;
        }
        CommandExecutor executor = command.getExecutor();
        // A command's plugin.yml permission is not tested first, as Bukkit does before running the
        // executor.
        if (executor == null || !executor.onCommand(player, command, label, Arrays.copyOfRange(words, 1, words.length))) {
            player.sendMessage(command.getUsage().replace("<command>", label));
        }
    }

    private void list() {
        for (Entity entity : world.getEntities()) {
            String line = "#" + entity.getEntityId() + " " + entity.getType() + " " + entity.getLocation();
            if (entity instanceof ArmorStand stand) {
                line += " small=" + stand.isSmall() + " visible=" + stand.isVisible() + " gravity=" + stand.hasGravity()
                        + " rider=" + stand.getPassenger();
            } else if (entity instanceof Player player) {
                line += " " + player.getName() + " data=" + player.getPersistentDataContainer();
            }
            System.out.println(line);
        }
    }

    /** DATA as in oak_stairs[facing=north,half=bottom,shape=straight]; unset states take the block's default. */
    private static BlockData blockData(String text) {
        int open = text.indexOf('[');
        Material material = material(open < 0 ? text : text.substring(0, open));
        Map<String, String> states = new HashMap<>();
        if (open >= 0) {
            for (String state : text.substring(open + 1, text.lastIndexOf(']')).split(",")) {
                String[] pair = state.split("=", 2);
                states.put(pair[0].trim(), pair[1].trim());
            }
        }
        if (Tag.SLABS.isTagged(material)) {
            return new Slab(material, states);
        }
        return Tag.STAIRS.isTagged(material) ? new Stairs(material, states) : new BlockData(material, states);
    }

    private static Material material(String name) {
        return Material.valueOf(name.toUpperCase(Locale.ROOT));
    }

    private static int number(String text) {
        return Integer.parseInt(text);
    }

    private static boolean bool(String text) {
        if (!text.equals("true") && !text.equals("false")) {
            throw new IllegalArgumentException("true or false: " + text);
        }
        return text.equals("true");
    }
}
