// Stand-in for the server API: the chat colours and formats that the plugin uses.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    GRAY('7'), AQUA('b'), GREEN('a'), RED('c'), STRIKETHROUGH('m');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String translateAlternateColorCodes(char ch, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(ch)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
