// Stand-in for Minecraft's ItemCooldownManager: ticks left per item, counted down by the player's ticks.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1796 {
    public final Map<class_1792, Integer> ticks = new LinkedHashMap<>();

    public boolean method_7904(class_1792 item) { return ticks.containsKey(item); }
    public void method_7906(class_1792 item, int duration) { ticks.put(item, duration); }

    void tick() {
        ticks.replaceAll((item, left) -> left - 1);
        ticks.values().removeIf(left -> left <= 0);
    }
}
