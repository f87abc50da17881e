/*
 * Checks the charged wands: a use, ten ticks of charging and a release fire the basic beam, the
 * enhanced storm or the explosive TNT. Each test reads damage lines, spawned entities, durability
 * and cooldown from the session. The player starts at 0.5 0 0.5 facing +z, so distances below are
 * along z.
 */
package net.pelveno.magicmod;

import static net.pelveno.magicmod.Play.cooling;
import static net.pelveno.magicmod.Play.entity;
import static net.pelveno.magicmod.Play.held;
import static net.pelveno.magicmod.Play.play;
import static net.pelveno.magicmod.Play.printed;
import static net.pelveno.magicmod.Play.target;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class ManaWandTest {
    @Test
    void basicWandBeamHurtsTheTargetByItsStepsAndSparesTheUser() {
        // With the target 20 blocks ahead, each logged hit is 0.35 below the one before. The
        // second use is refused once by the cooldown.
        Main game = play("give mana_crystal_wand", "spawn 0.5 0 20.5", "use", "tick 10", "release");
        assertEquals(1, printed(game, "player gets resistance level 1 for 40 ticks"));
        assertEquals(1, held(game).damage);
        assertEquals(List.of(5.35, 5.0, 4.65), game.world.log.stream().filter(l -> l.startsWith("target takes"))
                .map(l -> Double.parseDouble(l.split(" ")[2])).toList());
        assertEquals(20, game.player.health);
        assertEquals(1, printed(game, "sound field_15152"));
        game.run("use");
        assertTrue(cooling(game));
        assertEquals(1, printed(game, "is cooling down"));
    }

    @Test
    void enhancedWandBringsThunderLightningAndCloudsSixtyBlocksAhead() {
        // The lightning bolts must lie within 8 of z 60.5, which is 60 blocks ahead of the player
        // at 0.5. The wand loses 2 durability.
        Main game = play("give enhanced_mana_wand", "use", "tick 10", "release");
        assertEquals(1, printed(game, "player gets strength level 1 for 40 ticks"));
        assertEquals(2, held(game).damage);
        assertEquals(1, printed(game, "weather: raining true, thundering true"));
        assertEquals(3, printed(game, "spawned area_effect_cloud (radius 3.0, 100 ticks, [slowness level 2 for 100 ticks, weakness level 1 for 100 ticks])"));
        List<class_1297> bolts = game.world.entities.stream().filter(e -> e.toString().equals("lightning_bolt")).toList();
        assertEquals(3, bolts.size());
        bolts.forEach(b -> assertEquals(60.5, b.z, 8));
        assertTrue(cooling(game));
    }

    @Test
    void creativeWandsAndCreativePlayersCostNothing() {
        // The creative wand gives two CONSUME results and no damage. A creative player with the
        // normal wand pays no durability but still meets the cooldown.
        Main wand = play("give creative_enhanced_mana_wand", "use", "tick 10", "release", "use");
        assertEquals(2, printed(wand, "use: CONSUME"));
        assertEquals(0, held(wand).damage);
        assertEquals(1, printed(play("creative", "give enhanced_mana_wand", "use", "tick 10", "release", "use"), "is cooling down"));
        assertEquals(0, held(play("creative", "give enhanced_mana_wand", "use")).damage);
    }

    @Test
    void releaseUnderTenTicksDoesNothing() {
        for (String wand : List.of("mana_crystal_wand", "explosive_mana_wand")) {
            // Releasing after 9 ticks neither hurts the target nor spawns TNT nor starts a
            // cooldown. Charging 10 ticks afterwards in the same session does fire.
            Main game = play("give " + wand, "spawn 0.5 0 8.5", "use", "tick 9", "release");
            assertEquals(0, printed(game, "takes") + printed(game, "spawned tnt"), wand);
            assertFalse(cooling(game));
            game.run("use");
            game.run("tick 10");
            game.run("release");
            assertTrue(printed(game, wand.startsWith("mana") ? "target takes" : "spawned tnt") > 0, wand);
        }
    }

    @Test
    void beamDamageStopsFallingAtTwo() {
        // A target 30 blocks away ends at 16 of 20 health, compared within 1e-4 because the hits
        // are fractional.
        assertEquals(16, target(play("give mana_crystal_wand", "spawn 0.5 0 30.5", "use", "tick 10", "release")).health, 1e-4);
    }

    @Test
    void eachWandRepairsOnlyWithItsCrystal() {
        // Each row gives the wand, the crystal and the damage expected after repairing from 5: 0
        // with the wand's own crystal and still 5 with another.
        String[][] cases = {{"mana_crystal_wand", "mana_crystal", "0"}, {"mana_crystal_wand", "enhanced_mana_crystal", "5"},
            {"enhanced_mana_wand", "enhanced_mana_crystal", "0"}, {"enhanced_mana_wand", "mana_crystal", "5"},
            {"explosive_mana_wand", "volatile_mana_crystal", "0"}, {"explosive_mana_wand", "mana_crystal", "5"}};
        for (String[] c : cases) {
            Main game = play("give " + c[0]);
            held(game).damage = 5;
            game.run("repair " + c[1]);
            assertEquals(Integer.parseInt(c[2]), held(game).damage, c[0] + " with " + c[1]);
        }
    }

    @Test
    void meleeAddsTheWandsAttackDamage() {
        // From 20 health, results of 15.5 and 13 mean melee hits of 4.5 with the basic wand and 7
        // with the enhanced one.
        assertEquals(15.5, target(play("give mana_crystal_wand", "spawn 0.5 0 2", "attack")).health);
        assertEquals(13, target(play("give enhanced_mana_wand", "spawn 0.5 0 2", "attack")).health);
    }

    @Test
    void explosiveWandLaunchesTntThatExplodesOnLanding() {
        // The TNT starts at eye height 1.62, moving 1.8 along z, and explodes on the ground at z
        // 16.70 after 99 more ticks. The cooldown ends one tick later.
        Main game = play("give explosive_mana_wand", "use", "tick 10", "release");
        assertEquals(1, printed(game, "spawned tnt at 0.50 1.62 0.50"));
        assertEquals(1.8, entity(game, 1).method_18798().field_1350, 1e-9);
        assertEquals(1, printed(game, "sound field_47195"));
        assertEquals(1, held(game).damage);
        game.run("tick 99");
        assertEquals(1, printed(game, "explosion of power 4.0 at 0.50 0.00 16.70"));
        assertTrue(cooling(game));
        game.run("tick");
        assertFalse(cooling(game));
        Main creative = play("give creative_explosive_mana_wand", "use", "tick 10", "release");
        assertEquals(0, held(creative).damage);
        assertFalse(cooling(creative));
    }

    @Test
    void tntExplodesOnceOnAWallAnEntityOrAfterHundredTicks() {
        // Cobblestone at (0, 1, 5) stops the TNT, so it explodes at z 4.51. An entity at z 13 sets
        // it off at 13.10.
        Main wall = play("setblock 0 1 5 minecraft:cobblestone", "give explosive_mana_wand", "use", "tick 10", "release", "tick 20");
        assertEquals(1, printed(wall, "explosion of power 4.0 at 0.50 1.38 4.51"));
        Main touch = play("spawn 0.5 0 13", "give explosive_mana_wand", "use", "tick 10", "release", "tick 20");
        assertEquals(1, printed(touch, "explosion of power 4.0 at 0.50 0.50 13.10"));
        // The tick lands the player on the single dirt block at y 299. The TNT then flies past
        // into empty space, so it explodes only on its 100th tick.
        Main air = play("setblock 0 299 0 minecraft:dirt", "tp 0.5 300 0.5", "tick", "give explosive_mana_wand", "use", "tick 10", "release", "tick 99");
        assertEquals(0, printed(air, "explosion"));
        air.run("tick");
        assertEquals(1, printed(air, "explosion of power 4.0"));
    }
}
