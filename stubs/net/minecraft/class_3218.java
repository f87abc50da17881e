// Stand-in for Minecraft's ServerWorld: particles, weather and the world tick.
package net.minecraft;

import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        print("particles " + particle + " x" + count + " at " + new class_243(x, y, z));
        // The game returns how many players were sent the particles, not the count.
        return count;
    }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        print("weather: raining " + raining + ", thundering " + thundering + " for " + rainDuration + " ticks");
    }

    /** Each entity ticks, removed ones leave, then Fabric's END_WORLD_TICK handlers run. */
    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) if (!entity.method_31481()) entity.method_5773();
        entities.removeIf(class_1297::method_31481);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
