/*
 * Plays short command sessions through Play to check the breeze wand's two modes and the earth
 * wand's wall and falling rock. The assertions read the printed log, the held stack's damage, the
 * cooldown, blocks and entity velocities. Each test starts a fresh session with play and continues
 * it with run, so every assertion depends on all commands run before it in that session. target is
 * the first entity spawned after the player, and entity(game, 2) is the next one.
 */
package net.pelveno.magicmod;

import static net.pelveno.magicmod.Play.block;
import static net.pelveno.magicmod.Play.cooling;
import static net.pelveno.magicmod.Play.entity;
import static net.pelveno.magicmod.Play.held;
import static net.pelveno.magicmod.Play.play;
import static net.pelveno.magicmod.Play.printed;
import static net.pelveno.magicmod.Play.target;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_243;
import net.minecraft.class_2246;
import net.minecraft.class_5134;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class BreezeEarthTest {
    @Test
    void sneakUseTogglesTheBreezeModeForFree() {
        // The first use while sneaking switches to the ground blast, and the second use, still
        // sneaking, switches back. Zero damage and no cooldown show that toggling is free.
        Main game = play("give breeze_wand", "sneak", "use");
        assertEquals(1, printed(game, "message (action bar): §b[地面噴射]§r"));
        assertEquals(1, printed(game, "sound field_15015"));
        game.run("use");
        assertEquals(1, printed(game, "message (action bar): §e[ウィンドビーム]§r"));
        assertEquals(0, held(game).damage);
        assertFalse(cooling(game));
    }

    @Test
    void windBeamPushesOthersNotTheCaster() {
        // The player starts at 0.5 0 0.5 facing +z, so the beam's push of 5 lies wholly on z with
        // 0.5 upward. The caster's own z velocity stays zero.
        Main game = play("give breeze_wand", "spawn 0.5 0 6.5", "use");
        class_243 push = target(game).method_18798();
        assertEquals(5, push.field_1350, 1e-9);
        assertEquals(0.5, push.field_1351, 1e-9);
        assertEquals(0, game.player.method_18798().field_1350);
        assertEquals(1, held(game).damage);
        assertTrue(cooling(game));
    }

    @Test
    void groundBlastLaunchesAllNearTheHitAndAMissLaunchesNothing() {
        // The second sneak ends sneaking, so the last use casts instead of toggling back. Looking
        // straight down lifts the caster and the entity 2 blocks away by 1.8, but not the one 8
        // blocks away.
        Main game = play("give breeze_wand", "sneak", "use", "sneak", "spawn 2.5 0 0.5", "spawn 8.5 0 0.5", "look 0 90", "use");
        assertEquals(1.8, game.player.method_18798().field_1351);
        assertEquals(1.8, target(game).method_18798().field_1351);
        assertEquals(0, entity(game, 2).method_18798().field_1351);
        assertEquals(1, held(game).damage);
        // Looking straight up finds no block, so the cast gives no lift, no particles and no
        // cooldown.
        Main miss = play("give creative_breeze_wand", "sneak", "use", "sneak", "look 0 -90", "use");
        assertEquals(0, miss.player.method_18798().field_1351);
        assertEquals(0, printed(miss, "field_49140"));
        assertFalse(cooling(miss));
    }

    @Test
    void breezeWandModelFollowsTheMode() {
        Main game = play("give breeze_wand", "status");
        assertEquals(1, printed(game, "model predicates {magicmod:wind_mode=0.0}, model magicmod:item/breeze_wand"));
        game.run("sneak");
        game.run("use");
        game.run("status");
        assertEquals(1, printed(game, "model predicates {magicmod:wind_mode=1.0}, model magicmod:item/breeze_wand_blast"));
    }

    @Test
    void earthWallRisesBesideTheFaceAndToTheRightThenGoes() {
        // At pitch 45 the ray drops 1.62 from the eyes to the ground top at z 2.12, so the clicked
        // block is (0, -1, 2). The wall fills x 0 and x -1 (the right side when facing +z) for y 0
        // to 2, six blocks in all.
        Main game = play("give earth_mana_wand", "look 0 45", "use", "tick 6");
        for (int y = 0; y < 3; y++) {
            assertEquals("minecraft:dirt", block(game, 0, y, 2));
            assertEquals("minecraft:dirt", block(game, -1, y, 2));
        }
        assertEquals(6, printed(game, "sound block.gravel.place"));
        assertEquals(1, held(game).damage);
        assertTrue(cooling(game));
        // 6 plus 194 makes 200 ticks after the use, when all six blocks are broken. Looking up
        // gives PASS, since there is no block to raise a wall from.
        game.run("tick 194");
        assertEquals(6, printed(game, "block broken"));
        assertEquals("minecraft:air", block(game, -1, 2, 2));
        assertEquals(1, printed(play("give earth_mana_wand", "look 0 -90", "use"), "use: PASS"));
    }

    @Test
    void wallCopiesTheClickedBlockLayerEveryTwoTicksIntoReplaceablePlacesOnly() {
        // Layers rise at ticks 2, 4 and 6, so y 0 is still air after one tick and y 2 after four.
        // The existing dirt at (0, 1, 2) is kept, and the wall goes at exactly tick 200.
        Main game = play("setblock 0 -1 2 minecraft:cobblestone", "setblock 0 1 2 minecraft:dirt", "give earth_mana_wand", "look 0 45", "use", "tick");
        assertEquals("minecraft:air", block(game, 0, 0, 2));
        game.run("tick 3");
        assertEquals("minecraft:cobblestone", block(game, -1, 1, 2));
        assertEquals("minecraft:dirt", block(game, 0, 1, 2));
        assertEquals("minecraft:air", block(game, 0, 2, 2));
        game.run("tick 195");
        assertEquals("minecraft:cobblestone", block(game, 0, 2, 2));
        game.run("tick");
        assertEquals("minecraft:air", block(game, 0, 2, 2));
    }

    @Test
    void earthRockFallsAndCrushesOthersButNotTheCaster() {
        // Pitch 30 aims at (0, -1, 3). After 30 ticks the rock is gone and the target has taken 35
        // magic damage. The caster, whose UUID names the rock, keeps 20 health.
        Main game = play("give earth_mana_wand", "spawn 0.5 0 6.5", "look 0 30", "attack");
        assertEquals(1, printed(game, "attack block: SUCCESS"));
        class_1531 rock = (class_1531) entity(game, 2);
        assertTrue(rock.method_5752().contains("giant_earth_rock") && rock.invisible && rock.field_5960);
        assertEquals(game.player.method_5845(), rock.method_5797().getString());
        assertEquals(class_2246.field_10445.asItem(), rock.equipment.get(class_1304.field_6169).method_7909());
        assertEquals(4, rock.method_5996(class_5134.field_47760).base);
        assertEquals(20, rock.y, 0.01);
        assertEquals(2, held(game).damage);
        game.run("tick 30");
        assertTrue(rock.method_31481());
        assertEquals(1, printed(game, "target takes 35.00 magic damage"));
        assertEquals(20, game.player.health);
        assertEquals(1, printed(game, "particles block[minecraft:cobblestone] x800"));
        // An entity 2 blocks away takes a normal hit of 1, and a rock is still spawned.
        Main melee = play("give creative_earth_mana_wand", "spawn 0.5 0 2", "attack");
        assertEquals(1, printed(melee, "target takes 1.00 player damage"));
        assertEquals(1, printed(melee, "spawned armor_stand"));
    }

    @Test
    void rockLandsOnTheFirstSolidBlockUnderItsPointOnlyAfterFiveTicks() {
        // The cobblestone at (0, 24, 3) sits in the aimed column, so the rock stops there and the
        // target below keeps 20 health. Removal only comes on the sixth tick.
        Main game = play("setblock 0 24 3 minecraft:cobblestone", "give earth_mana_wand", "spawn 0.5 0 3.5", "look 0 30", "attack", "tick 5");
        assertFalse(entity(game, 2).method_31481());
        game.run("tick");
        assertTrue(entity(game, 2).method_31481());
        assertEquals(20, target(game).health);
    }
}
