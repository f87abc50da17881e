// Stand-in for Minecraft's UseAction: none, and bow (held to charge).
package net.minecraft;

public enum class_1839 { NONE, field_8953 }
