// Stand-in for Forge 47 (written from the mod's calls, not Forge's code).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT
}
