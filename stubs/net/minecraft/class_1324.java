// Stand-in for Minecraft's EntityAttributeInstance: an attribute's base value on one entity.
package net.minecraft;

public class class_1324 {
    public double base;

    public class_1324(double base) { this.base = base; }
    public void method_6192(double value) { base = value; }
}
