// Stand-in for Minecraft's BlockSoundGroup: the sound a block makes when placed.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11544 = new class_2498("stone"), field_29033 = new class_2498("deepslate"),
            GRAVEL = new class_2498("gravel");
    private final class_3414 placeSound;

    private class_2498(String name) { placeSound = new class_3414("block." + name + ".place"); }
    public class_3414 method_10598() { return placeSound; }
}
