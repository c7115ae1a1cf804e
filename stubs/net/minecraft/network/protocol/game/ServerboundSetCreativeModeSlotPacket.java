// Stand-in for the game's (Minecraft's) packet by which a creative player sets an inventory slot.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ServerboundSetCreativeModeSlotPacket implements Packet {
    private final int slot;
    private final ItemStack stack;

    public ServerboundSetCreativeModeSlotPacket(int slot, ItemStack stack) {
        this.slot = slot;
        this.stack = stack.m_41777_(); // what is sent is what the stack was then
    }

    /** Slots 36..44 of the player's inventory menu are the hotbar's 0..8. */
    @Override
    public void handle(ServerPlayer sender) {
        // Creative mode goes unchecked here, unlike the game.
        if (slot >= 36 && slot <= 44) sender.m_150109_().items[slot - 36] = stack;
    }
}
