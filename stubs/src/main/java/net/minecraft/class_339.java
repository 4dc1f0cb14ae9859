/*
 * Lacks Minecraft's message, visibility and active flag.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's ClickableWidget: position, size and focus.
 */
public abstract class class_339 {
	protected int x;
	protected int y;
	protected final int width;
	protected final int height;
	private boolean focused;

	protected class_339(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}

	public void method_25365(boolean focused) {
		this.focused = focused;
	}
}
