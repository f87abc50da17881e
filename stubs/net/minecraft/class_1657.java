// Stand-in for Minecraft's PlayerEntity: abilities, item cooldowns, sneaking, messages and sounds.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();
    public boolean sneaking;

    public class_1657(class_1937 world, double x, double y, double z) { super(world, "player", x, y, z); }

    public class_1656 method_31549() { return abilities; }
    public class_1796 method_7357() { return cooldowns; }
    public boolean method_5715() { return sneaking; }
    public void method_7353(class_2561 message, boolean actionBar) { world.print("message" + (actionBar ? " (action bar): " : ": ") + message.getString()); }
    /**
     * Volume and pitch are dropped here, while Minecraft plays the sound with both.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) { world.sound(sound, pos()); }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.tick();
    }
}
