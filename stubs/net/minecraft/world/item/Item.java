// Stand-in for the game's (Minecraft's) item, known by its id.
package net.minecraft.world.item;

/**
 * Items are equal by id here, unlike the game's.
 */
public record Item(String id) {
}
