// Stand-in for the game's (Minecraft's) input constants: a key by its kind and GLFW code.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { KEYSYM }

    public record Key(Type type, int code) {
        public int m_84873_() {
            return code;
        }
    }
}
