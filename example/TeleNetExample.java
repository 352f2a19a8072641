// The example: it does the game's part through the stand-in in stubs/. It loads the mod, makes one
// world and one player, and turns each typed line into the action the game would take.

import com.garvator.telenet.ClientSetup;
import com.garvator.telenet.TeleNet;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class TeleNetExample {
    public static void main(String[] args) throws Exception {
        System.setProperty("log4j2.level", "INFO");
        // Loads the mod and its client setup before any level or player exists, as the tests do
        // once per class.
        FMLJavaModLoadingContext.load(TeleNet.class, ClientSetup.class);
        // The player is also stored in Minecraft.player, because screens reach the one shared
        // player through that static field.
        ServerPlayer player = Minecraft.player = new ServerPlayer(new ServerLevel());
        ServerLevel.Save save = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // One action per line until end of input; the line is trimmed and split on runs of
        // whitespace, so "place 3 64 4" gives four words and a blank line gives the single word ""
        // that the empty case skips.
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            try {
                // A missing word throws ArrayIndexOutOfBoundsException and a bad number
                // NumberFormatException; both are caught below, so a bad line only prints an error
                // and the loop goes on.
                switch (w[0]) {
                    case "give" -> player.give(w[1]);
                    case "place" -> player.place(pos(w));
                    case "stone" -> player.m_9236_().setBlock(pos(w), Blocks.f_50069_.m_49966_());
                    // Only the exact word on turns sneaking on; any other word turns it off.
                    case "sneak" -> player.setShiftKeyDown(w[1].equals("on"));
                    case "use" -> player.use(pos(w));
                    case "break" -> player.destroy(pos(w));
                    // Coordinates are window pixels; with no screen open the stub client throws
                    // IllegalStateException, which the catch prints.
                    case "press" -> Minecraft.press(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                    case "drag" -> Minecraft.drag(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                    case "release" -> Minecraft.release(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                    case "type" -> Minecraft.type(w[1]);
                    case "key" -> Minecraft.key(Integer.parseInt(w[1]));
                    case "render" -> Minecraft.render();
                    // Keeps the last save; reload builds a new level from it, and a reload before
                    // any save hands it null.
                    case "save" -> save = ((ServerLevel) player.m_9236_()).save();
                    case "reload" -> player.setLevel(new ServerLevel(save));
                    case "tab" -> Registries.f_279569_.values().forEach(tab -> System.out.println(tab.getDisplayName().getString()
                            + " (icon " + tab.getIconItem() + "): " + tab.getDisplayItems()));
                    case "where" -> System.out.println("at " + player.getX() + " " + player.getY() + " " + player.getZ());
                    case "" -> { }
                    default -> System.out.println("error: no action " + w[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + line + ": " + e);
            }
        }
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }
}
