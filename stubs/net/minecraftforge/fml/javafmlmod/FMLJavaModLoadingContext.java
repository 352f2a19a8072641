// Stand-in for Forge 47's mod loader (written from the mod's calls, not Forge's code).
package net.minecraftforge.fml.javafmlmod;

import net.minecraft.network.chat.Component;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Loads a mod as the game does: its language is read, the @Mod class constructed, each
     * @EventBusSubscriber(bus = MOD) class subscribed to the mod bus; then registration and the
     * client's setup are posted there.
     */
    public static void load(Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null) {
                Component.loadLanguage(mod.value());
                c.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                INSTANCE.modEventBus.register(c);
            }
        }
        INSTANCE.modEventBus.post(new RegisterEvent());
        INSTANCE.modEventBus.post(new FMLClientSetupEvent());
    }
}
