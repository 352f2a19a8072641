/*
 * Draws the menu's teleporters as dots on a map the player can drag, with a line for each
 * connection. Clicking a dot opens a small info window with a TP button and a uid that can be
 * edited, and both actions send packets to the server. toScreenX and toScreenY add the drag
 * offsets, and drawing and hit tests both call them, so everything pans together. Button 0 sets up
 * the order of events: the press records a point, dragging shifts the offsets, and a release near
 * the press point selects a dot. While the uid is being edited, the selection and editingUID link
 * the mouse handlers to the key handlers.
 */
package com.garvator.telenet.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.garvator.telenet.network.NetworkHandler;
import com.garvator.telenet.block.TeleportPacket;
import com.garvator.telenet.network.UpdateUIDPacket;

import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TeleportScreen extends AbstractContainerScreen<TeleportMenu> {
    private static final ResourceLocation SCREEN_TEXTURE = new ResourceLocation("telenet", "textures/gui/map.png");
    private static final ResourceLocation POINT_TEXTURE = new ResourceLocation("telenet", "textures/gui/teleport_point.png");
    private static final ResourceLocation POINT_TEXTURE_SMALL = new ResourceLocation("telenet", "textures/gui/teleporter_point_small.png");
    /**
     * The two info-window hotspots set this to true. While it is true, typed characters go into
     * uidInput and most keys are swallowed. Only key 257 with a selection clears it.
     */
    private boolean editingUID = false;
    private String uidInput = "";
    /**
     * This is the pixel pan added to every mapped position, so dots, lines, the info window and
     * hit boxes all move together.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;
    private boolean isDragging = false;
    /**
     * The last point tracks the previous drag event for movement between events. The press point
     * stays where button 0 went down, for the click test on release.
     */
    private int lastMouseX = 0;
    private int lastMouseY = 0;
    private int pressX = 0;
    private int pressY = 0;
    /**
     * This is the teleporter whose info window is drawn. Null hides the window.
     */
    private TeleporterInfo selectedTeleporter = null;

    public TeleportScreen(TeleportMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.f_97726_ = 256;
        this.f_97727_ = 203;
        // These lines centre the 256 by 203 frame. For example, when f_96543_ is 480, f_97735_ is
        // (480 - 256) / 2 = 112.
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
        this.f_97728_ = -999;
        this.f_97730_ = -999;
        this.f_97731_ = -999;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.m_280218_(SCREEN_TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The order of drawing sets the layering: background, frame, connection lines, dots over
        // the lines, then the info window over the dots.
        this.m_280273_(graphics);
        this.m_7286_(graphics, partialTick, mouseX, mouseY);

        // The drawing bounds sit 4 px inside the frame's left, right and bottom edges and 6 px
        // inside its top.
        int minX = this.f_97735_ + 4;
        int minY = this.f_97736_ + 6;
        int maxX = this.f_97735_ + this.f_97726_ - 4;
        int maxY = this.f_97736_ + this.f_97727_ - 4;
        graphics.m_280588_(minX, minY, maxX, maxY);

        for (TeleporterInfo info : this.f_97732_.getTeleporters()) {
            int startX = toScreenX(info.pos());
            int startY = toScreenY(info.pos());
            // Each connection UUID is found by scanning the whole list. A UUID with no listed
            // teleporter draws nothing, and two teleporters that list each other draw the same
            // line twice.
            for (UUID connectedUUID : info.connections()) {
                for (TeleporterInfo other : this.f_97732_.getTeleporters()) {
                    if (other.uuid().equals(connectedUUID)) {
                        int endX = toScreenX(other.pos());
                        int endY = toScreenY(other.pos());
                        drawConnectionLine(graphics, startX, startY, endX, endY);
                    }
                }
            }
        }

        for (TeleporterInfo info : this.f_97732_.getTeleporters()) {
            int screenX = toScreenX(info.pos());
            int screenY = toScreenY(info.pos());
            // A dot is drawn small when any other dot lies within 12 px of it.
            boolean small = isCloseToOther(info);
            drawTeleporterDot(graphics, screenX, screenY, small);
        }

        if (selectedTeleporter != null) {
            drawInfoWindow(graphics, selectedTeleporter);
        }

        graphics.m_280618_();
    }

    // The map shows one pixel per 8 blocks, centred on the menu's center position.
    private int toScreenX(BlockPos pos) {
        BlockPos center = this.f_97732_.getCenterPos();
        // Integer division truncates toward zero. A block 20 east of the centre maps to +2 px and
        // one 20 west maps to -2 px, while anything within 7 blocks either way lands on the middle
        // column.
        return this.f_97735_ + this.f_97726_ / 2 + (pos.m_123341_() - center.m_123341_()) / 8 + dragOffsetX;
    }

    private int toScreenY(BlockPos pos) {
        BlockPos center = this.f_97732_.getCenterPos();
        return this.f_97736_ + this.f_97727_ / 2 + (pos.m_123343_() - center.m_123343_()) / 8 + dragOffsetY;
    }

    private void drawConnectionLine(GuiGraphics graphics, int startX, int startY, int endX, int endY) {
        // The line length comes from the pixel differences. For a run of 3 and a rise of 4, the
        // length is 5 and the angle is atan2(4, 3), about 0.93 rad.
        float dx = endX - startX;
        float dy = endY - startY;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        float angle = (float) Math.atan2(dy, dx);
        int thickness = 1;
        PoseStack poseStack = graphics.m_280168_();
        poseStack.m_85836_();
        // The pose is moved to the start point and rotated by the angle, so a plain 1 px tall
        // rectangle of truncated length lies along the line.
        poseStack.m_252880_(startX, startY, 0.0F);
        poseStack.m_252781_(Axis.f_252403_.m_252961_(angle));
        graphics.m_280509_(0, 0, (int) length, thickness, 0xFF007B68);
        poseStack.m_85849_();
    }

    private boolean isPointVisible(int x, int y) {
        int minX = this.f_97735_ + 4;
        int maxX = this.f_97735_ + this.f_97726_ - 4;
        int minY = this.f_97736_ + 4;
        int maxY = this.f_97736_ + this.f_97727_ - 4;
        return x >= minX && x <= maxX && y >= minY && y <= maxY;
    }

    private boolean isCloseToOther(TeleporterInfo info) {
        // Drag does not change this distance, because both points shift by the same offset. For
        // example, dots at (100,100) and (108,105) are sqrt(89), about 9.4 px, apart; that is
        // under 12, so both draw small.
        int x1 = toScreenX(info.pos());
        int y1 = toScreenY(info.pos());
        for (TeleporterInfo other : this.f_97732_.getTeleporters()) {
            // An entry with the same UUID counts as the teleporter itself and is skipped.
            if (other.uuid().equals(info.uuid())) continue;
            int x2 = toScreenX(other.pos());
            int y2 = toScreenY(other.pos());
            double pixelDistance = Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
            if (pixelDistance < 12) {
                return true;
            }
        }
        return false;
    }

    private boolean isCloseToOtherPixels(int x1, int y1, TeleporterInfo info) {
        for (TeleporterInfo other : this.f_97732_.getTeleporters()) {
            if (other.uuid().equals(info.uuid())) continue;
            int x2 = toScreenX(other.pos());
            int y2 = toScreenY(other.pos());
            double pixelDistance = Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
            if (pixelDistance < 10) {
                return true;
            }
        }
        return false;
    }

    private void drawTeleporterDot(GuiGraphics graphics, int screenX, int screenY, boolean small) {
        ResourceLocation texture = small ? POINT_TEXTURE_SMALL : POINT_TEXTURE;
        int size = small ? 4 : 8;
        // The dot is centred on the point, so an 8 px dot at (100,100) covers 96 to 104 on each
        // axis.
        graphics.m_280163_(texture, screenX - size / 2, screenY - size / 2, 0.0F, 0.0F, size, size, size, size);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // This method handles only button 0. When a window is open, the TP rectangle here matches
        // the button drawn in drawInfoWindow; a hit sends the teleport request and then calls
        // m_7379_.
        if (button == 0) {
            if (selectedTeleporter != null) {
                int windowX = toScreenX(selectedTeleporter.pos());
                int windowY = toScreenY(selectedTeleporter.pos());
                int tpButtonX = windowX + 4;
                int tpButtonY = windowY + 32;
                int tpButtonWidth = 24;
                int tpButtonHeight = 12;
                if (mouseX >= tpButtonX && mouseX <= tpButtonX + tpButtonWidth &&
                        mouseY >= tpButtonY && mouseY <= tpButtonY + tpButtonHeight) {
                    teleportTo(selectedTeleporter);
                    this.m_7379_();
                    return true;
                }
                // Two hotspots start uid editing, and each fills uidInput with the current uid.
                // One is a small square right of the text; the other is the text area, the same
                // box drawn black during editing.
                int uidButtonX = windowX + 20;
                int uidButtonY = windowY + 4;
                int uidButtonWidth = 8;
                int uidButtonHeight = 8;
                if (mouseX >= uidButtonX && mouseX <= uidButtonX + uidButtonWidth &&
                        mouseY >= uidButtonY && mouseY <= uidButtonY + uidButtonHeight) {
                    editingUID = true;
                    uidInput = selectedTeleporter.uid();
                    return true;
                }
                if (mouseX >= windowX + 5 && mouseX <= windowX + 19 && mouseY >= windowY + 5 && mouseY <= windowY + 15) {
                    editingUID = true;
                    uidInput = selectedTeleporter.uid();
                    return true;
                }
            }
            // Any other left press starts a drag and remembers the press point, including a press
            // on the window outside its buttons.
            isDragging = true;
            lastMouseX = pressX = (int) mouseX;
            lastMouseY = pressY = (int) mouseY;
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }
    private void teleportTo(TeleporterInfo info) {
        // Only the selected teleporter's position is sent.
        NetworkHandler.INSTANCE.sendToServer(new TeleportPacket(info.pos()));
    }
    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (isDragging) {
            // This uses the absolute mouse position against the previous one, truncated to int,
            // not deltaX and deltaY. Each event adds the whole-pixel movement since the last
            // event.
            dragOffsetX += (int) mouseX - lastMouseX;
            dragOffsetY += (int) mouseY - lastMouseY;
            lastMouseX = (int) mouseX;
            lastMouseY = (int) mouseY;
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            isDragging = false;
            // This measures distance from the press, so only a release within 2 px of it counts as
            // a click, not the end of a drag.
            if (Math.abs(mouseX - pressX) < 2 && Math.abs(mouseY - pressY) < 2) {
                handleClick((int) mouseX, (int) mouseY);
            }
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    private void handleClick(int mouseX, int mouseY) {
        // The hit box uses the same size rule as the dot and includes both edges, so an 8 px dot
        // at (100,100) accepts clicks from 96 to 104. The first match in list order wins.
        for (TeleporterInfo info : this.f_97732_.getTeleporters()) {
            int screenX = toScreenX(info.pos());
            int screenY = toScreenY(info.pos());
            int size = isCloseToOther(info) ? 4 : 8;
            if (mouseX >= screenX - size / 2 && mouseX <= screenX + size / 2 &&
                    mouseY >= screenY - size / 2 && mouseY <= screenY + size / 2) {
                selectedTeleporter = info;
                return;
            }
        }
        // A click that hits no dot clears the selection and hides the info window.
        selectedTeleporter = null;
    }

    private void drawInfoWindow(GuiGraphics graphics, TeleporterInfo info) {
        ResourceLocation INFO_TEXTURE = new ResourceLocation("telenet", "textures/gui/teleport_menu.png");
        // The window's top-left corner is the dot's centre, so it follows the dot when the map is
        // dragged.
        int windowX = toScreenX(info.pos());
        int windowY = toScreenY(info.pos());
        graphics.m_280163_(INFO_TEXTURE, windowX, windowY, 0.0F, 0.0F, 32, 48, 32, 48);

        if (editingUID) {
            // During editing, the pending text replaces the stored uid and is drawn on a black
            // box, the same area that one of the edit hotspots tests.
            graphics.m_280509_(windowX + 5, windowY + 5, windowX + 19, windowY + 15, 0xFF000000);
            graphics.m_280488_(this.f_96547_, uidInput, windowX + 7, windowY + 7, 0xFFFFFF);
        } else {
            graphics.m_280488_(this.f_96547_, info.uid(), windowX + 5, windowY + 5, 0xFFFFFF);
        }
        String coords = info.pos().m_123341_() + ", " + info.pos().m_123342_() + ", " + info.pos().m_123343_();
        graphics.m_280488_(this.f_96547_, coords, windowX + 5, windowY + 20, 0xFFFFFF);

        int buttonX = windowX + 4;
        int buttonY = windowY + 32;
        int buttonWidth = 24;
        int buttonHeight = 12;
        // This rectangle must stay in step with the TP hit test in the press handler.
        graphics.m_280509_(buttonX, buttonY, buttonX + buttonWidth, buttonY + buttonHeight, 0xFF3F31B7);
        graphics.m_280488_(this.f_96547_, "TP", buttonX + 5, buttonY + 3, 0xFFFFFF);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Input is limited to 5 characters that pass Character.isLetterOrDigit, which also accepts
        // letters outside ASCII. Any other character, or any typing while not editing, goes to the
        // superclass.
        if (editingUID && uidInput.length() < 5 && Character.isLetterOrDigit(codePoint)) {
            uidInput += codePoint;
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }


    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (editingUID) {
            // Key 259 removes the last character. Any other key but Escape (256) stops here, so the
            // inventory key types its letter instead of closing the screen.
            if (keyCode == 259 && uidInput.length() > 0) {
                uidInput = uidInput.substring(0, uidInput.length() - 1);
                return true;
            }
            // Records are immutable, so a new TeleporterInfo with uidInput replaces the selection
            // and the window shows the new text at once. The server gets the position and the new
            // text.
            if (keyCode == 257 && selectedTeleporter != null) {
                selectedTeleporter = new TeleporterInfo(
                        selectedTeleporter.uuid(),
                        uidInput,
                        selectedTeleporter.pos(),
                        selectedTeleporter.connections()
                );
                NetworkHandler.INSTANCE.sendToServer(new UpdateUIDPacket(selectedTeleporter.pos(), uidInput));
                editingUID = false;
                return true;
            }
            if (keyCode != 256) {
                return true;
            }
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
