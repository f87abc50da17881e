/*
 * Implements a charge-and-release launcher. Use only starts continuous use; on release, after at
 * least 10 ticks of charge, the non-field_9236 side fires a custom class_1541 along the user's
 * look vector. The projectile explodes with power 4 when method_24828 or either collision field is
 * set, after 100 of its own ticks, or when an entity other than method_6970 touches it after tick
 * 5. Cooldown and durability apply only to players, and only when hasCooldown is true.
 */
package net.pelveno.magicmod;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1821;
import net.minecraft.class_1832;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

import org.jetbrains.annotations.Nullable;

public class ExplosiveManaWandItem extends class_1821 {
    private final boolean hasCooldown;

    /**
     * An anonymous class_1832 passed to the class_1821 constructor; its ingredient method returns
     * VOLATILE_MANA_CRYSTAL.
     */
    private static final class_1832 EXPLOSIVE_MATERIAL = new class_1832() {
        @Override public int method_8025() { return 10; }
        @Override public float method_8027() { return 1.0f; }
        @Override public float method_8028() { return 1.0f; }
        @Override public class_6862<class_2248> method_58419() { return class_3481.field_49930; }
        @Override public int method_8026() { return 1; }
        @Override public class_1856 method_8023() { return class_1856.method_8091(MagicMod.VOLATILE_MANA_CRYSTAL); }
    };

    public ExplosiveManaWandItem(class_1792.class_1793 settings, boolean hasCooldown) {
        super(EXPLOSIVE_MATERIAL, settings);
        this.hasCooldown = hasCooldown;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // Returns field_5811 unconditionally, replacing the class_1821 behaviour for this
        // callback.
        return class_1269.field_5811;
    }


    // 長押しで引き絞るアニメーション
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // method_7840 subtracts remainingUseTicks from this value to get the charge time.
        return 72000;
    }

    // 引き絞り開始

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The launch happens in method_7840 on release, not here.
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (world.field_9236) return;

        // For example, remaining 71985 gives 15 ticks of charge, which passes the minimum. A
        // release before 10 ticks does nothing and costs nothing.
        int useTicks = this.method_7881(stack, user) - remainingUseTicks;
        if (useTicks < 10) return;

        // The projectile spawns at the user's method_23320 height with the user as the last
        // constructor argument.
        class_1541 tnt = new class_1541(world, user.method_23317(), user.method_23320(), user.method_23321(), user) {
            private int ticksAlive = 0;
            @Override
            public void method_5773() {
                super.method_5773();
                this.ticksAlive++;
                // Several conditions can fire in the same tick. explode checks method_31481 before
                // acting and calls method_31472 after the explosion.
                if (this.method_24828() || this.field_5976 || this.field_5992) {
                    this.explode();
                }
                // This 100-tick limit uses the subclass's own counter, separate from the 120
                // passed to method_6967.
                if (this.ticksAlive >= 100) {
                    this.explode();
                }
                // Entities in its box grown by 0.2 are checked only from tick 6 onward, and any
                // entity other than method_6970 triggers explode.
                if (this.ticksAlive > 5) {
                    world.method_8335(this, this.method_5829().method_1014(0.2)).forEach(e -> {
                        if (e != this.method_6970()) {
                            this.explode();
                        }
                    });
                }
            }
            private void explode() {
                if (!this.method_31481()) {
                    world.method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), 4.0f, class_1937.class_7867.field_40891);
                    this.method_31472();
                }
            }
            @Nullable
            public class_1297 method_24921() {
                return super.method_6970();
            }
        };
        // The velocity is the look vector scaled by 1.8, so a look vector of (0, 0, 1) gives (0,
        // 0, 1.8).
        tnt.method_6967(120);
        tnt.method_18799(user.method_5828(1.0f).method_1021(1.8D));
        world.method_8649(tnt);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_47195, class_3419.field_15248, 1.0f, 0.5f);

        // Non-player users skip both costs. Players get a cooldown of 100 when hasCooldown is set,
        // and take 1 durability damage only if field_7477 is also false.
        if (user instanceof class_1657 player) {
            if (this.hasCooldown) player.method_7357().method_7906(this, 100);
            if (!player.method_31549().field_7477 && this.hasCooldown) {
                stack.method_7970(1, player, class_1304.field_6173);
            }
        }
    }
}
