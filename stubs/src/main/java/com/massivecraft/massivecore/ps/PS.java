package com.massivecraft.massivecore.ps;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.World;

/** Stand-in for MassiveCore's position: here, the chunk a location lies in. */
public final class PS {
	private final World world;
	private final int chunkX, chunkZ;

	private PS(World world, int chunkX, int chunkZ) {
		this.world = world;
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}

	/**
	 * Keeps only the world and chunk, while MassiveCore's PS also keeps the exact location.
	 */
	public static PS valueOf(Location loc) {
		return new PS(loc.getWorld(), (int) Math.floor(loc.getX()) >> 4, (int) Math.floor(loc.getZ()) >> 4);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof PS && ((PS) other).world == world && ((PS) other).chunkX == chunkX
				&& ((PS) other).chunkZ == chunkZ;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, chunkX, chunkZ);
	}
}
