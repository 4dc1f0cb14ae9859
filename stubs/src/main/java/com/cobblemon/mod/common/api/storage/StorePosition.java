package com.cobblemon.mod.common.api.storage;

/**
 * Stand-in for Cobblemon's StorePosition: a place in some store.
 */
public interface StorePosition {
}
