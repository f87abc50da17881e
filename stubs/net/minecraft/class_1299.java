// Stand-in for Minecraft's EntityType: the lightning bolt, spawned at a block.
package net.minecraft;

public class class_1299 {
    public static final class_1299 field_6112 = new class_1299("lightning_bolt");
    private final String name;

    private class_1299(String name) { this.name = name; }

    public class_1297 method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        class_1297 entity = new class_1297(world, name, pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        entity.noGravity = true;
        world.method_8649(entity);
        return entity;
    }
}
