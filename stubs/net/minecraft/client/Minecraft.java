// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
// The client: its window, its open screen, and the mouse and keys that reach that screen.
package net.minecraft.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    public static int width = 400;
    public static int height = 240;
    /** One process holds client and server here, so the client's player is the server's. */
    public static ServerPlayer player;
    public static Screen screen;
    private static double mouseX;
    private static double mouseY;

    public static void setScreen(Screen next) {
        screen = next;
        if (next == null) {
            System.out.println("[screen] closed");
        } else {
            next.init(width, height);
            System.out.println("[screen] opened: " + next.getTitle().getString());
        }
    }

    public static void press(double x, double y) {
        mouseX = x;
        mouseY = y;
        openScreen().m_6375_(x, y, 0);
    }

    /** Drags the left button, with the move since the last mouse event. */
    public static void drag(double x, double y) {
        double dx = x - mouseX;
        double dy = y - mouseY;
        mouseX = x;
        mouseY = y;
        openScreen().m_7979_(x, y, 0, dx, dy);
    }

    public static void release(double x, double y) {
        mouseX = x;
        mouseY = y;
        openScreen().m_6348_(x, y, 0);
    }

    /** Each character's key is pressed before it is typed; letter and digit keys are numbered by the upper-case character. */
    public static void type(String text) {
        for (char c : text.toCharArray()) {
            openScreen().m_7933_(Character.toUpperCase(c), 0, 0);
            if (screen != null) {
                screen.m_5534_(c, 0);
            }
        }
    }

    public static void key(int keyCode) {
        openScreen().m_7933_(keyCode, 0, 0);
    }

    public static GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics();
        openScreen().m_88315_(graphics, (int) mouseX, (int) mouseY, 0.0F);
        return graphics;
    }

    private static Screen openScreen() {
        if (screen == null) {
            throw new IllegalStateException("no screen is open");
        }
        return screen;
    }
}
