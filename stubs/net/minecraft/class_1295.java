// Stand-in for Minecraft's AreaEffectCloudEntity: a still cloud with a radius and effects, removed when its duration runs out.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1295 extends class_1297 {
    public float radius;
    public int duration;
    public final List<class_1293> effects = new ArrayList<>();

    public class_1295(class_1937 world, double x, double y, double z) { super(world, "area_effect_cloud", x, y, z); }

    public void method_5603(float value) { radius = value; }
    public void method_5604(int ticks) { duration = ticks; }
    public void method_5610(class_1293 effect) { effects.add(effect); }

    @Override
    public void method_5773() { if (++field_6012 >= duration) method_31472(); }

    @Override public String toString() { return type + " (radius " + radius + ", " + duration + " ticks, " + effects + ")"; }
}
