package net.ess3.api.events;

import com.earth2me.essentials.IUser;

/** Stand-in for the Essentials event fired before its fly command changes a user's flight. */
public class FlyStatusChangeEvent extends StatusChangeEvent {
	public FlyStatusChangeEvent(IUser affected) {
		super(affected);
	}
}
