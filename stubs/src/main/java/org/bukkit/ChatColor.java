// Stand-in for the Bukkit API's ChatColor, not the real API: the colours the plug-in uses, handed
// on to the real net.md_5.bungee.api.ChatColor.
package org.bukkit;

public enum ChatColor {
    BLUE, BOLD, DARK_GRAY, GREEN, RESET;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
    }
}
