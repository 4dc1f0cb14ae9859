package net.minecraft;

/**
 * Stand-in for Minecraft's ResourceType; field_14188 is the client's resources.
 */
public enum class_3264 {
	field_14188
}
