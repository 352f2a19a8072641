// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0); // ZERO

    public int m_123341_() { // getX
        return x;
    }

    public int m_123342_() { // getY
        return y;
    }

    public int m_123343_() { // getZ
        return z;
    }

    /** Packs the position into a long: 26 bits of x, 26 of z, 12 of y. */
    public long m_121878_() { // asLong
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    public static BlockPos m_122022_(long packed) { // of
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
