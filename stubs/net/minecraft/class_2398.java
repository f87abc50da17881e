// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns, each named by its field.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11217 = new class_2394("block"), field_11202 = new class_2394("field_11202"),
            field_11204 = new class_2394("field_11204"), field_11208 = new class_2394("field_11208"),
            field_11247 = new class_2394("field_11247"), field_47494 = new class_2394("field_47494"),
            field_49140 = new class_2394("field_49140");
}
