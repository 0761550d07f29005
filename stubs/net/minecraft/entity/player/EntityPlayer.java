// Stand-in for Minecraft 1.7.10's EntityPlayer: what the player holds and whether they sneak.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class EntityPlayer {

    private final ItemStack held;
    private final boolean sneaking;

    public EntityPlayer(ItemStack held, boolean sneaking) {
        this.held = held;
        this.sneaking = sneaking;
    }

    public ItemStack func_70694_bm() {
        return held;
    }

    public boolean func_70093_af() {
        return sneaking;
    }
}
