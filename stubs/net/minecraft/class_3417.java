// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, each named by its field.
package net.minecraft;

public class class_3417 {
    /**
     * Ids here are the field names, not Minecraft's sound ids.
     */
    public static final class_6880<class_3414> field_15015 = entry("field_15015"), field_15152 = entry("field_15152"),
            field_49049 = entry("field_49049");
    public static final class_3414 field_14703 = new class_3414("field_14703"), field_14865 = new class_3414("field_14865"),
            field_15119 = new class_3414("field_15119"), field_15130 = new class_3414("field_15130"),
            field_26946 = new class_3414("field_26946"), field_26980 = new class_3414("field_26980"),
            field_47195 = new class_3414("field_47195"), field_47196 = new class_3414("field_47196");

    private static class_6880<class_3414> entry(String id) { return new class_6880<>(new class_3414(id)); }
}
