// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283906_ = new MapColor();
}
