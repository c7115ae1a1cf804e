/*
 * Marks the mod's entry class and holds the id the event subscribers refer to.
 */
package org.fentabex.enchanted_menu_1_19_2;

import net.minecraftforge.fml.common.Mod;

@Mod(EnchantedMenu.MODID)
public class EnchantedMenu {
    public static final String MODID = "enchanted_menu_1_19_2";
}
