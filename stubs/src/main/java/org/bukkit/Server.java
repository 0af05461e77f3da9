// Stand-in for the Spigot server, not the real one: loads a plug-in through its plugin.yml, holds
// its commands, listeners and the online players, and reads console lines (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("console");

    public Server() {
        // Each new Server replaces the static one, unlike Bukkit, whose setServer refuses a second
        // server; the tests rely on this when start runs twice.
        Bukkit.server = this;
    }

    /** Loads and enables the plug-in jar named by the argument, then reads console lines. */
    public static void main(String[] args) throws Exception {
        for (Handler handler : Logger.getLogger("").getHandlers()) {
            handler.setFormatter(new Formatter() {
                @Override
                public String format(LogRecord record) {
                    return record.getLevel() + ": [" + record.getLoggerName() + "] "
                            + record.getMessage().replaceAll("\u00A7.", "") + System.lineSeparator();
                }
            });
        }
        Server server = new Server();
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.console(line.trim());
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    /** Reads plugin.yml from the loader, creates its main class with the data folder under plugins and enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader, File plugins) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(plugins, name), loader);
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((command, keys) ->
                commands.put(command.toLowerCase(), new PluginCommand(command, keys.get("usage"), plugin)));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * This returns nothing and sends to every online player, unlike Bukkit's broadcastMessage,
     * which returns how many recipients received the message.
     */
    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    /**
     * join, chat, dispatch and console have no counterpart on Bukkit's Server; they let the tests
     * and the console line reader act as players.
     */
    public Player join(String name, String... nodes) {
        Player player = new Player(name, nodes);
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Runs a typed command line, given without its slash. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void chat(Player player, String text) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            players.values().forEach(each -> each.sendMessage("<" + player.getName() + "> " + text));
        }
    }

    /** One console line, in the forms that README.md lists. */
    public void console(String line) {
        String[] words = line.split(" +");
        Player player = players.get(words.length > 1 ? words[1] : "");
        if (line.startsWith("/")) {
            dispatch(console, line.substring(1));
        } else if (words[0].equals("join")) {
            join(words[1], Arrays.copyOfRange(words, 2, words.length));
        } else if (words[0].equals("set")) {
            switch (words[2]) {
                case "health" -> player.health = Double.parseDouble(words[3]);
                case "food" -> player.food = Integer.parseInt(words[3]);
                case "exp" -> player.exp = Integer.parseInt(words[3]);
                case "whitelisted" -> player.whitelisted = Boolean.parseBoolean(words[3]);
            }
        } else if (words[0].equals("look")) {
            System.out.println(player.getName() + ": health " + player.health + ", food " + player.food + ", exp " + player.exp
                    + ", allow-flight " + player.allowFlight + ", whitelisted " + player.whitelisted + ", effects " + player.effects.keySet());
        } else if (words[0].endsWith(":")) {
            Player speaker = players.get(words[0].substring(0, words[0].length() - 1));
            String text = line.substring(words[0].length()).trim();
            if (text.startsWith("/")) {
                dispatch(speaker, text.substring(1));
            } else {
                chat(speaker, text);
            }
        } else {
            System.out.println("Unknown line: " + line);
        }
    }
}
