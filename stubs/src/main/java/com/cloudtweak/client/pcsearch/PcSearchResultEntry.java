package com.cloudtweak.client.pcsearch;

import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.pokemon.Pokemon;

/**
 * Stand-in for CloudTweak's search result: the Pokemon and where it was in the PC.
 */
public record PcSearchResultEntry(Pokemon pokemon, PCPosition originalPosition) {
}
