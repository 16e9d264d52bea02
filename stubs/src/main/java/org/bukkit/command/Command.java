/* Stand-in for the Bukkit API: a command a plugin declares in the commands section of its plugin.yml. */
package org.bukkit.command;

public class Command {
    private final String name;
    private final String usage;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    /** The usage text, where the server replaces {@code <command>} with the label typed. */
    public String getUsage() {
        return usage;
    }
}
