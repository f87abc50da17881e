// Stand-in for Minecraft's ComponentType: a named kind of item component.
package net.minecraft;

public record class_9331<T>(String name) {
    @Override public String toString() { return name; }
}
