// Stand-in for Minecraft's UnbreakableComponent.
package net.minecraft;

public record class_9300(boolean showInTooltip) {}
