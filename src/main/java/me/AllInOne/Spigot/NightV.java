/*
 * Handles /nv with an on or off argument for players holding AllInOne.NV. "on" adds a long
 * night-vision effect, "off" removes it, and no argument prints usage lines. Unlike the other
 * executors it can return false, which makes Bukkit show the command's plugin.yml usage.
 */
package me.AllInOne.Spigot;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class NightV implements Listener, CommandExecutor {
    public AllInOne plugin;

    public NightV(AllInOne instance) {
        plugin = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Non-player senders skip to return false, so Bukkit prints the usage to the console.
        if(sender instanceof Player) {

            Player player = (Player) sender;


           if (cmd.getName().equalsIgnoreCase("nv")) {



               if (!player.hasPermission("AllInOne.NV")) {

                   player.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.NoPerms + "  &6You Are lacking the Permission Node&8&l: AllInOne.NV"));
                   return true;

               } else {

                    // Checked before args[0] is read, so /nv with no argument cannot index past
                    // the array.
                    if (args.length == 0) {

                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "" + AllInOne.Prefix + "  &c&l /nv on Turns NightVision On"));

                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "" + AllInOne.Prefix + "  &c&l /nv off Turns NightVision Off"));

                        // Sends an empty line that spaces the usage block from later chat.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                        return true;
                    }
                    if (args[0].equalsIgnoreCase("on")) {

                        // "/nv on extra" matches "on" but fails this check, so it applies nothing
                        // and sends nothing, yet still returns true.
                        if (args.length == 1) {
                            // The duration is in ticks: 1000000 at 20 ticks per second is about
                            // 50000 seconds. An amplifier of 10 means effect level 11.
                            player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 1000000, 10));

                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Potion> &7You Have &a&lEnabled&7 Night Vision!"));
                        }

                        return true;


                    } if (args[0].equalsIgnoreCase("off")) {

                        player.removePotionEffect(PotionEffectType.NIGHT_VISION);

                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Potion> &7You Have &c&lDisabled&7 Night Vision!"));
                        return true;



                    }

                }
            }
}
// Reached for an argument other than on or off, for another command name, or for a console sender,
// so Bukkit shows the usage text.
return false;
    }
}
