// Stand-in for the game's (Minecraft's) connection to the server: packets and commands are handled
// for the server's copy of the player on the server's thread.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final ServerPlayer player;

    public ClientPacketListener(ServerPlayer player) {
        this.player = player;
    }

    public void m_104955_(Packet packet) {
        player.server.execute(() -> packet.handle(player));
    }

    public void m_246623_(String command) {
        player.server.execute(() -> player.server.m_129892_().m_230957_(player.m_20203_(), command));
    }
}
