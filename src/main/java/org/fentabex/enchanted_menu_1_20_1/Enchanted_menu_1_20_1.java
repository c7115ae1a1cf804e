/*
 * Provides a client screen for editing a copy of an item's enchantments and sending that copy back
 * in Creative mode. Take from hand copies the main-hand stack into slotStack, each enchantment
 * button writes an id and level into the copy's NBT, and Apply sends the copy as a creative-slot
 * packet for the selected hotbar slot. Enchantments come from the Forge registry, sorted by
 * translated name, filtered by the search box and shown ten per page. The fields all, filtered,
 * page and enchantButtons are kept in step by rebuildEnchantButtons. A nested screen sends time
 * and weather commands and then returns here.
 */
package org.fentabex.enchanted_menu_1_20_1;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchanted_menu_1_20_1 extends Screen {

    // =========================
    // Config
    // =========================
    private static final int VANILLA_CAP = 255;

    // =========================
    // State
    // =========================
    private ItemStack slotStack = ItemStack.f_41583_;

    private EditBox levelBox;
    private EditBox searchBox;

    /**
     * Holds every registered enchantment in sorted order; filtered is either this same list, when
     * the search is empty, or a new sublist, so changes to one can show in the other.
     */
    private final List<Enchantment> all = new ArrayList<>();
    private List<Enchantment> filtered = new ArrayList<>();
    /**
     * A zero-based page index into filtered, which is reset to 0 whenever the search text changes.
     */
    private int page = 0;
    private static final int PER_PAGE = 10;

    // =========================
    // Layout
    // =========================
    private int guiLeft, guiTop;
    /**
     * The panel size is used only to centre the layout: guiLeft and guiTop are derived from it
     * when the screen is set up.
     */
    private static final int GUI_W = 300;
    private static final int GUI_H = 210;

    // Buttons (enchantments list)
    private final List<Button> enchantButtons = new ArrayList<>();

    // Item slot render position
    private int itemX, itemY;

    public Enchanted_menu_1_20_1() {
        super(Component.m_237113_("Enchant Menu"));
    }

    @Override
    protected void m_7856_() {
        // For a screen 427 wide, guiLeft is (427 - 300) / 2 = 63, because integer division rounds
        // down. Every widget and the item's draw position are offsets from guiLeft and guiTop.
        guiLeft = (this.f_96543_ - GUI_W) / 2;
        guiTop = (this.f_96544_ - GUI_H) / 2;
        itemX = guiLeft + 220;
        itemY = guiTop + 75;


        // Level input

        levelBox = new EditBox(this.f_96547_, guiLeft + 20, guiTop + 25, 60, 18, Component.m_237113_("Level"));
        // The level defaults to 1, and getLevel re-parses this text each time an enchantment
        // button is clicked.
        levelBox.m_94144_("1");
        this.m_142416_(levelBox);

        // Search input
        searchBox = new EditBox(this.f_96547_, guiLeft + 90, guiTop + 25, 190, 18, Component.m_237113_("Search"));
        searchBox.m_94144_("");
        // Each text change returns to page 0 before filtering; otherwise the page could point past
        // the end of a shorter result list and show no buttons.
        searchBox.m_94151_(s -> {
            page = 0;
            applyFilter();
            rebuildEnchantButtons();
        });
        this.m_142416_(searchBox);

        // Top actions
        this.m_142416_(Button.m_253074_(Component.m_237113_("Take from hand"), b -> takeFromHand())
                .m_252987_(guiLeft + 20, guiTop + 50, 140, 18)
                .m_253136_());

        // Apply is the only step that reaches the server, so edits made with the enchantment
        // buttons stay local until it is pressed.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Apply"), b -> putToHand())
                .m_252987_(guiLeft + 170, guiTop + 50, 110, 18)
                .m_253136_());

        // Bottom actions
        this.m_142416_(Button.m_253074_(Component.m_237113_("Clear enchants"), b -> clearEnchantments())
                .m_252987_(guiLeft + 20, guiTop + 75, 85, 18)
                .m_253136_());

        // The weather screen receives this instance so that its Back button can return here.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Weather"),
                        b -> Minecraft.m_91087_().m_91152_(new WeatherScreen(this)))
                .m_252987_(guiLeft + 110, guiTop + 75, 50, 18)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> {
            if (page > 0) page--;
            rebuildEnchantButtons();
        }).m_252987_(guiLeft + 170, guiTop + 75, 20, 18).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> {
            // The last page is (size - 1) / 10. For example, 37 matches gives 36 / 10 = 3, so the
            // pages run from 0 to 3.
            int maxPage = Math.max(0, (filtered.size() - 1) / PER_PAGE);
            if (page < maxPage) page++;
            rebuildEnchantButtons();
        }).m_252987_(guiLeft + 195, guiTop + 75, 20, 18).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Close"), b -> this.m_7379_())
                .m_252987_(guiLeft + GUI_W - 8 - 50, guiTop + 75, 38, 18)
                .m_253136_());

        // Load data
        loadEnchantments();
        // The order matters: all must be loaded before applyFilter, and the buttons need guiLeft,
        // guiTop and filtered to be set before they are built.
        applyFilter();
        rebuildEnchantButtons();

        actionBar("Ctrl+" + openKeyName() + " opens menu.");
    }

    /**
     * Falls back to "X" before the mapping is registered; otherwise it uses the mapping's display
     * name, so a rebound key shows correctly.
     */
    private static String openKeyName() {
        if (ClientKeybinds.OPEN_ENCHANT_MENU == null) return "X";
        return ClientKeybinds.OPEN_ENCHANT_MENU.m_90863_().getString(); // usually "X"
    }

    /**
     * Shows msg as an overlay message (the true flag) rather than in chat, and does nothing when
     * there is no player.
     */
    private void actionBar(String msg) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            mc.f_91074_.m_5661_(Component.m_237113_(msg), true);
        }
    }

    /**
     * Returns true only for a player in Creative. Otherwise it shows a warning, except when there
     * is no player, in which case it returns false without a message.
     */
    private boolean creativeOrWarn() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return false;
        if (mc.f_91074_.m_7500_()) return true;
        actionBar("Creative only");
        return false;
    }

    // =========================
    // Enchantments list
    // =========================
    private void loadEnchantments() {
        // Cleared first so that running the setup again does not add duplicate entries.
        all.clear();

        // After copying from the registry, the list is sorted by translated name, so the order
        // follows the current language.
        ForgeRegistries.ENCHANTMENTS.getValues().forEach(all::add);

        // sort by localized name
        all.sort(Comparator.comparing(e -> Component.m_237115_(e.m_44704_()).getString()));

        filtered = all;
    }

    private void applyFilter() {
        // Matches substrings of the translated name without regard to case, using Locale.ROOT so
        // the lowercasing does not depend on the default locale; for example, "sharp" matches
        // "Sharpness". A blank or all-whitespace query shows every enchantment.
        String q = searchBox.m_94155_().trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            filtered = all;
            return;
        }
        List<Enchantment> out = new ArrayList<>();
        for (Enchantment e : all) {
            String name = Component.m_237115_(e.m_44704_()).getString().toLowerCase(Locale.ROOT);
            if (name.contains(q)) out.add(e);
        }
        filtered = out;
    }

    // =========================
    // Level
    // =========================
    private int getLevel() {
        int lvl;
        try {
            // Non-numeric input falls back to 1, anything below 1 is raised to 1, and anything
            // above 32767 is lowered to it, as the level is stored as a short.
            lvl = Integer.parseInt(levelBox.m_94155_().trim());
        } catch (NumberFormatException e) {
            lvl = 1;
        }
        if (lvl < 1) lvl = 1;
        if (lvl > Short.MAX_VALUE) lvl = Short.MAX_VALUE;

        return lvl;
    }

    // =========================
    // NBT / Slot logic
    // =========================
    private void takeFromHand() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        ItemStack hand = mc.f_91074_.m_21205_();
        if (hand.m_41619_()) {
            actionBar("Main hand is empty");
            return;
        }
        // Stores a copy, so later edits leave the held item untouched until Apply; an empty main
        // hand leaves slotStack as it was.
        slotStack = hand.m_41777_();
        actionBar("Item copied");
    }

    private void putToHand() {
        Minecraft mc = Minecraft.m_91087_();
        // Returns silently when there is no player or slotStack is empty. Unlike the other edits,
        // this method checks Creative mode itself and shows its own message.
        if (mc.f_91074_ == null || slotStack.m_41619_()) return;

        if (mc.f_91074_.m_7500_()) {
            // 36 — первый слот хотбара в инвентаре игрока
            // The slot index is the hotbar base plus the selected slot, e.g. selected slot 3 gives 39.
            mc.m_91403_().m_104955_(
                    new ServerboundSetCreativeModeSlotPacket(
                            36 + mc.f_91074_.m_150109_().f_35977_,
                            slotStack
                    )
            );
            actionBar("Applied to server (Creative)");
        } else {
            actionBar("You must be in Creative mode!");
        }
    }

    private void clearEnchantments() {
        if (!creativeOrWarn()) return;
        if (slotStack.m_41619_()) { actionBar("Slot is empty"); return; }

        // Works on a copy and removes both the item list and the book list. If the tag is then
        // empty it is dropped entirely, so no empty tag is left on the item.
        ItemStack clean = slotStack.m_41777_();
        CompoundTag tag = clean.m_41783_();
        if (tag != null) {
            tag.m_128473_("Enchantments");
            tag.m_128473_("StoredEnchantments");
            if (tag.m_128456_()) clean.m_41751_(null);
        }
        slotStack = clean;
        actionBar("Enchantments cleared");
    }

    /**
     * Edits slotStack's tag in place, creating the tag if it is absent. Enchanted books keep their
     * entries under StoredEnchantments and other items under Enchantments. Any entry with the same
     * id is removed first, so clicking an enchantment twice replaces its level rather than adding
     * a second entry.
     */
    private void applyEnchant(Enchantment ench) {
        if (!creativeOrWarn()) return;
        if (slotStack.m_41619_()) return;

        // The level is already clamped to between 1 and 32767, so the short cast below cannot
        // wrap; for example, "40000" becomes 32767.
        int requestedLevel = getLevel();

        String enchId = ForgeRegistries.ENCHANTMENTS.getKey(ench).toString();

        CompoundTag tag = slotStack.m_41784_();
        ListTag enchants;

        // Determine which list to use based on item type
        if (slotStack.m_150930_(Items.f_42690_)) { // Enchanted Book
            // Type 10 asks for a list of compound tags. A missing key or a list of another type
            // gives a new detached list, which is why the list is stored back below.
            enchants = tag.m_128437_("StoredEnchantments", 10);
        } else {
            enchants = tag.m_128437_("Enchantments", 10);
        }

        // Remove existing enchantment if present
        enchants.removeIf(t -> ((CompoundTag) t).m_128461_("id").equals(enchId));

        // Add new enchantment
        CompoundTag enchantTag = new CompoundTag();
        enchantTag.m_128359_("id", enchId);
        enchantTag.m_128376_("lvl", (short) requestedLevel);
        enchants.add(enchantTag);

        // Save back to correct list
        if (slotStack.m_150930_(Items.f_42690_)) {
            tag.m_128365_("StoredEnchantments", enchants);
        } else {
            tag.m_128365_("Enchantments", enchants);
        }

        actionBar("Applied " + enchId + " level " + requestedLevel);
    }

    // =========================
    // Paged enchant buttons
    // =========================
    private void rebuildEnchantButtons() {
        // The previous page's buttons are removed from the screen before the list is cleared;
        // otherwise they would stay drawn and clickable under the new ones.
        for (Button b : enchantButtons) this.m_169411_(b);
        enchantButtons.clear();

        // Page 2 covers indexes 20 to 29, and end is capped by size, so with 23 matches the last
        // page shows only 20 to 22. If page points past the end, start is at least end and no
        // buttons are made.
        int start = page * PER_PAGE;
        int end = Math.min(filtered.size(), start + PER_PAGE);

        int y = guiTop + 100;
        for (int i = start; i < end; i++) {
            Enchantment e = filtered.get(i);

            String name = Component.m_237115_(e.m_44704_()).getString();
            // Each button captures its own enchantment e. Rows are 18 high and spaced 20 apart, so
            // ten rows run from guiTop + 100 down to guiTop + 298.
            Button btn = Button.m_253074_(Component.m_237113_(name), b -> applyEnchant(e))
                    .m_252987_(guiLeft + 20, y, 260, 18)
                    .m_253136_();

            enchantButtons.add(btn);
            this.m_142416_(btn);
            y += 20;
        }
    }

    // =========================
    // Render
    // =========================
    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float delta) {
        // Widgets are drawn first, then the item with its decorations, and then its tooltip on top
        // when the cursor is over the item.
        super.m_88315_(g, mx, my, delta);

        if (!slotStack.m_41619_()) {
            g.m_280480_(slotStack, itemX, itemY);
            g.m_280370_(this.f_96547_, slotStack, itemX, itemY);
        }
        if (!slotStack.m_41619_() && isMouseOverItem(mx, my)) {
            g.m_280153_(this.f_96547_, slotStack, mx, my);
        }
    }

    private boolean isMouseOverItem(int mx, int my) {
        // Uses half-open bounds over the 16 by 16 item area, so x counts from itemX up to itemX +
        // 15.
        return mx >= itemX && mx < itemX + 16 && my >= itemY && my < itemY + 16;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    // =========================
// Weather / Time screen
// =========================
    public static class WeatherScreen extends Screen {
        /**
         * Reopened by Back. Showing it again re-runs its setup, so slotStack and page are kept but
         * the text boxes are created anew.
         */
        private final Screen back;

        public WeatherScreen(Screen back) {
            super(Component.m_237113_("Weather & Time"));
            this.back = back;
        }

        private void runCmd(String cmd) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;
            // Sends cmd as a command without the leading slash, then echoes it with a slash as an
            // overlay message.
            mc.f_91074_.f_108617_.m_246623_(cmd); // without '/'
            mc.f_91074_.m_5661_(Component.m_237113_("/" + cmd), true);
        }

        @Override
        protected void m_7856_() {
            // The buttons stack 22 pixels apart starting 70 above the vertical centre, and Back
            // sits 42 below Thunder.
            int cx = this.f_96543_ / 2;
            int y = this.f_96544_ / 2 - 70;

            this.m_142416_(Button.m_253074_(Component.m_237113_("Day"), b -> runCmd("time set day"))
                    .m_252987_(cx - 70, y, 140, 18).m_253136_());

            this.m_142416_(Button.m_253074_(Component.m_237113_("Night"), b -> runCmd("time set night"))
                    .m_252987_(cx - 70, y + 22, 140, 18).m_253136_());

            this.m_142416_(Button.m_253074_(Component.m_237113_("Clear"), b -> runCmd("weather clear"))
                    .m_252987_(cx - 70, y + 44, 140, 18).m_253136_());

            this.m_142416_(Button.m_253074_(Component.m_237113_("Rain"), b -> runCmd("weather rain"))
                    .m_252987_(cx - 70, y + 66, 140, 18).m_253136_());

            this.m_142416_(Button.m_253074_(Component.m_237113_("Thunder"), b -> runCmd("weather thunder"))
                    .m_252987_(cx - 70, y + 88, 140, 18).m_253136_());

            this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), b -> Minecraft.m_91087_().m_91152_(back))
                    .m_252987_(cx - 70, y + 130, 140, 18).m_253136_());
        }

        @Override
        public void m_88315_(GuiGraphics g, int mx, int my, float delta) {
            // Fills the whole screen with translucent black (alpha 0x66) before drawing the
            // widgets over it.
            g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x66000000);
            super.m_88315_(g, mx, my, delta);
        }

        /**
         * Like the main screen, this screen does not pause the game.
         */
        @Override
        public boolean m_7043_() { return false; }
    }
}
