/*
 * Implements a two-mode wand whose mode is an integer component stored on the stack. Sneaking
 * toggles the mode between 0 and 1; otherwise the non-field_9236 side fires the current mode. Mode
 * 0 pushes entities near 14 points along the look vector, and mode 1 casts a ray of length 20 and
 * launches every entity within 4 of the hit. Cooldown and durability costs apply only when
 * hasCooldown is true.
 */
package net.pelveno.magicmod;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

public class BreezeWandItem extends class_1792 {
    /**
     * When false, the wand has no cooldown and takes no durability damage on use.
     */
    private final boolean hasCooldown;

    public BreezeWandItem(class_1792.class_1793 settings, boolean hasCooldown) {
        super(settings);
        this.hasCooldown = hasCooldown;
    }

    private void toggleMode(class_1799 stack, class_1657 player) {
        // Any stored value other than 0 maps to 0, so the mode is back within {0, 1} after one
        // toggle even if the component held something else.
        int nextMode = (getMode(stack) == 0) ? 1 : 0;
        stack.method_57379(class_9334.field_49637, new class_9280(nextMode));
        // The message names the mode that was just switched to, not the previous one.
        player.method_7353(class_2561.method_30163(nextMode == 1 ? "§b[地面噴射]§r" : "§e[ウィンドビーム]§r"), true);
        player.method_5783(class_3417.field_15015.comp_349(), 0.5f, 2.0f);
    }

    public int getMode(class_1799 stack) {
        class_9280 component = stack.method_57824(class_9334.field_49637);
        // A stack without the component reads as mode 0, so a new wand starts in mode 0.
        return (component != null) ? component.comp_2382() : 0;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // A sneaking use only toggles and never fires. The toggle runs on the non-field_9236 side,
        // but both sides report success.
        if (user.method_5715()) {
            if (!world.field_9236) toggleMode(stack, user);
            return class_1271.method_22427(stack);
        }
        // Everything below runs only when field_9236 is false, and the cast to class_3218 depends
        // on that.
        if (world.field_9236) return class_1271.method_22427(stack);

        class_3218 sw = (class_3218) world;
        int mode = getMode(stack);
        class_243 look = user.method_5828(1.0f);

        if (mode == 0) {
            // The points lie at distances 1 through 14 from method_33571 along look, each with a
            // box grown by 1.5. An entity near several points is pushed once for each point it
            // falls in.
            for (int i = 1; i < 15; i++) {
                class_243 point = user.method_33571().method_1019(look.method_1021(i));
                sw.method_14199(class_2398.field_47494, point.field_1352, point.field_1351, point.field_1350, 1, 0, 0, 0, 0);
                sw.method_8335(user, new class_238(point, point).method_1014(1.5)).forEach(e -> {
                    // Each push is look scaled by 5 plus 0.5 on Y, so looking along (1, 0, 0)
                    // gives (5, 0.5, 0).
                    e.method_18799(look.method_1021(5.0).method_1031(0, 0.5, 0)); e.field_6037 = true;
                });
            }
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_47195, class_3419.field_15248, 1.0f, 1.5f);
        } else {
            // The push runs only when the result type is field_1332. On any other result nothing
            // is launched, but the cooldown step below still runs.
            class_239 result = user.method_5745(20.0, 0.0f, false);
            if (result.method_17783() == class_239.class_240.field_1332) {
                class_243 pos = result.method_17784();
                sw.method_14199(class_2398.field_49140, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0, 0, 0, 0);
                // Unlike mode 0, null is passed instead of user as the first argument. Every
                // entity found in the box grown by 4 around the hit point gets velocity (0, 1.8,
                // 0).
                sw.method_8335(null, new class_238(pos, pos).method_1014(4.0)).forEach(e -> {
                    e.method_18800(0, 1.8, 0); e.field_6037 = true;
                });
                world.method_60511(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_49049, class_3419.field_15248, 1.0f, 1.2f);
            }
        }
        // The cooldown of 10 and 1 durability damage apply after either mode, even when mode 1 hit
        // nothing.
        if (this.hasCooldown) {
            user.method_7357().method_7906(this, 10);
            stack.method_7970(1, user, class_1309.method_56079(hand));
        }
        return class_1271.method_22427(stack);
    }
}
