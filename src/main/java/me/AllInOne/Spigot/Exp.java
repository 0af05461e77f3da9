/*
 * Replies to /Exp with the player's total experience points, taken from getTotalExperience, or
 * sends a refusal to players without AllInOne.Exp.
 */
package me.AllInOne.Spigot;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Exp implements Listener, CommandExecutor {
    public AllInOne plugin;

    public Exp(AllInOne instance) {
        plugin = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Non-player senders get no message but still get true, which hides the usage text.
        if (cmd.getName().equalsIgnoreCase("Exp") && sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("AllInOne.Exp")) {

                p.hasPermission("AllInOne.Exp");

                // getTotalExperience counts points, not levels, so a player at level 5 sees a
                // point count here, not 5.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.Prefix + "  &9Xp> &7You Have &c&l[&f&l" + p.getTotalExperience() + "&c&l] &7XP!"));}

            else {

                p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.NoPerms + "  &7You Do Not Have The Right Permissions"));
            }
        }
        return true;
    }


}
