// Stand-in for Minecraft's StatusEffectInstance: an effect, its ticks left and its amplifier.
package net.minecraft;

public class class_1293 {
    public final String effect;
    public final int amplifier;
    public int duration;

    public class_1293(String effect, int duration, int amplifier) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier;
    }

    @Override public String toString() { return effect + " level " + (amplifier + 1) + " for " + duration + " ticks"; }
}
