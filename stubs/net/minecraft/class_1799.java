// Stand-in for Minecraft's ItemStack: an item, a count, damage and components over the item's own.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    public int count, damage;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item.asItem(); this.count = count; }

    /** An emptied stack is air, as in the game. */
    public class_1792 method_7909() { return count > 0 ? item : class_2246.AIR.asItem(); }
    public boolean method_31574(class_1792 other) { return method_7909() == other; }
    public void method_7934(int amount) { count -= amount; }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components().get(type); }

    public Map<class_9331<?>, Object> components() {
        Map<class_9331<?>, Object> all = new LinkedHashMap<>(item.settings.components);
        all.putAll(components);
        return all;
    }

    /**
     * Adds the full amount, where Minecraft may lower it by the Unbreaking enchantment.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        int max = item.settings.maxDamage;
        if (max == 0 || method_57824(class_9334.field_49630) != null || entity instanceof class_1657 p && p.method_31549().field_7477) return;
        damage += amount;
        if (damage >= max) {
            count--;
            damage = 0;
            entity.method_37908().print(entity + "'s " + item + " breaks");
        }
    }

    @Override
    public String toString() {
        return method_7909() + " x" + count + (item.settings.maxDamage > 0 ? ", damage " + damage + "/" + item.settings.maxDamage : "")
                + ", components " + components();
    }
}
