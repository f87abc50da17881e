/*
 * Registers the mod's ore blocks, crystals and wands as static fields when the class loads, before
 * onInitialize runs. onInitialize then adds those entries to three item-group events and adds the
 * ore placed feature to Overworld biomes. It also hooks use-item, attack-block and
 * end-of-world-tick callbacks. The tick hook does two jobs for each ticking world. It detonates
 * class_1531 entities tagged "giant_earth_rock" near players, and it advances the rising walls
 * that addRisingWall stores in the shared static activeWalls map.
 */
package net.pelveno.magicmod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9300;
import net.minecraft.class_9334;

public class MagicMod implements ModInitializer {
    /**
     * Namespace for every id built here: the blocks and items, the ore placed key, and the client
     * "wind_mode" provider.
     */
    public static final String MOD_ID = "magicmod";
    /**
     * This id must match the placed-feature id that onInitialize adds to Overworld biomes.
     */
    public static final class_5321<class_6796> MANA_ORE_PLACED_KEY = class_5321.method_29179(class_7924.field_41245, class_2960.method_60655(MOD_ID, "mana_crystal_ore"));

    /**
     * registerBlock also registers a class_1747 item under the same id. The two ores differ only
     * in the 3.0 vs 3.5 method_9632 value and the sound group passed to method_9626.
     */
    public static final class_2248 MANA_CRYSTAL_ORE = registerBlock("mana_crystal_ore",
            new class_2248(class_4970.class_2251.method_9637().method_9632(3.0f).method_29292().method_9626(class_2498.field_11544)));

    public static final class_2248 DEEPSLATE_MANA_CRYSTAL_ORE = registerBlock("deepslate_mana_crystal_ore",
            new class_2248(class_4970.class_2251.method_9637().method_9632(3.5f).method_29292().method_9626(class_2498.field_29033)));

    /**
     * The plain crystal keeps default settings, while the four others all pass
     * class_1814.field_8907 to method_7894.
     */
    public static final class_1792 MANA_CRYSTAL = registerItem("mana_crystal", new ManaCrystalItem(new class_1792.class_1793()));
    public static final class_1792 ENHANCED_MANA_CRYSTAL = registerItem("enhanced_mana_crystal", new EnhancedManaCrystalItem(new class_1792.class_1793().method_7894(class_1814.field_8907)));
    public static final class_1792 VOLATILE_MANA_CRYSTAL = registerItem("volatile_mana_crystal", new VolatileManaCrystalItem(new class_1792.class_1793().method_7894(class_1814.field_8907)));
    public static final class_1792 BREEZE_CRYSTAL = registerItem("breeze_crystal", new BreezeCrystalItem(new class_1792.class_1793().method_7894(class_1814.field_8907)));
    public static final class_1792 WILD_CRYSTAL = registerItem("wild_crystal", new WildCrystalItem(new class_1792.class_1793().method_7894(class_1814.field_8907)));

    /**
     * For ManaCrystalWandItem the flags are (enhanced, cooldown), and method_7895 gets 250 or 500
     * here. Each trailing true in this group is false on the matching creative wand.
     */
    public static final class_1792 MANA_CRYSTAL_WAND = registerItem("mana_crystal_wand", new ManaCrystalWandItem(new class_1792.class_1793().method_7895(250), false, true));
    public static final class_1792 ENHANCED_MANA_WAND = registerItem("enhanced_mana_wand", new ManaCrystalWandItem(new class_1792.class_1793().method_7895(500).method_7894(class_1814.field_8907), true, true));
    public static final class_1792 EXPLOSIVE_MANA_WAND = registerItem("explosive_mana_wand", new ExplosiveManaWandItem(new class_1792.class_1793().method_7895(100), true));
    public static final class_1792 BREEZE_WAND = registerItem("breeze_wand", new BreezeWandItem(new class_1792.class_1793().method_7895(300).method_7894(class_1814.field_8907), true));
    public static final class_1792 EARTH_MANA_WAND = registerItem("earth_mana_wand", new EarthManaWandItem(new class_1792.class_1793().method_7895(200).method_7894(class_1814.field_8907), true));

