// Stand-in for the game's (Minecraft's) player: a name, a UUID, a game mode and an inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.UUID;
import net.minecraft.world.item.ItemStack;

public class Player {
    public final String name;
    private final UUID uuid;
    private final Inventory inventory;
    public boolean creative;

    protected Player(String name, UUID uuid, Inventory inventory) {
        this.name = name;
        this.uuid = uuid;
        this.inventory = inventory;
    }

    public boolean m_7500_() {
        return creative;
    }

    public ItemStack m_21205_() {
        // The selected index is not limited to the hotbar here, unlike the game, which gives an
        // empty stack outside it.
        return inventory.items[inventory.f_35977_];
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public UUID m_20148_() {
        return uuid;
    }

    /** Slots 0..8 are the hotbar, f_35977_ the selected one. */
    public static class Inventory {
        public final ItemStack[] items = new ItemStack[36];
        public int f_35977_;

        public Inventory() {
            Arrays.fill(items, ItemStack.f_41583_);
        }
    }
}
