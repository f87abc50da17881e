/*
 * A one-shot consumable that, on the server, gives the user four 200-tick effects at amplifier 0
 * and plays a sound. It then starts a 200-tick cooldown and uses up one crystal.
 */
package net.pelveno.magicmod;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class WildCrystalItem extends class_1792 {
    public WildCrystalItem(class_1792.class_1793 settings) { super(settings); }
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            user.method_6092(new class_1293(class_1294.field_5909, 200, 0));
            user.method_6092(new class_1293(class_1294.field_5907, 200, 0));
            user.method_6092(new class_1293(class_1294.field_5918, 200, 0));
            user.method_6092(new class_1293(class_1294.field_5924, 200, 0));
            world.method_8396(null, user.method_24515(), class_3417.field_15119, class_3419.field_15248, 1.0f, 1.0f);
        }
        // Runs on both sides, and its length matches the effect durations, so it cannot be used
        // again while they last.
        user.method_7357().method_7906(this, 200);
        // One crystal is consumed unless the player is in creative. An emptied stack
        // is still returned as the success result.
        if (!user.method_31549().field_7477) stack.method_7934(1);
        return class_1271.method_22427(stack);
    }
}
