// Stand-in for Minecraft's AbstractBlock: holds the block settings; only the sound group is kept.
package net.minecraft;

public class class_4970 {
    public static class class_2251 {
        class_2498 sounds = class_2498.field_11544;

        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * Strength is ignored here, unlike Minecraft, which sets hardness and resistance from it.
         */
        public class_2251 method_9632(float strength) { return this; }
        public class_2251 method_29292() { return this; }
        public class_2251 method_9626(class_2498 group) { sounds = group; return this; }
    }
}
