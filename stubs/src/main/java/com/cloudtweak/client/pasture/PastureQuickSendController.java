package com.cloudtweak.client.pasture;

import net.minecraft.class_2561;
import net.minecraft.class_338;

/**
 * Stand-in for CloudTweak's quick send to a pasture: it reports each sent pair in chat.
 */
public final class PastureQuickSendController {
	private PastureQuickSendController() {
	}

	public static void sendPair(int number) {
		message("CloudTweak: Sent pair #" + number + ".");
	}

	private static void message(String text) {
		class_338.INSTANCE.method_1812(class_2561.method_43470(text));
	}
}
