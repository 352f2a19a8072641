// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.phys;

public abstract class HitResult {
    private final Type type;

    protected HitResult(Type type) {
        this.type = type;
    }

    public Type m_6662_() { // getType
        return type;
    }

    public enum Type {
        MISS, BLOCK
    }
}
