package net.minecraft;

/**
 * Stand-in for Minecraft's TextFieldWidget: its text.
 */
public class class_342 extends class_339 {
	private String text = "";

	public class_342(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public void method_1852(String text) {
		// Kept whole, while Minecraft caps the length.
		this.text = text;
	}

	public String method_1882() {
		return text;
	}
}
