// Stand-in for the game's (Minecraft's) 1.19.2 item renderer: it records what it draws.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public void m_115123_(ItemStack stack, int x, int y) {
        new GuiGraphics().m_280480_(stack, x, y);
    }

    public void m_115169_(Font font, ItemStack stack, int x, int y) {
        new GuiGraphics().m_280370_(font, stack, x, y);
    }
}
