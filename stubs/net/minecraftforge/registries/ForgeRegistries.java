// Stand-in for Forge's registries: the game's 39 enchantments, in the game's order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Holds only the enchantment registry, filled once at class load from a fixed list; getValues
 * keeps that list's order, and getKey gives null for any Enchantment not created here.
 */
public final class ForgeRegistries {
    public static final Registry<Enchantment> ENCHANTMENTS = new Registry<>();

    static {
        for (String id : ("protection fire_protection feather_falling blast_protection projectile_protection"
                + " respiration aqua_affinity thorns depth_strider frost_walker binding_curse soul_speed swift_sneak"
                + " sharpness smite bane_of_arthropods knockback fire_aspect looting sweeping efficiency silk_touch"
                + " unbreaking fortune power punch flame infinity luck_of_the_sea lure loyalty impaling riptide"
                + " channeling multishot quick_charge piercing mending vanishing_curse").split(" ")) {
            ENCHANTMENTS.keys.put(new Enchantment("enchantment.minecraft." + id), new ResourceLocation("minecraft", id));
        }
    }

    public static final class Registry<T> {
        private final Map<T, ResourceLocation> keys = new LinkedHashMap<>();

        public Collection<T> getValues() {
            return keys.keySet();
        }

        public ResourceLocation getKey(T value) {
            return keys.get(value);
        }
    }
}
