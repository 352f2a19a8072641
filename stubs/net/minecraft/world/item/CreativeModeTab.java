// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.displayItems = builder.displayItems;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    /**
     * Calls the supplier every time, where Minecraft's tab keeps the first stack it gets.
     */
    public ItemStack getIconItem() {
        return icon.get();
    }

    /**
     * Runs the generator on every call; Minecraft's tab returns the items gathered when its
     * contents were last built.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItems.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator displayItems;

        public Builder m_257941_(Component title) { // title
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) { // icon
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator displayItems) { // displayItems
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab m_257652_() { // build
            return new CreativeModeTab(this);
        }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void m_246342_(ItemStack stack); // accept
    }

    public static class ItemDisplayParameters {
    }
}
