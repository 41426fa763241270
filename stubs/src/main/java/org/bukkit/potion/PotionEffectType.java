package org.bukkit.potion;

/** Stand-in for Bukkit's potion effect types: invisibility and those a harmful splash gives. */
public enum PotionEffectType {
	INVISIBILITY, POISON, HARM, WEAKNESS, SLOW;

	public String getName() {
		return name();
	}
}
