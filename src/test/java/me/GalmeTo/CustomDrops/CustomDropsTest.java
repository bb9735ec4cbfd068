/*
 * Drives the plugin end to end through the stub server and checks what it prints. Each test feeds
 * typed lines to System.in and calls Server.main with a fresh working folder. It captures
 * System.out as UTF-8 text and compares it with the expected output, and some tests also check the
 * config.yml that was written. In that input, "op A" makes player A an operator, "A /mob list" is
 * a command from A, a line starting with "/" comes from the console, and "kill creeper A" fires a
 * death event with A as the killer. Server.main returns only when input ends, so each run is one
 * whole server session, and a config written before the run is what the plugin first loads.
 */
package me.GalmeTo.CustomDrops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;

import org.bukkit.Server;
import org.junit.Test;

public class CustomDropsTest {

    /**
     * The default prefix as it appears in output: the ampersand codes from the config become
     * section-sign codes, followed by a space.
     */
    private static final String PREFIX = "\u00a78[\u00a7cCustomDrops\u00a78] ";
    /**
     * The default creeper drops as World.dropItem prints them, one line per stack.
     */
    private static final String ITEMS = "Dropped TNT x1 damage 0\nDropped STONE x1 damage 0\n";
    /**
     * The default creeper commands as run for killer A; the stub server knows only the commands in
     * plugin.yml, so it prints each of these as unknown.
     */
    private static final String COMMANDS = "Unknown command: eco give A 2,3\n"
            + "Unknown command: bc A killed a creeper and earned $2,3.\n";

    /**
     * System.nanoTime gives each test instance its own folder under target/runs, so no test reads
     * a config.yml left by another.
     */
    private final File dir = new File("target/runs/" + System.nanoTime());
    private final File config = new File(dir, "plugins/CustomDrops/config.yml");

    private String run(String... lines) throws Exception {
        // All lines travel as one part, with no between step and an empty rest.
        return run(String.join("\n", lines), null, "");
    }

