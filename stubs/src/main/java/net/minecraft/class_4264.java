package net.minecraft;

/**
 * Stand-in for Minecraft's PressableWidget: a click presses it.
 */
public abstract class class_4264 extends class_339 {
	protected class_4264(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public void method_25348(double mouseX, double mouseY) {
		method_25306();
	}

	public abstract void method_25306();
}
