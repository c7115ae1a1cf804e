// Stand-in for the game's (Minecraft's) font: text is recorded, not measured or drawn.
package net.minecraft.client.gui;

public class Font {
}
