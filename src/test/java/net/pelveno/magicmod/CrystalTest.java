/*
 * Checks the amethyst shard and the three usable crystals by counting log lines, given effects and
 * velocities in played sessions. The held count after the uses shows how many crystals were
 * consumed and whether a refused use kept them.
 */
package net.pelveno.magicmod;

import static net.pelveno.magicmod.Play.held;
import static net.pelveno.magicmod.Play.play;
import static net.pelveno.magicmod.Play.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_243;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class CrystalTest {
    @Test
    void amethystShardPlaysTwoSoundsAndOtherItemsPassToTheirOwnUse() {
        // The shard reports SUCCESS with two sounds and a swing. The wild crystal used afterwards
        // still gets its own SUCCESS and regeneration, so the shard handling does not catch other
        // items.
        Main game = play("give minecraft:amethyst_shard", "use", "give wild_crystal", "use");
        assertEquals(1, printed(game, "sound field_26980 at 0.50 0.50 0.50"));
        assertEquals(1, printed(game, "sound field_26946"));
        assertEquals(1, printed(game, "player swings"));
        assertEquals(2, printed(game, "use: SUCCESS"));
        assertEquals(1, printed(game, "player gets regeneration"));
    }

    @Test
    void enhancedCrystalGivesThreeEffectsAtLevelTwo() {
        Main game = play("give enhanced_mana_crystal 2", "use");
        for (String effect : List.of("resistance", "strength", "speed")) assertEquals(1, printed(game, "player gets " + effect + " level 2 for 300 ticks"));
        assertEquals(1, printed(game, "sound field_14703"));
        assertEquals(1, held(game).count);
    }

    @Test
    void wildCrystalGivesFourEffectsAndCoolsDown() {
        // The immediate second use is refused once, and it is refused again at 199 ticks. At 200
        // ticks it works, so of the 3 crystals only the two effective uses each consume one,
        // leaving 1.
        Main game = play("give wild_crystal 3", "use", "use");
        for (String effect : List.of("slowness", "resistance", "fire_resistance", "regeneration")) assertEquals(1, printed(game, "player gets " + effect + " level 1 for 200 ticks"));
        assertEquals(1, printed(game, "sound field_15119"));
        assertEquals(1, printed(game, "is cooling down"));
        game.run("tick 199");
        game.run("use");
        assertEquals(2, printed(game, "is cooling down"));
        game.run("tick");
        game.run("use");
        assertEquals(1, held(game).count);
    }

    @Test
    void breezeCrystalLaunchesUpInTheAir() {
        Main game = play("tp 0.5 10 0.5", "look 0 -60", "give breeze_crystal 2", "use");
        assertEquals(0.75, game.player.method_18798().field_1351);
        assertEquals(1, printed(game, "particles field_11204"));
        assertEquals(1, printed(game, "sound field_47196"));
        assertEquals(1, held(game).count);
    }

    @Test
    void breezeCrystalHoversLookingDownDashesBetweenAndPassesOnTheGround() {
        // After 5 ticks of falling, pitch 46 (steeper than 45) hovers: vertical speed -0.1, fall
        // distance reset to 0 and slow falling for 100 ticks.
        Main hover = play("tp 0.5 10 0.5", "tick 5", "look 0 46", "give breeze_crystal", "use");
        assertEquals(-0.1, hover.player.method_18798().field_1351);
        assertEquals(0, hover.player.field_6017);
        assertEquals(1, printed(hover, "player gets slow_falling level 1 for 100 ticks"));
        // Pitches 45 and -30 both dash: 0.35 up and 1.2 times the look's x, which at yaw 90 is
        // -cos(pitch). For example, that gives -0.849 at 45.
        for (String pitch : List.of("45", "-30")) {
            class_243 v = play("tp 0.5 10 0.5", "look 90 " + pitch, "give breeze_crystal", "use").player.method_18798();
            assertEquals(0.35, v.field_1351);
            assertEquals(-1.2 * Math.cos(Math.toRadians(Float.parseFloat(pitch))), v.field_1352, 1e-6);
        }
        // One tick of gravity lands the player on the ground, where the crystal gives PASS and is
        // kept.
        Main ground = play("tick", "look 0 -60", "give breeze_crystal", "use");
        assertEquals(1, printed(ground, "use: PASS"));
        assertEquals(0, ground.player.method_18798().field_1351);
        assertEquals(1, held(ground).count);
    }

    @Test
    void creativePlayersKeepTheirCrystals() {
        // Each crystal still reports a use result, yet a creative player keeps the single crystal.
        for (String crystal : List.of("enhanced_mana_crystal", "wild_crystal", "breeze_crystal")) {
            Main game = play("creative", "tp 0.5 10 0.5", "give " + crystal, "use");
            assertEquals(1, printed(game, "use: "));
            assertEquals(1, held(game).count, crystal);
        }
    }
}
