// Stand-in for Minecraft's server start: loads the mods through fabric.mod.json, then plays one player's commands from standard input.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_5272;
import net.minecraft.class_7923;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * Reads every fabric.mod.json on the classpath, runs the listed entrypoints and prints what was
 * registered, then applies each line of standard input as a command to one player in one world
 * until input ends.
 */
public class Main {
    private static final String USAGE = "commands: give <id> [count] | tp <x> <y> <z> | look <yaw> <pitch> | sneak | creative"
            + " | setblock <x> <y> <z> <block id> | spawn <x> <y> <z> | use | release | attack | repair <id> | tick [n] | status";
    private static final class_1268 HAND = class_1268.field_5808;
    private static boolean loaded;
    public final class_3218 world = new class_3218();
    public final class_1657 player = new class_1657(world, 0.5, 0, 0.5);

    public Main() {
        world.entities.add(player);
        player.onGround = true;
    }

    public static void main(String[] args) throws Exception {
        load();
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) game.run(line);
    }

    /** Loads every mod on the classpath once: each main entrypoint, then each client one. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        // The vanilla entries register first.
        Objects.requireNonNull(class_2246.AIR);
        Objects.requireNonNull(class_1802.field_27063);
        ClassLoader loader = Main.class.getClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            mods.add(json(url.openStream()));
        }
        // Client entrypoints run too, after all main ones, and server ones never do, unlike a
        // Fabric dedicated server, which runs server entrypoints and skips client ones.
        for (String side : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(side)) continue;
                for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                    // Each entry must be a plain class name with a no-argument constructor, while
                    // Fabric also accepts object entries and Class::member references.
                    Object entrypoint = loader.loadClass(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (entrypoint instanceof ModInitializer main) main.onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
        System.out.println("items: " + class_7923.field_41178.entries.keySet());
        System.out.println("blocks: " + class_7923.field_41175.entries.keySet());
        ItemGroupEvents.EVENTS.keySet().forEach(g -> System.out.println("item group " + g.value().path() + ": " + ItemGroupEvents.entries(g)));
        BiomeModifications.ADDITIONS.forEach(a -> System.out.println("feature " + a.feature().value() + " at " + a.step()
                + ", in the overworld: " + a.selector().test("overworld")));
    }

    /** Runs one command; a wrong one prints the usage and the game goes on. */
    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "" -> { }
                case "give" -> {
                    // The stack replaces whatever is in the main hand, whereas the game's give
                    // command adds to the inventory.
                    player.method_5673(class_1304.field_6173, new class_1799(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
                    player.activeHand = null;
                    world.print("holding " + held());
                }
                case "tp" -> {
                    player.x = Double.parseDouble(a[1]); player.y = Double.parseDouble(a[2]); player.z = Double.parseDouble(a[3]);
                    player.method_18800(0, 0, 0);
                    player.onGround = false;
                }
                case "look" -> { player.yaw = Float.parseFloat(a[1]); player.pitch = Float.parseFloat(a[2]); }
                case "sneak" -> world.print("sneaking: " + (player.sneaking = !player.sneaking));
                case "creative" -> world.print("creative: " + (player.method_31549().field_7477 = !player.method_31549().field_7477));
                case "setblock" -> {
                    var block = class_7923.field_41175.entries.get(id(a[4]));
                    if (block == null) throw new IllegalArgumentException("no block " + a[4]);
                    world.method_8501(new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])), block.method_9564());
                }
                case "spawn" -> world.method_8649(new class_1309(world, "target", Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])));
                case "use" -> use();
                case "release" -> release();
                case "attack" -> attack();
                case "repair" -> {
                    class_1799 held = held();
                    boolean repaired = held.method_7909().method_7878(held, new class_1799(item(a[1])));
                    // One repair item restores all durability, whereas the game's anvil restores a
                    // quarter of the maximum per item.
                    if (repaired) held.damage = 0;
                    world.print(repaired ? "repaired: " + held : "cannot repair " + held.method_7909() + " with " + a[1]);
                }
                case "tick" -> { for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) world.tick(); }
                case "status" -> status();
                default -> throw new IllegalArgumentException(a[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            world.print(USAGE);
        }
    }

    private class_1799 held() { return player.method_5998(HAND); }

    /** As the game: UseItemCallback, then on PASS, unless the item cools down, the item's own use. */
    private void use() {
        class_1792 item = held().method_7909();
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(player, world, HAND);
        if (result.result() == class_1269.field_5811) {
            if (player.method_7357().method_7904(item)) {
                world.print("use: " + item + " is cooling down");
                return;
            }
            result = item.method_7836(world, player, HAND);
        }
        world.print("use: " + result.result());
    }

    private void release() {
        if (player.activeHand == null) {
            world.print("nothing in use");
            return;
        }
        class_1799 held = held();
        player.activeHand = null;
        world.print("released after " + player.useTicks + " ticks");
        held.method_7909().method_7840(held, world, player, held.method_7909().method_7881(held, player) - player.useTicks);
    }

    /** Hits the living entity within 3 blocks on the look line, else attacks the block within 4.5. */
    private void attack() {
        class_1799 held = held();
        class_243 eye = player.method_33571(), look = player.method_5828(1.0f);
        // Tests points every 0.05 blocks along the look line against entity boxes, not the game's
        // exact ray test.
        for (double t = 0; t <= 3; t += 0.05) {
            class_243 point = eye.method_1019(look.method_1021(t));
            for (class_1297 e : world.method_8335(player, new class_238(point, point))) {
                if (!(e instanceof class_1309 target)) continue;
                class_9285 modifiers = held.method_57824(class_9334.field_49636);
                // Every attack damage modifier value is added to a base of 1, so one modifier of 5
                // deals 6; attack cooldown, criticals and enchantments don't apply, unlike the
                // game.
                double bonus = modifiers == null ? 0 : modifiers.modifiers().stream()
                        .filter(m -> m.attribute().equals(class_5134.field_23721)).mapToDouble(m -> m.modifier().value()).sum();
                // No AttackEntityCallback fires before this hit, unlike in Fabric.
                target.method_5643(new class_1282("player"), (float) (1 + bonus));
                held.method_7909().method_7873(held, target, player);
                return;
            }
        }
        class_239 hit = player.method_5745(4.5, 1.0f, false);
        if (hit instanceof class_3965 block) {
            world.print("attack block: " + AttackBlockCallback.EVENT.invoker().interact(player, world, HAND, block.method_17777(), block.method_17780()));
        } else {
            world.print("attack: nothing in reach");
        }
    }

    private void status() {
        world.print("player at " + player.pos() + ", velocity " + player.method_18798() + ", on ground " + player.onGround
                + String.format(Locale.ROOT, ", fall distance %.2f, health %.2f, effects ", player.field_6017, player.health) + player.effects.values()
                + ", cooldowns " + player.method_7357().ticks);
        class_1799 held = held();
        world.print("holding " + held);
        Map<String, Float> values = new LinkedHashMap<>();
        class_5272.PREDICATES.getOrDefault(held.method_7909(), Map.of()).forEach((id, p) -> values.put(id.toString(), p.call(held, world, player, 0)));
        if (!values.isEmpty()) world.print("model predicates " + values + ", model " + model(held.method_7909(), values));
        for (class_1297 e : world.entities) world.print("entity " + e + " at " + e.pos() + (e instanceof class_1309 l ? String.format(Locale.ROOT, ", health %.2f", l.health) : ""));
    }

    /** The model that the item model file's overrides choose: the last whose predicates all hold. */
    private static String model(class_1792 item, Map<String, Float> values) {
        class_2960 id = class_7923.field_41178.id(item);
        String model = id.namespace() + ":item/" + id.path();
        InputStream in = Main.class.getClassLoader().getResourceAsStream("assets/" + id.namespace() + "/models/item/" + id.path() + ".json");
        if (in == null) return model;
        JsonObject json = json(in);
        if (json.has("overrides")) for (JsonElement o : json.getAsJsonArray("overrides")) {
            JsonObject override = o.getAsJsonObject();
            if (override.getAsJsonObject("predicate").entrySet().stream()
                    .allMatch(p -> values.getOrDefault(p.getKey(), 0f) >= p.getValue().getAsFloat())) model = override.get("model").getAsString();
        }
        return model;
    }

    private static JsonObject json(InputStream in) {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static class_1792 item(String name) {
        class_1792 item = class_7923.field_41178.entries.get(id(name));
        if (item == null) throw new IllegalArgumentException("no item " + name);
        return item;
    }

    /** An id without a namespace is magicmod's. */
    private static class_2960 id(String name) {
        String[] parts = name.split(":", 2);
        // A bare name takes the magicmod namespace, where the game's commands would read it as
        // minecraft.
        return parts.length == 2 ? class_2960.method_60655(parts[0], parts[1]) : class_2960.method_60655("magicmod", name);
    }
}
