/*
 * Pays players through the economy held on Core when a mob they killed dies. The one death handler
 * runs a chain of independent type checks. Each matched type draws a whole-number part from its
 * own range and adds a random tenth between 0.1 and 0.8. It deposits that sum to the killer and,
 * if the economy reports success, sends the configured kill_mob message with the amount. Every
 * deposit overwrites the shared static Core.r with its response before that response is read.
 */
package me.BriteTec.amt.Events.Econ;

import java.util.Random;

import me.BriteTec.amt.Core;

import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class KillEntity implements Listener{
	
	/**
	 * One generator, shared by every kill this listener handles, draws the random parts of each
	 * reward.
	 */
	public Random random = new Random();
	
	@EventHandler
	public void onPlayerKillEntity(EntityDeathEvent e){
		// Null when no player is credited with the kill, which is why every block below also
		// requires a non-null killer; without that test depositPlayer would be handed a null
		// player.
		Player killer = e.getEntity().getKiller();
		if((e.getEntity() instanceof Creeper) && (killer != null)){

		// nextInt(4) yields 0 to 3, so a creeper pays a unit of 1 to 4.
		int unit = random.nextInt(4)+1;
		int decimal = random.nextInt(8)+1;
		// decimal is 1 to 8, so the fraction is 0.1 to 0.8; for example unit 3 and decimal 5 give
		// 3.5.
		double money = unit + decimal/10.0;
		// The response is stored in the static Core.r and read back on the next line, so that
		// shared field only ever holds the latest deposit's result.
		Core.r = Core.econ.depositPlayer(killer, money);
		// A failed deposit sends no message, so the player is not told of money that was not
		// credited.
		if(Core.r.transactionSuccess()) {
			killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
		}
	}
		// These checks are separate ifs, not else-if; a subtype (PigZombie, CaveSpider, MagmaCube)
		// is left out of its parent type's block, so it is paid once, at its own rate.
		if((e.getEntity() instanceof Skeleton) && (killer != null)) {
			// Skeletons and spiders pay a unit of 5 to 9, so rewards run from 5.1 to 9.8.
			int unit = random.nextInt(5)+5;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}	
				
		// Excluding CaveSpider matters because the cave spider block below pays 10 to 14 units
		// instead.
		if((e.getEntity() instanceof Spider) && !(e.getEntity() instanceof CaveSpider) && (killer != null)) {
			int unit = random.nextInt(5)+5;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Zombie) && !(e.getEntity() instanceof PigZombie) && (killer != null)) {
			int unit = random.nextInt(4)+1;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Slime) && !(e.getEntity() instanceof MagmaCube) && (killer != null)) {
			int unit = random.nextInt(4)+1;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Ghast) && (killer != null)) {
			// Ghasts pay 20 to 99 units, so rewards fall between 20.1 and 99.8.
			int unit = random.nextInt(80)+20;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof PigZombie) && (killer != null)) {
			// Zombie pigmen earn 10 to 19 units rather than the 1 to 4 of plain zombies.
			int unit = random.nextInt(10)+10;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Enderman) && (killer != null)) {
			int unit = random.nextInt(5)+10;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof CaveSpider) && (killer != null)) {
			int unit = random.nextInt(5)+10;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Silverfish) && (killer != null)) {
			// nextInt(1) always returns 0, so the silverfish unit is fixed at 1 and the reward is
			// 1.1 to 1.8.
			int unit = random.nextInt(1)+1;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Blaze) && (killer != null)) {
			// Blazes pay 30 to 49 units.
			int unit = random.nextInt(20)+30;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof MagmaCube) && (killer != null)) {
			int unit = random.nextInt(4)+1;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Bat) && (killer != null)) {
			// A fixed unit gives bats the same 1.1 to 1.8 range as silverfish.
			int unit = 1;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Witch) && (killer != null)) {
			// Witches, like guardians below, pay 20 to 49 units.
			int unit = random.nextInt(30)+20;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Endermite) && (killer != null)) {
			// nextInt(1) is 0, so the endermite unit is always 2, giving 2.1 to 2.8.
			int unit = random.nextInt(1)+2;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Guardian) && (killer != null)) {
			int unit = random.nextInt(30)+20;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Villager) && (killer != null)) {
			// Villagers pay 100 to 149 units, more than any other type here except the giant.
			int unit = random.nextInt(50)+100;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
		if((e.getEntity() instanceof Giant) && (killer != null)) {
			// Giants pay 40000 to 49999 units; for example a draw of 1234 with decimal 7 gives
			// 41234.7.
			int unit = random.nextInt(10000)+40000;
			int decimal = random.nextInt(8)+1;
			double money = unit + decimal/10.0;
			Core.r = Core.econ.depositPlayer(killer, money);
			if(Core.r.transactionSuccess()) {
				killer.sendMessage("§6" + Core.plugin.messageData.get("kill_mob") + " " + money + "€");
			}
		}
	}
}
