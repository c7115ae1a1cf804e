// Stand-in for the game's (Minecraft's) 1.20.1 drawing context: each call records a line of text.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private static void draw(String line) {
        Minecraft.m_91087_().drawn.add(line);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        draw("item: " + stack + " at " + x + "," + y);
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        // Records the count even at 1, where the game draws no number.
        draw("decorations: count " + stack.getCount() + " at " + x + "," + y);
    }

    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        draw("tooltip: " + stack + " at " + x + "," + y);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        draw(String.format("fill: %d,%d to %d,%d color %08x", x1, y1, x2, y2, argb));
    }
}
