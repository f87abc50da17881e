/*
 * Singleton class_1832 passed to the superclass by ManaCrystalWandItem. It returns fixed values
 * 250, 4.0, 3.0 and 14, MANA_CRYSTAL as ingredient, and block tag field_49928.
 */
package net.pelveno.magicmod;

import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

public class ManaWandMaterial implements class_1832 {
    public static final ManaWandMaterial INSTANCE = new ManaWandMaterial();

    @Override public int method_8025() { return 250; }
    @Override public float method_8027() { return 4.0f; }
    @Override public float method_8028() { return 3.0f; }
    @Override public int method_8026() { return 14; }
    @Override public class_1856 method_8023() { return class_1856.method_8091(MagicMod.MANA_CRYSTAL); }
    @Override public class_6862<class_2248> method_58419() { return class_3481.field_49928; }
}
