/*
 * Checks what loading the mod leaves behind: its seventeen items in order, the two ore blocks,
 * each item group's entries, one overworld ore feature, one handler per event and the breeze
 * wand's wind_mode predicate. It reads the public lists and maps directly after play has loaded
 * the mod.
 */
package net.pelveno.magicmod;

import static net.pelveno.magicmod.Play.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class LoadTest {
    private static final List<String> ITEMS = List.of("mana_crystal_ore", "deepslate_mana_crystal_ore", "mana_crystal",
            "enhanced_mana_crystal", "volatile_mana_crystal", "breeze_crystal", "wild_crystal", "mana_crystal_wand",
            "enhanced_mana_wand", "explosive_mana_wand", "breeze_wand", "earth_mana_wand", "creative_mana_wand",
            "creative_enhanced_mana_wand", "creative_explosive_mana_wand", "creative_breeze_wand", "creative_earth_mana_wand");

    @Test
    void fabricModJsonLoadsTheModWithItsEntriesFeatureAndHandlers() {
        // With no commands, play only loads the mod and opens a session, which is all this test
        // needs.
        play();
        assertEquals(ITEMS, ids(class_7923.field_41178));
        assertEquals(ITEMS.subList(0, 2), ids(class_7923.field_41175));
        // The index ranges split ITEMS into ores 0 to 1, crystals 2 to 6 and wands 7 to 16, each
        // in its own group in registry order.
        assertEquals(ITEMS.subList(7, 17), group(class_7706.field_40202));
        assertEquals(ITEMS.subList(2, 7), group(class_7706.field_41062));
        assertEquals(ITEMS.subList(0, 2), group(class_7706.field_40743));

        // ADDITIONS is static, so this reads the first addition made since the class loaded.
        BiomeModifications.Addition ore = BiomeModifications.ADDITIONS.get(0);
        assertEquals(MagicMod.MANA_ORE_PLACED_KEY, ore.feature());
        assertEquals(class_2893.class_2895.field_13176, ore.step());
        assertTrue(ore.selector().test("overworld"));
        assertFalse(ore.selector().test("the_nether"));

        assertEquals(1, UseItemCallback.EVENT.handlers.size());
        assertEquals(1, AttackBlockCallback.EVENT.handlers.size());
        assertEquals(1, ServerTickEvents.END_WORLD_TICK.handlers.size());
        assertTrue(class_5272.PREDICATES.get(MagicMod.BREEZE_WAND).containsKey(class_2960.method_60655("magicmod", "wind_mode")));
    }

    private static List<String> ids(class_2378<?> registry) {
        // Keeps only ids in the magicmod namespace, in the order of the registry's entries map, so
        // other namespaces cannot affect the comparison.
        return registry.entries.keySet().stream().filter(id -> id.namespace().equals("magicmod")).map(class_2960::path).toList();
    }

    private static List<String> group(class_5321<class_1761> key) {
        // Runs the group's handlers into a fresh list and maps each entry back to its item id
        // path.
        return ItemGroupEvents.entries(key).stream().map(item -> class_7923.field_41178.id(item.asItem()).path()).toList();
    }
}
