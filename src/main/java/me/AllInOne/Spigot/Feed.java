/*
 * Fills the food bar of a player who runs /Feed and holds AllInOne.Feed, and sends a refusal
 * naming that node to other players. Console senders get no reply.
 */
package me.AllInOne.Spigot;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Feed implements Listener, CommandExecutor {
    public AllInOne plugin;

    public Feed(AllInOne instance) {
        plugin = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Returns true on every path, so Bukkit never prints the usage text for /Feed.
        if (cmd.getName().equalsIgnoreCase("Feed") && sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("AllInOne.Feed")) {

                p.hasPermission("AllInOne.Feed");

                // 20 is the full food bar. Saturation is not touched, so only the bar is refilled.
                p.setFoodLevel(20);

                p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.Prefix + "  &6Health&8&l> &3You Have Been Fed"));

            }else {

                p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.NoPerms + " &6You are Lacking The Permission Node&8&l: AllInOne.Feed"));


            }



        }            return true;

    }
}
