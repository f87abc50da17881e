package net.pelveno.magicmod;

import net.minecraft.class_1792;

/**
 * An unstable crystal. It has no use of its own and repairs the explosive mana wand.
 */
public class VolatileManaCrystalItem extends class_1792 {
    /**
     * Only hands the settings up to the base class.
     */
    public VolatileManaCrystalItem(class_1792.class_1793 settings) { super(settings); }
}
