package net.pelveno.magicmod;

import net.minecraft.class_1792;

/**
 * The basic crystal. It has no use of its own and repairs the basic mana wands.
 */
public class ManaCrystalItem extends class_1792 {
    /**
     * Only hands the settings up; the item adds no behaviour of its own.
     */
    public ManaCrystalItem(class_1792.class_1793 settings) { super(settings); }
}
