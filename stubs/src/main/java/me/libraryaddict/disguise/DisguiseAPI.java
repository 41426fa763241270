package me.libraryaddict.disguise;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Entity;

/** Stand-in for the LibsDisguises API: the disguised entities. */
public class DisguiseAPI {
	static final Set<Entity> disguised = new HashSet<>();

	public static boolean isDisguised(Entity entity) {
		return disguised.contains(entity);
	}

	/**
	 * Takes no disguise, unlike LibsDisguises, whose disguiseToAll needs one.
	 */
	public static void disguiseToAll(Entity entity) {
		disguised.add(entity);
	}

	public static void undisguiseToAll(Entity entity) {
		disguised.remove(entity);
	}
}
