// Stand-in for the game's (Minecraft's) server: its players, its own thread that runs the tasks
// handed to it, and a record of the commands run on it. It does not simulate weather or time.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    /** Each command run, as "player ran command", marked where it ran off the server's thread. */
    public final List<String> ran = new ArrayList<>();
    private final PlayerList players = new PlayerList();
    private final Commands commands = new Commands();
    private Thread thread;
    private final ExecutorService tasks = Executors.newSingleThreadExecutor(task -> {
        thread = new Thread(task, "Server thread");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the task on the server's thread, after those handed on before it. */
    public void execute(Runnable task) {
        tasks.execute(task);
    }

    /** Waits until every task handed on so far has run. */
    public void waitForTasks() throws Exception {
        tasks.submit(() -> { }).get();
    }

    public PlayerList m_6846_() {
        return players;
    }

    public Commands m_129892_() {
        return commands;
    }

    public record CommandSourceStack(String name) {
    }

    public static class PlayerList {
        private final Map<UUID, ServerPlayer> players = new HashMap<>();

        public void add(ServerPlayer player) {
            players.put(player.m_20148_(), player);
        }

        public ServerPlayer m_11259_(UUID uuid) {
            return players.get(uuid);
        }
    }

    public class Commands {
        /**
         * Commands are only recorded here and always return 1; the game parses and runs them.
         */
        public int m_230957_(CommandSourceStack source, String command) {
            boolean onThread = Thread.currentThread() == thread;
            ran.add(source.name() + " ran " + command + (onThread ? "" : " off the server thread"));
            return 1;
        }
    }
}
