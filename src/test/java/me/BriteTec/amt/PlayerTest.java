/*
 * Tests player features on a running server: double jump, the cake menu, staff chat, the chat
 * cooldown, the users file, join fireworks and head drops on kills. Every test has an op and a
 * second player who joins from a fixed address. Each test grants permissions with perm lines.
 */
package me.BriteTec.amt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerTest extends ServerTest {
    @BeforeEach
    void players() throws Exception {
        server.run("setop Steve", "join Steve", "join Bob 10.1.2.3");
    }

    @Test
    void doubleJumpTogglesAndBoostsAMemberOnAFlightToggle() throws Exception {
        contains(server.run("as Bob amt doublejump on"), "Non hai il permesso!");
        server.run("perm Bob amt.doublejump");
        contains(server.run("as Bob amt doublejump on"), "[Bob] §0[§3Advanced Multi Tool§0] §eDoppio salto attivato!");
        // With double jump on, moving allows flight. The next flight toggle takes that away and
        // launches the player up and forward, with a sound, without the player actually flying.
        contains(server.run("move Bob"), "* Bob flight allowed true");
        String out = server.run("fly Bob");
        contains(out, "* Bob flight allowed false", "* Bob velocity (0.0, 1.0, 1.0)", "* Bob hears ENTITY_GHAST_SHOOT");
        lacks(out, "flying true");
        contains(server.run("as Bob amt doublejump on"), "§eDoppio salto disattivato!");
        // After the second toggle the feature is off, so moving no longer allows flight. The op
        // gets the boost without turning anything on.
        lacks(server.run("move Bob"), "flight allowed");
        contains(server.run("move Steve", "fly Steve"), "* Steve velocity");
    }

    @Test
    void doubleJumpIsRefusedInAWorldWithoutIt() throws Exception {
        // Restarts in a new folder whose security.yml lists the default world as one without
        // double jump, so turning it on there is refused.
        server.close();
        File data = new File(dir, "other/plugins/AdvancedMultiTool");
        data.mkdirs();
        Files.write(new File(data, "security.yml").toPath(), "world_without_doublejump: [world]\n".getBytes());
        server = new TestServer(new File(dir, "other"));
        contains(server.run("setop Steve", "join Steve", "as Steve amt doublejump on"), "§cDoppio salto disattivato!");
    }

    @Test
    void guiCakeOpensTheMenuAndClicksSetTheGameModeOrSendALink() throws Exception {
        contains(server.run("as Bob amt gui"), "* Bob got CAKE x 1 named '§6<§4!§6> §3AMTGUI §6<§4!§6>' in slot 0", "§6Ti è stata data la torta AMTGUI!");
        // Using the cake in slot 0 opens a 54-slot menu and the interaction is cancelled. A player
        // without permission who clicks the creative item is refused and the menu closes with no
        // change of game mode.
        contains(server.run("use Bob 0"), "* Bob opened inventory 'Advanced Multi Tool' (54 slots)", "1: MAGMA_CREAM x 1 named '§a!Creative!'",
                ": cancelled");
        String out = server.run("click Bob 1");
        contains(out, "Non hai il permesso!", "* Bob closed inventory");
        lacks(out, "game mode");
        contains(server.run("as Steve amt gui", "use Steve 0", "click Steve 1"), "* Steve game mode CREATIVE", "§eModalità creativa attivata!");
        contains(server.run("use Steve 0", "click Steve 53"), "[Steve] §chttps://channel-one.example/");
        // Clicks on slots 51 and 0 and on slot 55, which lies past the 54 menu slots, are all
        // cancelled with no SEVERE error. Using the head in slot 1 afterwards opens no menu, since
        // only the named cake does.
        out = server.run("as Steve amt skull Notch", "use Steve 0", "click Steve 51", "click Steve 0", "click Steve 55");
        contains(out, "click on slot 51 was cancelled", "click on slot 0 was cancelled", "click on slot 55 was cancelled");
        lacks(out, "SEVERE");
        contains(server.run("use Steve 1"), "used SKULL_ITEM");
        lacks(server.output(), "opened");
        // The console is not a player, so amt gui falls back to the usage line.
        contains(server.run("amt gui"), "/amt <subcommand>");
    }

    @Test
    void staffChatGoesToMembersOnly() throws Exception {
        server.run("join Alice", "perm Bob amt.staffchat", "perm Bob amt.bypass.restrictions");
        contains(server.run("as Steve amt staffchat", "as Bob amt staffchat"), "[Steve] §0[§3Advanced Multi Tool§0] §eStaff chat attivata!",
                "[Bob] §0[§3Advanced Multi Tool§0] §eStaff chat attivata!");
        String out = server.run("chat Bob segreto");
        // Messages from a player in staff chat reach each member who has staff chat on, under the
        // staff prefix, and never reach the public chat.
        contains(out, "[Steve] §6[§4Staff§6-§4Chat§6]<§3Bob§r> segreto", "[Bob] §6[§4Staff§6-§4Chat§6]<§3Bob§r> segreto");
        lacks(out, "[Alice]", "<Bob> segreto");
        contains(server.run("as Bob amt staffchat"), "Staff chat disattivata!");
        contains(server.run("chat Bob pubblico"), "[Alice] <Bob> pubblico");
        contains(server.run("as Alice amt staffchat"), "Non hai il permesso!");
    }

    @Test
    void chatCooldownOfTwoSecondsExceptForBypass() throws Exception {
        // A second message within two seconds is held back with a wait notice and never shown. The
        // op is exempt, and after 2.1 seconds the player can write again.
        contains(server.run("chat Bob uno"), "[Steve] <Bob> uno");
        String out = server.run("chat Bob due");
        contains(out, "[Bob] §0[§3Advanced Multi Tool§0] §cAspetta prima di scrivere ancora ");
        lacks(out, "<Bob> due");
        contains(server.run("chat Steve uno", "chat Steve due"), "<Steve> uno", "<Steve> due");
        Thread.sleep(2100);
        contains(server.run("chat Bob tre"), "[Steve] <Bob> tre");
    }

    @Test
    void usersFileRecordsJoinAndQuit() throws Exception {
        String users = server.read("users.yml");
        // The entry holds the name, address, op state and join time. last_leave is added on quit
        // and removed again on the next join.
        contains(users, "Bob:", "name: Bob", "ip: 10.1.2.3", "op: false", "last_join: ");
        lacks(users, "last_leave");
        server.run("quit Bob");
        contains(server.read("users.yml"), "last_leave: ");
        server.run("join Bob");
        lacks(server.read("users.yml"), "last_leave");
    }

    @Test
    void fireworkAtEachJoiningPlayer() throws Exception {
        // The firework appears where the joining player stands and carries one colour effect.
        contains(server.run("join Alice"), "* Alice joined", "* spawned FIREWORK at world(0.5, 64.0, 0.5)", "* firework effects [FireworkEffect[#");
    }

    @Test
    void playerKillDropsTheHeadAboutOneTimeInNine() throws Exception {
        // A kill by another player should drop the victim's head about one time in nine. Over 300
        // kills that gives an expected 33, and the bounds 10 to 70 leave room for chance. A death
        // with no killer never drops one.
        int drops = 0;
        for (int i = 0; i < 300; i++) {
            String out = server.run("die Bob Steve");
            if (out.contains("* dropped SKULL_ITEM x 1 owner Bob at world(0.5, 64.0, 0.5)")) {
                drops++;
            }
        }
        assertTrue(drops > 10 && drops < 70, drops + " heads of 300 kills");
        for (int i = 0; i < 100; i++) {
            assertEquals(-1, server.run("die Bob").indexOf("dropped"));
        }
    }
}
