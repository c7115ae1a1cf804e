// Stand-in for the game's (Minecraft's) server-side player. It shares the client player's
// inventory, where the real game would send it over.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

/**
 * The command source carries only the player's name.
 */
public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public ServerPlayer(Player player, MinecraftServer server) {
        super(player.name, player.m_20148_(), player.m_150109_());
        this.server = server;
    }

    public MinecraftServer.CommandSourceStack m_20203_() {
        return new MinecraftServer.CommandSourceStack(name);
    }
}
