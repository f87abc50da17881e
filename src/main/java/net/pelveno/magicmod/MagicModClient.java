/*
 * On the client, registers a "wind_mode" provider for BREEZE_WAND through class_5272. It returns
 * the stack's class_9334.field_49637 component value read via comp_2382, or 0.0 when the stack has
 * none.
 */
package net.pelveno.magicmod;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

public class MagicModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_5272.method_27879(MagicMod.BREEZE_WAND, class_2960.method_60655(MagicMod.MOD_ID, "wind_mode"), (stack, world, entity, seed) -> {
            class_9280 component = stack.method_57824(class_9334.field_49637);
            return component != null ? component.comp_2382() : 0.0f;
        });
    }
}
