package net.minecraft.client.renderer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's item model table: the model registered for each item and meta. */
public class ItemModelMesher {
    private final Map<List<Object>, IBakedModel> models = new HashMap<>();

    public void register(Item item, int meta, IBakedModel model) {
        models.put(Arrays.asList(item, meta), model);
    }

    public IBakedModel getItemModel(ItemStack stack) {
        return models.get(Arrays.asList(stack.func_77973_b(), stack.func_77960_j()));
    }
}
