// Stand-in for Minecraft's DamageSource: a named kind of damage.
package net.minecraft;

public record class_1282(String name) {}
