package org.bukkit.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Stand-in for a Bukkit player. The server makes each one as its version's CraftPlayer; what the
 * player is sent is printed with the player's name in front. Like a CraftPlayer, a player equals
 * the same player after a rejoin: here by name.
 */
public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final Set<PotionEffectType> effects = new HashSet<>();
	private final Inventory inventory = new Inventory(InventoryType.PLAYER);
	private boolean allowFlight, flying, gliding;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private float exp;
	private EntityDamageEvent lastDamageCause;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	/**
	 * A node set for the player is as it was set; else an op has every node, and others those that
	 * a plugin.yml gives everyone.
	 */
	public boolean hasPermission(String node) {
		Boolean set = Bukkit.getServer().getPermissions(name).get(node);
		return set != null ? set : isOp() || Bukkit.getPluginManager().getDefaultPermissions().contains(node);
	}

	public boolean isOp() {
		return Bukkit.getServer().getOperators().contains(name);
	}

	public boolean isOnline() {
		return Bukkit.getServer().getPlayers().containsValue(this);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public boolean isGliding() {
		return gliding;
	}

	public void setGliding(boolean gliding) {
		this.gliding = gliding;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect.getType());
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.contains(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/** Health reaching 0 kills the player: PlayerDeathEvent, then the drops are printed. */
	public void setHealth(double health) {
		boolean alive = this.health > 0;
		this.health = Math.max(0, health);
		if (alive && this.health == 0) {
			System.out.println(name + " died");
			List<ItemStack> drops = inventory.getContents();
			inventory.clear();
			Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this, drops));
			System.out.println(name + " drops " + drops);
		}
	}

	/** Damage from the cause, which getLastDamageCause gives from then on. */
	public void damage(double amount, EntityDamageEvent cause) {
		lastDamageCause = cause;
		setHealth(health - amount);
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public void setVelocity(Vector velocity) {
		System.out.println(name + " is pushed " + velocity);
	}

	public void teleport(Location location) {
		this.location = location;
	}

	/** What a respawn request does: the player is back at full health. */
	public void respawn() {
		health = 20;
		System.out.println(name + " respawned");
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Player && ((Player) other).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	/** What the status verb of the console prints. */
	@Override
	public String toString() {
		return name + " at " + location + ", health " + health + ", exp " + exp + ", " + gameMode
				+ (allowFlight ? ", may fly" : "") + (flying ? ", flying" : "") + (gliding ? ", gliding" : "")
				+ ", effects " + effects + ", inventory " + inventory;
	}
}
