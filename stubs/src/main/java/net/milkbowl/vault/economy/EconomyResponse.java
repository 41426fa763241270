package net.milkbowl.vault.economy;

/** Stand-in for the answer of a Vault economy: the amount moved and the balance after. */
public class EconomyResponse {
	public final double amount;
	public final double balance;

	public EconomyResponse(double amount, double balance) {
		this.amount = amount;
		this.balance = balance;
	}
}
