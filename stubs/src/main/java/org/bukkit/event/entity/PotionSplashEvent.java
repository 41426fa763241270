package org.bukkit.event.entity;

import java.util.Collection;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's event of a thrown potion splashing on the entities around it. */
public class PotionSplashEvent extends Event implements Cancellable {
	private final ThrownPotion potion;
	private final Collection<LivingEntity> affected;

	public PotionSplashEvent(ThrownPotion potion, Collection<LivingEntity> affected) {
		this.potion = potion;
		this.affected = affected;
	}

	public ThrownPotion getPotion() {
		return potion;
	}

	public ThrownPotion getEntity() {
		return potion;
	}

	/**
	 * Gives the stored collection itself, with no per-entity intensity; Bukkit returns a new list.
	 */
	public Collection<LivingEntity> getAffectedEntities() {
		return affected;
	}
}
