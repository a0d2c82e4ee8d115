package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

// Stand-in for Vault's economy: balances kept in memory.
public class Economy {

    public final Map<Player, Double> balances = new HashMap<>();

    public double getBalance(Player player) {
        return balances.getOrDefault(player, 0.0);
    }

    /**
     * Returns nothing here, unlike Vault's withdrawPlayer, which returns an EconomyResponse.
     */
    public void withdrawPlayer(Player player, double amount) {
        balances.put(player, getBalance(player) - amount);
    }
}
