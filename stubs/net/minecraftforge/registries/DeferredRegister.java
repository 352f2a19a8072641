// Stand-in for Forge 47 (written from the mod's calls, not Forge's code): entries whose objects are
// made when registration is posted.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modid;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(Registry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        // Repeated names are accepted here, though Forge rejects them.
        entries.add(() -> {
            object.value = supplier.get();
            registry.register(object.id, object.value);
        });
        return object;
    }

    public void register(IEventBus bus) {
        // Runs all entries on any RegisterEvent; Forge runs them only on its own registry's event.
        bus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run));
    }
}
