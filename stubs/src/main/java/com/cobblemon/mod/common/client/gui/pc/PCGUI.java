/*
 * Unlike Cobblemon's PCGUI screen, this holds only the PC, its configuration, the box grid and the
 * search.
 */
package com.cobblemon.mod.common.client.gui.pc;

import com.cobblemon.mod.common.api.storage.pc.search.Search;
import com.cobblemon.mod.common.client.storage.ClientPC;

/**
 * Stand-in for Cobblemon's PC screen: the PC, its configuration, the box grid and the search field.
 */
public class PCGUI {
	private final ClientPC pc;
	private final PCGUIConfiguration configuration;
	private final StorageWidget storage;
	private final FilterWidget filterWidget = new FilterWidget(10, 10);
	private Search search = Search.Companion.getDEFAULT();

	public PCGUI(ClientPC pc, PCGUIConfiguration configuration) {
		this.pc = pc;
		this.configuration = configuration;
		this.storage = new StorageWidget(this, 20, 40);
	}

	public ClientPC getPc() {
		return pc;
	}

	public PCGUIConfiguration getConfiguration() {
		return configuration;
	}

	public StorageWidget getStorage() {
		return storage;
	}

	public Search getSearch() {
		return search;
	}

	public void setSearch(Search search) {
		this.search = search;
	}
}
