/*
 * Toggles a player's permission to fly when they run /Fly and hold AllInOne.Fly. The current
 * getAllowFlight value decides the branch: true turns flight off, false turns it on. Each case
 * sends its own message, and players without the node get a refusal.
 */
package me.AllInOne.Spigot;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Fly implements Listener, CommandExecutor {
    public AllInOne plugin;

    public Fly(AllInOne instance) {
        plugin = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (cmd.getName().equalsIgnoreCase("Fly") && sender instanceof Player) {
            Player p = (Player) sender;

            // Players without AllInOne.Fly go to the refusal branch, so the inner condition only
            // sees players who hold it.
            if (p.hasPermission("AllInOne.Fly")) {

                    // The permission half is always false here, so whether flight is allowed
                    // decides: allowed turns it off, not allowed turns it on.
                    if (!p.hasPermission("AllInOne.Fly") || p.getAllowFlight()) {
                        p.setAllowFlight(false);

                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.Prefix + "  &c&lFly &C&lDisabled For " + "&c&l" + p.getName()));
                        // Returns early so the enable step below does not undo the disable.
                        return true;
                    }
                    // Reached only when flight was not allowed before, so each /Fly flips the
                    // setting.
                    p.setAllowFlight(true);

            p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.Prefix + "  &c&l" + " Fly &a&lEnabled For " + "&c&l" + p.getName() + ""));
            }else {

                p.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.NoPerms + "  &7You Do Not Have The Right Permissions"));
            }
    }
        // Also returned for console senders, who get no message.
        return true;
    }
}
