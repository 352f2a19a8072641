// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    /** Each chat line the player was shown, as text. */
    public final List<String> chat = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    protected ItemStack mainHand = ItemStack.f_41583_;
    protected BlockPos lookingAt;
    /** The menu the player has open on the server, or null. */
    public AbstractContainerMenu f_36096_; // containerMenu

    public Player(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return hand == InteractionHand.MAIN_HAND ? mainHand : ItemStack.f_41583_;
    }

    public Inventory m_150109_() { // getInventory
        return inventory;
    }

    /** The block the player looks at, or null. */
    public BlockPos lookingAt() {
        return lookingAt;
    }

    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        chat.add(message.getString());
        System.out.println("[chat] " + message.getString());
    }
}
