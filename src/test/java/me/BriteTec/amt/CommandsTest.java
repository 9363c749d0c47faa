/*
 * Runs /amt subcommands as typed console lines against a running server and checks the chat lines
 * each one produces. Every test starts with one op and one ordinary player. The ordinary player
 * joins from a fixed address with a ping of 150, which the ping test relies on.
 */
package me.BriteTec.amt;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
    /**
     * This is the usage line from the bare /amt entry and from malformed subcommands; several
     * tests assert it is absent to show that a subcommand was recognised.
     */
    private static final String USAGE = "/amt <subcommand> [argomenti]";

    @BeforeEach
    void players() throws Exception {
        server.run("setop Steve", "join Steve", "join Bob 10.0.0.7 150");
    }

    @Test
    void unknownSubcommandGetsTheHelpMessageAndBareAmtTheUsage() throws Exception {
        // An unknown subcommand gets the help hint, not the usage. The subcommand's letter case is
        // ignored, as INFO shows.
        String out = server.run("as Bob amt nonesiste");
        contains(out, "[Bob] §0[§3Advanced Multi Tool§0] §fScrivi /amt help per la lista dei comandi");
        lacks(out, USAGE);
        contains(server.run("as Bob amt"), "[Bob] " + USAGE);
        contains(server.run("as Bob amt INFO"), "[Bob] Version: §6§l1.0");
    }

    @Test
    void helpPagesInfoAndBadPage() throws Exception {
        // help, help 1 and ? 2 pick pages of a two-page list. Page 3 is out of range and falls
        // back to the usage line, and ! shows the info page.
        String out = server.run("as Bob amt help");
        contains(out, "AMT-§6HELP§4[1/2]", "§4/op <player>: §fmanda una richiesta di OP");
        out = server.run("as Bob amt help 1");
        contains(out, "AMT-§6HELP§4[1/2]");
        lacks(out, USAGE);
        contains(server.run("as Bob amt ? 2"), "AMT-§6HELP§4[2/2]", "§4/amt reload: §fricarica il config");
        contains(server.run("as Bob amt help 3"), "[Bob] " + USAGE);
        contains(server.run("as Bob amt !"), "AMT-§cINFO", "State: §5§lBETA");
    }

    @Test
    void skullGivesAHeadOwnedByTheName() throws Exception {
        // Only a player with the permission gets the head. The console is refused as a non-player,
        // and the ordinary player is refused with no item given.
        contains(server.run("as Steve amt skull Notch"), "* Steve got SKULL_ITEM x 1 owner Notch", "§aTi è stata data la testa di Notch.");
        contains(server.run("amt skull Notch"), "§cSolo un player può usare questo comando!");
        String out = server.run("as Bob amt skull Notch");
        contains(out, "Non hai il permesso!");
        lacks(out, "Bob got");
    }

    @Test
    void reloadNeedsPermission() throws Exception {
        contains(server.run("amt reload"), "§fConfig ricaricato!");
        contains(server.run("as Bob amt reload"), "§4Non hai il permesso!");
    }

    @Test
    void pingIsColouredByItsValue() throws Exception {
        // The value picks the colour code: 40 ms, 150 ms and 250 ms each get a different one. An
        // extra argument makes ping reject the line and print the help hint instead.
        contains(server.run("as Bob amt ping"), "[Bob] §0[§3Advanced Multi Tool§0] §aIl tuo ping è §c150ms");
        contains(server.run("join Eve 127.0.0.1 40", "as Eve amt ping"), "Il tuo ping è §340ms");
        contains(server.run("join Max 127.0.0.1 250", "as Max amt ping"), "Il tuo ping è §4250ms");
        contains(server.run("as Max amt ping x"), "§fScrivi /amt help");
    }

    @Test
    void tpsAnswersFromTheTpsTask() throws Exception {
        // Before any tick the TPS task holds no samples, so it reports 0.0. After 130 ticks run in
        // quick succession, more than 20 fall within the last second and the result is capped at
        // 20.0.
        contains(server.run("as Bob amt tps"), "TPS: §c0.0");
        server.ticks(130);
        contains(server.run("as Bob amt tps"), "[Bob] §0[§3Advanced Multi Tool§0] TPS: §320.0");
    }

    @Test
    void reportIsStoredWithItsTotal() throws Exception {
        // The target is found whatever its case (bob matches the same player). Each reason keeps
        // its leading space in the stored list, and total_reports counts both reports.
        String out = server.run("as Steve amt report Bob usa hack", "as Steve amt report bob ancora");
        lacks(out, USAGE);
        String report = server.read("report.yml");
        contains(report, "Bob:", "Steve:", "- ' usa hack'", "- ' ancora'", "total_reports: 2");
        contains(server.run("as Steve amt report Nobody x"), "Il player non è online!");
        // A report without a reason is malformed and gives the usage.
        contains(server.run("as Steve amt report Bob"), "[Steve] " + USAGE);
    }

    @Test
    void tabCompletesSubcommandsBlocksAndBannedLists() throws Exception {
        // Completion filters subcommands by prefix and block names by an upper-case prefix (DIA
        // gives DIAMOND_BLOCK). The unban commands complete from their stored lists, and skull
        // completes from online player names.
        contains(server.run("tab Steve amt ba"), "completions: [banblock, banword]");
        contains(server.run("tab Steve amt banblock DIA"), "completions: [DIAMOND_BLOCK]");
        server.run("as Steve amt banword foo", "as Steve amt banword fox", "as Steve amt banblock tnt");
        contains(server.run("tab Steve amt sbanword fo"), "completions: [foo, fox]");
        contains(server.run("tab Steve amt sbanblock "), "completions: [tnt]");
        contains(server.run("tab Steve amt skull B"), "completions: [Bob]");
    }
}
