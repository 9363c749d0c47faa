/*
 * Covers the OP request flow. An op or the console sends a request to an online player, who
 * becomes op by answering with the configured password, which starts as password. A wrong answer
 * drops the pending request. A non-op who sends a request is kicked and logged.
 */
package me.BriteTec.amt;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OpTest extends ServerTest {
    @BeforeEach
    void players() throws Exception {
        server.run("setop Steve", "join Steve", "join Bob", "perm Bob amt.password");
    }

    @Test
    void opRequestThenRightPasswordMakesThePlayerOp() throws Exception {
        contains(server.run("as Steve op Bob"), "[Steve] §0[§3Advanced Multi Tool§0] §aRichiesta di OP mandata a Bob",
                "Steve§4 sent a OP request to §eBob");
        contains(server.run("as Bob amt password password"), "[Bob] §0[§3Advanced Multi Tool§0] §eOra sei OP!", "* Bob is now op");
    }

    @Test
    void wrongPasswordDropsTheRequestAndUnqueuedPlayersHaveNone() throws Exception {
        contains(server.run("as Bob amt password password"), "Non hai nessuna richiesta di OP!");
        server.run("as Steve op Bob");
        // A wrong password uses up the request, so the right password given next finds no request
        // and grants nothing.
        contains(server.run("as Bob amt password sbagliata"), "Password sbagliata!");
        String out = server.run("as Bob amt password password");
        contains(out, "Non hai nessuna richiesta di OP!");
        lacks(out, "is now op");
    }

    @Test
    void opRequestOfflineOrWithoutPermissionOrFromTheConsole() throws Exception {
        contains(server.run("as Steve op Nobody"), "[Steve] §0[§3Advanced Multi Tool§0] §cIl player non è online!");
        // A non-op who sends a request, even to themselves, is kicked, so the later steps rejoin
        // that player before going on.
        contains(server.run("as Bob op Bob"), "* Bob was kicked: §0[§3Advanced Multi Tool§0] §f§cNon hai il permesso di dare l'OP!",
                "* Bob left", "Bob has tried to give itself the OP permission!");
        server.run("join Bob");
        contains(server.run("as Bob op Steve"), "* Bob was kicked", "Bob attempted to give OP permission to: Steve");
        // The console can send requests as well and gets the same online check.
        contains(server.run("op Nobody"), "Il player non è online!");
        server.run("join Bob", "perm Bob amt.password");
        contains(server.run("op Bob"), "Richiesta di OP mandata a Bob");
        contains(server.run("as Bob amt password password"), "Ora sei OP!");
    }

    @Test
    void changePasswordWritesTheConfigAndTheNewPasswordIsAccepted() throws Exception {
        contains(server.run("as Steve amt changepassword sbagliata nuova"), "Password sbagliata!");
        // The old password must be given to change it. The new one is written to config.yml and is
        // accepted for the next request.
        contains(server.run("as Steve amt changepassword password nuova"), "Password cambiata!", "Steve has changed the password!");
        contains(server.read("config.yml"), "Password: nuova");
        server.run("as Steve op Bob");
        contains(server.run("as Bob amt password nuova"), "Ora sei OP!");
        // A player who is not an op is refused even when giving the current password.
        contains(server.run("join Alice", "as Alice amt changepassword nuova x"), "[Alice] §0[§3Advanced Multi Tool§0] §4Non hai il permesso!");
    }
}
