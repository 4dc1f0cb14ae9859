package com.cobblemon.mod.common.api.storage.pc;

import com.cobblemon.mod.common.api.storage.StorePosition;

/**
 * Stand-in for Cobblemon's PCPosition: a box index and a slot index, both from 0.
 */
public record PCPosition(int box, int slot) implements StorePosition {
	public int getBox() {
		return box;
	}
}
