// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    public BlockHitResult(Type type, BlockPos pos) {
        super(type);
        this.pos = pos;
    }

    public BlockPos m_82425_() { // getBlockPos
        return pos;
    }
}
