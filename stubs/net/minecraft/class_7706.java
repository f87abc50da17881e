// Stand-in for Minecraft's ItemGroups: the keys of the three groups the mod fills.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40202 = key("combat"), field_40743 = key("natural_blocks"),
            field_41062 = key("ingredients");

    private static class_5321<class_1761> key(String name) {
        return new class_5321<>(class_2960.method_60656("item_group"), class_2960.method_60656(name));
    }
}