    // Types the first lines, runs between once the server has handled them, then the rest.
    private String run(String first, Runnable between, String rest) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // SequenceInputStream takes the first part when it is built and asks for the second only
        // after reading the first to its end, so between cannot run before the server has read
        // every first line.
        System.setIn(new SequenceInputStream(new Enumeration<InputStream>() {
            int part;

            public boolean hasMoreElements() {
                return part < 2;
            }

            public InputStream nextElement() {
                // First call: part goes from 0 to 1 and yields first. Second call: part is 1, so
                // between runs, then part becomes 2 and yields rest, after which hasMoreElements
                // is false.
                if (part++ == 1 && between != null) {
                    between.run();
                }
                // The added newline ends the last line of each part, so it is never joined to the
                // next part's first line; an empty part becomes one blank line, which the server
                // ignores.
                return new ByteArrayInputStream(((part == 1 ? first : rest) + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }));
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Server.main(new String[] {dir.getPath()});
        } finally {
            // Restored in finally so that a failing run does not leave System.out captured for
            // later tests.
            System.setOut(stdout);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Reads the config.yml that the plugin saved in this run's data folder; a missing file
     * surfaces as an UncheckedIOException.
     */
    private String config() {
        try {
            return new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void writeConfig(String text) {
        // The data folder does not exist before the first run, so a test that writes its config up
        // front must create it.
        config.getParentFile().mkdirs();
        try {
            Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void startWritesDefaultsAndEnables() throws Exception {
        // With no input, the plugin only enables and saves the default config that the next
        // assertions read.
        assertEquals("[CustomDrops] Plugin is enabled!\n", run());
        assertTrue(config().startsWith("settings:\n  prefix: '&8[&cCustomDrops&8]'\nMobdrops:\n  CREEPER:\n"
                + "    guiname: '&8[&2Creeper&8]'\n    exp: 50\n"));
        assertTrue(config().contains("    drops:\n    - TNT 1 0\n    - STONE 1 0\n    commands:\n    - /eco"));
    }

    @Test
    public void mobShowsCommandListToPlayersOnly() throws Exception {
        // The player gets the command list, while the console line /mob reload is refused because
        // it does not come from a player.
        String out = run("A /mob", "/mob reload");
        assertTrue(out.contains("[A] \u00a7b/Mob reload - Reloads the config file.\n"));
        assertTrue(out.endsWith("\n" + PREFIX + "\u00a7cOnly players can use /mob.\n"));
    }

    @Test
    public void reloadReadsEditedFileForOperatorsOnly() throws Exception {
        // The edit lands between "op A" and the kills, so the first kill still drops 50 exp from
        // the config loaded at start; only A's reload makes the next kill drop 7, and B is not an
        // operator.
        String out = run("op A", () -> writeConfig(config().replace("exp: 50", "exp: 7")),
                "kill creeper\nA /mob reload\nkill creeper\nB /mob reload");
        assertTrue(out.contains(ITEMS + "Dropped 50 exp\n"));
        assertTrue(out.contains("\u00a7aPlugin successful reloaded!\n" + ITEMS + "Dropped 7 exp\n"));
        assertTrue(out.endsWith("\u00a7cPermission denied.\n"));
    }

    @Test
    public void toggleStopsKillMessageButNotCommands() throws Exception {
        // While kill messages are off, a kill shows only drops and commands; after they are turned
        // back on, the kill also sends A the message.
        String out = run("A /mob toggle", "kill creeper A", "A /mob toggle", "kill creeper A");
        assertTrue(out.contains("[A] " + PREFIX + "\u00a7cYou disabled the killmessages!\n" + ITEMS + COMMANDS));
        assertTrue(out.contains("\u00a7aYou enabled the killmessages!\n" + ITEMS + "[A] "));
        assertTrue(out.endsWith("[A] " + PREFIX + " \u00a77 You killed a creeper and earned $2.3.\n" + COMMANDS + "Dropped 50 exp\n"));
    }

    @Test
    public void createWritesEachMobKeepingValues() throws Exception {
        writeConfig("Mobdrops:\n  ZOMBIE:\n    exp: 9\n");
        // ZOMBIE exists with only exp 9, so create keeps that value and adds the missing keys
        // after it, while SKELETON is written new; the reload lets list show both as heads.
        String out = run("op A", "A /mob create zombie", "A /mob create skeleton", "A /mob reload", "A /mob list");
        assertTrue(out.contains("\u00a7azombie created!\n[A] " + PREFIX + "\u00a7askeleton created!\n"));
        assertTrue(config().contains("  ZOMBIE:\n    exp: 9\n    guiname: '&8[&2zombie&8]'\n    message: "));
        assertTrue(config().contains("  SKELETON:\n    guiname: '&8[&2skeleton&8]'\n    exp: 0\n"));
        assertTrue(out.contains(" owner MHF_ZOMBIE ") && out.contains(" owner MHF_SKELETON "));
    }

    @Test
    public void createRejectsMissingOrUnknownTypeAndNonOperators() throws Exception {
        // A bare create gets the usage text and an unknown type gets the spelling hint; B, not an
        // operator, gets no reply, and no ZOMBIE is written.
        String out = run("op A", "A /mob create", "A /mob create dragon", "B /mob create zombie");
        assertTrue(out.contains("\u00a77Please use the command correct. Use /Mob create <mobtype>.\n"));
        assertTrue(out.endsWith("\u00a7cUnknown mobtype, did you spell it correct ?\n"));
        assertFalse(config().contains("ZOMBIE"));
    }

    @Test
    public void listOpensHeadsForOperatorsOnly() throws Exception {
        // A's /mob info opens the mob list, printed as the heads in the stub inventory, and
        // reports success; B is not an operator and is denied.
        String out = run("op A", "A /mob info", "B /mob list");
        assertTrue(out.contains("[A] opened \u00a7bMob list\n  0: SKULL_ITEM x1 damage 3 name \u00a78[\u00a72Creeper\u00a78]"
                + " owner MHF_CREEPER lore [\u00a7bMobdrops:, \u00a77- 1 \u00a7bTNT, \u00a77- 1 \u00a7bSTONE]\n[A] "));
        assertTrue(out.contains("\u00a7aMob list was successful opened.\n[B] "));
        assertTrue(out.endsWith("\u00a7cPermission denied.\n"));
    }

    @Test
    public void clickIsCancelledInMobListOnly() throws Exception {
        // Left, middle and number-key clicks are all cancelled while A has the list open; B never
        // opened it, so B's click lands in the default player inventory and is not cancelled.
        String out = run("op A", "A /mob list", "click A left", "click A middle", "click A number", "click B left");
        assertTrue(out.endsWith("Click cancelled\nClick cancelled\nClick cancelled\nClick not cancelled\n"));
    }

    @Test
    public void killDropsConfiguredItemsAndRunsCommandsForKillerOnly() throws Exception {
        // FOO is not a stub Material, and the expected output shows it dropped as AIR.
        writeConfig("Mobdrops:\n  CREEPER:\n    exp: 5\n    message: '%prefix% &7Boom'\n"
                + "    drops:\n    - TNT 2 0\n    - FOO 1 0\n    commands:\n    - /eco give %player% 2\n");
        String items = "Dropped TNT x2 damage 0\nDropped AIR x1 damage 0\n";
        // The kill without a killer still drops items and exp but sends no message and runs no
        // commands; zombie has no entry, so its kill drops 0 exp and nothing else.
        assertEquals("[CustomDrops] Plugin is enabled!\n" + items + "[A] " + PREFIX + " \u00a77Boom\n"
                + "Unknown command: eco give A 2\nDropped 5 exp\n" + items + "Dropped 5 exp\nDropped 0 exp\n",
                run("kill creeper A", "kill creeper", "kill zombie A"));
    }

    @Test
    public void unknownSubcommandIsAnswered() throws Exception {
        // Any subcommand the plugin does not know gets this hint.
        assertTrue(run("A /mob fly").endsWith("\u00a77Unknown command. Please use /Mob for all the commands.\n"));
    }
}
