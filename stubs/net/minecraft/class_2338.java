// Stand-in for Minecraft's BlockPos: an integer block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10086(int n) { return new class_2338(x, y + n, z); }
    public class_2338 method_10087(int n) { return method_10086(-n); }
    public class_2338 method_10074() { return method_10087(1); }
    public class_2338 method_10093(class_2350 d) { return new class_2338(x + d.x, y + d.y, z + d.z); }
    @Override public String toString() { return x + " " + y + " " + z; }
}
