// Stand-in for Minecraft's TagKey: a tag's name.
package net.minecraft;

public record class_6862<T>(String id) {}
