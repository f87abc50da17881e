package net.pelveno.magicmod;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.server.Main;

/** Loads the mod once, as the game does, and plays a fresh session of a player's commands. */
final class Play {
    static Main play(String... commands) {
        try {
            // Checked load failures become unchecked, so tests need no throws clause.
            Main.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Main game = new Main();
        for (String command : commands) game.run(command);
        return game;
    }

    /**
     * Counts log lines containing the text, so a short text also matches longer lines.
     */
    static long printed(Main game, String text) { return game.world.log.stream().filter(line -> line.contains(text)).count(); }
    static class_1799 held(Main game) { return game.player.method_5998(net.minecraft.class_1268.field_5808); }
    static String block(Main game, int x, int y, int z) { return game.world.method_8320(new class_2338(x, y, z)).toString(); }
    static boolean cooling(Main game) { return game.player.method_7357().method_7904(held(game).method_7909()); }

    /** The n-th spawned entity after the player. */
    static class_1297 entity(Main game, int n) { return game.world.entities.get(n); }
    /**
     * Index 0 is the player, so 1 is the first spawned entity.
     */
    static class_1309 target(Main game) { return (class_1309) entity(game, 1); }
}
