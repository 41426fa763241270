package org.bukkit.event;

/** Stand-in for the base of Bukkit's events; the cancellable ones say so by implementing Cancellable. */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
