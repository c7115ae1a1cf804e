/*
 * Listens on the Forge event bus for raw key events and opens the enchant menu when the registered
 * key goes down with Ctrl held. It returns early when mc.f_91074_ is null or mc.f_91080_ is
 * already set, and ignores release and repeat actions, so one press opens the screen once.
 */
package org.fentabex.enchanted_menu_1_19_2;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = EnchantedMenu.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
class ClientKeybindsHandler {

    @SubscribeEvent
    public static void onKey(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null || mc.f_91080_ != null) return;
        if (event.getAction() != GLFW.GLFW_PRESS) return;

        // The modifiers are a GLFW bit mask, so this stays true when Shift or Alt are held along
        // with Ctrl.
        boolean isCtrlDown = (event.getModifiers() & GLFW.GLFW_MOD_CONTROL) != 0;

        // The null check covers key events that arrive before registerKeys has set the mapping.
        if (ClientKeybinds.OPEN_ENCHANT_MENU != null &&
                isCtrlDown &&
                event.getKey() == ClientKeybinds.OPEN_ENCHANT_MENU.getKey().m_84873_()) {

            mc.m_91152_(new Enchanted_menu_1_19_2());
        }
    }
}
