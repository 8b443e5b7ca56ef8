package me.almerex.chairs.Commands;

import me.almerex.chairs.Commands.Sub.Help;
import me.almerex.chairs.Commands.Sub.Reload;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs /chairs: the first word picks the subcommand, and sit seats the player as /sit does. No word,
 * or one that matches nothing, shows the help list.
 */
public class CommandManager implements CommandExecutor {
    private final Sit sit;
    private final SubCommand help = new Help();
    private final List<SubCommand> subCommands = List.of(help, new Reload());

    public CommandManager(Sit sit) {
        this.sit = sit;
    }

    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length > 0 && args[0].equalsIgnoreCase("sit"))
                return sit.onCommand(sender, command, label, args);
            for (SubCommand subCommand : subCommands) {
                if (args.length > 0 && args[0].equalsIgnoreCase(subCommand.getName())) {
                    subCommand.perform(player, args);
                    return true;
                }
            }
            help.perform(player, args);
        }
        return true;
    }
}
