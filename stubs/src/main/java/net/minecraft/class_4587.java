package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for Minecraft's MatrixStack, keeping a 2D translation and scale: x, y, scale x, scale y.
 */
public final class class_4587 {
	private final Deque<float[]> stack = new ArrayDeque<>();

	public class_4587() {
		stack.push(new float[] {0f, 0f, 1f, 1f});
	}

	public void method_22903() {
		stack.push(stack.peek().clone());
	}

	public void method_22909() {
		stack.pop();
	}

	public void method_46416(float x, float y, float z) {
		float[] top = stack.peek();
		top[0] += top[2] * x;
		top[1] += top[3] * y;
	}

	public void method_22905(float x, float y, float z) {
		float[] top = stack.peek();
		top[2] *= x;
		top[3] *= y;
	}

	float[] peek() {
		return stack.peek();
	}
}
