package org.syveto.colorswapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockStainedGlass;
import net.minecraft.block.BlockStainedGlassPane;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 7 to 9: drawing through the stand-in renderers, with red mapped to blue. */
public class RenderTest {
    @BeforeClass
    public static void load() throws Exception {
        new Minecraft(Files.createTempDirectory("mc").toFile());
        new ColorSwapper().init(new FMLInitializationEvent());
        ClientCommandHandler.instance.func_71556_a(message -> {}, "/colormapping map red blue");
    }

    @Test
    public void blocksDrawWithTheMappedColorsModel() {
        BlockModelShapes shapes = new BlockModelShapes();
        for (Block block : new Block[] {new BlockColored(), new BlockStainedGlass(), new BlockStainedGlassPane()}) {
            IBakedModel red = new IBakedModel() {};
            IBakedModel blue = new IBakedModel() {};
            IBlockState state = block.func_176223_P();
            shapes.register(state.func_177226_a(BlockColored.field_176581_a, EnumDyeColor.RED), red);
            shapes.register(state.func_177226_a(BlockColored.field_176581_a, EnumDyeColor.BLUE), blue);
            assertSame(blue, shapes.getModelForState(state.func_177226_a(BlockColored.field_176581_a, EnumDyeColor.RED)));
        }
        Block plain = new Block();
        IBakedModel own = new IBakedModel() {};
        shapes.register(plain.func_176223_P(), own);
        assertSame(own, shapes.getModelForState(plain.func_176223_P()));
    }

    @Test
    public void itemsDrawWithTheMappedColorsModel() {
        ItemModelMesher mesher = new ItemModelMesher();
        ItemBlock wool = new ItemBlock(new BlockColored());
        IBakedModel blue = new IBakedModel() {};
        mesher.register(wool, EnumDyeColor.RED.func_176765_a(), new IBakedModel() {});
        mesher.register(wool, EnumDyeColor.BLUE.func_176765_a(), blue);
        ItemStack stack = new ItemStack(wool, 5, EnumDyeColor.RED.func_176765_a());
        assertSame(blue, mesher.getItemModel(stack));
        assertEquals(5, stack.field_77994_a);
        assertEquals(EnumDyeColor.RED.func_176765_a(), stack.func_77960_j());
    }

    @Test
    public void leatherArmorDrawsInTheMappedDyesValue() {
        ItemArmor leather = (ItemArmor) Items.field_151024_Q;
        assertEquals(0x334cb2, leather.getColor(dyed(0x993333)));
        assertEquals(0x123456, leather.getColor(dyed(0x123456)));
        assertEquals(-1, new ItemArmor(ItemArmor.ArmorMaterial.IRON).getColor(dyed(0x993333)));
    }

    private static ItemStack dyed(int color) {
        NBTTagCompound display = new NBTTagCompound();
        display.func_74768_a("color", color);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("display", display);
        ItemStack stack = new ItemStack(Items.field_151024_Q);
        stack.func_77982_d(tag);
        return stack;
    }
}
