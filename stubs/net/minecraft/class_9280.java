// Stand-in for Minecraft's CustomModelDataComponent: one int.
package net.minecraft;

public record class_9280(int comp_2382) {}
