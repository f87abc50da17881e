// Stand-in for Minecraft's LivingEntity: health, status effects, equipment, attributes and the item in use.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20;
    public final Map<String, class_1293> effects = new LinkedHashMap<>();
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<String, class_1324> attributes = new HashMap<>(Map.of(class_5134.field_47760, new class_1324(1)));
    public class_1268 activeHand;
    public int useTicks;

    public class_1309(class_1937 world, String type, double x, double y, double z) { super(world, type, x, y, z); }

    /**
     * Every hand maps to the main-hand slot here, while Minecraft maps the off hand to the
     * off-hand slot.
     */
    public static class_1304 method_56079(class_1268 hand) { return class_1304.field_6173; }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    /** An empty hand holds an empty stack, as in the game. */
    public class_1799 method_5998(class_1268 hand) { return equipment.computeIfAbsent(method_56079(hand), s -> new class_1799(class_2246.AIR, 0)); }
    public class_1324 method_5996(String attribute) { return attributes.get(attribute); }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
        useTicks = 0;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        world.print(this + " gets " + effect);
        return true;
    }

    public void method_6104(class_1268 hand) { world.print(this + " swings its hand"); }

    /**
     * Takes the full amount at once, with no armor or hurt cooldown, unlike Minecraft.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (method_31481()) return false;
        health = Math.max(0, health - amount);
        world.print(String.format(Locale.ROOT, "%s takes %.2f %s damage, health %.2f", this, amount, source.name(), health));
        if (health <= 0) method_31472();
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (activeHand != null) useTicks++;
        effects.values().removeIf(e -> --e.duration <= 0);
    }
}
