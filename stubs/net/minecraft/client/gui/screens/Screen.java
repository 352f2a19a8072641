// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final Component title;
    public int f_96543_; // width
    public int f_96544_; // height
    protected Font f_96547_; // font

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /**
     * Minecraft's init also takes the client and uses its font.
     */
    public void init(int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.f_96547_ = new Font();
        m_7856_();
    }

    protected void m_7856_() { // init
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
    }

    /**
     * One flat fill here; Minecraft's draws a gradient over a world, or a dirt texture with no
     * world.
     */
    public void m_280273_(GuiGraphics graphics) { // renderBackground
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
        return false;
    }

    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { // mouseDragged
        return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) { // mouseReleased
        return false;
    }

    public boolean m_5534_(char codePoint, int modifiers) { // charTyped
        return false;
    }

    /** Escape (256) closes the screen. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { // keyPressed
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        return false;
    }

    public void m_7379_() { // onClose
        Minecraft.setScreen(null);
    }
}
