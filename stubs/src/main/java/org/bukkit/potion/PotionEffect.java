// Stand-in for the Bukkit API's PotionEffect, not the real API: the effect's type alone, as the
// stand-in has no game ticks to count its duration or amplifier against.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }
}
