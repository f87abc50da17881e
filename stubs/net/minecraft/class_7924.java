// Stand-in for Minecraft's RegistryKeys: the placed feature registry's key.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_6796>> field_41245 =
            new class_5321<>(class_2960.method_60656("root"), class_2960.method_60656("worldgen/placed_feature"));
}
