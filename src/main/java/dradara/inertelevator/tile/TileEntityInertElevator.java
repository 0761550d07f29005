/*
 * Holds one inert elevator's mimicked block and metadata, saves them to NBT under MimicBlock and
 * MimicMeta, and sends them to clients in the tile update packet. setMimic normalises its input,
 * marks the tile changed and asks the world to resend the block, which leads to the description
 * packet below; onDataPacket reads the same keys and re-renders. A missing tag or unknown block
 * name reads back as no mimic. A null mimicBlock is the single marker for "no mimic", and
 * mimicMeta is then kept at 0.
 */
package dradara.inertelevator.tile;

import dradara.inertelevator.mimic.MimicState;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public final class TileEntityInertElevator extends TileEntity {

    private Block mimicBlock;
    private int mimicMeta;

    public MimicState getMimic() {
        // Builds a new MimicState on each call; null means no mimic.
        return mimicBlock == null ? null : new MimicState(mimicBlock, mimicMeta);
    }

    public void setMimic(MimicState mimic) {
        // A null or invalid mimic, such as air, clears the stored look rather than storing it.
        if (mimic == null || !mimic.isValid()) {
            mimicBlock = null;
            mimicMeta = 0;
        } else {
            mimicBlock = mimic.getBlock();
            mimicMeta = mimic.getMeta();
        }

        markMimicDirty();
    }

    public void clearMimic() {
        setMimic(null);
    }


    private void markMimicDirty() {
        func_70296_d();
        if (field_145850_b != null) {
            // Only when attached to a world: marks the block for update so clients receive the
            // description packet and redraw.
            field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        readMimic(tag);
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        writeMimic(tag);
    }


    public void readMimic(NBTTagCompound tag) {
        // A missing key must clear the look. writeMimic writes nothing when cleared, so this is
        // how a packet tells the client the mimic was removed.
        if (!tag.func_74764_b("MimicBlock")) {
            mimicBlock = null;
            mimicMeta = 0;
            return;
        }

        Block block = Block.func_149684_b(tag.func_74779_i("MimicBlock"));
        // A block name that no longer resolves, or resolves to air, loads as no mimic.
        if (block == null || block == Blocks.field_150350_a) {
            mimicBlock = null;
            mimicMeta = 0;
            return;
        }

        mimicBlock = block;
        mimicMeta = tag.func_74762_e("MimicMeta") & 0xF;
    }

    public void writeMimic(NBTTagCompound tag) {
        if (mimicBlock == null) {
            return;
        }

        // String.valueOf turns a missing registry name into "null", which the next check treats as
        // nothing to write.
        String blockName = String.valueOf(Block.field_149771_c.func_148750_c(mimicBlock));
        if ("null".equals(blockName)) {
            return;
        }

        tag.func_74778_a("MimicBlock", blockName);
        tag.func_74768_a("MimicMeta", mimicMeta & 0xF);
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        writeMimic(tag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet) {
        // Uses the same read as loading from disk, then re-renders because the look may have
        // changed.
        readMimic(packet.func_148857_g());

        if (field_145850_b != null) {
            field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }
}
