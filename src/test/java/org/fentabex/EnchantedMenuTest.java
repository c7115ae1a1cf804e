package org.fentabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraftforge.client.event.InputEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.lwjgl.glfw.GLFW;
import standin.Client;

/** Each job of both mods, run from the stand-in client as a player would. */
class EnchantedMenuTest {
    /**
     * The two builds' class names; each parameterized test runs once per name.
     */
    private static final String MOD_1_19_2 = "org.fentabex.enchanted_menu_1_19_2.EnchantedMenu";
    private static final String MOD_1_20_1 = "org.fentabex.enchanted_menu_1_20_1.EnchantedMenu";
    /**
     * One entry with the level written as a short, so applying 5 after 4 must replace the entry
     * rather than add a second one.
     */
    private static final String SHARPNESS_5 = "{Enchantments:[{id:\"minecraft:sharpness\",lvl:5s}]}";

    /**
     * Returns a new client with the menu opened by Ctrl+X; tests of the closed state build Client
     * directly.
     */
    private static Client open(String mod) throws Exception {
        Client client = new Client(mod);
        client.run("key ctrl X");
        return client;
    }

    /** Clicks the widget that the screen shows with that label. */
    private static String click(Client client, String label) throws Exception {
        // Groups 2 and 3 are the widget's top-left corner, skipping the ": value" part that edit
        // boxes print; for edit box "Level": "4" at 100,50 80x20 the click goes to 100 50, which
        // is inside because the left and top edges count as inside.
        Matcher at = Pattern.compile("\"" + Pattern.quote(label) + "\"(: \"[^\"]*\")? at (-?\\d+),(-?\\d+)")
                .matcher(client.run(""));
        assertTrue(at.find(), label);
        return client.run("click " + at.group(2) + " " + at.group(3));
    }

    private static String type(Client client, String box, String text) throws Exception {
        // The click makes the box the focused widget, which the type command is expected to write
        // into.
        click(client, box);
        return client.run("type " + text);
    }

    /** Puts one of the item in the hand and copies it into the open menu. */
    private static Client take(Client client, String item) throws Exception {
        // Take from hand copies the main hand, so the item must be given first.
        client.run("give " + item);
        click(client, "Take from hand");
        return client;
    }

    /** The labels of the enchantment buttons shown. */
    private static List<String> enchantments(String screen) {
        List<String> names = new ArrayList<>();
        // The 260x18 size tells enchantment buttons apart from the other buttons.
        Matcher button = Pattern.compile("button \"([^\"]+)\" at \\d+,\\d+ 260x18").matcher(screen);
        while (button.find()) names.add(button.group(1));
        return names;
    }

    @ParameterizedTest
    @ValueSource(strings = {MOD_1_19_2, MOD_1_20_1})
    void loadRegistersTheKey(String mod) throws Exception {
        Client client = new Client(mod);
        // For MOD_1_19_2 the parts are org, fentabex, enchanted_menu_1_19_2 and EnchantedMenu, so
        // index 2 is the mod id.
        assertEquals(mod.split("\\.")[2], client.modId);
        // The text is the name, then the key as a character, then the category; GLFW's code for X
        // is the character code of X.
        assertEquals("[key.enchanted_menu.open X key.categories.misc]", client.loader.keyMappings.toString());
    }

    @ParameterizedTest
    @ValueSource(strings = {MOD_1_19_2, MOD_1_20_1})
    void ctrlAndTheKeyOpenTheMenu(String mod) throws Exception {
        Client client = new Client(mod);
        assertTrue(client.run("key X").endsWith("screen: none\n"));
        // Ctrl+X releases and repeats must not open the menu; only a press does.
        for (int action : new int[] {GLFW.GLFW_RELEASE, GLFW.GLFW_REPEAT}) {
            client.loader.gameBus.post(new InputEvent.Key(GLFW.GLFW_KEY_X, action, GLFW.GLFW_MOD_CONTROL));
            assertTrue(client.run("").endsWith("screen: none\n"));
        }
        String menu = client.run("key ctrl X");
        assertTrue(menu.startsWith("action bar: Ctrl+X opens menu.\n"), menu);
        assertTrue(menu.contains("screen: Enchant Menu\n"), menu);
        click(client, "Weather");
        // With another screen open, Ctrl+X leaves that screen in place.
        assertTrue(client.run("key ctrl X").contains("screen: Weather & Time\n"));
    }

