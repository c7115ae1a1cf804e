// Stand-in for Forge's mod loader, on the client side.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.common.Mod;

public final class Loader {
    public final EventBus gameBus = new EventBus();
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    /**
     * Makes the mod's @Mod class, registers the client-side @Mod.EventBusSubscriber classes of that
     * mod in its package on the mod's bus or the game's, and posts the start-up events on the mod's
     * bus. Returns the mod id.
     */
    public String load(String modClass) throws Exception {
        Class<?> main = Class.forName(modClass);
        String modId = main.getAnnotation(Mod.class).value();
        main.getDeclaredConstructor().newInstance();
        EventBus modBus = new EventBus();
        String pkg = main.getPackageName();
        // Only the main class's own folder is scanned, not subpackages or the rest of the mod,
        // unlike Forge.
        Path dir = Path.of(main.getResource(main.getSimpleName() + ".class").toURI()).getParent();
        List<Path> files;
        try (Stream<Path> list = Files.list(dir)) {
            files = list.sorted().toList();
        }
        for (Path file : files) {
            String name = file.getFileName().toString();
            if (!name.endsWith(".class")) continue;
            Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, main.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)
                    && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
            }
        }
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));
        return modId;
    }
}
