// Stand-in for Minecraft 1.7.10's TextureMap: made at start-up, it names each block's icons after their textures.
package net.minecraft.client.renderer.texture;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class TextureMap implements IIconRegister {

    public TextureMap() {
        for (Object block : Block.field_149771_c) {
            ((Block) block).func_149651_a(this);
        }
    }

    @Override
    public IIcon func_94245_a(final String name) {
        return new IIcon() {
            @Override
            public String func_94215_i() {
                return name;
            }
        };
    }
}
