/*
 * Creates the one key mapping that opens the menu, defaulting to X in the misc category, and
 * registers it on the mod event bus during key-mapping registration. The mapping sits in a public
 * static field that stays null until registration runs, so its readers check for null first.
 */
package org.fentabex.enchanted_menu_1_19_2;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = EnchantedMenu.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientKeybinds {
    public static KeyMapping OPEN_ENCHANT_MENU;

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // The first and last strings are translation keys for the entry's name and category in the
        // controls list.
        OPEN_ENCHANT_MENU = new KeyMapping(
                "key.enchanted_menu.open",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_X,
                "key.categories.misc"
        );
        event.register(OPEN_ENCHANT_MENU);
    }
}
