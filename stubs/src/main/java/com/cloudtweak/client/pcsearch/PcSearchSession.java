package com.cloudtweak.client.pcsearch;

import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.client.storage.ClientPC;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.List;

/**
 * Stand-in for CloudTweak's global PC search: while it is active the grid shows its results in
 * order, result i at slot i of the open box.
 */
public final class PcSearchSession {
	private static ClientPC pc;
	private static List<PcSearchResultEntry> results = List.of();
	private static boolean active;
	public static boolean refreshRequested;

	private PcSearchSession() {
	}

	public static void startGlobalSearch(ClientPC searched, String query) {
		pc = searched;
		results = new PcSearchIndex(searched).search(query);
		active = true;
		refreshRequested = false;
	}

	public static boolean isActive() {
		return active;
	}

	public static PcSearchResultEntry entryAtVisualPosition(PCPosition position) {
		return active && position.slot() < results.size() ? results.get(position.slot()) : null;
	}

	/**
	 * Null when the PC no longer holds the result's Pokemon at its original position.
	 */
	public static Pokemon pokemonAtVisualPosition(PCPosition position) {
		PcSearchResultEntry entry = entryAtVisualPosition(position);
		return entry != null && pc.get(entry.originalPosition()) == entry.pokemon() ? entry.pokemon() : null;
	}

	public static void requestRefresh() {
		refreshRequested = true;
	}

	public static void clearGlobalSearch() {
		active = false;
		results = List.of();
	}
}
