/*
 * Implements an earth wand with two actions that share one item cooldown. Use casts a ray of
 * length 5 and, on a field_1332 hit, passes two adjacent positions, a block state and 200 to
 * MagicMod.addRisingWall. A melee hit through method_7873 calls spawnRock, which creates a tagged
 * class_1531 20 above the end point of a 50-long ray. Both actions check the cooldown and charge
 * it only when hasCooldown is true.
 */
package net.pelveno.magicmod;

import java.util.Objects;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public class EarthManaWandItem extends class_1792 {
    /**
     * This flag gates both the cooldown checks and the durability costs: 40 and 1 damage for
     * walls, 100 and 2 damage for rocks.
     */
    private final boolean hasCooldown;

    public EarthManaWandItem(class_1792.class_1793 settings, boolean hasCooldown) {
        // Every earth wand carries a +50 additive attribute modifier with id magicmod:wand_range,
        // applied in the main-hand slot.
        super(settings.method_57349(class_9334.field_49636,
                class_9285.method_57480()
                        .method_57487(class_5134.field_47758,
                                new class_1322(class_2960.method_60655(MagicMod.MOD_ID, "wand_range"), 50.0, class_1322.class_1323.field_6328),
                                class_9274.field_49217)
                        .method_57486()
        ));
        this.hasCooldown = hasCooldown;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // On the field_9236 side the method reports success without doing anything; the wall is
        // requested only on the other side.
        if (world.field_9236) return class_1271.method_22427(stack);
        // While the cooldown is running, use fails before any raycast.
        if (this.hasCooldown && user.method_7357().method_7904(this)) return class_1271.method_22430(stack);

        // A miss falls through to method_22430 and costs neither cooldown nor durability.
        class_239 target = user.method_5745(5.0, 1.0f, false);
        if (target.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHit = (class_3965) target;
            // This steps one block from the hit block in the hit face's direction. For example, a
            // hit on block (0, 64, 0) whose face points +Y gives (0, 65, 0).
            class_2338 targetPos = blockHit.method_17777().method_10093(blockHit.method_17780());
            class_2680 groundState = world.method_8320(blockHit.method_17777());
            // If the struck block's state is air, a fixed class_2246 default state is used
            // instead, so the wall never receives an air state.
            if (groundState.method_26215()) groundState = class_2246.field_10566.method_9564();

            class_2350 rightDir = user.method_5735().method_10170();
            // secondPos is one step from targetPos in the method_10170 direction of the user's
            // facing, so the two positions are always adjacent.
            class_2338 secondPos = targetPos.method_10093(rightDir);

            MagicMod.addRisingWall(world.method_27983(), targetPos, secondPos, groundState, 200);
            if (this.hasCooldown) {
                user.method_7357().method_7906(this, 40);
                stack.method_7970(1, user, class_1309.method_56079(hand));
            }
            // This is called only after a successful wall request, once the cooldown step is done.
            user.method_6104(hand);
            return class_1271.method_22427(stack);
        }
        return class_1271.method_22430(stack);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Only player attackers trigger a rock, and the hand passed is fixed to field_5808. The
        // parent result is returned unchanged.
        if (attacker instanceof class_1657 player) spawnRock(player.method_37908(), player, stack, class_1268.field_5808);
        return super.method_7873(stack, target, attacker);
    }

    public void spawnRock(class_1937 world, class_1657 user, class_1799 stack, class_1268 hand) {
        if (world.field_9236) return;
        // The rock checks the same item cooldown as the wall, so neither action fires while the
        // other's cooldown runs.
        if (this.hasCooldown && user.method_7357().method_7904(this)) return;

        class_239 hit = user.method_5745(50.0, 1.0f, false);
        // The hit type is never checked, so a rock spawns even when the ray hit nothing.
        class_243 targetVec = hit.method_17784();

        // The stand spawns 20 above the target point: a target at (10, 64, 10) puts it at (10, 84,
        // 10).
        class_1531 stand = new class_1531(world, targetVec.field_1352, targetVec.field_1351 + 20.0, targetVec.field_1350);
        stand.method_5648(true);
        // The tag and the custom name holding the user's method_5845 string are what identify this
        // stand and its caster.
        stand.method_5780("giant_earth_rock");
        stand.method_5665(class_2561.method_30163(user.method_5845()));
        stand.method_5673(class_1304.field_6169, new class_1799(class_2246.field_10445));
        stand.field_5960 = true;
        // If the attribute lookup returns null the value stays unchanged. Any exception is
        // swallowed, so the stand still spawns.
        try {
            if(stand.method_5996(class_5134.field_47760) != null) {
                Objects.requireNonNull(stand.method_5996(class_5134.field_47760)).method_6192(4.0);
            }
        } catch (Exception ignored) {}

        world.method_8649(stand);
        if (this.hasCooldown) {
            user.method_7357().method_7906(this, 100);
            stack.method_7970(2, user, class_1309.method_56079(hand));
        }
        // The sound plays at the user's block position, not at the rock.
        world.method_8396(null, user.method_24515(), class_3417.field_15130, class_3419.field_15248, 1.5f, 0.5f);
    }
}
