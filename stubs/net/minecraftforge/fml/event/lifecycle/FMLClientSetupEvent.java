// Stand-in for Forge 47 (written from the mod's calls, not Forge's code): posted on the mod bus once
// registration is done, for the client's setup.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
