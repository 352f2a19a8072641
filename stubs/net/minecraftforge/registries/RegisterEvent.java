// Stand-in for Forge 47 (written from the mod's calls, not Forge's code): posted on the mod bus when
// the registries take their entries.
package net.minecraftforge.registries;

public class RegisterEvent {
}
