// Stand-in for Minecraft's Blocks: air, dirt and cobblestone, each with its block item.
package net.minecraft;

public class class_2246 {
    /**
     * Air gets a block item here, where Minecraft gives it a plain item.
     */
    public static final class_2248 AIR = register("air", class_4970.class_2251.method_9637());
    public static final class_2248 field_10566 = register("dirt", class_4970.class_2251.method_9637().method_9626(class_2498.GRAVEL));
    public static final class_2248 field_10445 = register("cobblestone", class_4970.class_2251.method_9637());

    private static class_2248 register(String name, class_4970.class_2251 settings) {
        class_2248 block = class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(name), new class_2248(settings));
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(name), new class_1747(block, new class_1792.class_1793()));
        return block;
    }
}
