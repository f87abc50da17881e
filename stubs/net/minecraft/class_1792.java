// Stand-in for Minecraft's Item and its Settings: the overridable use, release, hit and repair hooks.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }
    @Override public class_1792 asItem() { return this; }
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {}
    public int method_7881(class_1799 stack, class_1309 user) { return 0; }
    public class_1839 method_7853(class_1799 stack) { return class_1839.NONE; }
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public boolean method_7878(class_1799 stack, class_1799 ingredient) { return false; }
    @Override public String toString() { return String.valueOf(class_7923.field_41178.id(this)); }

    public static class class_1793 {
        /**
         * Max count, max damage and rarity are plain fields here and never enter the component
         * map, whereas Minecraft stores each as an item component.
         */
        public int maxDamage, maxCount = 64;
        public class_1814 rarity;
        public final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793 method_7895(int damage) { maxDamage = damage; maxCount = 1; return this; }
        public class_1793 method_7889(int count) { maxCount = count; return this; }
        public class_1793 method_7894(class_1814 value) { rarity = value; return this; }
        public <T> class_1793 method_57349(class_9331<T> type, T value) { components.put(type, value); return this; }
        public class_1793 method_57348(class_9285 modifiers) { return method_57349(class_9334.field_49636, modifiers); }
    }
}
