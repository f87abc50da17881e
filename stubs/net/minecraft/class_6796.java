// Stand-in for Minecraft's PlacedFeature: only its type; its data is read by BiomeModifications.
package net.minecraft;

public class class_6796 {}
