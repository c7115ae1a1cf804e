// Stand-in for the game's (Minecraft's) registry id, such as minecraft:sharpness.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
