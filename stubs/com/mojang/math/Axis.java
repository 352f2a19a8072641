// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis f_252403_ = angle -> new Quaternionf().rotationZ(angle); // ZP

    Quaternionf m_252961_(float radians); // rotation
}
