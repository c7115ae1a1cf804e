// Stand-in for the game's (Minecraft's) packet: what the server does on receiving it.
package net.minecraft.network.protocol;

import net.minecraft.server.level.ServerPlayer;

public interface Packet {
    void handle(ServerPlayer sender);
}
