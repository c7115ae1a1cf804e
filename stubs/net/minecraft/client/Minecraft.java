// Stand-in for the game (Minecraft) client: its player, its open screen and the server it plays on.
// Nothing is drawn: each draw call is recorded as a line of text in `drawn`.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static Minecraft instance = new Minecraft();

    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font font = new Font();
    public final List<String> drawn = new ArrayList<>();
    /** The window's size in GUI pixels: 1920x1080 at GUI scale 2. */
    public final int width = 960;
    public final int height = 540;
    /** The server the player is on: the integrated one in singleplayer, a remote one otherwise. */
    public MinecraftServer server;
    public boolean singleplayer;
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Starts a new client, which becomes the running one. */
    public static Minecraft start() {
        return instance = new Minecraft();
    }

    /** Joins a world on a new server as a player of that name. */
    public void join(String name) {
        server = new MinecraftServer();
        f_91074_ = new LocalPlayer(name, server);
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this);
    }

    public ClientPacketListener m_91403_() {
        return f_91074_ == null ? null : f_91074_.f_108617_;
    }

    public boolean m_91091_() {
        return singleplayer;
    }

    public MinecraftServer m_91092_() {
        return singleplayer ? server : null;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }
}
