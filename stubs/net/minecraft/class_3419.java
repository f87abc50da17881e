// Stand-in for Minecraft's SoundCategory: players and blocks.
package net.minecraft;

public enum class_3419 { field_15248, field_15245 }
