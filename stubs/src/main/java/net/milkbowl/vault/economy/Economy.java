package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/** Stand-in for a Vault economy: a balance a player name, 0 at first. */
public class Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(Player player) {
		return balances.getOrDefault(player.getName(), 0.0);
	}

	public EconomyResponse depositPlayer(Player player, double amount) {
		balances.put(player.getName(), getBalance(player) + amount);
		return new EconomyResponse(amount, getBalance(player));
	}

	/**
	 * Always succeeds and may leave a negative balance, while Vault economies may refuse a
	 * withdrawal.
	 */
	public EconomyResponse withdrawPlayer(Player player, double amount) {
		return depositPlayer(player, -amount);
	}
}
