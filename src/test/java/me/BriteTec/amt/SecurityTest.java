/*
 * Tests banned words and banned blocks. Ops add and remove entries, which security.yml stores in
 * lower case. Players are stopped unless they are ops or hold the bypass for that kind of ban. The
 * second player holds amt.bypass.restrictions, which does not exempt them from either ban.
 */
package me.BriteTec.amt;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SecurityTest extends ServerTest {
    @BeforeEach
    void players() throws Exception {
        server.run("setop Steve", "join Steve", "join Bob", "perm Bob amt.bypass.restrictions");
    }

    @Test
    void bannedWordCancelsTheChatUntilItIsUnbanned() throws Exception {
        contains(server.run("as Steve amt banword Foo"), "Hai bannato la parola Foo");
        contains(server.read("security.yml"), "- foo");
        contains(server.run("as Steve amt banword foo"), "Questa parola è già bannata!");
        // Matching ignores case: FOO in the message hits the stored foo, and the message is shown
        // to no one.
        String out = server.run("chat Bob a FOO b");
        contains(out, "[Bob] §0[§3Advanced Multi Tool§0] §4Non puoi scrivere questa parola!");
        lacks(out, "<Bob>");
        contains(server.run("as Steve amt sbanword foo"), "Hai sbannato la parola foo");
        contains(server.run("as Steve amt sbanword foo"), "Questa parola non è bannata!");
        contains(server.run("chat Bob a foo b"), "[Steve] <Bob> a foo b", "[Bob] <Bob> a foo b");
        // A non-op can use neither command, and nothing is written for the refused word.
        contains(server.run("as Bob amt banword bar", "as Bob amt sbanword bar"), "Non hai il permesso!");
        lacks(server.read("security.yml"), "bar");
    }

    @Test
    void bannedBlockIsNotPlacedExceptByOpsAndBypassHolders() throws Exception {
        contains(server.run("as Steve amt banblock TNT"), "Hai bannato il blocco TNT");
        contains(server.run("as Steve amt banblock tnt"), "Questo blocco è già bannato!");
        contains(server.run("place Bob TNT"), "[Bob] §0[§3Advanced Multi Tool§0] §4Non puoi piazzare questo blocco!", "* Bob could not place TNT");
        // Only the banned block is refused, and ops place it freely.
        contains(server.run("place Bob STONE", "place Steve TNT"), "* Bob placed STONE", "* Steve placed TNT");
        // amt.bypass.bannedblock lets a non-op place the banned block too.
        contains(server.run("perm Bob amt.bypass.bannedblock", "place Bob TNT"), "* Bob placed TNT");
        contains(server.run("join Alice", "as Alice amt banblock stone", "as Alice amt sbanblock tnt"), "Non hai il permesso!");
        contains(server.run("as Steve amt sbanblock TNT"), "Hai sbannato il blocco TNT");
        contains(server.run("as Steve amt sbanblock TNT"), "Questo blocco non è bannato!");
        // Once unbanned, the block can be placed by a player with no extra permission.
        contains(server.run("place Alice TNT"), "* Alice placed TNT");
    }
}
