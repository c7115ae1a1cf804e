// Stand-in for the game's (Minecraft's) client language table, English (en_us), for the names the
// mods translate.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TABLE = new HashMap<>();

    static {
        // Holds only enchantment names, so any other key comes back as itself, where the game's
        // English table has text for thousands of keys.
        for (String line : """
                enchantment.minecraft.protection=Protection
                enchantment.minecraft.fire_protection=Fire Protection
                enchantment.minecraft.feather_falling=Feather Falling
                enchantment.minecraft.blast_protection=Blast Protection
                enchantment.minecraft.projectile_protection=Projectile Protection
                enchantment.minecraft.respiration=Respiration
                enchantment.minecraft.aqua_affinity=Aqua Affinity
                enchantment.minecraft.thorns=Thorns
                enchantment.minecraft.depth_strider=Depth Strider
                enchantment.minecraft.frost_walker=Frost Walker
                enchantment.minecraft.binding_curse=Curse of Binding
                enchantment.minecraft.soul_speed=Soul Speed
                enchantment.minecraft.swift_sneak=Swift Sneak
                enchantment.minecraft.sharpness=Sharpness
                enchantment.minecraft.smite=Smite
                enchantment.minecraft.bane_of_arthropods=Bane of Arthropods
                enchantment.minecraft.knockback=Knockback
                enchantment.minecraft.fire_aspect=Fire Aspect
                enchantment.minecraft.looting=Looting
                enchantment.minecraft.sweeping=Sweeping Edge
                enchantment.minecraft.efficiency=Efficiency
                enchantment.minecraft.silk_touch=Silk Touch
                enchantment.minecraft.unbreaking=Unbreaking
                enchantment.minecraft.fortune=Fortune
                enchantment.minecraft.power=Power
                enchantment.minecraft.punch=Punch
                enchantment.minecraft.flame=Flame
                enchantment.minecraft.infinity=Infinity
                enchantment.minecraft.luck_of_the_sea=Luck of the Sea
                enchantment.minecraft.lure=Lure
                enchantment.minecraft.loyalty=Loyalty
                enchantment.minecraft.impaling=Impaling
                enchantment.minecraft.riptide=Riptide
                enchantment.minecraft.channeling=Channeling
                enchantment.minecraft.multishot=Multishot
                enchantment.minecraft.quick_charge=Quick Charge
                enchantment.minecraft.piercing=Piercing
                enchantment.minecraft.mending=Mending
                enchantment.minecraft.vanishing_curse=Curse of Vanishing
                """.split("\n")) {
            String[] pair = line.split("=", 2);
            TABLE.put(pair[0], pair[1]);
        }
    }

    /** The text for key, or the key itself where the table has none. */
    public static String get(String key) {
        return TABLE.getOrDefault(key, key);
    }
}
