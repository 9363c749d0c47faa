/*
 * Tests money paid for mob kills through the economy, a start without the economy plugin, and the
 * player counts in the server list. Balances are read back by parsing the balance line.
 */
package me.BriteTec.amt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class RewardsTest extends ServerTest {
    private double balance() throws Exception {
        // Takes the first token without spaces after the colon; for example, a line ending in ":
        // 3.25" gives 3.25.
        Matcher m = Pattern.compile("balance of Steve: (\\S+)").matcher(server.run("balance Steve"));
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    @Test
    void mobKillsArePaidOnceThroughVault() throws Exception {
        server.run("join Steve");
        contains(server.run("kill Steve Creeper"), "[Steve] §6Hai guadagnato ");
        double creeper = balance();
        // A creeper kill has to pay between 1.1 and 4.8.
        assertTrue(creeper >= 1.1 && creeper <= 4.8, "creeper paid " + creeper);
        String out = server.run("kill Steve PigZombie");
        // Splitting with limit -1 keeps trailing empty parts, so the number of parts minus one
        // counts the messages exactly. For example, "a Hai guadagnato b" splits into 2 parts, a
        // count of 1, which shows the kill was paid only once.
        assertEquals(1, out.split("Hai guadagnato", -1).length - 1, out);
        double pigZombie = balance() - creeper;
        assertTrue(pigZombie >= 10.09 && pigZombie <= 19.81, "pig zombie paid " + pigZombie);
        // A kill with no player killer pays nothing, and the balance check below confirms it.
        lacks(server.run("kill - Creeper"), "Hai guadagnato");
        assertEquals(creeper + pigZombie, balance(), 0.001);
        for (String subtype : new String[] {"CaveSpider", "MagmaCube"}) {
            out = server.run("kill Steve " + subtype);
            assertEquals(1, out.split("Hai guadagnato", -1).length - 1, out);
        }
    }

    @Test
    void withoutVaultNoRewardAndThePluginRuns() throws Exception {
        server.close();
        // Starts in a new folder with the economy turned off. The kill then pays nothing, no
        // SEVERE error appears, and commands still answer.
        server = new TestServer(new File(dir, "novault"), TestServer.CLOSED_PORT, false);
        String out = server.run("join Steve", "kill Steve Creeper", "as Steve amt info");
        lacks(out, "Hai guadagnato", "SEVERE");
        contains(out, "State: §5§lBETA");
    }

    @Test
    void fakeCountsInTheServerListFollowTheConfig() throws Exception {
        server.run("join Steve");
        contains(server.run("listping"), "* server list: 1/20");
        // Switching the flag in config.yml and reloading moves the list from the real counts
        // (1/20) to the configured fake ones (50/100) and back again.
        server.write("config.yml", server.read("config.yml").replace("Enable_Fake_Players_Online: false", "Enable_Fake_Players_Online: true"));
        contains(server.run("amt reload", "listping"), "* server list: 50/100");
        server.write("config.yml", server.read("config.yml").replace("Enable_Fake_Players_Online: true", "Enable_Fake_Players_Online: false"));
        contains(server.run("amt reload", "listping"), "* server list: 1/20");
    }
}
