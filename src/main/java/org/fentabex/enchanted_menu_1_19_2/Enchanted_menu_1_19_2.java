/*
 * A screen that keeps one working ItemStack, lets the user add or remove enchantments on it, and
 * on Apply sends it to the server in a ServerboundSetCreativeModeSlotPacket. Enchantments are
 * loaded from the Forge registry into all, narrowed by the search box into filtered, and
 * rebuildEnchantButtons turns one page of ten into buttons that call applyEnchant. Edits change
 * slotStack only, and nothing is sent until Apply. A nested WeatherScreen runs time and weather
 * commands through the server returned by m_91092_ and can return to this same screen.
 */
package org.fentabex.enchanted_menu_1_19_2;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchanted_menu_1_19_2 extends Screen {

    /**
     * Declared but not read here; levels are clamped to 1..32767, the range a short holds.
     */
    private static final int VANILLA_CAP = 255;

    /**
     * Starts as ItemStack.f_41583_; every action that reads it checks m_41619_ first.
     */
    private ItemStack slotStack = ItemStack.f_41583_;

    private EditBox levelBox;
    private EditBox searchBox;

    private final List<Enchantment> all = new ArrayList<>();
    /**
     * Either the all list itself, when the search is blank, or a fresh list of matches; this field
     * is only ever reassigned.
     */
    private List<Enchantment> filtered = new ArrayList<>();

    /**
     * Zero-based page index into filtered; the search callback resets it to 0 so a shorter match
     * list does not open on an empty page.
     */
    private int page = 0;
    private static final int PER_PAGE = 10;

    private int guiLeft;
    private int guiTop;
    private static final int GUI_W = 300;
    private static final int GUI_H = 210;

    /**
     * Tracks only the page's enchantment buttons, so a rebuild can remove exactly those and leave
     * the fixed controls in place.
     */
    private final List<Button> enchantButtons = new ArrayList<>();

    /**
     * Top-left corner of the 16 by 16 item area that the render method draws into and
     * isMouseOverItem hit-tests.
     */
    private int itemX;
    private int itemY;

    public Enchanted_menu_1_19_2() {
        super(Component.m_237113_("Enchant Menu"));
    }

    @Override
    protected void m_7856_() {
        // Centres the 300 by 210 panel: for example, f_96543_ 427 gives guiLeft (427 - 300) / 2 =
        // 63, and f_96544_ 240 gives guiTop 15; every widget below is placed relative to these two
        // values.
        guiLeft = (this.f_96543_ - GUI_W) / 2;
        guiTop = (this.f_96544_ - GUI_H) / 2;

        itemX = guiLeft + 220;
        itemY = guiTop + 75;

        levelBox = new EditBox(this.f_96547_, guiLeft + 20, guiTop + 25, 60, 18, Component.m_237113_("Level"));
        levelBox.m_94144_("1");
        this.m_142416_(levelBox);

        searchBox = new EditBox(this.f_96547_, guiLeft + 90, guiTop + 25, 190, 18, Component.m_237113_("Search"));
        searchBox.m_94144_("");
        // Each edit returns to page 0 and refilters before rebuilding, because
        // rebuildEnchantButtons reads both filtered and page.
        searchBox.m_94151_(s -> {
            page = 0;
            applyFilter();
            rebuildEnchantButtons();
        });
        this.m_142416_(searchBox);

        this.m_142416_(new Button(guiLeft + 20, guiTop + 50, 140, 18,
                Component.m_237113_("Take from hand"),
                b -> takeFromHand()
        ));

        this.m_142416_(new Button(guiLeft + 170, guiTop + 50, 110, 18,
                Component.m_237113_("Apply"),
                b -> putToHand()
        ));

        this.m_142416_(new Button(guiLeft + 20, guiTop + 75, 85, 18,
                Component.m_237113_("Clear enchants"),
                b -> clearEnchantments()
        ));

        this.m_142416_(new Button(guiLeft + 110, guiTop + 75, 50, 18,
                Component.m_237113_("Weather"),
                b -> Minecraft.m_91087_().m_91152_(new WeatherScreen(this))
        ));

        this.m_142416_(new Button(guiLeft + 170, guiTop + 75, 20, 18,
                Component.m_237113_("<"),
                b -> {
                    if (page > 0) page--;
                    rebuildEnchantButtons();
                }
        ));

        this.m_142416_(new Button(guiLeft + 195, guiTop + 75, 20, 18,
                Component.m_237113_(">"),
                b -> {
                    // Last valid page index: 25 matches give (25 - 1) / 10 = 2, so pages 0 to 2;
                    // with no matches, (0 - 1) / 10 truncates to 0.
                    int maxPage = Math.max(0, (filtered.size() - 1) / PER_PAGE);
                    if (page < maxPage) page++;
                    rebuildEnchantButtons();
                }
        ));

        // guiLeft + 242 with width 38 ends at guiLeft + 280, the same right edge as the search box
        // and the Apply button.
        this.m_142416_(new Button(guiLeft + GUI_W - 8 - 50, guiTop + 75, 38, 18,
                Component.m_237113_("Close"),
                b -> this.m_7379_()
        ));

        // Order matters: applyFilter reads all and searchBox, and rebuildEnchantButtons reads
        // filtered, so the registry has to be loaded first.
        loadEnchantments();
        applyFilter();
        rebuildEnchantButtons();

        actionBar("Ctrl+" + openKeyName() + " opens menu.");
    }

    private static String openKeyName() {
        // Falls back to the default key letter when registration has not run yet.
        if (ClientKeybinds.OPEN_ENCHANT_MENU == null) return "X";
        return ClientKeybinds.OPEN_ENCHANT_MENU.m_90863_().getString();
    }

    private void actionBar(String msg) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            mc.f_91074_.m_5661_(Component.m_237113_(msg), true);
        }
    }

    /**
     * Returns true only when mc.f_91074_ exists and m_7500_ holds; otherwise it shows a hint,
     * unless f_91074_ is null, and returns false.
     */
    private boolean creativeOrWarn() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return false;

        if (mc.f_91074_.m_7500_()) return true;

        actionBar("Creative only");
        return false;
    }

    private void loadEnchantments() {
        all.clear();
        // Clearing first keeps a repeated call from adding duplicate entries.
        ForgeRegistries.ENCHANTMENTS.getValues().forEach(all::add);

        // Sorted by the same name string that the buttons show and that the search matches
        // against.
        all.sort(Comparator.comparing(e -> Component.m_237115_(e.m_44704_()).getString()));

        filtered = all;
    }

    private void applyFilter() {
        // Case-insensitive substring match: " SHARP" becomes "sharp" and matches any name
        // containing it; Locale.ROOT keeps the lowercasing the same whatever the user's locale.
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

    /**
     * Non-numeric or below-1 text becomes 1; values above 32767 become 32767, as the level is stored
     * as a short.
     */
    private int getLevel() {
        int lvl;
        try {
            // For example, " 5 " gives 5, "-3" gives 1 and "99999" gives 32767; digits beyond int
            // range also throw here and become 1.
            lvl = Integer.parseInt(levelBox.m_94155_().trim());
        } catch (NumberFormatException e) {
            lvl = 1;
        }
        if (lvl < 1) lvl = 1;
        if (lvl > Short.MAX_VALUE) lvl = Short.MAX_VALUE;
        return lvl;
    }

    private void takeFromHand() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        ItemStack hand = mc.f_91074_.m_21205_();
        if (hand.m_41619_()) {
            actionBar("Main hand is empty");
            return;
        }

        slotStack = hand.m_41777_();
        actionBar("Item copied");
    }

    private void putToHand() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // With an empty slotStack, this does nothing and shows no message.
        if (!slotStack.m_41619_()) {
            // Checked here directly because this path does not go through creativeOrWarn; the slot
            // number sent is 36 plus f_35977_, for example 39 when f_35977_ is 3.
            if (mc.f_91074_.m_7500_()) {
                // Считаем ID слота в инвентаре относительно сервера
                mc.m_91403_().m_104955_(new ServerboundSetCreativeModeSlotPacket(
                        36 + mc.f_91074_.m_150109_().f_35977_,
                        slotStack
                ));
                actionBar("Applied to server (Creative)");
            } else {
                actionBar("You must be in Creative mode!");
            }
        }
    }

    private void clearEnchantments() {
        if (!creativeOrWarn()) return;
        if (slotStack.m_41619_()) {
            actionBar("Slot is empty");
            return;
        }

        // The tag edits are made on what m_41777_ returns, and that result then replaces
        // slotStack.
        ItemStack clean = slotStack.m_41777_();
        CompoundTag tag = clean.m_41783_();
        if (tag != null) {
            // Both keys are removed so one button serves stacks that hold either list.
            tag.m_128473_("Enchantments");
            tag.m_128473_("StoredEnchantments");
            // If nothing else was left in the tag, null is set in its place, not an empty
            // compound.
            if (tag.m_128456_()) {
                clean.m_41751_(null);
            }
        }
        slotStack = clean;

        actionBar("Enchantments cleared");
    }

    private void applyEnchant(Enchantment ench) {
        if (!creativeOrWarn()) return;
        if (slotStack.m_41619_()) return;

        int requestedLevel = getLevel();

        String enchId = ForgeRegistries.ENCHANTMENTS.getKey(ench).toString();

        CompoundTag tag = slotStack.m_41784_();
        // Stacks for which m_150930_(Items.f_42690_) holds keep the list under StoredEnchantments,
        // and all others under Enchantments; the same test picks the key again when the list is
        // written back.
        ListTag enchants;

        // 10 = compound tag type
        if (slotStack.m_150930_(Items.f_42690_)) {
            enchants = tag.m_128437_("StoredEnchantments", 10);
        } else {
            enchants = tag.m_128437_("Enchantments", 10);
        }

        // Any entry with the same id is dropped first, so applying again replaces the level: level
        // 3 and then level 5 leave a single entry at 5.
        enchants.removeIf(t -> ((CompoundTag) t).m_128461_("id").equals(enchId));

        CompoundTag enchantTag = new CompoundTag();
        enchantTag.m_128359_("id", enchId);
        // Stored as a short; getLevel keeps the level within its range.
        enchantTag.m_128376_("lvl", (short) requestedLevel);
        enchants.add(enchantTag);

        if (slotStack.m_150930_(Items.f_42690_)) {
            tag.m_128365_("StoredEnchantments", enchants);
        } else {
            tag.m_128365_("Enchantments", enchants);
        }

        actionBar("Applied " + enchId + " level " + requestedLevel);
    }

    private void rebuildEnchantButtons() {
        for (Button b : enchantButtons) {
            // The previous page's buttons come off the screen first; otherwise every rebuild would
            // leave the old buttons under the new ones.
            this.m_169411_(b);
        }
        enchantButtons.clear();

        // Page p covers filtered indices p * 10 up to but not including min(size, p * 10 + 10):
        // page 2 of 25 matches shows 20 to 24, and a page past the end shows no buttons.
        int start = page * PER_PAGE;
        int end = Math.min(filtered.size(), start + PER_PAGE);

        // Rows start 100 below guiTop and step 20, so a full page of ten spans guiTop + 100 to
        // guiTop + 298.
        int y = guiTop + 100;
        for (int i = start; i < end; i++) {
            Enchantment e = filtered.get(i);
            String name = Component.m_237115_(e.m_44704_()).getString();

            // The lambda captures this iteration's e, so each button applies its own enchantment.
            Button btn = new Button(guiLeft + 20, y, 260, 18,
                    Component.m_237113_(name),
                    b -> applyEnchant(e)
            );
            enchantButtons.add(btn);
            this.m_142416_(btn);

            y += 20;
        }
    }

    private boolean isMouseOverItem(int mx, int my) {
        // Half-open bounds: with itemX 283, x values from 283 to 298 count as inside.
        return mx >= itemX && mx < itemX + 16 && my >= itemY && my < itemY + 16;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mx, int my, float delta) {
        super.m_6305_(poseStack, mx, my, delta);

        // The item is drawn after the super call, so it sits on top of what that call draws;
        // m_6057_ runs only while the mouse is inside the item box.
        if (!slotStack.m_41619_()) {
            Minecraft.m_91087_().m_91291_().m_115123_(slotStack, itemX, itemY);
            Minecraft.m_91087_().m_91291_().m_115169_(this.f_96547_, slotStack, itemX, itemY);
        }

        if (!slotStack.m_41619_() && isMouseOverItem(mx, my)) {
            this.m_6057_(poseStack, slotStack, mx, my);
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    public static class WeatherScreen extends Screen {
        /**
         * The enchant menu passes itself in, so Back brings back the same instance with its
         * slotStack, search text and page unchanged.
         */
        private final Screen back;

        public WeatherScreen(Screen back) {
            super(Component.m_237113_("Weather & Time"));
            this.back = back;
        }

        private void runCmd(String cmd) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;

            // Commands need the MinecraftServer from m_91092_, so they run only when m_91091_
            // holds.
            if (!mc.m_91091_()) {
                mc.f_91074_.m_5661_(Component.m_237113_("Only works in singleplayer"), true);
                return;
            }

            MinecraftServer server = mc.m_91092_();
            ServerPlayer serverPlayer = server.m_6846_().m_11259_(mc.f_91074_.m_20148_());
            // Returns without any message if that server has no player under this id.
            if (serverPlayer == null) return;

            // Handed to the server's own thread, which owns the world that the command changes.
            server.execute(() -> server.m_129892_().m_230957_(serverPlayer.m_20203_(), cmd));

            // The echo appears at once, before the server thread has run the command.
            mc.f_91074_.m_5661_(Component.m_237113_("/" + cmd), true);
        }

        @Override
        protected void m_7856_() {
            int cx = this.f_96543_ / 2;
            // The five command buttons start 70 above the middle and sit 22 apart; Back, at 130
            // down, leaves a gap after Thunder at 88.
            int y = this.f_96544_ / 2 - 70;

            this.m_142416_(new Button(cx - 70, y, 140, 18, Component.m_237113_("Day"), b -> runCmd("time set day")));
            this.m_142416_(new Button(cx - 70, y + 22, 140, 18, Component.m_237113_("Night"), b -> runCmd("time set night")));
            this.m_142416_(new Button(cx - 70, y + 44, 140, 18, Component.m_237113_("Clear"), b -> runCmd("weather clear")));
            this.m_142416_(new Button(cx - 70, y + 66, 140, 18, Component.m_237113_("Rain"), b -> runCmd("weather rain")));
            this.m_142416_(new Button(cx - 70, y + 88, 140, 18, Component.m_237113_("Thunder"), b -> runCmd("weather thunder")));

            this.m_142416_(new Button(cx - 70, y + 130, 140, 18, Component.m_237113_("Back"), b -> Minecraft.m_91087_().m_91152_(back)));
        }

        @Override
        public void m_6305_(PoseStack poseStack, int mx, int my, float delta) {
            // Covers the whole screen with a translucent black fill before the super call draws on
            // top of it.
            m_93172_(poseStack, 0, 0, f_96543_, f_96544_, 0x66000000);
            super.m_6305_(poseStack, mx, my, delta);
        }

        @Override
        public boolean m_7043_() {
            return false;
        }
    }
}
