package me.AllInOne.Spigot;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Toggles flight permission for players holding AllInOne.Fly.
 */
public class Fly implements Listener, CommandExecutor {
    public AllInOne plugin;

    public Fly(AllInOne instance) {
        plugin = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (cmd.getName().equalsIgnoreCase("Fly") && sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("AllInOne.Fly")) {

                    // The permission half is always false here, so only isFlying decides: a player
                    // mid-flight loses flight, one who is standing has it granted, even if it was
                    // already allowed.
                    if (!p.hasPermission("AllInOne.Fly") || p.isFlying()) {
                        // Turning allow-flight off while airborne also stops the flight, so the
                        // player drops.
                        p.setAllowFlight(false);

                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.Prefix + "  &c&lFly &C&lDisabled For " + "&c&l" + p.getName()));
                        // true here suppresses usage text; the enable path falls through to return
                        // false.
                        return true;
                    }
                    p.setAllowFlight(true);

            p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.Prefix + "  &c&l" + " Fly &a&lEnabled For " + "&c&l" + p.getName() + ""));
            }else {

                p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.NoPerms + "  &7You Do Not Have The Right Permissions"));
            }
    }
        return false;
    }
}
