/*
 * Prints a fixed help list of the plugin's chat commands to a player who runs /AllInOne. Each line
 * joins the shared AllInOne.Prefix with '&' colour codes, and translateAlternateColorCodes turns
 * those codes into chat colours. AllInOne.onEnable binds the command to this executor.
 */
package me.AllInOne.Spigot;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class AllCmds implements Listener, CommandExecutor {
    /**
     * Set by the constructor, but onCommand never reads it, so the value passed at registration
     * does not change what is sent.
     */
    public AllInOne plugin;

    public AllCmds(AllInOne instance) {
        plugin = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

            // Console senders and other command names skip everything and still get true, so
            // Bukkit never prints the plugin.yml usage text.
            if (cmd.getName().equalsIgnoreCase("AllInOne") && sender instanceof Player) {
                Player p = (Player) sender;

                // A player without AllInOne.Commands gets no reply at all, while the other
                // commands answer with a NoPerms message.
                if (p.hasPermission("AllInOne.Commands")) {

                    p.hasPermission("AllInOne.Commands");

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&l****** " + AllInOne.Prefix + " &a&lCOMMANDS! &e&l******"));

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"" + AllInOne.Prefix +" &c&lFly &7/Fly &c&lEnable/Disbale's Your Fly."));

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"" + AllInOne.Prefix + " &c&lFeed &7/Feed &c&lFeeds You!."));

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"" + AllInOne.Prefix + " &c&lHeal &7/heal &c&lHeals Your Player! To Full Health!."));

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"" + AllInOne.Prefix + " &c&lExp &7/Exp &c&lShows Your Current XP And Next Level."));

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"" + AllInOne.Prefix + " &c&lnv &7/nv &c&lEnable/Disable's NightVison."));

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"" + AllInOne.Prefix + " &c&lBroadCast &7/BroadCast &c&lBroadCast a Selected Message."));

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"" + AllInOne.Prefix + " &c&lClearChat &7/ClearChat &c&lClears The Servers Chat!."));

                    // Repeats the header text so the list is framed top and bottom.
                    p.sendMessage((ChatColor.translateAlternateColorCodes('&', "&e&l****** " + AllInOne.Prefix + " &a&lCOMMANDS! &e&l******")));




                }





        }
            return true;

    }
}
