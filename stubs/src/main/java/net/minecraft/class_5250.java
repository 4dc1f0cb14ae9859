package net.minecraft;

/**
 * Stand-in for Minecraft's MutableText; arguments are null for a literal.
 */
public final class class_5250 implements class_2561 {
	private final String text;
	private final Object[] arguments;

	class_5250(String text, Object[] arguments) {
		this.text = text;
		this.arguments = arguments;
	}

	@Override
	public String getString() {
		return arguments == null ? text : class_1074.method_4662(text, arguments);
	}
}
