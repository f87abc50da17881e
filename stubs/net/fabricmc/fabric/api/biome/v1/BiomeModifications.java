// Stand-in for Fabric API's BiomeModifications: finds the placed feature's data on the classpath and keeps each addition.
package net.fabricmc.fabric.api.biome.v1;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    public record Addition(Predicate<String> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {}

    public static final List<Addition> ADDITIONS = new ArrayList<>();

    /** Fails when the placed feature, or the configured feature it names, has no data. */
    public static void addFeature(Predicate<String> selector, class_2893.class_2895 step, class_5321<class_6796> key) {
        // Unlike Fabric API, which only records the addition for later biome loading, this stub
        // reads the feature data at once and throws if it is absent.
        String[] configured = read(key.value(), "placed_feature").get("feature").getAsString().split(":");
        read(class_2960.method_60655(configured[0], configured[1]), "configured_feature");
        ADDITIONS.add(new Addition(selector, step, key));
    }

    private static JsonObject read(class_2960 id, String kind) {
        String path = "data/" + id.namespace() + "/worldgen/" + kind + "/" + id.path() + ".json";
        InputStream in = BiomeModifications.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("no data at " + path);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
