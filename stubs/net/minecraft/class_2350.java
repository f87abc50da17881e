// Stand-in for Minecraft's Direction: the six block faces.
package net.minecraft;

public enum class_2350 {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int x, y, z;

    class_2350(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    /**
     * Up and down return themselves here, while Minecraft throws for them.
     */
    public class_2350 method_10170() {
        return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> this; };
    }

    static class_2350 of(int x, int y, int z) {
        for (class_2350 d : values()) if (d.x == x && d.y == y && d.z == z) return d;
        throw new IllegalArgumentException("no direction " + x + " " + y + " " + z);
    }
}
