package me.libraryaddict.disguise.events;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** Stand-in for the LibsDisguises event fired before an entity is disguised. */
public class DisguiseEvent extends Event implements Cancellable {
	private final Entity entity;

	public DisguiseEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
