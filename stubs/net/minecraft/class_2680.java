// Stand-in for Minecraft's BlockState: a block's one state; only air is replaceable, nothing is liquid.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }
    public boolean method_26215() { return block == class_2246.AIR; }
    public boolean method_45474() { return method_26215(); }
    public boolean method_51176() { return false; }
    public class_2498 method_26231() { return block.settings.sounds; }
    @Override public String toString() { return block.toString(); }
}
