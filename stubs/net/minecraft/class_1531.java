// Stand-in for Minecraft's ArmorStandEntity: command tags, a custom name and invisibility.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1531 extends class_1309 {
    private final Set<String> tags = new HashSet<>();
    private class_2561 name;
    public boolean invisible;

    public class_1531(class_1937 world, double x, double y, double z) { super(world, "armor_stand", x, y, z); }

    /**
     * Adds tags without Minecraft's limit of 1024.
     */
    public boolean method_5780(String tag) { return tags.add(tag); }
    public Set<String> method_5752() { return tags; }
    public void method_5665(class_2561 customName) { name = customName; }
    public class_2561 method_5797() { return name; }
    public void method_5648(boolean value) { invisible = value; }
}
