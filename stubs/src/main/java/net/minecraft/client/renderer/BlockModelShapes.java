package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.model.IBakedModel;

/** Stand-in for Minecraft's block model table: the model registered for each block state. */
public class BlockModelShapes {
    private final Map<IBlockState, IBakedModel> models = new HashMap<>();

    public void register(IBlockState state, IBakedModel model) {
        models.put(state, model);
    }

    public IBakedModel getModelForState(IBlockState state) {
        return models.get(state);
    }
}
