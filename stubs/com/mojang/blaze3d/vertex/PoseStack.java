// Stand-in for the game's (Minecraft's) matrix stack, handed to 1.19.2 draw calls; it holds nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
