/*
 * Each test plays one scenario (placing, linking, the map, renaming, breaking or reloading
 * teleporters) by giving items, placing teleporters at y 64, using them with or without sneaking,
 * and pressing, dragging, typing and rendering through the static Minecraft client. Results are
 * read back from block entities, saved positions, the main-hand tag, chat, and the lines the stub
 * GuiGraphics keeps. Expected map pixels follow from the opened teleporter's dot at 200,119 and 8
 * blocks to a pixel, with x to the right and z downward.
 */
package com.garvator.telenet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvator.telenet.block.TeleportPacket;
import com.garvator.telenet.block.TeleporterBlock;
import com.garvator.telenet.block.TeleporterBlockEntity;
import com.garvator.telenet.block.TeleporterSavedData;
import com.garvator.telenet.gui.TeleportScreen;
import com.garvator.telenet.gui.TeleporterInfo;
import com.garvator.telenet.network.NetworkHandler;
import com.garvator.telenet.network.UpdateUIDPacket;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

/** Drives the mod through the stand-in of the game, as a player would. */
class TeleNetTest {
    /**
     * Not final because the reload test swaps in a rebuilt level; JUnit 5 makes a new instance for
     * each test method, so every test starts with an empty level.
     */
    private ServerLevel level = new ServerLevel();
    /**
     * Also stored as the static client player, since a closing container screen clears the open
     * menu on Minecraft.player.
     */
    private final ServerPlayer player = Minecraft.player = new ServerPlayer(level);

    {
        // Minecraft.screen is static, so without this a map left open by an earlier test would
        // take this test's clicks and keys.
        Minecraft.screen = null;
    }

    @BeforeAll
    static void loadMod() throws Exception {
        FMLJavaModLoadingContext.load(TeleNet.class, ClientSetup.class);
    }

    /**
     * Every teleporter sits at y 64; the item is given just before placing, and the block entity
     * is read back from the level.
     */
    private TeleporterBlockEntity place(int x, int z) {
        player.give("telenet:teleporter_block_item");
        player.place(new BlockPos(x, 64, z));
        return (TeleporterBlockEntity) level.m_7702_(new BlockPos(x, 64, z));
    }

    /**
     * A fresh linker picks from with a plain use, then a sneaking use on to links them; sneaking
     * is switched off again so the next use picks.
     */
    private void link(TeleporterBlockEntity from, TeleporterBlockEntity to) {
        player.give("telenet:pcftqts");
        player.use(from.m_58899_());
        player.setShiftKeyDown(true);
        player.use(to.m_58899_());
        player.setShiftKeyDown(false);
    }

    /**
     * Using a crystal on the teleporter opens the map; the cast fails if no TeleportScreen opened.
     */
    private List<TeleporterInfo> openMap(TeleporterBlockEntity teleporter) {
        player.give("telenet:energy_crystal");
        player.use(teleporter.m_58899_());
        return ((TeleportScreen) Minecraft.screen).getMenu().getTeleporters();
    }

    /**
     * Press and release at one point with no drag between, which picks the dot under it or drops
     * the pick on empty map.
     */
    private void click(double x, double y) {
        Minecraft.press(x, y);
        Minecraft.release(x, y);
    }

    private String lastChat() {
        return player.chat.get(player.chat.size() - 1);
    }

    @Test
    void loadingRegistersEverything() {
        assertInstanceOf(TeleporterBlock.class, ForgeRegistries.BLOCKS.get(new ResourceLocation("telenet:teleporter")));
        assertEquals(ModRegister.TELEPORTER_BLOCK_ENTITY.get(), Registries.f_256922_.get(new ResourceLocation("telenet:teleporter_block_entity")));
        for (String item : List.of("teleporter_block_item", "pcftqts", "energy_crystal")) {
            assertTrue(ForgeRegistries.ITEMS.get(new ResourceLocation("telenet", item)) != null, item);
        }
        assertEquals(ModRegister.TELEPORT_MENU.get(), Registries.f_256798_.get(new ResourceLocation("telenet:teleport_menu")));
        SimpleChannel channel = NetworkRegistry.CHANNELS.get(new ResourceLocation("telenet:main"));
        assertEquals(TeleportPacket.class, channel.messages.get(0).type());
        assertEquals(UpdateUIDPacket.class, channel.messages.get(1).type());
    }

