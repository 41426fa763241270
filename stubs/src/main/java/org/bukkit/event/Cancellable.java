package org.bukkit.event;

/** Stand-in for Bukkit's mark of an event that a handler may cancel. */
public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
