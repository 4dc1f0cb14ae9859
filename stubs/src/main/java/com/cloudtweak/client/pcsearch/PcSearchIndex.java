package com.cloudtweak.client.pcsearch;

import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.client.storage.ClientPC;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for CloudTweak's PC search index: an entry matches when its species name holds every
 * token of the query. Only the entries holding the rarest token are checked.
 */
public final class PcSearchIndex {
	private final List<PcSearchResultEntry> all = new ArrayList<>();

	public PcSearchIndex(ClientPC pc) {
		for (int box = 0; box < pc.getBoxes().size(); box++) {
			for (int slot = 0; slot < ClientPC.BOX_SIZE; slot++) {
				PCPosition position = new PCPosition(box, slot);
				Pokemon pokemon = pc.get(position);
				if (pokemon != null) {
					all.add(new PcSearchResultEntry(pokemon, position));
				}
			}
		}
	}

	public List<PcSearchResultEntry> search(String query) {
		String[] tokens = query.trim().toLowerCase(Locale.ROOT).split("\\s+");
		List<PcSearchResultEntry> results = new ArrayList<>();
		for (PcSearchResultEntry entry : chooseSmallestBase(tokens)) {
			if (matches(entry, tokens)) {
				results.add(entry);
			}
		}
		return results;
	}

	private List<PcSearchResultEntry> chooseSmallestBase(String[] tokens) {
		List<PcSearchResultEntry> smallest = all;
		for (String token : tokens) {
			List<PcSearchResultEntry> holding = all.stream().filter(entry -> species(entry).contains(token)).toList();
			if (holding.size() < smallest.size()) {
				smallest = holding;
			}
		}
		return smallest;
	}

	private boolean matches(PcSearchResultEntry entry, String[] tokens) {
		for (String token : tokens) {
			if (!species(entry).contains(token)) {
				return false;
			}
		}
		return true;
	}

	private static String species(PcSearchResultEntry entry) {
		return entry.pokemon().species().toLowerCase(Locale.ROOT);
	}
}
