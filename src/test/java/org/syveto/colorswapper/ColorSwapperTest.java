/*
 * Drives the mod end to end: one client and one mod init are set up for the whole class, and
 * before each test a world join runs with no manual mappings and no preferred colour. Commands go
 * through Forge's client command handler, with chat captured in a list. Helmets are dyed leather
 * put on a player and pushed through a living update. Drawing is checked through the font
 * renderer, block model shapes, item model mesher and leather armour colour. ColorMapper,
 * Configuration and the player tracker keep static state from test to test, which is why joinWorld
 * resets it.
 */
package org.syveto.colorswapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockStainedGlass;
import net.minecraft.block.BlockStainedGlassPane;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S38PacketPlayerListItem;
import net.minecraft.network.play.server.S38PacketPlayerListItem.Action;
import net.minecraft.network.play.server.S38PacketPlayerListItem.AddPlayerData;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.syveto.colorswapper.color.ColorMapper;
import org.syveto.colorswapper.color.ColorRegistry;

/** What the mod does, with the test as the host: load, commands, tracking players, drawing. */
public class ColorSwapperTest {
    private static File config;
    /**
     * Static, so every test's ticks and world joins act on the same local player, who is tracked
     * under the name "Me".
     */
    private static final EntityPlayerSP self = new EntityPlayerSP(new GameProfile(UUID.randomUUID(), "Me"));
    private final List<String> chat = new ArrayList<>();
    /**
     * Records every message sent to it as plain text in chat, so run can hand back exactly what a
     * command printed.
     */
    private final ICommandSender sender = message -> chat.add(message.func_150260_c());

    /**
     * Runs once before any test, so the config copy and the command registration are shared by
     * every test in the class.
     */
    @BeforeClass
    public static void load() throws Exception {
        File dataDir = Files.createTempDirectory("mc").toFile();
        // Must come before init, because the copied config is looked for under this data dir.
        new Minecraft(dataDir);
        new ColorSwapper().init(new FMLInitializationEvent());
        config = new File(dataDir, "config/colorswapper.json");
    }

