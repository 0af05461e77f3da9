/*
 * Main plugin class. On enable it reads the JoinMessage setting, registers itself as a listener,
 * writes the default config and binds each chat command to its own executor class. As a listener
 * it blocks chat that contains any entry of the Badwords list, and it announces joins when
 * JoinMessage was true. It also answers /WhitelistCheck through JavaPlugin.onCommand, which Bukkit
 * calls for this plugin's commands that have no separate executor. Prefix and NoPerms are static
 * headers that the executor classes read.
 */
package me.AllInOne.Spigot;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AllInOne extends JavaPlugin implements Listener {

    /**
     * Boxed Boolean, so it stays null until onEnable runs; the join handler unboxes it and would
     * throw before then.
     */
    Boolean joinMessage;

    /**
     * Built from ChatColor constants, which already hold section-sign codes, so
     * translateAlternateColorCodes leaves it unchanged inside the strings it is added to.
     */
    public static String Prefix = ChatColor.BLUE + "" + ChatColor.BOLD + " AllInOne " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + ">" + ChatColor.RESET + "";

    public static String NoPerms = ChatColor.BLUE + "" + ChatColor.BOLD + " PERMISSIONS " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + ">" + ChatColor.RESET + "";


     /**
      * These instances hold this plugin, but only Heal is used, as a listener. The commands run on
      * the separate instances created in onEnable.
      */
     private Heal Heal = new Heal(this);
     private Feed Feed = new Feed(this);
     private Fly Fly = new Fly(this);
     private Exp Exp = new Exp(this);
     private BroadCast BroadCast = new BroadCast(this);
     private NightV NightV = new NightV(this);
     private AllCmds AllCmds = new AllCmds(this);
     private CC CC = new CC(this);


     public void onEnable(){

         // Read only here, so a later edit to config.yml reaches onPlayerJoin only after the
         // plugin is enabled again.
         this.joinMessage = this.getConfig().getBoolean("JoinMessage");



         RegisterEvents();
         RegisterConfig();

         Bukkit.getServer().getConsoleSender();

         this.getLogger().info(ChatColor.GREEN + "The Server Has Loaded a Plugin Named AllInOne");


         PluginManager pm = this.getServer().getPluginManager();

         pm.registerEvents(this.Heal, this);


         // Each executor is a new instance built with null, and none of their onCommand methods
         // reads plugin. getCommand returns null for a name missing from plugin.yml, and
         // setExecutor would then throw.
         getCommand("Heal").setExecutor(new Heal(null));

         getCommand("Feed").setExecutor(new Feed(null));

         getCommand("fly").setExecutor(new Fly(null));

         getCommand("Exp").setExecutor(new Exp(null));

         getCommand("BroadCast").setExecutor(new BroadCast(null));

         getCommand("nv").setExecutor(new NightV(null));

         getCommand("AllInOne").setExecutor(new AllCmds(null));

         getCommand("ClearChat").setExecutor(new CC(null));






    }

    private void RegisterConfig() {
         // copyDefaults adds keys from the bundled config.yml to the loaded config, and saveConfig
         // writes the result to the plugin's data folder.
         getConfig().options().copyDefaults(true);
         saveConfig();
    }

    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        // The loop does not stop at the first match. With Badwords [a, b] and the message "ab",
        // the message is cancelled once, but the player gets No-Swear twice and staff are notified
        // twice.
        for (String word : getConfig().getStringList("Badwords")) {
            // contains is a case-sensitive substring test, so "bad" also matches inside "badge"
            // but does not match "BAD".
            if (event.getMessage().contains(word)) {

                // Cancels the Message
                event.setCancelled(true);

                // Messages the Player
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("No-Swear")));

                // Notify Staff
                for (Player all : Bukkit.getOnlinePlayers()) {
                    if (all.hasPermission("AllInOne.AntiSwear.Notify")) {
                        // In Notify-Staff, %player becomes the sender's name and %word becomes the
                        // matched Badwords entry.
                        all.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                getConfig().getString("Notify-Staff")
                                        .replace("%player", player.getName())
                                        .replace("%word", word)));
                    }
                }
            }
        }
    }

    private void RegisterEvents(){

       Bukkit.getServer().getPluginManager().registerEvents(this,this);

    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {

         Player p = e.getPlayer();

         if(this.joinMessage){

             Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " &e&l" + p.getDisplayName() + " &c&lHas Joined The Server!") );


         }

        }

    public boolean onCommand(CommandSender sender, Command command, String Label, String[] args){

        // Compares the label the player typed, not cmd.getName(), so an alias of this command does
        // not match.
        if(Label.equalsIgnoreCase("WhitelistCheck") && sender instanceof Player) {

            Player player = (Player) sender;

            if(player.hasPermission("AllInOne.WhiteListCheck")){

            player.sendMessage(ChatColor.translateAlternateColorCodes('&', AllInOne.Prefix + " &9&lThe Following Contains a Whitelist Check If Its &a&lTrue &9&lIt Means your Whitelisted If Its a &c&lfalse &9&lYour Not Whitelisted &8&l: &c&l " + player.isWhitelisted() + ""));
            }

        }

         // Always true, even when nothing was sent, so the usage text is never shown.
         return true;

    }




}
