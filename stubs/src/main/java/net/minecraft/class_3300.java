package net.minecraft;

/**
 * Stand-in for Minecraft's ResourceManager, handed to reload listeners.
 */
public interface class_3300 {
}
