package com.cobblemon.mod.common.client.gui.pc;

import com.cloudtweak.client.pcsearch.PcSearchSession;
import com.cobblemon.mod.common.api.storage.StorePosition;
import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.pokemon.Pokemon;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Cobblemon's slot of the open box. During CloudTweak's global search it shows the
 * result at its visual position, as CloudTweak makes it. A press hands the slot's own position and
 * Pokemon to the select override, or else selects the slot.
 */
public class BoxStorageSlot extends StorageSlot {
	private final StorageWidget parent;
	private final PCPosition position;

	public BoxStorageSlot(StorageWidget parent, PCPosition position, int x, int y) {
		super(x, y);
		this.parent = parent;
		this.position = position;
	}

	public PCPosition getPosition() {
		return position;
	}

	@Override
	public Pokemon getPokemon() {
		return PcSearchSession.isActive() ? PcSearchSession.pokemonAtVisualPosition(position) : parent.getPcGui().getPc().get(position);
	}

	@Override
	public void method_25306() {
		PCGUI pcGui = parent.getPcGui();
		Function3<PCGUI, StorePosition, Pokemon, Unit> selectOverride = pcGui.getConfiguration().getSelectOverride();
		if (selectOverride != null) {
			selectOverride.invoke(pcGui, position, getPokemon());
		} else {
			parent.selectedPosition = position;
		}
	}
}
