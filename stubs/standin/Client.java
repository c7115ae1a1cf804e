// Stand-in for the game's client: loads one mod, puts a player in a singleplayer world in creative
// mode, and hands the mod a player's input, one line of standard input at a time.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.InputEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Unlike the game's client, input comes as text lines: run posts a key as a press then a release
 * on the game's bus, moves or clicks the mouse, types into a focused edit box, or changes the
 * selected slot, its stack, the game mode or play mode; it then waits for server tasks and reports
 * chat, server commands, the held stack and a fresh draw of any open screen.
 */
public final class Client {
    public final Minecraft minecraft = Minecraft.start();
    public final Loader loader = new Loader();
    public final String modId;
    private int mouseX;
    private int mouseY;

    public Client(String modClass) throws Exception {
        modId = loader.load(modClass);
        minecraft.singleplayer = true;
        minecraft.join("Player");
        minecraft.f_91074_.creative = true;
    }

    public static void main(String[] args) throws Exception {
        Client client = new Client(args[0]);
        System.out.println("mod: " + client.modId);
        for (KeyMapping keyMapping : client.loader.keyMappings) System.out.println("key mapping: " + keyMapping);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) System.out.print(client.run(line));
    }

    /** Carries out one line of input, then tells what followed it and what the screen shows. */
    public String run(String line) throws Exception {
        String[] words = line.trim().split(" ", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        LocalPlayer player = minecraft.f_91074_;
        Screen screen = minecraft.f_91080_;
        StringBuilder out = new StringBuilder();
        switch (words[0]) {
            case "key" -> {
                int key = Character.toUpperCase(rest.charAt(rest.length() - 1));
                int modifiers = rest.startsWith("ctrl ") ? GLFW.GLFW_MOD_CONTROL : 0;
                loader.gameBus.post(new InputEvent.Key(key, GLFW.GLFW_PRESS, modifiers));
                loader.gameBus.post(new InputEvent.Key(key, GLFW.GLFW_RELEASE, modifiers));
            }
            case "move", "click" -> {
                String[] xy = rest.split(" +");
                mouseX = Integer.parseInt(xy[0]);
                mouseY = Integer.parseInt(xy[1]);
                if (words[0].equals("click") && screen != null) screen.click(mouseX, mouseY);
            }
            case "type" -> {
                if (screen != null && screen.getFocused() instanceof EditBox box) box.m_94144_(rest);
            }
            case "give" -> player.m_150109_().items[player.m_150109_().f_35977_] =
                    rest.isEmpty() ? ItemStack.f_41583_ : new ItemStack(new Item(rest), 1);
            case "slot" -> player.m_150109_().f_35977_ = Integer.parseInt(rest);
            case "gamemode" -> player.creative = rest.equals("creative");
            case "play" -> minecraft.singleplayer = rest.equals("singleplayer");
            case "" -> { }
            default -> out.append("unknown: ").append(line).append('\n');
        }
        minecraft.server.waitForTasks();
        player.messages.forEach(message -> out.append(message).append('\n'));
        player.messages.clear();
        minecraft.server.ran.forEach(command -> out.append("server: ").append(command).append('\n'));
        minecraft.server.ran.clear();
        out.append("hand: ").append(player.m_21205_()).append('\n');
        screen = minecraft.f_91080_;
        if (screen == null) return out.append("screen: none\n").toString();
        minecraft.drawn.clear();
        screen.draw(mouseX, mouseY);
        out.append("screen: ").append(screen.getTitle().getString()).append('\n');
        minecraft.drawn.forEach(drawn -> out.append("  ").append(drawn).append('\n'));
        return out.toString();
    }
}
