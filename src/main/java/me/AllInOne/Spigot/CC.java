/*
 * Answers the ClearChat command only when a player sends it: a player with the node gets every
 * online player's chat flooded with blank lines and then a broadcast naming them, and a player
 * without it is told which node is missing.
 */
package me.AllInOne.Spigot;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Clears the chat of every online player for players holding AllInOne.ClearChat, then tells
 * everyone who cleared it.
 */
public class CC implements Listener, CommandExecutor {
    public AllInOne plugin;

    public CC(AllInOne instance) {
        plugin = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Console and other non-player senders skip both branches and reach the final return true,
        // so they get no message at all, not even the usage line.
        if (cmd.getName().equalsIgnoreCase("ClearChat") && sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("AllInOne.ClearChat")) {

                // 100 empty lines push the old messages out of view.
                for (Player all : Bukkit.getOnlinePlayers()) {
                    for (int i = 0; i < 100; i++) {
                        all.sendMessage("");
                    }
                }

                // This goes out through Bukkit.broadcastMessage after the blank lines, so it
                // reaches the console as well as each player and lands below the flood.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.Prefix + " &c&lThe Chat Has Been Cleared By &e&l" + p.getName()));

            } else {

                p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.NoPerms + " &6You Are Lacking The Permission Node&8&l: AllInOne.ClearChat"));
            }
        }
        // The method always returns true and never reads args, so the usage line from plugin.yml
        // is never shown for this command.
        return true;
    }
}
