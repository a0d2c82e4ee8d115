/*
 * Each test loads the plugin through JavaPluginLoader into a temporary plugins folder, with or
 * without an Economy registered, then dispatches console-style lines and checks the printed
 * replies, player locations, balances and the text of config.yml. Replies are caught by pointing
 * System.out at a buffer, which is where every sender prints. Loading twice in one test reuses the
 * same folder, so config.yml is kept, while players start afresh.
 */
package com.selreren.creepersrtp;

import static org.bukkit.plugin.java.JavaPluginLoader.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs each job through the plugin as the stand-in server loads and drives it.
 */
public class MainTest {

    /**
     * Each test gets a new folder, so its first start copies the default config.yml.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Path config;

    private void start(boolean vault) throws Exception {
        System.setOut(new PrintStream(out));
        load(folder.getRoot(), vault);
        // This path must match the plugins/<name>/config.yml path that the loader builds from the
        // name in plugin.yml.
        config = folder.getRoot().toPath().resolve("CreepersRTP/config.yml");
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    private String run(String... lines) {
        out.reset();
        for(String line : lines) {
            dispatch(line);
        }
        return out.toString();
    }

    private String read() throws Exception {
        return new String(Files.readAllBytes(config));
    }

    @Test
    public void startWritesConfigAndHooksVaultOnlyWhenOffered() throws Exception {
        start(false);
        assertTrue(read().contains("RTPcooldown: 60"));
        assertFalse(Main.UsingVaultEconomy);
        // The folder is the same, so config.yml stays as written, and the registered economy is
        // the exact object that Main picks up.
        start(true);
        assertSame(economy, Main.econ);
    }

    @Test
    public void randomtpLandsAboveADryColumnWithinBounds() throws Exception {
        start(false);
        String said = run("Steve randomtp");
        Location at = player("Steve").getLocation();
        // Worked case: landing at x 3, z 4 gives a top block at y 60 + (21 + 52) mod 20 = 73, dry
        // because 7 mod 3 is not 0, so the player must stand at y 74.
        int x = (int) at.getX(), z = (int) at.getZ();
        Block top = Bukkit.getWorld("world").getHighestBlockAt(x, z);
        assertFalse(top.isLiquid());
        assertEquals(top.getLocation().getY() + 1, at.getY(), 0);
        assertTrue(x >= -1000 && x < 1000 && z >= -1000 && z < 1000);
        assertTrue(said.contains("teleported to " + x + ", " + z));
        // The console is not a Player, so randomtp refuses it.
        assertTrue(run("console randomtp").contains("Only players may use this command!"));
    }

    @Test
    public void cooldownRefusesASecondTeleportUnlessBypassed() throws Exception {
        start(false);
        // An op has every permission here, so Bob's later teleport shows the cooldown bypass.
        run("Steve randomtp", "op Bob", "Bob randomtp");
        Location first = player("Steve").getLocation();
        assertTrue(run("Steve randomtp").contains("You need to wait 60 more seconds"));
        // A refused teleport leaves the very same Location object, since teleport only replaces
        // the stored one.
        assertSame(first, player("Steve").getLocation());
        assertTrue(run("Bob randomtp").contains("teleported to"));
    }

    @Test
    public void setcostChargesThroughVaultOnly() throws Exception {
        start(true);
        // Steve pays 5 of his 10 and keeps 5, Ann's 1 is short so she never moves, and Bob, an op,
        // skips the charge.
        String said = run("console crtp setcost 5", "eco Steve 10", "Steve randomtp", "eco Ann 1", "Ann randomtp", "op Bob", "Bob randomtp");
        assertTrue(read().contains("RTPcost: 5.0"));
        assertTrue(said.contains("You paid $5.0"));
        assertEquals(5, economy.getBalance(player("Steve")), 0);
        assertTrue(said.contains("Random teleporting requires $5.0"));
        assertNull(player("Ann").getLocation());
        assertNotNull(player("Bob").getLocation());
        // The saved cost of 5 stays on disk, but with no economy registered Ann, a new player with
        // no balance, still teleports.
        start(false);
        run("console crtp setcost 5", "Ann randomtp");
        assertNotNull(player("Ann").getLocation());
    }

    @Test
    public void creepersrtpNeedsAdminAndShowsHelp() throws Exception {
        start(false);
        assertTrue(run("Steve creepersrtp").contains("You do not have permission"));
        String help = run("console creepersrtp");
        assertTrue(help.contains("/creepersrtp setcooldown <number>"));
        // An unknown subcommand prints exactly the help shown for no arguments.
        assertEquals(help, run("console crtp nonsense"));
    }

    @Test
    public void setcooldownIsSavedAndFollowedButNotANumberChangesNothing() throws Exception {
        start(false);
        // A cooldown of -1 lets the same player teleport twice in a row, and it is saved as a
        // double.
        assertFalse(run("console crtp setcooldown -1", "Steve randomtp", "Steve randomtp").contains("You need to wait"));
        assertTrue(read().contains("RTPcooldown: -1.0"));
        String before = read();
        assertTrue(run("console crtp setcost five").contains("Error! Object not a number!"));
        assertEquals(before, read());
    }

    @Test
    public void reloadAppliesEditsMadeOnDisk() throws Exception {
        start(false);
        run("Steve randomtp");
        Files.write(config, read().replace("LoopAmount: 10", "LoopAmount: 0").getBytes());
        // Until reload the plugin keeps the values it already read, so Bob still lands; after
        // reload, zero attempts leave Ann where she was.
        assertTrue(run("Bob randomtp").contains("teleported to"));
        assertTrue(run("console crtp reload").contains("reloaded successfully"));
        assertTrue(run("Ann randomtp").contains("Could not find safe location to teleport to!"));
        assertNull(player("Ann").getLocation());
    }
}
