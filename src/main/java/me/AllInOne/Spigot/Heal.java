/*
 * Handles /Heal. A player with AllInOne.Heal is set to their maximum health and a full food bar,
 * and other players get a refusal naming that node. The class is also registered as a listener in
 * AllInOne.onEnable.
 */
package me.AllInOne.Spigot;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Restores health and food to full for players holding AllInOne.Heal.
 */
public class Heal implements Listener, CommandExecutor {
    public AllInOne plugin;

    public Heal(AllInOne instance) {
      plugin = instance;
     }
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Console senders fall through to return true with no reply.
        if (cmd.getName().equalsIgnoreCase("Heal") && sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("AllInOne.Heal")) {

                p.hasPermission("AllInOne.Heal");

                // getMaxHealth gives the player's current maximum, so a raised maximum is filled
                // in full rather than to a fixed 20.
                p.setHealth(p.getMaxHealth());

                // Same full food value that Feed uses. Saturation is left as it was.
                p.setFoodLevel(20);

                p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.Prefix + "  &6Health&8&l> &3You Have Been Healed"));

        } else {

                p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.NoPerms + " &6You Are Lacking The Permission Node&8&l: AllInOne.Heal"));




    }
}
        return true;
    }

}