    @Before
    public void joinWorld() {
        // Manual mappings and the preferred colour are static and would leak between tests. The
        // world join then clears tracked players, automatic mappings and the strings table, as
        // worldJoinDropsTrackedPlayers checks.
        ColorMapper.resetManualMappings();
        Configuration.setPreferredColor(null);
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(self));
    }

    /**
     * Clears chat first so the list holds only this command's output. It expects 1 from the
     * handler, where an unknown command gives 0. The returned list is the live field, so the next
     * run empties it.
     */
    private List<String> run(String command) {
        chat.clear();
        assertEquals(1, ClientCommandHandler.instance.func_71556_a(sender, command));
        return chat;
    }

    private static List<String> complete(String command, String... args) {
        // Looks the command up by its name without the slash and asks it for completions of args,
        // with null for the other arguments.
        return ClientCommandHandler.instance.func_71555_a().get(command).func_180525_a(null, args, null);
    }

    /**
     * The stack goes into slot 4 before the living update is posted, so the mod's handler sees the
     * new colour on that same update.
     */
    private static void tick(EntityPlayer player, int helmetColor) {
        player.func_70062_b(4, dyed(helmetColor));
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player));
    }

    /**
     * Builds the item cast to ItemArmor in leatherArmorDrawsInTheMappedDyesValue, with only
     * display.color set to color in its tag.
     */
    private static ItemStack dyed(int color) {
        NBTTagCompound display = new NBTTagCompound();
        display.func_74768_a("color", color);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("display", display);
        ItemStack stack = new ItemStack(Items.field_151024_Q);
        stack.func_77982_d(tag);
        return stack;
    }

    @Test
    public void loadCopiesTheConfigAndRegistersDyesAndCommands() {
        assertTrue(config.isFile());
        for (EnumDyeColor dye : EnumDyeColor.values()) {
            assertEquals(dye, ColorRegistry.getDyeByName(dye.func_176610_l()));
            // Each dye must round-trip through its colour value, so no two dyes may share one.
            assertEquals(dye, ColorRegistry.getDyeByColorValue(ColorRegistry.getDyeColorValue(dye)));
            assertTrue(ColorRegistry.getDyeStrings(dye).containsKey("prefix"));
        }
        assertEquals(0, ClientCommandHandler.instance.func_71556_a(sender, "/unknown"));
        assertEquals(Arrays.asList("Usage: /iwannabe <color>"), run("/iwannabe"));
        // 0x993333 is red's value here: mapping red to blue turns it into 0x334cb2 in the leather
        // test.
        tick(self, 0x993333);
        assertEquals(EnumDyeColor.RED, ColorSwapper.getPlayerTracker().getPlayers().get("Me"));
    }

    @Test
    public void colorMappingMapsPrintsAndResets() {
        // Each map and each reset is expected to reload the world renderer exactly once, so this
        // count is read first and compared as +1 and then +2.
        int reloads = Minecraft.func_71410_x().field_71438_f.reloads;
        // "/mapping" is accepted as another name for /colormapping and gives the same reply.
        assertEquals(Arrays.asList("Now rendering red as blue"), run("/mapping map red blue"));
        assertEquals(EnumDyeColor.BLUE, ColorMapper.getMappedColor(EnumDyeColor.RED));
        // Mapping red to blue puts an entry from red's string to blue's into the table the font
        // renderer applies.
        assertEquals("\u00a79", ColorSwapper.getStringsToReplace().get("\u00a7c"));
        assertEquals(reloads + 1, Minecraft.func_71410_x().field_71438_f.reloads);
        assertEquals(Arrays.asList("Manual mappings:", "red -> blue"), run("/colormapping print"));
        assertEquals(Arrays.asList("There is no color called \"purpl\""), run("/colormapping map purpl blue"));
        assertEquals(Arrays.asList("Usage: /colormapping map <color> <renderAsColor>"), run("/colormapping map red"));
        assertEquals(Arrays.asList("Usage: /colormapping <map|reset|print> [arguments...]"), run("/colormapping paint"));
        run("/colormapping reset");
        // Reset empties both the manual mappings and the strings table built from them.
        assertEquals(Collections.emptyMap(), ColorMapper.getManualMappings());
        assertEquals(Collections.emptyMap(), ColorSwapper.getStringsToReplace());
        assertEquals(reloads + 2, Minecraft.func_71410_x().field_71438_f.reloads);
        assertEquals(Arrays.asList("No colors mapped. Every thing appears to you as it is, Infinite"), run("/colormapping print"));

        // Completion matches ignoring case: "M" gives "map".
        assertEquals(Arrays.asList("map"), complete("mapping", "M"));
        // For the third argument, "bl" matches two colour names. They are sorted because the order
        // of completions is not fixed.
        assertEquals(Arrays.asList("black", "blue"), sorted(complete("colormapping", "map", "red", "bl")));
        assertEquals(Collections.emptyList(), complete("colormapping", "print", "r"));
    }

    @Test
    public void iWannaBeSavesThePreferredColor() throws Exception {
        assertEquals(Arrays.asList("Now your team will be rendered as blue"), run("/iwannabe blue"));
        // The save rewrites the whole file: the preferred colour is stored by name, and the
        // profiles section is kept.
        JsonObject saved = new JsonParser().parse(new String(Files.readAllBytes(config.toPath()))).getAsJsonObject();
        assertEquals("blue", saved.get("preferred_color").getAsString());
        assertTrue(saved.has("profiles"));
        // Colour names match case-sensitively: "Blue" is rejected, and the preferred colour stays
        // BLUE.
        assertEquals(Arrays.asList("There is no color called \"Blue\""), run("/iwannabe Blue"));
        assertEquals(EnumDyeColor.BLUE, Configuration.getPreferredColor());
        // "MySelf" is taken regardless of case and clears the preference, which is saved as an
        // empty string.
        assertEquals(Arrays.asList("Now your team will be rendered as it is"), run("/iwannabe MySelf"));
        assertNull(Configuration.getPreferredColor());
        assertTrue(new String(Files.readAllBytes(config.toPath())).contains("\"preferred_color\": \"\""));

        assertEquals(Arrays.asList("myself"), complete("iwannabe", "my"));
        assertEquals(Arrays.asList("black", "blue"), sorted(complete("iwannabe", "bl")));
    }

    @Test
    public void helmetTicksSwapThePreferredColor() {
        Configuration.setPreferredColor(EnumDyeColor.BLUE);
        tick(self, 0x993333);
        assertEquals(Collections.singletonMap(EnumDyeColor.RED, EnumDyeColor.BLUE), ColorMapper.getAutomaticMappings());

        // Bob wears blue's value 0x334cb2. With "Me" on red and blue preferred, the mapping runs
        // both ways: RED to BLUE and BLUE to RED.
        EntityPlayer bob = new EntityPlayer(new GameProfile(UUID.randomUUID(), "Bob"));
        tick(bob, 0x334cb2);
        assertEquals(EnumDyeColor.RED, ColorMapper.getMappedColor(EnumDyeColor.BLUE));
        // Bob's whole team string is swapped, so "[B] Bob" under blue's code becomes "[R] Bob"
        // under red's.
        assertEquals("\u00a7c[R] Bob", ColorSwapper.getStringsToReplace().get("\u00a79[B] Bob"));

        // The undyed leather colour is no registered dye: no automatic mapping from it.
        tick(self, 10511680);
        // Both directions go, including Bob's BLUE to RED, once the local player no longer wears a
        // registered dye.
        assertEquals(Collections.emptyMap(), ColorMapper.getAutomaticMappings());
    }

    @Test
    public void worldJoinDropsTrackedPlayers() {
        Configuration.setPreferredColor(EnumDyeColor.BLUE);
        tick(self, 0x993333);
        // A second join with the same player clears what the first tick built.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(self));
        assertEquals(Collections.emptyMap(), ColorSwapper.getPlayerTracker().getPlayers());
        assertEquals(Collections.emptyMap(), ColorMapper.getAutomaticMappings());
        assertEquals(Collections.emptyMap(), ColorSwapper.getStringsToReplace());
    }

    @Test
    public void tabListTracksPlayersByTheirTeamString() {
        NetHandlerPlayClient handler = new NetHandlerPlayClient();
        AddPlayerData alex = new AddPlayerData(new GameProfile(UUID.randomUUID(), "Alex"), new ChatComponentText("\u00a7c[R] Alex"));
        // The mixin runs after this call returns and derives Alex's team, RED, from the display
        // text the packet carries.
        handler.handlePlayerListItem(new S38PacketPlayerListItem(Action.ADD_PLAYER, alex));
        assertEquals(EnumDyeColor.RED, ColorSwapper.getPlayerTracker().getPlayers().get("Alex"));
        handler.handlePlayerListItem(new S38PacketPlayerListItem(Action.REMOVE_PLAYER, alex));
        assertFalse(ColorSwapper.getPlayerTracker().getPlayers().containsKey("Alex"));
    }

    @Test
    public void drawnTextShowsTheSwappedStrings() {
        Configuration.setPreferredColor(EnumDyeColor.BLUE);
        tick(self, 0x993333);
        tick(new EntityPlayer(new GameProfile(UUID.randomUUID(), "Bob")), 0x334cb2);
        FontRenderer font = new FontRenderer();
        font.func_78276_b("\u00a7c[R] Me \u00a79[B] Bob \u00a7cred \u00a79blue", 0, 0, 0);
        assertEquals("\u00a79[B] Me \u00a7c[R] Bob \u00a79red \u00a7cblue", font.drawn.get(0));
    }

    @Test
    public void blocksDrawWithTheMappedColorsModel() {
        run("/colormapping map red blue");
        BlockModelShapes shapes = new BlockModelShapes();
        // All three block types share BlockColored's colour property, so a RED state is drawn with
        // the model registered for BLUE.
        for (Block block : new Block[] {new BlockColored(), new BlockStainedGlass(), new BlockStainedGlassPane()}) {
            IBakedModel red = new IBakedModel() {};
            IBakedModel blue = new IBakedModel() {};
            IBlockState state = block.func_176223_P();
            shapes.register(state.func_177226_a(BlockColored.field_176581_a, EnumDyeColor.RED), red);
            shapes.register(state.func_177226_a(BlockColored.field_176581_a, EnumDyeColor.BLUE), blue);
            assertSame(blue, shapes.getModelForState(state.func_177226_a(BlockColored.field_176581_a, EnumDyeColor.RED)));
        }
        // A block whose state has no colour value keeps its own model.
        Block plain = new Block();
        IBakedModel own = new IBakedModel() {};
        shapes.register(plain.func_176223_P(), own);
        assertSame(own, shapes.getModelForState(plain.func_176223_P()));
    }

    @Test
    public void itemsDrawWithTheMappedColorsModel() {
        run("/colormapping map red blue");
        ItemModelMesher mesher = new ItemModelMesher();
        ItemBlock wool = new ItemBlock(new BlockColored());
        IBakedModel blue = new IBakedModel() {};
        mesher.register(wool, EnumDyeColor.RED.func_176765_a(), new IBakedModel() {});
        mesher.register(wool, EnumDyeColor.BLUE.func_176765_a(), blue);
        // The lookup uses the mapped colour's model but changes nothing on the stack: the count
        // stays 5 and the metadata stays red's.
        ItemStack stack = new ItemStack(wool, 5, EnumDyeColor.RED.func_176765_a());
        assertSame(blue, mesher.getItemModel(stack));
        assertEquals(5, stack.field_77994_a);
        assertEquals(EnumDyeColor.RED.func_176765_a(), stack.func_77960_j());
    }

    @Test
    public void leatherArmorDrawsInTheMappedDyesValue() {
        run("/colormapping map red blue");
        ItemArmor leather = (ItemArmor) Items.field_151024_Q;
        // Red's value 0x993333 comes back as blue's 0x334cb2. A colour that no dye owns, such as
        // 0x123456, is returned unchanged, and iron armour gives -1 whatever its tag holds.
        assertEquals(0x334cb2, leather.getColor(dyed(0x993333)));
        assertEquals(0x123456, leather.getColor(dyed(0x123456)));
        assertEquals(-1, new ItemArmor(ItemArmor.ArmorMaterial.IRON).getColor(dyed(0x993333)));
    }

    /**
     * Sorts in place and returns the same list, so the list passed in must be mutable.
     */
    private static List<String> sorted(List<String> list) {
        Collections.sort(list);
        return list;
    }
}
