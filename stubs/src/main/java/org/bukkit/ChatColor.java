package org.bukkit;

/**
 * Stand-in for Bukkit's chat colours: the colours the plugin names and the two text helpers.
 */
public enum ChatColor {
	GREEN('a'), RED('c');

	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	/** Turns altColorChar followed by a colour or format code into the section sign and that code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
				chars[i] = '\u00A7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("(?i)\u00A7[0-9A-FK-OR]", "");
	}
}
