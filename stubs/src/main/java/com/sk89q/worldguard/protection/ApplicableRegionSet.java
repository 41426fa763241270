package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.flags.StateFlag;

import java.util.List;
import java.util.Map;

/** Stand-in for the WorldGuard regions at a point. */
public class ApplicableRegionSet {
	private final List<Map<StateFlag, StateFlag.State>> regions;

	public ApplicableRegionSet(List<Map<StateFlag, StateFlag.State>> regions) {
		this.regions = regions;
	}

	/**
	 * DENY when any region here denies one of the flags, else ALLOW when one allows it; where no
	 * region sets them, the flags' defaults.
	 */
	public StateFlag.State queryState(Object subject, StateFlag... flags) {
		StateFlag.State state = null;
		boolean set = false;
		for (StateFlag flag : flags) {
			for (Map<StateFlag, StateFlag.State> region : regions) {
				if (region.containsKey(flag)) {
					set = true;
					if (region.get(flag) == StateFlag.State.DENY || state == null) {
						state = region.get(flag);
					}
				}
			}
		}
		if (!set) {
			for (StateFlag flag : flags) {
				if (flag.getDefault() != null) {
					state = flag.getDefault();
				}
			}
		}
		return state;
	}
}
