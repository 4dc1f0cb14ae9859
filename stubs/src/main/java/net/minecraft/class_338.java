package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's ChatHud: keeps and prints each line shown to the player.
 */
public final class class_338 {
	public static final class_338 INSTANCE = new class_338();
	public final List<String> messages = new ArrayList<>();

	public void method_1812(class_2561 message) {
		messages.add(message.getString());
		System.out.println("chat: " + message.getString());
	}
}
