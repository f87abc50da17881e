// Stand-in for Minecraft's model predicate provider: a stack's value for an item model override.
package net.minecraft;

public interface class_6395 {
    float call(class_1799 stack, class_1937 world, class_1309 entity, int seed);
}
