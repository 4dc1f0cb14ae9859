package com.cobblemon.mod.common.client.storage;

import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Cobblemon's client copy of a PC: boxes of 30 slots.
 */
public final class ClientPC {
	public static final int BOX_SIZE = 30;
	private final List<Pokemon[]> boxes = new ArrayList<>();

	public ClientPC(int boxCount) {
		for (int box = 0; box < boxCount; box++) {
			boxes.add(new Pokemon[BOX_SIZE]);
		}
	}

	public List<Pokemon[]> getBoxes() {
		return boxes;
	}

	public Pokemon get(PCPosition position) {
		return position.box() < boxes.size() ? boxes.get(position.box())[position.slot()] : null;
	}

	public void set(PCPosition position, Pokemon pokemon) {
		boxes.get(position.box())[position.slot()] = pokemon;
	}
}
