// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS
}
