package com.cobblemon.mod.common.client.gui.pc;

import com.cobblemon.mod.common.api.storage.StorePosition;
import com.cobblemon.mod.common.pokemon.Pokemon;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Cobblemon's PC screen configuration; the select override, when not null, takes a
 * press on a slot in place of picking the Pokemon up.
 */
public class PCGUIConfiguration {
	private final Function3<PCGUI, StorePosition, Pokemon, Unit> selectOverride;

	public PCGUIConfiguration(Function3<PCGUI, StorePosition, Pokemon, Unit> selectOverride) {
		this.selectOverride = selectOverride;
	}

	public Function3<PCGUI, StorePosition, Pokemon, Unit> getSelectOverride() {
		return selectOverride;
	}
}