    @ParameterizedTest
    @ValueSource(strings = {MOD_1_19_2, MOD_1_20_1})
    void takeFromHandCopiesTheStack(String mod) throws Exception {
        Client client = open(mod);
        assertTrue(click(client, "Take from hand").startsWith("action bar: Main hand is empty\n"));
        client.run("give minecraft:diamond_sword");
        assertTrue(click(client, "Take from hand").startsWith("action bar: Item copied\n"));
        // Only the menu's copy is enchanted; the hand keeps its plain sword.
        String enchanted = click(client, "Aqua Affinity");
        assertTrue(enchanted.contains("item: minecraft:diamond_sword x1 {Enchantments:"), enchanted);
        assertTrue(enchanted.contains("hand: minecraft:diamond_sword x1\n"), enchanted);
    }

    @ParameterizedTest
    @ValueSource(strings = {MOD_1_19_2, MOD_1_20_1})
    void enchantWritesTheTypedLevel(String mod) throws Exception {
        Client client = take(open(mod), "minecraft:diamond_sword");
        // Narrows the list so that Sharpness is on the shown page.
        type(client, "Search", "sharp");
        type(client, "Level", "4");
        click(client, "Sharpness");
        type(client, "Level", "5");
        String applied = click(client, "Sharpness");
        assertTrue(applied.startsWith("action bar: Applied minecraft:sharpness level 5\n"), applied);
        assertTrue(applied.contains("item: minecraft:diamond_sword x1 " + SHARPNESS_5 + " at"), applied);
        // Text that is not a number, and zero, both fall back to level 1.
        for (String text : new String[] {"many", "0"}) {
            type(client, "Level", text);
            assertTrue(click(client, "Sharpness").startsWith("action bar: Applied minecraft:sharpness level 1\n"));
        }
        // For a book, the level goes under StoredEnchantments instead of Enchantments.
        take(client, "minecraft:enchanted_book");
        assertTrue(click(client, "Sharpness")
                .contains("item: minecraft:enchanted_book x1 {StoredEnchantments:[{id:\"minecraft:sharpness\",lvl:1s}]}"));
        // Outside Creative, enchanting is refused.
        client.run("gamemode survival");
        assertTrue(click(client, "Sharpness").startsWith("action bar: Creative only\n"));
    }

    @ParameterizedTest
    @ValueSource(strings = {MOD_1_19_2, MOD_1_20_1})
    void clearRemovesTheEnchantments(String mod) throws Exception {
        Client client = open(mod);
        assertTrue(click(client, "Clear enchants").startsWith("action bar: Slot is empty\n"));
        take(client, "minecraft:diamond_sword");
        click(client, "Aqua Affinity");
        String cleared = click(client, "Clear enchants");
        assertTrue(cleared.startsWith("action bar: Enchantments cleared\n"), cleared);
        // Nothing is printed between the count and the position, so no enchantment text is left on
        // the copy.
        assertTrue(cleared.contains("item: minecraft:diamond_sword x1 at"), cleared);
        client.run("gamemode survival");
        assertTrue(click(client, "Clear enchants").startsWith("action bar: Creative only\n"));
    }

    @ParameterizedTest
    @ValueSource(strings = {MOD_1_19_2, MOD_1_20_1})
    void applyPutsTheCopyInTheSelectedSlot(String mod) throws Exception {
        Client client = open(mod);
        // With nothing taken, Apply changes nothing and shows no message.
        assertEquals(client.run(""), click(client, "Apply"));
        // Slot 3 rather than 0, so the last check can show that slot 0 stayed empty.
        client.run("slot 3");
        take(client, "minecraft:diamond_sword");
        type(client, "Search", "sharp");
        type(client, "Level", "5");
        click(client, "Sharpness");
        client.run("gamemode survival");
        assertTrue(click(client, "Apply")
                .startsWith("action bar: You must be in Creative mode!\nhand: minecraft:diamond_sword x1\n"));
        client.run("gamemode creative");
        assertTrue(click(client, "Apply").startsWith(
                "action bar: Applied to server (Creative)\nhand: minecraft:diamond_sword x1 " + SHARPNESS_5 + "\n"));
        assertTrue(client.run("slot 0").contains("hand: minecraft:air x0\n"));
    }

