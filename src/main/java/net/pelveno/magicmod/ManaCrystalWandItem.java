/*
 * A charged wand built on class_1821 with ManaWandMaterial, whose variant is chosen by two flags
 * set in MagicMod. Using it (method_7836) applies short effects on the server, may cost durability
 * and starts holding via method_6019. Releasing it (method_7840) takes the charge as 72000 minus
 * the remaining ticks and fires only at 10 or more. The plain wand then damages along a 30-step
 * beam. The enhanced wand starts thunder and strikes lightning with lingering clouds near the
 * looked-at point.
 */
package net.pelveno.magicmod;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1295;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1821;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

public class ManaCrystalWandItem extends class_1821 {
    /**
     * Chooses the attack modifiers, the repair crystal, the extra use effects, a durability cost
     * of 2 and the storm release.
     */
    private final boolean isEnhanced;
    /**
     * False only on the creative wands: no durability cost and no 40-tick cooldown.
     */
    private final boolean hasCooldown;

    public ManaCrystalWandItem(class_1792.class_1793 settings, boolean enhanced, boolean cooldown) {
        // Enhanced passes 6.0 damage and -2.4 speed, plain passes 3.5 and -3.0. Both are applied
        // with operation field_6328 in slot field_49217.
        super(ManaWandMaterial.INSTANCE, settings.method_57348(createModifiers(enhanced ? 6.0 : 3.5, enhanced ? -2.4 : -3.0)));
        this.isEnhanced = enhanced;
        this.hasCooldown = cooldown;
    }

    public static class_9285 createModifiers(double damage, double speed) {
        return class_9285.method_57480()
                .method_57487(class_5134.field_23721,
                        new class_1322(class_2960.method_60656("base_attack_damage"), damage, class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57487(class_5134.field_23723,
                        new class_1322(class_2960.method_60656("base_attack_speed"), speed, class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57486();
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        // The repair ingredient depends on the flag, and this check replaces whatever
        // ManaWandMaterial's method_8023 names.
        return isEnhanced ? ingredient.method_31574(MagicMod.ENHANCED_MANA_CRYSTAL) : ingredient.method_31574(MagicMod.MANA_CRYSTAL);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) { return 72000; }
    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8953; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            user.method_6092(new class_1293(class_1294.field_5907, 40, 0));
            if (isEnhanced) {
                user.method_6092(new class_1293(class_1294.field_5910, 40, 0));
                user.method_6092(new class_1293(class_1294.field_5904, 40, 0));
            }
            // Durability costs 2 when enhanced and 1 otherwise. It is skipped for wands without
            // cooldown and for creative players.
            if (hasCooldown && !user.method_31549().field_7477) {
                stack.method_7970(isEnhanced ? 2 : 1, user, class_1304.field_6173);
            }
        }
        // Runs on both sides, after the server-only effects and durability cost.
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (world.field_9236 || !(world instanceof class_3218 serverWorld)) return;
        // Example: release at 71985 remaining gives charge 15 and fires. At 71995 it gives 5 and
        // returns with no cooldown and no effect.
        int charge = method_7881(stack, user) - remainingUseTicks;
        if (charge < 10) return;

        // The cooldown starts only after a release that fires, and only for class_1657 users.
        if (hasCooldown && user instanceof class_1657 player) player.method_7357().method_7906(this, 40);

        // Ray reach is 60.0. targetPos is used only by the enhanced branch.
        class_239 hit = user.method_5745(60.0, 1.0F, false);
        class_243 targetPos = hit.method_17784();
        class_243 lookDir = user.method_5828(1.0F);

        if (!isEnhanced) {
            float baseDamage = 12.0F;
            // Steps go 1 block at a time along the look direction from method_33571. Each step
            // hits class_1309 entities, except the user, inside a 2.4 cube. Damage is max(2, 12 -
            // 0.35d): d=1 gives 11.65, d=28 gives 2.2, and d=29 and d=30 clamp to 2.0. An entity
            // overlapping several step boxes is hit once per step.
            for (int d = 1; d <= 30; d++) {
                class_243 pPos = user.method_33571().method_1019(lookDir.method_1021(d));
                serverWorld.method_14199(class_2398.field_11202, pPos.field_1352, pPos.field_1351, pPos.field_1350, 20, 0.4, 0.4, 0.4, 0.15);
                serverWorld.method_14199(class_2398.field_11247, pPos.field_1352, pPos.field_1351, pPos.field_1350, 10, 0.2, 0.2, 0.2, 0.1);
                serverWorld.method_14199(class_2398.field_11208, pPos.field_1352, pPos.field_1351, pPos.field_1350, 5, 0.2, 0.2, 0.2, 0.1);
                float currentDamage = Math.max(2.0F, baseDamage - (d * 0.35F));
                class_238 box = new class_238(pPos, pPos).method_1014(1.2);
                world.method_8335(user, box).forEach(e -> {
                    if (e instanceof class_1309 le) le.method_5643(serverWorld.method_48963().method_48831(), currentDamage);
                });
            }
            world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15152, class_3419.field_15248, 0.8f, 1.2f);
        } else {
            // Rain with thunder for 40 ticks.
            serverWorld.method_27910(0, 40, true, true);
            // A new Random per release spreads three points with a Gaussian standard deviation of
            // 1.5 on x and z around the hit, keeping the hit's y. Each point gets a lightning
            // spawn and a cloud with radius 3.0, duration 100 and two effects.
            Random rand = new Random();
            for (int i = 0; i < 3; i++) {
                double rx = targetPos.field_1352 + rand.nextGaussian() * 1.5;
                double rz = targetPos.field_1350 + rand.nextGaussian() * 1.5;
                class_1299.field_6112.method_47821(serverWorld, class_2338.method_49637(rx, targetPos.field_1351, rz), class_3730.field_16461);
                class_1295 cloud = new class_1295(world, rx, targetPos.field_1351, rz);
                cloud.method_5603(3.0F); cloud.method_5604(100);
                cloud.method_5610(new class_1293(class_1294.field_5909, 100, 1));
                cloud.method_5610(new class_1293(class_1294.field_5911, 100, 0));
                serverWorld.method_8649(cloud);
            }
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14865, class_3419.field_15248, 1.0f, 0.9f);
        }
    }
}
