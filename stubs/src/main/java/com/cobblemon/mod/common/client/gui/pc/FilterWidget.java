package com.cobblemon.mod.common.client.gui.pc;

import net.minecraft.class_342;

/**
 * Stand-in for Cobblemon's PC search field.
 */
public class FilterWidget extends class_342 {
	public FilterWidget(int x, int y) {
		super(x, y, 60, 12);
	}
}
