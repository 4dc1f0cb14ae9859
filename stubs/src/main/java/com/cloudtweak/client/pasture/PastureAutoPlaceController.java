package com.cloudtweak.client.pasture;

import net.minecraft.class_2561;
import net.minecraft.class_338;

/**
 * Stand-in for CloudTweak's auto pasture: without a linked pasture it cannot start, which it shows
 * in its status and tells the player in chat.
 */
public final class PastureAutoPlaceController {
	public static boolean pastureLinked;
	public static String status = "";

	private PastureAutoPlaceController() {
	}

	public static void tick() {
		if (!pastureLinked) {
			status = "Could not start";
			class_338.INSTANCE.method_1812(class_2561.method_43470("CloudTweak: Auto pasture could not start."));
		}
	}
}
