// Stand-in for the game's (Minecraft's) rebindable key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;

public class KeyMapping {
    private final String name;
    private final InputConstants.Key key;
    private final String category;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = new InputConstants.Key(type, keyCode);
        this.category = category;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    /** GLFW codes of letters and digits are their characters' codes. */
    public Component m_90863_() {
        return Component.m_237113_(Character.toString(key.m_84873_()));
    }

    @Override
    public String toString() {
        return name + " " + m_90863_().getString() + " " + category;
    }
}
