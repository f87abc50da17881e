// Stand-in for Minecraft's ShovelItem: a tool with a material's durability and repair ingredient.
package net.minecraft;

public class class_1821 extends class_1792 {
    private final class_1832 material;

    public class_1821(class_1832 material, class_1792.class_1793 settings) {
        super(settings.maxDamage == 0 ? settings.method_7895(material.method_8025()) : settings);
        this.material = material;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) { return material.method_8023().test(ingredient); }
}
