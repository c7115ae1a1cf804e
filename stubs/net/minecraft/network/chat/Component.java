// Stand-in for the game's (Minecraft's) text: literal, or translated from a key.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

/**
 * No style, arguments or siblings; the game's text can carry all three.
 */
public final class Component {
    private final String text;
    private final boolean translated;

    private Component(String text, boolean translated) {
        this.text = text;
        this.translated = translated;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public String getString() {
        return translated ? Language.get(text) : text;
    }
}
