// Stand-in for the Bukkit API's PluginCommand, not the real API: a plugin.yml command, its usage
// and the executor that runs it.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, CommandExecutor executor) {
        super(name);
        this.usage = usage;
        this.executor = executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false the sender gets the usage, <command> being the label. */
    public void execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, no plugin.yml permission check comes first.
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
