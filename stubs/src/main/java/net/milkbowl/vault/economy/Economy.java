// Replacement for Vault's Economy: balances kept per player name, in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String player) {
		return balances.getOrDefault(player, 0.0);
	}

	public void withdrawPlayer(String player, double amount) {
		// Always succeeds, even below zero, and returns nothing, unlike Vault's EconomyResponse.
		balances.merge(player, -amount, Double::sum);
	}

	public void depositPlayer(String player, double amount) {
		balances.merge(player, amount, Double::sum);
	}
}
