package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.StateFlag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

/** Stand-in for WorldGuard's regions of one world: boxes, each with its flag values. */
public class RegionManager {
	private final Map<String, double[]> boxes = new HashMap<>();
	private final Map<String, Map<StateFlag, StateFlag.State>> flags = new HashMap<>();

	/** Sets a flag on the named region, the box from one corner to the other. */
	public void setFlag(String region, double[] box, StateFlag flag, StateFlag.State state) {
		boxes.put(region, box);
		flags.computeIfAbsent(region, name -> new HashMap<>()).put(flag, state);
	}

	public ApplicableRegionSet getApplicableRegions(Location loc) {
		List<Map<StateFlag, StateFlag.State>> found = new ArrayList<>();
		boxes.forEach((region, box) -> {
			if (inside(loc.getX(), box[0], box[3]) && inside(loc.getY(), box[1], box[4])
					&& inside(loc.getZ(), box[2], box[5])) {
				found.add(flags.get(region));
			}
		});
		return new ApplicableRegionSet(found);
	}

	private static boolean inside(double value, double a, double b) {
		return value >= Math.min(a, b) && value <= Math.max(a, b);
	}
}
