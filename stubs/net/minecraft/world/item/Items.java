// Stand-in for the game's (Minecraft's) item table: the items the mods and the stand-in name.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item("minecraft:air");
    public static final Item f_42690_ = new Item("minecraft:enchanted_book");
}
