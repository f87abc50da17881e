// Stand-in for Minecraft's DataComponentTypes: the components the mod sets and reads.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9300> field_49630 = new class_9331<>("unbreakable");
    public static final class_9331<class_9285> field_49636 = new class_9331<>("attribute_modifiers");
    public static final class_9331<class_9280> field_49637 = new class_9331<>("custom_model_data");
}
