// Stand-in for Minecraft's EntityAttributes: the attributes the mod names, as plain names.
package net.minecraft;

public class class_5134 {
    public static final String field_23721 = "generic.attack_damage", field_23723 = "generic.attack_speed",
            field_47758 = "interaction_range", field_47760 = "generic.scale";
}
