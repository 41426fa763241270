package net.ess3.api.events;

import com.earth2me.essentials.IUser;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** Stand-in for the Essentials event fired before one of its commands changes a user's status. */
public abstract class StatusChangeEvent extends Event implements Cancellable {
	private final IUser affected;

	public StatusChangeEvent(IUser affected) {
		this.affected = affected;
	}

	public IUser getAffected() {
		return affected;
	}
}
