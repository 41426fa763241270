package net.ess3.api.events;

import com.earth2me.essentials.IUser;

/** Stand-in for the Essentials event fired before its god command changes a user's god mode. */
public class GodStatusChangeEvent extends StatusChangeEvent {
	public GodStatusChangeEvent(IUser affected) {
		super(affected);
	}
}
