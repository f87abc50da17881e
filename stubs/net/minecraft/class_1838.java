// Stand-in for Minecraft's ItemUsageContext: only its type.
package net.minecraft;

public class class_1838 {}
