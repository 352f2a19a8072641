// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.nbt;

public interface Tag {
    /** The game's type number: 9 for a list, 10 for a compound. */
    byte getId();
}
