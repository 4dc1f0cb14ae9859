package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's DrawContext: nothing is rendered; each text and texture is kept in drawn,
 * in screen space after the matrix stack, and printed.
 */
public final class class_332 {
	public final List<Drawn> drawn = new ArrayList<>();
	private final class_4587 matrices = new class_4587();

	public class_4587 method_51448() {
		return matrices;
	}

	public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
		String string = text.getString();
		int width = textRenderer.method_1727(string);
		add("text", string, x, y, width, 8);
		return x + width;
	}

	public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
		boolean exists = ClassLoader.getSystemResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
		add(exists ? "texture" : "missing texture", texture.toString(), x, y, width, height);
	}

	private void add(String kind, String what, int x, int y, int width, int height) {
		float[] matrix = matrices.peek();
		Drawn screen = new Drawn(kind, what, matrix[0] + matrix[2] * x, matrix[1] + matrix[3] * y, matrix[2] * width, matrix[3] * height, matrix[2]);
		drawn.add(screen);
		System.out.println("drawn " + screen);
	}

	/**
	 * One draw: kind is text, texture or missing texture; what is the string or identifier.
	 */
	public record Drawn(String kind, String what, float x, float y, float width, float height, float scale) {
	}
}