    // Creative versions (unbreakable)
    public static final class_1792 CREATIVE_MANA_WAND = registerItem("creative_mana_wand", new ManaCrystalWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904).method_57349(class_9334.field_49630, new class_9300(true)), false, false));
    /**
     * The creative wands share one settings chain: method_7889(1), rarity field_8904 and a
     * class_9300(true) component. Passing false as the cooldown flag to ManaCrystalWandItem also
     * skips its durability cost and its 40-tick cooldown.
     */
    public static final class_1792 CREATIVE_ENHANCED_MANA_WAND = registerItem("creative_enhanced_mana_wand", new ManaCrystalWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904).method_57349(class_9334.field_49630, new class_9300(true)), true, false));
    public static final class_1792 CREATIVE_EXPLOSIVE_MANA_WAND = registerItem("creative_explosive_mana_wand", new ExplosiveManaWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904).method_57349(class_9334.field_49630, new class_9300(true)), false));
    public static final class_1792 CREATIVE_BREEZE_WAND = registerItem("creative_breeze_wand", new BreezeWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904).method_57349(class_9334.field_49630, new class_9300(true)), false));
    public static final class_1792 CREATIVE_EARTH_MANA_WAND = registerItem("creative_earth_mana_wand", new EarthManaWandItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904).method_57349(class_9334.field_49630, new class_9300(true)), false));

    /**
     * Mutable progress of one wall. base1 and base2 are the bottoms of two columns, state is the
     * block placed in them, ticks counts down once per world tick, and builtHeight counts layers
     * placed, from 0 up to 3.
     */
    public static class WallData {
        public class_2338 base1, base2;
        public class_2680 state;
        public int ticks;
        public int builtHeight;
        public WallData(class_2338 b1, class_2338 b2, class_2680 s, int t) {
            this.base1 = b1; this.base2 = b2; this.state = s; this.ticks = t; this.builtHeight = 0;
        }
    }
    /**
     * One wall list per world key. addRisingWall fills it, and the end-of-world-tick hook drains
     * only the list of the world being ticked.
     */
    public static final Map<class_5321<class_1937>, List<WallData>> activeWalls = new HashMap<>();

    /**
     * The first wall for a world creates that world's list through computeIfAbsent. Duplicate
     * walls are kept, and each counts down on its own.
     */
    public static void addRisingWall(class_5321<class_1937> worldKey, class_2338 p1, class_2338 p2, class_2680 state, int ticks) {
        activeWalls.computeIfAbsent(worldKey, k -> new ArrayList<>()).add(new WallData(p1, p2, state, ticks));
    }

    @Override
    public void onInitialize() {
        // Both wand sets go to one group, the five crystals to a second and the two ores to a
        // third.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> {
            content.method_45421(MANA_CRYSTAL_WAND);
            content.method_45421(ENHANCED_MANA_WAND);
            content.method_45421(EXPLOSIVE_MANA_WAND);
            content.method_45421(BREEZE_WAND);
            content.method_45421(EARTH_MANA_WAND);

            content.method_45421(CREATIVE_MANA_WAND);
            content.method_45421(CREATIVE_ENHANCED_MANA_WAND);
            content.method_45421(CREATIVE_EXPLOSIVE_MANA_WAND);
            content.method_45421(CREATIVE_BREEZE_WAND);
            content.method_45421(CREATIVE_EARTH_MANA_WAND);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(content -> {
            content.method_45421(MANA_CRYSTAL);
            content.method_45421(ENHANCED_MANA_CRYSTAL);
            content.method_45421(VOLATILE_MANA_CRYSTAL);
            content.method_45421(BREEZE_CRYSTAL);
            content.method_45421(WILD_CRYSTAL);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(content -> {
            content.method_45421(MANA_CRYSTAL_ORE);
            content.method_45421(DEEPSLATE_MANA_CRYSTAL_ORE);
        });

        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176, MANA_ORE_PLACED_KEY);

        // Only stacks matching class_1802.field_27063 are handled. The server plays two sounds at
        // the player's position (volume 3.0, pitch 1.0, then 2.0, 0.5), and both sides call
        // method_6104 and return method_22427. Every other stack returns method_22430.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_31574(class_1802.field_27063)) {
                if (!world.field_9236) {
                    world.method_8396(null, player.method_24515(), class_3417.field_26980, class_3419.field_15248, 3.0f, 1.0f);
                    world.method_8396(null, player.method_24515(), class_3417.field_26946, class_3419.field_15248, 2.0f, 0.5f);
                }
                player.method_6104(hand);
                return class_1271.method_22427(stack);
            }
            return class_1271.method_22430(stack);
        });

        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            class_1799 stack = player.method_5998(hand);
            // The cast holds because both items checked are built as EarthManaWandItem. The client
            // never enters this branch, so it always returns field_5811.
            if (!world.field_9236 && (stack.method_31574(EARTH_MANA_WAND) || stack.method_31574(CREATIVE_EARTH_MANA_WAND))) {
                ((EarthManaWandItem) stack.method_7909()).spawnRock(world, player, stack, hand);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });

        ServerTickEvents.END_WORLD_TICK.register(world -> {
            for (class_1657 player : world.method_18456()) {
                // The search box grows the player's box by 100 on every side, so only stands
                // within that range of some player are checked.
                class_238 searchBox = player.method_5829().method_1014(100.0);
                for (class_1531 stand : world.method_8390(class_1531.class, searchBox, e -> e.method_5752().contains("giant_earth_rock"))) {
                    if (stand.field_6012 > 5) {
                        // The impact point is 7 blocks above the stand. Example: a stand at y 64.0
                        // gives rockY 71.0 and rockPos at y 71, and the block checked is the one
                        // at y 70.
                        double rockY = stand.method_23318() + 7.0;
                        class_2338 rockPos = class_2338.method_49637(stand.method_23317(), rockY, stand.method_23321());
                        class_2680 belowRock = world.method_8320(rockPos.method_10074());
                        // The rock lands only once that block is neither method_26215 nor
                        // method_51176. The stand is then removed (method_31472), so it cannot
                        // trigger again.
                        if (!belowRock.method_26215() && !belowRock.method_51176()) {
                            stand.method_31472();
                            world.method_14199(new class_2388(class_2398.field_11217, class_2246.field_10445.method_9564()), stand.method_23317(), rockY, stand.method_23321(), 800, 2.0, 1.0, 2.0, 0.25);
                            world.method_8396(null, rockPos, class_3417.field_15152.comp_349(), class_3419.field_15248, 2.5f, 0.5f);
                            // The damage box spans 5 in each direction from the impact point, so
                            // it is 10 blocks on each axis.
                            class_238 damageBox = new class_238(stand.method_23317() - 5, rockY - 5, stand.method_23321() - 5, stand.method_23317() + 5, rockY + 5, stand.method_23321() + 5);
                            world.method_8335(null, damageBox).forEach(e -> {
                                // If the stand has a method_5797 value, entities whose method_5845
                                // string equals it are spared. Without one, every class_1309
                                // entity in the box takes 35.0.
                                if (e instanceof class_1309 living && (stand.method_5797() == null || !e.method_5845().equals(stand.method_5797().getString()))) {
                                    living.method_5643(world.method_48963().method_48831(), 35.0f);
                                }
                            });
                        }
                    }
                }
            }

            List<WallData> walls = activeWalls.get(world.method_27983());
            if (walls != null) {
                Iterator<WallData> it = walls.iterator();
                while (it.hasNext()) {
                    WallData w = it.next();
                    // ticks drops before the parity check, and a layer is placed only on even
                    // counts. Example: ticks 20 gives nothing at 19 and layers at 18, 16 and 14,
                    // then removal at 0. A start of 1 places layer 0 and removes the wall in the
                    // same tick.
                    w.ticks--;
                    if (w.builtHeight < 3 && w.ticks % 2 == 0) {
                        class_2338 p1 = w.base1.method_10086(w.builtHeight);
                        class_2338 p2 = w.base2.method_10086(w.builtHeight);
                        // A cell is filled only when its current state passes method_45474. An
                        // occupied cell is left as is, but builtHeight still rises, so that layer
                        // is counted as done.
                        if (world.method_8320(p1).method_45474()) {
                            world.method_8501(p1, w.state);
                            world.method_8396(null, p1, w.state.method_26231().method_10598(), class_3419.field_15245, 1.0f, 1.0f);
                        }
                        if (world.method_8320(p2).method_45474()) {
                            world.method_8501(p2, w.state);
                            world.method_8396(null, p2, w.state.method_26231().method_10598(), class_3419.field_15245, 1.0f, 1.0f);
                        }
                        w.builtHeight++;
                    }
                    // Expiry runs method_22352 on all three layers of both columns, including
                    // layers never placed when ticks runs out first.
                    if (w.ticks <= 0) {
                        for (int i = 0; i < 3; i++) {
                            world.method_22352(w.base1.method_10086(i), false);
                            world.method_22352(w.base2.method_10086(i), false);
                        }
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // from changing the list while looping over it.
                        it.remove();
                    }
                }
            }
        });
    }

    /**
     * Registers a class_1747 wrapping the block in field_41178, the registry registerItem also
     * uses, and then the block itself in field_41175 under the same id. Only the block is
     * returned, so no field keeps the item.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        class_2960 id = class_2960.method_60655(MOD_ID, name);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }

    /**
     * Returns what method_10230 gives back, so each field holds the registered instance.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, name), item);
    }
}
