// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private Level level;
    private double x;
    private double y;
    private double z;
    private boolean shiftKeyDown;

    /**
     * Minecraft's entity is also built from an entity type; this one takes only its world.
     */
    public Entity(Level level) {
        this.level = level;
    }

    public UUID m_20148_() { // getUUID
        return uuid;
    }

    public Level m_9236_() { // level
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void m_6021_(double x, double y, double z) { // teleportTo
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public boolean m_6144_() { // isShiftKeyDown
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }
}
