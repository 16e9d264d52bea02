/* Stand-in for the Bukkit API: the chat colours the plugin uses, printed as the section sign and their code. */
package org.bukkit;

public enum ChatColor {
    RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
