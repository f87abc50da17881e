/*
 * Implements a single-use movement item. When the airborne test passes, the non-field_9236 side
 * rewrites the user's velocity according to pitch: an upward boost, a slow descent with an effect,
 * or a forward dash. It then flags the change, plays particles and a sound, and removes one item
 * unless field_7477 is set.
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
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class BreezeCrystalItem extends class_1792 {

    public BreezeCrystalItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // 空中（足元が空気）にいる場合のみ発動
        if (!user.method_24828() && world.method_8320(user.method_24515().method_10087(1)).method_26215()) {
            if (!world.field_9236) {
                var lookVec = user.method_5828(1.0f);
                float pitch = user.method_36455();

                // Both comparisons are strict, so a pitch of exactly -30 or exactly 45 falls
                // through to the forward dash branch.
                if (pitch < -30.0f) {
                    // ＜ 真上（-30度以上）を向いている場合 ＞
                    // 現在の速度（X, Z）を維持しつつYだけ上書きします
                    user.method_18800(user.method_18798().field_1352, 0.75, user.method_18798().field_1350);

                } else if (pitch > 45.0f) {
                    // ＜ 真下（45度以上）を向いている場合 ＞
                    // ホバリング用
                    user.method_18800(user.method_18798().field_1352, -0.1, user.method_18798().field_1350);
                    // The effect lasts 100 ticks at amplifier 0, a shorter and weaker effect than
                    // the crystal effects elsewhere in this package.
                    user.method_6092(new class_1293(class_1294.field_5906, 100, 0));
                    user.field_6017 = 0;

                } else {
                    // ＜ 横や斜めを向いている場合 ＞
                    // 前方へ大きく飛ぶ
                    // 視線ベクトルの X, Z だけを取り出して掛け算します
                    user.method_18800(lookVec.field_1352 * 1.2, 0.35, lookVec.field_1350 * 1.2);
                }

                // 速度の変更をクライアントへ同期
                user.field_6037 = true;

                // 演出
                ((class_3218) world).method_14199(class_2398.field_11204, user.method_23317(), user.method_23318(), user.method_23321(), 10, 0.3, 0.3, 0.3, 0.05);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_47196, class_3419.field_15248, 1.0f, 1.5f);

                // The same stack instance is returned below after it is shrunk. When field_7477 is
                // true it is left untouched.
                if (!user.method_31549().field_7477) {
                    stack.method_7934(1);
                }
            }

            return class_1271.method_22427(stack);
        }

        return class_1271.method_22430(stack);
    }
}
