// Stand-in for the game's (Minecraft's) client-side player: it records the messages it is shown.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener f_108617_;
    /** Each message shown, as "action bar: text" or "chat: text". */
    public final List<String> messages = new ArrayList<>();

    /** Joins the server, which gets its own copy of this player. */
    public LocalPlayer(String name, MinecraftServer server) {
        super(name, UUID.randomUUID(), new Inventory());
        ServerPlayer onServer = new ServerPlayer(this, server);
        server.m_6846_().add(onServer);
        f_108617_ = new ClientPacketListener(onServer);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add((actionBar ? "action bar: " : "chat: ") + message.getString());
    }
}
