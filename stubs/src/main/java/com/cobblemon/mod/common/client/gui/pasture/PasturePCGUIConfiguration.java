package com.cobblemon.mod.common.client.gui.pasture;

import com.cobblemon.mod.common.api.storage.StorePosition;
import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.cobblemon.mod.common.client.gui.pc.PCGUIConfiguration;
import com.cobblemon.mod.common.pokemon.Pokemon;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Cobblemon's configuration of the PC opened from a pasture.
 */
public class PasturePCGUIConfiguration extends PCGUIConfiguration {
	public PasturePCGUIConfiguration(Function3<PCGUI, StorePosition, Pokemon, Unit> selectOverride) {
		super(selectOverride);
	}
}
