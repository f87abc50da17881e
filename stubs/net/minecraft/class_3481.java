// Stand-in for Minecraft's BlockTags: the tool materials' "incorrect for" tags.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_49928 = new class_6862<>("field_49928"), field_49930 = new class_6862<>("field_49930");
}
