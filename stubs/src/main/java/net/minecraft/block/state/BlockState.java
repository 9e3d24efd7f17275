package net.minecraft.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/** Stand-in for Minecraft's block state implementation: immutable, equal by block and values. */
public class BlockState implements IBlockState {
    private final Block block;
    private final Map<IProperty, Comparable> values;

    public BlockState(Block block) {
        this(block, new HashMap<>());
    }

    private BlockState(Block block, Map<IProperty, Comparable> values) {
        this.block = block;
        this.values = values;
    }

    @Override
    public Block func_177230_c() {
        return block;
    }

    @Override
    public Comparable func_177229_b(IProperty property) {
        return values.get(property);
    }

    /**
     * Any property is taken here, and an unset one reads as null; Minecraft throws
     * IllegalArgumentException for a property its block lacks.
     */
    @Override
    public IBlockState func_177226_a(IProperty property, Comparable value) {
        Map<IProperty, Comparable> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState && ((BlockState) o).block == block && ((BlockState) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(block, values);
    }
}
