// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Matrix4f());
    }

    public void m_85836_() { // pushPose
        poses.push(new Matrix4f(poses.peek()));
    }

    public void m_85849_() { // popPose
        poses.pop();
    }

    public void m_252880_(float x, float y, float z) { // translate
        poses.peek().translate(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) { // mulPose
        poses.peek().rotate(rotation);
    }

    /**
     * Gives the bare matrix; Minecraft's last() gives a Pose holding pose and normal matrices.
     */
    public Matrix4f last() {
        return poses.peek();
    }
}
