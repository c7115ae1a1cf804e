/*
 * Watches raw key events on the Forge bus and opens the enchant screen when Ctrl and the bound key
 * are pressed together in game.
 */
package org.fentabex.enchanted_menu_1_20_1;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = EnchantedMenu.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
class ClientKeybindsHandler {

    @SubscribeEvent
    public static void onKey(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();

        // Does nothing if there is no player or a screen is already open, so typing in the menu's
        // text boxes cannot reopen it.
        if (mc.f_91074_ == null) return;
        if (mc.f_91080_ != null) return;

        // Only the first press counts, so repeats and releases are dropped and holding the keys
        // opens the screen once.
        if (event.getAction() != GLFW.GLFW_PRESS) return;

        // Tests the Ctrl bit of the modifier mask, and the key code is read from the mapping each
        // time, so a key rebound in the controls menu is honoured.
        boolean ctrl = (event.getModifiers() & GLFW.GLFW_MOD_CONTROL) != 0;
        if (ClientKeybinds.OPEN_ENCHANT_MENU != null &&
                ctrl &&
                event.getKey() == ClientKeybinds.OPEN_ENCHANT_MENU.getKey().m_84873_()) {

            mc.m_91152_(new Enchanted_menu_1_20_1());
        }
    }
}
