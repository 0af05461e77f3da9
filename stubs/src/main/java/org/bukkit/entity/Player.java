// Stand-in for the Bukkit API's Player, not the real API: the nodes given at join and the state
// that the plug-in reads and changes.
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
    private final List<String> nodes;
    public double health = 20;
    public int food = 20;
    public int exp;
    public boolean allowFlight;
    public boolean whitelisted;
    public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public Player(String name, String... nodes) {
        super(name);
        this.nodes = List.of(nodes);
    }

    public String getDisplayName() {
        return getName();
    }

    @Override
    public boolean hasPermission(String node) {
        return nodes.contains(node);
    }

    public double getMaxHealth() {
        return 20;
    }

    /**
     * There is no range check here, unlike Bukkit, which throws IllegalArgumentException for
     * health below 0 or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public void setFoodLevel(int food) {
        this.food = food;
    }

    public int getTotalExperience() {
        return exp;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public boolean isWhitelisted() {
        return whitelisted;
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }
}