    @ParameterizedTest
    @ValueSource(strings = {MOD_1_19_2, MOD_1_20_1})
    void browsePagesAndSearches(String mod) throws Exception {
        Client client = open(mod);
        List<String> first = List.of("Aqua Affinity", "Bane of Arthropods", "Blast Protection", "Channeling",
                "Curse of Binding", "Curse of Vanishing", "Depth Strider", "Efficiency", "Feather Falling", "Fire Aspect");
        assertEquals(first, enchantments(click(client, "<")));
        // The second page starts with the eleventh name.
        assertEquals("Fire Protection", enchantments(click(client, ">")).get(0));
        click(client, ">");
        click(client, ">");
        // The 39 names in the Language stub fill pages of 10, 10, 10 and 9, so this is page four,
        // and the fourth press of > stays on it.
        List<String> last = List.of("Riptide", "Sharpness", "Silk Touch", "Smite", "Soul Speed", "Sweeping Edge",
                "Swift Sneak", "Thorns", "Unbreaking");
        assertEquals(last, enchantments(click(client, ">")));
        // Search ignores case and matches anywhere in the name, so PROT also finds Blast
        // Protection.
        assertEquals(List.of("Blast Protection", "Fire Protection", "Projectile Protection", "Protection"),
                enchantments(type(client, "Search", "PROT")));
        // An empty search restores the full list from page one.
        assertEquals(first, enchantments(type(client, "Search", "")));
    }

    @ParameterizedTest
    @ValueSource(strings = {MOD_1_19_2, MOD_1_20_1})
    void theMenuShowsTheItem(String mod) throws Exception {
        Client client = take(open(mod), "minecraft:diamond_sword");
        Matcher item = Pattern.compile("item: minecraft:diamond_sword x1 at (\\d+),(\\d+)").matcher(client.run(""));
        assertTrue(item.find());
        int x = Integer.parseInt(item.group(1));
        int y = Integer.parseInt(item.group(2));
        // x+15, y+15 is the last pixel of the 16-pixel item square, so the tooltip follows the
        // mouse while the count stays at x,y.
        String over = client.run("move " + (x + 15) + " " + (y + 15));
        assertTrue(over.contains("decorations: count 1 at " + x + "," + y + "\n"), over);
        assertTrue(over.contains("tooltip: minecraft:diamond_sword x1 at " + (x + 15) + "," + (y + 15) + "\n"), over);
        // x+16 is outside the square, so no tooltip is drawn.
        assertFalse(client.run("move " + (x + 16) + " " + y).contains("tooltip"));
    }

    @ParameterizedTest
    @ValueSource(strings = {MOD_1_19_2, MOD_1_20_1})
    void weatherRunsCommandsAndGoesBack(String mod) throws Exception {
        Client client = take(open(mod), "minecraft:diamond_sword");
        // The fill spans the whole 960x540 window, the stub client's size.
        assertTrue(click(client, "Weather").contains("screen: Weather & Time\n  fill: 0,0 to 960,540 color 66000000\n"));
        String[] labels = {"Day", "Night", "Clear", "Rain", "Thunder"};
        String[] commands = {"time set day", "time set night", "weather clear", "weather rain", "weather thunder"};
        for (int i = 0; i < labels.length; i++) {
            // The slash echo, plus a server record without the off-thread mark, shows that the
            // command ran on the server's thread.
            assertEquals("action bar: /" + commands[i] + "\nserver: Player ran " + commands[i] + "\n",
                    click(client, labels[i]).split("hand: ")[0]);
        }
        // Back returns to the menu with the copied item still shown.
        String back = click(client, "Back");
        assertTrue(back.contains("screen: Enchant Menu\n") && back.contains("item: minecraft:diamond_sword x1 at"), back);
    }

    @Test
    void weatherOn1_19_2NeedsSingleplayer() throws Exception {
        Client client = open(MOD_1_19_2);
        // Only the 1.19.2 build is run here: in multiplayer it refuses these commands.
        client.run("play multiplayer");
        click(client, "Weather");
        assertTrue(click(client, "Day").startsWith("action bar: Only works in singleplayer\nhand: "));
    }

    @ParameterizedTest
    @ValueSource(strings = {MOD_1_19_2, MOD_1_20_1})
    void closeClosesTheMenu(String mod) throws Exception {
        assertTrue(click(open(mod), "Close").endsWith("screen: none\n"));
    }
}
