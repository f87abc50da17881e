/*
 * Implements a consumable that, on the non-field_9236 side, applies three status effects for 300
 * ticks at amplifier 1, plays a sound at the user and removes one item unless field_7477 is set.
 * Both sides return method_22428 with the stack.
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

public class EnhancedManaCrystalItem extends class_1792 {

    public EnhancedManaCrystalItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.field_9236) {
            // 300ティックの間、3種類のステータス効果（レベル2）を付与
            user.method_6092(new class_1293(class_1294.field_5907, 300, 1));
            user.method_6092(new class_1293(class_1294.field_5910, 300, 1));
            user.method_6092(new class_1293(class_1294.field_5904, 300, 1));

            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14703, class_3419.field_15248, 2.0f, 1.5f);

            // In the field_7477 case the stack is never shrunk, so the item can be used
            // repeatedly.
            if (!user.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }

        return class_1271.method_22428(stack);
    }
}
