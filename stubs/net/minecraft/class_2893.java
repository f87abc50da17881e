// Stand-in for Minecraft's GenerationStep: the ore step.
package net.minecraft;

public class class_2893 {
    public enum class_2895 {
        field_13176;
        @Override public String toString() { return "UNDERGROUND_ORES"; }
    }
}
