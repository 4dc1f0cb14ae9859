package com.cobblemon.mod.common.pokemon;

/**
 * Stand-in for Cobblemon's Gender.
 */
public enum Gender {
	MALE, FEMALE, GENDERLESS
}
