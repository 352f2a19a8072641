// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
// The renderer's stand-in: each draw call prints a line, and keeps it in drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Vector3f;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { // pose
        return pose;
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { // blit
        blit(texture, x, y, width, height);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { // blit
        blit(texture, x, y, width, height);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { // fill
        draw(String.format("fill %08x %s %s %s %s", color, at(x1, y1), at(x2, y1), at(x2, y2), at(x1, y2)));
    }

    public void m_280488_(Font font, String text, int x, int y, int color) { // drawString
        draw(String.format("text \"%s\" %s %06x", text, at(x, y), color));
    }

    public void m_280588_(int x1, int y1, int x2, int y2) { // enableScissor
        draw("scissor " + at(x1, y1) + " " + at(x2, y2));
    }

    public void m_280618_() { // disableScissor
        draw("scissor off");
    }

    /** The texture is read from assets/<namespace>/<path> on the class path; MISSING where there is none. */
    private void blit(ResourceLocation texture, int x, int y, int width, int height) {
        boolean found = GuiGraphics.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        draw("blit " + texture + " " + at(x, y) + " " + width + "x" + height + (found ? "" : " MISSING"));
    }

    /** A point as the pose stack places it. */
    private String at(int x, int y) {
        Vector3f p = pose.last().transformPosition(x, y, 0, new Vector3f());
        return String.format(Locale.ROOT, "(%.1f,%.1f)", p.x, p.y);
    }

    private void draw(String line) {
        drawn.add(line);
        System.out.println(line);
    }
}
