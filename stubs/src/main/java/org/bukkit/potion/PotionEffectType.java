// Stand-in for the Bukkit API's PotionEffectType, not the real API: the type the plug-in uses.
package org.bukkit.potion;

public enum PotionEffectType {
    NIGHT_VISION
}
