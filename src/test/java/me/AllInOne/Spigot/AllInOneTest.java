/*
 * Drives the plug-in end to end: each test gets a fresh Server whose data folder lives in a JUnit
 * temporary directory, joins players with chosen permission nodes, sends command lines or chat
 * through that server, and then checks what each sender was sent. The seen helper strips colour
 * codes and folds runs of spaces, so the checks do not depend on the colours or the spacing of the
 * prefixes. Joining already sends a message, so several tests clear a player's list first or skip
 * index 0.
 */
package me.AllInOne.Spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;
import net.md_5.bungee.api.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job as a server runs it: the stand-in loads the plug-in from plugin.yml on the class path. */
class AllInOneTest {
    @TempDir
    File plugins;

    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server();
        // Creating the Server also replaces Bukkit's static server, so the plug-in's Bukkit calls
        // reach this test's players and not those of an earlier test.
        server.load(getClass().getClassLoader(), plugins);
    }

    /** What the sender was sent, without colour codes and with spaces folded. */
    private static List<String> seen(CommandSender sender) {
        return sender.messages.stream().map(m -> ChatColor.stripColor(m).replaceAll(" +", " ").trim()).toList();
    }

    private static String last(CommandSender sender) {
        // The index comes from the raw list's size, and seen maps each message one to one, so this
        // gives the last message.
        return seen(sender).get(sender.messages.size() - 1);
    }

    @Test
    void enableSavesTheConfigAndLogsTheLoad() throws Exception {
        List<String> log = new ArrayList<>();
        Logger logger = Logger.getLogger("AllInOne");
        // ArrayList.add always returns true, so the filter records each message and returns false,
        // which keeps the record from being printed.
        logger.setFilter(record -> !log.add(ChatColor.stripColor(record.getMessage())));
        // This second start, after the one from @BeforeEach, gives the filter a fresh enable to
        // capture; the filter is removed right after, so only this load's records are kept.
        start();
        logger.setFilter(null);
        assertEquals(List.of("The Server Has Loaded a Plugin Named AllInOne"), log);
        String saved = Files.readString(new File(plugins, "AllInOne/config.yml").toPath());
        for (String key : List.of("JoinMessage:", "Badwords:", "No-Swear:", "Notify-Staff:")) {
            assertTrue(saved.contains(key), key);
        }
    }

    @Test
    void joinMessageFollowsTheSavedConfig() throws Exception {
        assertEquals(List.of("AllInOne > Steve Has Joined The Server!"), seen(server.join("Steve")));
        // Writing a file with only JoinMessage: false and loading again checks that the data
        // folder's values win over the bundled defaults.
        Files.writeString(new File(plugins, "AllInOne/config.yml").toPath(), "JoinMessage: false\n");
        start();
        assertEquals(List.of(), seen(server.join("Alex")));
    }

    @Test
    void swearingIsCancelledAndOnlyNotifyHoldersAreTold() {
        Player steve = server.join("Steve");
        Player staff = server.join("Staff", "AllInOne.AntiSwear.Notify");
        // Both lists are cleared after both joins, so only the chat lines and the plug-in's
        // replies remain.
        steve.messages.clear();
        staff.messages.clear();
        server.chat(steve, "hello there");
        // The expected lists show this line cancelled: nobody sees it in chat, Steve gets the
        // warning and only the Notify holder learns the word.
        server.chat(steve, "oh damn it");
        assertEquals(List.of("<Steve> hello there", "Please do not swear!"), seen(steve));
        assertEquals(List.of("<Steve> hello there", "Steve said damn"), seen(staff));
    }

    @Test
    void healRestoresHealthAndFoodWithNoUsageLine() {
        Player steve = server.join("Steve", "AllInOne.Heal");
        // Health and food start at 20, so both are lowered first to show that the command restores
        // them.
        steve.health = 5;
        steve.food = 3;
        server.dispatch(steve, "heal");
        assertEquals(20, steve.health);
        assertEquals(20, steve.food);
        // Checking the last message shows that no usage line followed the reply, so the command
        // returned true.
        assertEquals("AllInOne > Health> You Have Been Healed", last(steve));
    }

    @Test
    void feedFillsFood() {
        Player steve = server.join("Steve", "AllInOne.Feed");
        steve.food = 3;
        // The mixed-case Feed still resolves, because the server lowercases command names for
        // lookup.
        server.dispatch(steve, "Feed");
        assertEquals(20, steve.food);
        assertEquals("AllInOne > Health> You Have Been Fed", last(steve));
    }

    @Test
    void flyTurnsOnThenOff() {
        Player steve = server.join("Steve", "AllInOne.Fly");
        server.dispatch(steve, "fly");
        assertTrue(steve.allowFlight);
        server.dispatch(steve, "fly");
        assertFalse(steve.allowFlight);
        // subList(1, 3) skips the join message at index 0.
        assertEquals(List.of("AllInOne > Fly Enabled For Steve", "AllInOne > Fly Disabled For Steve"), seen(steve).subList(1, 3));
    }

    @Test
    void expTellsTheTotal() {
        Player steve = server.join("Steve", "AllInOne.Exp");
        // getTotalExperience returns exp directly, so 42 should appear in the reply unchanged.
        steve.exp = 42;
        server.dispatch(steve, "exp");
        assertEquals("AllInOne > Xp> You Have [42] XP!", last(steve));
    }

    @Test
    void nightVisionOnOffAndHelp() {
        Player steve = server.join("Steve", "AllInOne.NV");
        server.dispatch(steve, "nv on");
        assertTrue(steve.effects.containsKey(PotionEffectType.NIGHT_VISION));
        server.dispatch(steve, "nv off");
        assertTrue(steve.effects.isEmpty());
        steve.messages.clear();
        server.dispatch(steve, "nv");
        // Without on or off the command sends two help lines and a third line that is empty once
        // the colours are stripped.
        assertEquals(List.of("AllInOne > /nv on Turns NightVision On", "AllInOne > /nv off Turns NightVision Off", ""), seen(steve));
    }

    @Test
    void allInOneListsTheCommandsBetweenBanners() {
        Player steve = server.join("Steve", "AllInOne.Commands");
        steve.messages.clear();
        server.dispatch(steve, "AllInOne");
        // Nine lines means the banner, seven command lines and the banner again; the first and
        // last are compared to confirm the banners.
        assertEquals(9, steve.messages.size());
        assertEquals("****** AllInOne > COMMANDS! ******", seen(steve).get(0));
        assertEquals(seen(steve).get(0), last(steve));
    }

    @Test
    void broadcastReachesEveryoneOrGivesTheUsage() {
        Player steve = server.join("Steve", "AllInOne.BroadCast");
        Player alex = server.join("Alex");
        server.dispatch(steve, "BroadCast &aServer restarts soon");
        // Index 1 is the broadcast, after Alex's join message; the raw text ends with the green
        // code, so &a was translated.
        assertTrue(alex.messages.get(1).endsWith(ChatColor.GREEN + "Server restarts soon"));
        // The console receives broadcasts too, so it shows the same text with its colours
        // stripped.
        assertEquals("AllInOne > Server restarts soon", last(server.getConsoleSender()));
        server.dispatch(steve, "broadcast");
        // A bare broadcast returns false, so the usage from plugin.yml is sent with <command>
        // replaced by the typed label, here the lowercase broadcast.
        assertEquals("/broadcast <message>", last(steve));
    }

    @Test
    void clearChatSendsEmptyLinesThenWhoCleared() {
        Player steve = server.join("Steve", "AllInOne.ClearChat");
        Player alex = server.join("Alex");
        alex.messages.clear();
        server.dispatch(steve, "ClearChat");
        // 101 is the hundred blank lines from the loop plus the one broadcast that names Steve.
        assertEquals(101, alex.messages.size());
        assertEquals(100, Collections.frequency(alex.messages, ""));
        assertEquals("AllInOne > The Chat Has Been Cleared By Steve", last(alex));
    }

    @Test
    void whitelistCheckTellsTheStatus() {
        Player steve = server.join("Steve", "AllInOne.WhiteListCheck");
        steve.whitelisted = true;
        server.dispatch(steve, "WhitelistCheck");
        assertTrue(last(steve).endsWith(": true"));
    }

    @Test
    void playersLackingTheNodeAreRefusedAndUnchanged() {
        // Steve holds no nodes, so both commands must refuse him and leave his health and effects
        // as they were.
        Player steve = server.join("Steve");
        steve.health = 5;
        server.dispatch(steve, "heal");
        server.dispatch(steve, "nv on");
        assertEquals(5, steve.health);
        assertTrue(steve.effects.isEmpty());
        assertEquals(List.of("PERMISSIONS > You Are Lacking The Permission Node: AllInOne.Heal",
                "PERMISSIONS > You Are lacking the Permission Node: AllInOne.NV"), seen(steve).subList(1, 3));
    }
}