    @Test
    void creativeTabListsTheModsItems() {
        CreativeModeTab tab = Registries.f_279569_.get(new ResourceLocation("telenet:mod_creative_mode_tab"));
        assertEquals("TeleNet", tab.getDisplayName().getString());
        assertEquals(ModRegister.TELEPORT_ITEM.get(), tab.getIconItem().m_41720_());
        assertEquals(List.of(ModRegister.TELEPORT_ITEM.get(), ModRegister.ENERGY_CRYSTAL.get(), ModRegister.TELEPORTER_BLOCK_ITEM.get()),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void placedTeleporterGetsUuidUidAndIsRecorded() {
        TeleporterBlockEntity teleporter = place(3, 4);
        // A fresh UID is the first five characters of the teleporter's UUID string.
        assertEquals(teleporter.getUUID().toString().substring(0, 5), teleporter.getUID());
        assertEquals(new BlockPos(3, 64, 4), TeleporterSavedData.get(level).getPosition(teleporter.getUUID()));
    }

    @Test
    void linkerPicksTeleporterAndTellsAtMostOnceASecond() {
        TeleporterBlockEntity teleporter = place(0, 0);
        player.give("telenet:pcftqts");
        player.use(teleporter.m_58899_());
        // The second use follows at once, so chat holds a single line while the linker's tag still
        // names the teleporter.
        player.use(teleporter.m_58899_());
        assertEquals(teleporter.getUUID(), player.m_21120_(InteractionHand.MAIN_HAND).getTag().m_128342_("linkedUUID"));
        assertEquals(List.of("Picked the teleporter at BlockPos[x=0, y=64, z=0]"), player.chat);
    }

    @Test
    void linkingJoinsBothEnds() {
        TeleporterBlockEntity a = place(0, 0);
        TeleporterBlockEntity b = place(8, 0);
        link(a, b);
        assertEquals(List.of(b.getUUID()), a.getConnections());
        assertEquals(List.of(a.getUUID()), b.getConnections());
        assertEquals("Linked " + b.getUID() + " and " + a.getUID(), lastChat());
    }

    @Test
    void linkingRefusesFullRepeatedSelfUnpickedAndBrokenTeleporters() {
        TeleporterBlockEntity a = place(0, 0);
        TeleporterBlockEntity b = place(8, 0);
        link(a, b);
        // Refusals in turn: a repeated link, a self link, then a sneaking use with a fresh linker
        // that picked nothing.
        link(a, b);
        assertEquals("These teleporters are already linked", lastChat());
        link(a, a);
        assertEquals("Pick another teleporter first", lastChat());
        player.give("telenet:pcftqts");
        player.setShiftKeyDown(true);
        player.use(b.m_58899_());
        assertEquals("Pick another teleporter first", lastChat());
        player.setShiftKeyDown(false);

        // a now links to b and two more, three in all; both directions to e are refused, and a's
        // count stays 3.
        link(a, place(16, 0));
        link(a, place(24, 0));
        TeleporterBlockEntity e = place(32, 0);
        link(e, a);
        assertEquals("Teleporter " + a.getUID() + " has no free link", lastChat());
        link(a, e);
        assertEquals("Teleporter " + a.getUID() + " has no free link", lastChat());
        assertEquals(3, a.getConnections().size());

        TeleporterBlockEntity f = place(40, 0);
        player.give("telenet:pcftqts");
        player.use(f.m_58899_());
        // A second player breaks f, so this player's hand keeps the linker that picked f instead
        // of getting the dropped item.
        new ServerPlayer(level).destroy(f.m_58899_());
        player.setShiftKeyDown(true);
        player.use(e.m_58899_());
        assertTrue(e.getConnections().isEmpty());
    }

    @Test
    void sneakingOnAnotherBlockClearsThePick() {
        TeleporterBlockEntity teleporter = place(0, 0);
        level.setBlock(new BlockPos(5, 64, 5), Blocks.f_50069_.m_49966_());
        player.give("telenet:pcftqts");
        player.use(teleporter.m_58899_());
        player.setShiftKeyDown(true);
        // Sneaking on stone, a block with no teleporter, removes the pick from the tag.
        player.use(new BlockPos(5, 64, 5));
        assertFalse(player.m_21120_(InteractionHand.MAIN_HAND).getTag().m_128441_("linkedUUID"));
        assertEquals("Pick cleared", lastChat());
    }

    @Test
    void mapOpensWithTheNetworkReachableThroughLinks() {
        TeleporterBlockEntity a = place(0, 0);
        TeleporterBlockEntity b = place(8, 0);
        TeleporterBlockEntity c = place(16, 0);
        place(24, 0);
        link(a, b);
        link(b, c);
        List<TeleporterInfo> network = openMap(a);
        // The teleporter at x 24 has no link and is left out; the list holds a, b, c in that
        // order, with c linked only to b.
        assertEquals(List.of(a.getUUID(), b.getUUID(), c.getUUID()), network.stream().map(TeleporterInfo::uuid).toList());
        assertEquals(List.of(b.getUUID()), network.get(2).connections());
        assertEquals(new BlockPos(0, 64, 0), ((TeleportScreen) Minecraft.screen).getMenu().getCenterPos());
    }

    @Test
    void mapDrawsLinksDotsAndThePickedOnesWindow() {
        TeleporterBlockEntity a = place(0, 0);
        TeleporterBlockEntity b = place(96, 0);
        link(a, b);
        openMap(a);
        // b is 96 blocks east of a, which at 8 blocks a pixel puts it 12 pixels right of a's dot
        // at 200,119, so this click lands on b.
        click(212, 119);
        List<String> drawn = Minecraft.render().drawn;
        // 72,18 is where a 256x203 image sits centered in the stub's 400x240 window: (400-256)/2
        // and (240-203)/2 rounded down.
        assertEquals("blit telenet:textures/gui/map.png (72.0,18.0) 256x203", drawn.get(1));
        // The link is a one-pixel-high fill from a's center 200,119 to b's 212,119; each 8x8 dot
        // is drawn 4 up and left of its center.
        assertTrue(drawn.contains("fill ff007b68 (200.0,119.0) (212.0,119.0) (212.0,120.0) (200.0,120.0)"));
        assertTrue(drawn.contains("blit telenet:textures/gui/teleport_point.png (196.0,115.0) 8x8"));
        assertTrue(drawn.contains("blit telenet:textures/gui/teleport_point.png (208.0,115.0) 8x8"));
        // The picked dot's window opens at the click point; its UID sits 5,5 inside it, its
        // position 5,20 inside and the TP label 9,35 inside.
        assertTrue(drawn.containsAll(List.of("blit telenet:textures/gui/teleport_menu.png (212.0,119.0) 32x48",
                "text \"" + b.getUID() + "\" (217.0,124.0) ffffff", "text \"96, 64, 0\" (217.0,139.0) ffffff", "text \"TP\" (221.0,154.0) ffffff")));
        assertTrue(drawn.stream().noneMatch(line -> line.contains("MISSING")));
    }

    @Test
    void dotsWithin12PixelsDrawSmall() {
        TeleporterBlockEntity a = place(0, 0);
        // 88 blocks gives 11 pixels between the dots, so both draw 4x4 around centers 200,119 and
        // 211,119, where 12 pixels apart drew them 8x8.
        link(a, place(88, 0));
        openMap(a);
        List<String> drawn = Minecraft.render().drawn;
        assertTrue(drawn.contains("blit telenet:textures/gui/teleporter_point_small.png (198.0,117.0) 4x4"));
        assertTrue(drawn.contains("blit telenet:textures/gui/teleporter_point_small.png (209.0,117.0) 4x4"));
    }

    @Test
    void draggingPansAndKeepsThePickAndClicksPickOrDrop() {
        openMap(place(0, 0));
        click(200, 119);
        // After the only dot is picked, a drag from 100,100 to 110,105 pans the map by 10,5: the
        // dot moves from 196,115 to 206,120 and the window follows to 210,124.
        Minecraft.press(100, 100);
        Minecraft.drag(110, 105);
        Minecraft.release(110, 105);
        List<String> drawn = Minecraft.render().drawn;
        assertTrue(drawn.contains("blit telenet:textures/gui/teleport_point.png (206.0,120.0) 8x8"));
        assertTrue(drawn.contains("blit telenet:textures/gui/teleport_menu.png (210.0,124.0) 32x48"));
        // A click without a drag on empty map drops the pick; clicking the moved center picks the
        // dot again.
        click(300, 200);
        assertTrue(Minecraft.render().drawn.stream().noneMatch(line -> line.contains("teleport_menu.png")));
        click(210, 124);
        assertTrue(Minecraft.render().drawn.contains("blit telenet:textures/gui/teleport_menu.png (210.0,124.0) 32x48"));
    }

    @Test
    void tpButtonMovesThePlayerOntoTheTeleporter() {
        TeleporterBlockEntity a = place(0, 0);
        link(a, place(80, 80));
        openMap(a);
        // b at 80,80 is 10 pixels right and 10 down, so its dot is at 210,129 and its TP label at
        // 219,164, putting 220,165 on the button.
        click(210, 129);
        Minecraft.press(220, 165);
        // The player lands over the block's center, one above it: 80+0.5, 64+1, 80+0.5.
        assertEquals(List.of(80.5, 65.0, 80.5), List.of(player.getX(), player.getY(), player.getZ()));
        assertNull(Minecraft.screen);
    }

    @Test
    void teleportIsRefusedWithoutAMapOutsideItsNetworkAndWhereNoTeleporterIsRegistered() {
        level.setBlock(new BlockPos(5, 64, 5), Blocks.f_50069_.m_49966_());
        // The first two packets come with no map open, at stone and where nothing is placed; the
        // next targets c, outside a's network, and the last targets b after another player broke
        // it.
        NetworkHandler.INSTANCE.sendToServer(new TeleportPacket(new BlockPos(5, 64, 5)));
        NetworkHandler.INSTANCE.sendToServer(new TeleportPacket(new BlockPos(9, 64, 9)));
        TeleporterBlockEntity a = place(0, 0);
        TeleporterBlockEntity b = place(8, 0);
        TeleporterBlockEntity c = place(16, 0);
        link(a, b);
        openMap(a);
        NetworkHandler.INSTANCE.sendToServer(new TeleportPacket(c.m_58899_()));
        new ServerPlayer(level).destroy(b.m_58899_());
        NetworkHandler.INSTANCE.sendToServer(new TeleportPacket(b.m_58899_()));
        assertEquals(List.of(0.0, 0.0, 0.0), List.of(player.getX(), player.getY(), player.getZ()));
    }

    @Test
    void renameTakesFiveLettersOrDigitsOfTheOpenNetworkAndShowsWhenReopened() {
        TeleporterBlockEntity a = place(0, 0);
        TeleporterBlockEntity other = place(16, 0);
        String otherUid = other.getUID();
        openMap(a);
        click(200, 119);
        // The first click picks a; the second lands 10,10 inside its window near the UID text, and
        // the typing that follows edits a's UID.
        click(210, 129);
        Minecraft.type("x");
        for (int i = 0; i < 5; i++) {
            Minecraft.key(259);
        }
        // Minecraft.type presses each letter's upper-case key first, so e sends 69, the key that
        // closes container screens; the rename still ending as ebc12 shows the screen stayed open.
        Minecraft.type("e-b c123456");
        // 259 is GLFW's Backspace and 257 its Enter; of e-b c123456 only letters and digits are
        // kept, and only the first five of those.
        Minecraft.key(257);
        assertEquals("ebc12", a.getUID());
        // other lies outside a's open network and zz has two characters; other's UID stays as it
        // was.
        NetworkHandler.INSTANCE.sendToServer(new UpdateUIDPacket(other.m_58899_(), "zz"));
        assertEquals(otherUid, other.getUID());
        assertEquals("ebc12", openMap(a).get(0).uid());
    }

    @Test
    void breakingUnlinksForgetsAndDropsAnItemThatKeepsTheUuid() {
        TeleporterBlockEntity a = place(0, 0);
        TeleporterBlockEntity b = place(8, 0);
        link(a, b);
        player.destroy(b.m_58899_());
        assertTrue(a.getConnections().isEmpty());
        assertNull(TeleporterSavedData.get(level).getPosition(b.getUUID()));
        // The dropped item lands in the breaker's main hand with b's UUID and UID in its tag, and
        // placing it again restores the same UUID.
        CompoundTag tag = player.m_21120_(InteractionHand.MAIN_HAND).getTag();
        assertEquals(b.getUUID(), tag.m_128342_("uuid"));
        assertEquals(b.getUID(), tag.m_128461_("UID"));
        player.place(b.m_58899_());
        assertEquals(b.getUUID(), ((TeleporterBlockEntity) level.m_7702_(b.m_58899_())).getUUID());
    }

    @Test
    void reloadedWorldHoldsTheSameNetwork() {
        TeleporterBlockEntity a = place(0, 0);
        TeleporterBlockEntity b = place(8, 0);
        link(a, b);
        List<TeleporterInfo> before = openMap(a);
        level = new ServerLevel(level.save());
        player.setLevel(level);
        TeleporterBlockEntity reloaded = (TeleporterBlockEntity) level.m_7702_(a.m_58899_());
        assertNotSame(a, reloaded);
        assertEquals(List.of(b.getUUID()), reloaded.getConnections());
        assertEquals(b.m_58899_(), TeleporterSavedData.get(level).getPosition(b.getUUID()));
        assertEquals(before, openMap(reloaded));
    }
}
