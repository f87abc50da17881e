// Stand-in for Minecraft's StatusEffects: the effects the mod gives, as plain names.
package net.minecraft;

public class class_1294 {
    public static final String field_5904 = "speed", field_5906 = "slow_falling", field_5907 = "resistance",
            field_5909 = "slowness", field_5910 = "strength", field_5911 = "weakness",
            field_5918 = "fire_resistance", field_5924 = "regeneration";
}
