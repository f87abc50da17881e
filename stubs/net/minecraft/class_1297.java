// Stand-in for Minecraft's Entity: position, velocity, rotation and a box, moved each tick through the world's blocks.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    protected final class_1937 world;
    protected final String type;
    private final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yaw, pitch, width = 0.6f, height = 1.8f, gravity = 0.08f;
    public boolean noGravity, onGround;
    private boolean removed;
    private class_243 velocity = new class_243(0, 0, 0);
    public boolean field_5960, field_5976, field_5992, field_6037;
    public int field_6012;
    public float field_6017;

    public class_1297(class_1937 world, String type, double x, double y, double z) {
        this.world = world; this.type = type; this.x = x; this.y = y; this.z = z;
    }

    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * Eye height here is a fixed 1.62 for every entity, while Minecraft takes it from each
     * entity's type and pose.
     */
    public double method_23320() { return y + 1.62; }
    public class_243 pos() { return new class_243(x, y, z); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public class_238 method_5829() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double vx, double vy, double vz) { velocity = new class_243(vx, vy, vz); }
    public boolean method_24828() { return onGround; }
    public float method_36455() { return pitch; }
    public String method_5845() { return uuid.toString(); }
    public boolean method_31481() { return removed; }

    public void method_31472() {
        if (removed) return;
        removed = true;
        world.print("removed " + this);
    }

    /** Pitch below 0 looks up; yaw 0 faces +z (south). */
    public class_243 method_5828(float delta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_2350 method_5735() {
        return new class_2350[] {class_2350.SOUTH, class_2350.WEST, class_2350.NORTH, class_2350.EAST}[Math.floorMod(Math.round(yaw / 90f), 4)];
    }

    /** Steps from the eyes along the look to the first non-air block, or misses at max. */
    public class_239 method_5745(double max, float delta, boolean fluids) {
        class_243 eye = method_33571(), look = method_5828(delta);
        class_2338 last = class_2338.method_49637(eye.field_1352, eye.field_1351, eye.field_1350);
        // This ray stops at any non-air block and ignores the fluids flag, whereas Minecraft
        // traces block shapes and can hit fluids.
        for (double t = 0; t <= max; t += 0.01) {
            class_243 p = eye.method_1019(look.method_1021(t));
            class_2338 b = class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350);
            if (b.equals(last)) continue;
            if (!world.method_8320(b).method_26215()) {
                int dy = Integer.signum(last.y() - b.y()), dx = dy != 0 ? 0 : Integer.signum(last.x() - b.x());
                int dz = dy != 0 || dx != 0 ? 0 : Integer.signum(last.z() - b.z());
                return new class_3965(p, class_2350.of(dx, dy, dz), b);
            }
            last = b;
        }
        return new class_239(eye.method_1019(look.method_1021(max)), class_239.class_240.MISS);
    }

    public void method_5773() {
        field_6012++;
        // Only gravity changes the velocity here; Minecraft's moving entities also lose speed to
        // drag and ground friction.
        if (!noGravity) velocity = velocity.method_1031(0, -gravity, 0);
        move();
    }

    /** Moves by the velocity, y first, in steps of at most half a block; solid blocks stop it unless noClip. */
    private void move() {
        double[] p = {x, y, z}, v = {velocity.field_1352, velocity.field_1351, velocity.field_1350};
        boolean[] hit = new boolean[3];
        for (int a : new int[] {1, 0, 2}) {
            double low = a == 1 ? 0 : width / 2, size = a == 1 ? height : width;
            for (double left = v[a]; left != 0 && !hit[a]; ) {
                double step = Math.max(-0.5, Math.min(0.5, left));
                p[a] += step;
                left -= step;
                if (!field_5960 && collides(p)) {
                    p[a] = step < 0 ? Math.floor(p[a] - low) + 1 + low : Math.floor(p[a] - low + size) - size + low;
                    hit[a] = true;
                    v[a] = 0;
                }
            }
        }
        double fell = y - p[1];
        x = p[0]; y = p[1]; z = p[2];
        onGround = hit[1] && velocity.field_1351 < 0;
        field_5976 = hit[0] || hit[2];
        field_5992 = hit[1];
        field_6017 = onGround ? 0 : field_6017 + (float) Math.max(0, fell);
        // Landing zeroes all velocity in this stub, horizontal included, which Minecraft's landing
        // does not.
        velocity = onGround ? new class_243(0, 0, 0) : new class_243(v[0], v[1], v[2]);
    }

    private boolean collides(double[] p) {
        double h = width / 2, e = 1e-7;
        for (int bx = (int) Math.floor(p[0] - h); bx <= Math.floor(p[0] + h - e); bx++)
            for (int by = (int) Math.floor(p[1]); by <= Math.floor(p[1] + height - e); by++)
                for (int bz = (int) Math.floor(p[2] - h); bz <= Math.floor(p[2] + h - e); bz++)
                    if (!world.method_8320(new class_2338(bx, by, bz)).method_26215()) return true;
        return false;
    }

    @Override public String toString() { return type; }
}
