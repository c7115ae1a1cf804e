/*
 * Declares the mod entry point, and MODID ties both key subscribers to this mod.
 */
package org.fentabex.enchanted_menu_1_20_1;

import net.minecraftforge.fml.common.Mod;

@Mod(EnchantedMenu.MODID)
public class EnchantedMenu {
    public static final String MODID = "enchanted_menu_1_20_1";
}
