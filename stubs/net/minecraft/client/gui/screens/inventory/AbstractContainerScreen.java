// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176; // imageWidth
    protected int f_97727_ = 166; // imageHeight
    protected int f_97735_; // leftPos
    protected int f_97736_; // topPos
    protected int f_97728_; // titleLabelX
    protected int f_97730_; // inventoryLabelX
    protected int f_97731_; // inventoryLabelY
    protected final T f_97732_; // menu

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    public T getMenu() {
        return f_97732_;
    }

    @Override
    protected void m_7856_() { // init
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    /** The inventory key (E, 69) closes the screen too. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { // keyPressed
        if (super.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (keyCode == 69) {
            m_7379_();
            return true;
        }
        return false;
    }

    /** Closing tells the server, where the player then has no menu open. */
    @Override
    public void m_7379_() { // onClose
        Minecraft.player.f_36096_ = null;
        super.m_7379_();
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY); // renderBg
}
