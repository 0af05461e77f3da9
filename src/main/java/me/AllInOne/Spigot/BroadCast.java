package me.AllInOne.Spigot;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Broadcasts the given message, its & colour codes translated, to every player and the console
 * for players holding AllInOne.BroadCast.
 */
public class BroadCast implements Listener, CommandExecutor {
    public AllInOne plugin;

    public BroadCast(AllInOne instance) {
        plugin = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Only a player runs it: from the console it does nothing and still returns true, so no
        // usage line and no refusal are sent.
        if (cmd.getName().equalsIgnoreCase("BroadCast") && sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("AllInOne.BroadCast")) {

                // No message: false makes the server send the usage text.
                if (args.length == 0) {
                    return false;
                }

                // Codes are translated after the join, so & codes typed in the message colour it
                // too; the console receives the line as well.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.Prefix + " " + String.join(" ", args)));

            } else {

                p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.NoPerms + " &6You Are Lacking The Permission Node&8&l: AllInOne.BroadCast"));
            }
        }
        return true;
    }
}
