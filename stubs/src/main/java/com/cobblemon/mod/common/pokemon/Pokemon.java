package com.cobblemon.mod.common.pokemon;

/**
 * Stand-in for Cobblemon's Pokemon: the fields that the PC search and the OT panel read.
 */
public record Pokemon(String species, boolean shiny, String originalTrainerName, Gender gender) {
}
