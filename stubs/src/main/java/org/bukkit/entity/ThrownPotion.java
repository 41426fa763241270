package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

/** Stand-in for a thrown splash potion and its effects. */
public class ThrownPotion extends Projectile {
	private final Collection<PotionEffect> effects;

	public ThrownPotion(LivingEntity shooter, Location location, Collection<PotionEffect> effects) {
		super(EntityType.SPLASH_POTION, shooter, location);
		this.effects = effects;
	}

	public Collection<PotionEffect> getEffects() {
		return effects;
	}
}
