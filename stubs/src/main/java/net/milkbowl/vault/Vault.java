// Stand-in for the Vault plugin with an economy that keeps balances in memory: own code, not Vault's.
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

/** The plugin named Vault; the server registers its Economy as the provider. */
public class Vault extends JavaPlugin {
    public static class MemoryEconomy implements Economy {
        private final Map<String, Double> balances = new HashMap<>();

        @Override
        public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
            if (amount < 0) {
                return new EconomyResponse(0, getBalance(player), EconomyResponse.ResponseType.FAILURE, "negative amount");
            }
            double balance = getBalance(player) + amount;
            balances.put(player.getName().toLowerCase(), balance);
            return new EconomyResponse(amount, balance, EconomyResponse.ResponseType.SUCCESS, null);
        }

        @Override
        public double getBalance(OfflinePlayer player) {
            Double balance = balances.get(player.getName().toLowerCase());
            return balance == null ? 0 : balance;
        }
    }
}
