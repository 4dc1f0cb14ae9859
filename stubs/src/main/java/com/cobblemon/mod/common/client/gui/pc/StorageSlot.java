package com.cobblemon.mod.common.client.gui.pc;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4264;

/**
 * Stand-in for Cobblemon's PC slot: draws the species of the Pokemon it shows.
 */
public abstract class StorageSlot extends class_4264 {
	private static final class_327 TEXT_RENDERER = new class_327();

	protected StorageSlot(int x, int y) {
		super(x, y, StorageWidget.SLOT_SIZE, StorageWidget.SLOT_SIZE);
	}

	public abstract Pokemon getPokemon();

	public void renderSlot(class_332 context, int posX, int posY, float partialTicks) {
		Pokemon pokemon = getPokemon();
		if (pokemon != null) {
			// Writes the species name as text, where Cobblemon's slot renders the Pokémon's model
			// instead.
			context.method_51439(TEXT_RENDERER, class_2561.method_43470(pokemon.species()), posX, posY, 0xFFFFFFFF, false);
		}
	}
}
