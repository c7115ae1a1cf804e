/*
 * Creates a single key mapping for opening the menu, with X as its default key in the misc
 * category, and registers it when the client's key-mapping registration event fires on the mod
 * bus.
 */
package org.fentabex.enchanted_menu_1_20_1;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = EnchantedMenu.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientKeybinds {
    /**
     * Stays null until registerKeys runs, so both the key handler and the menu's hint text check
     * it for null before using it.
     */
    public static KeyMapping OPEN_ENCHANT_MENU;

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        OPEN_ENCHANT_MENU = new KeyMapping(
                "key.enchanted_menu.open",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_X,
                "key.categories.misc"
        );
        event.register(OPEN_ENCHANT_MENU);
    }
}
