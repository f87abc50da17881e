// Stand-in for Minecraft's TntEntity: a lit block that falls, and explodes with power 4 when its fuse runs out.
package net.minecraft;

public class class_1541 extends class_1297 {
    private final class_1309 igniter;
    public int fuse = 80;

    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        super(world, "tnt", x, y, z);
        this.igniter = igniter;
        width = height = 0.98f;
        gravity = 0.04f;
    }

    public void method_6967(int ticks) { fuse = ticks; }
    public class_1309 method_6970() { return igniter; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (--fuse > 0) return;
        method_31472();
        world.method_8437(this, x, y, z, 4.0f, class_1937.class_7867.field_40891);
    }
}
