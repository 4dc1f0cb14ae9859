package com.cobblemon.mod.common.api.storage.pc.search;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Arrays;
import java.util.Locale;

/**
 * Stand-in for Cobblemon's PC search: every word of the query must hold, where "shiny" asks for a
 * shiny Pokemon and any other word for a species name that starts with it. DEFAULT passes all.
 */
public final class Search {
	public static final Companion Companion = new Companion();
	private static final Search DEFAULT = new Search(new String[0]);
	private final String[] words;

	private Search(String[] words) {
		this.words = words;
	}

	public boolean passes(Pokemon pokemon) {
		String species = pokemon.species().toLowerCase(Locale.ROOT);
		return Arrays.stream(words).allMatch(word -> word.equals("shiny") ? pokemon.shiny() : species.startsWith(word));
	}

	public static final class Companion {
		public Search of(String query) {
			String trimmed = query.trim().toLowerCase(Locale.ROOT);
			return trimmed.isEmpty() ? DEFAULT : new Search(trimmed.split("\\s+"));
		}

		public Search getDEFAULT() {
			return DEFAULT;
		}
	}
}
