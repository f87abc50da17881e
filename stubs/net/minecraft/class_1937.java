// Stand-in for Minecraft's World: blocks in a map over flat ground, a list of entities, and one printed line per effect.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    private static final class_5321<class_1937> OVERWORLD = new class_5321<>(class_2960.method_60656("dimension"), class_2960.method_60656("overworld"));
    public boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> log = new ArrayList<>();

    /** Every effect prints one line here. */
    public void print(String line) {
        log.add(line);
        System.out.println(line);
    }

    /** Unset places are air at y >= 0 and dirt below: flat ground whose top is y = 0. */
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : (pos.y() < 0 ? class_2246.field_10566 : class_2246.AIR).method_9564();
    }

    /**
     * Always stores and returns true, where Minecraft returns false for an unchanged state or a
     * position outside the build height.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        print("block " + state + " set at " + pos);
        return true;
    }

    /**
     * The drop flag is ignored, so nothing drops, unlike Minecraft.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        if (method_8320(pos).method_26215()) return false;
        blocks.put(pos, class_2246.AIR.method_9564());
        print("block broken at " + pos);
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        print("spawned " + entity + " at " + entity.pos());
        return true;
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(e -> e != except && !e.method_31481() && e.method_5829().intersects(box)).toList();
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return method_8335(null, box).stream().filter(type::isInstance).map(type::cast).filter(predicate).toList();
    }

    public List<class_1657> method_18456() {
        return entities.stream().filter(class_1657.class::isInstance).map(class_1657.class::cast).toList();
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sound(sound, new class_243(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5));
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sound(sound, new class_243(x, y, z));
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        sound(sound.comp_349(), new class_243(x, y, z));
    }

    void sound(class_3414 sound, class_243 pos) { print("sound " + sound + " at " + pos); }

    /**
     * Only prints; unlike Minecraft, no block is destroyed and no entity is hurt.
     */
    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 source) {
        print("explosion of power " + power + " at " + new class_243(x, y, z));
    }

    public class_5321<class_1937> method_27983() { return OVERWORLD; }
    public class_8109 method_48963() { return new class_8109(); }

    public enum class_7867 { field_40891 }
}
