/*
 * Tests the combined global PC search and the jump icon the mod adds to each result slot, over a
 * PC filled before each test. A search started through PcSearchSession makes slot i of the open
 * box show result i. The tests drive and click those slots directly and check where control ends
 * up: the box shown, a cleared filter and search, the pasture select override, or a refresh
 * request when a result has moved. Session state is static, so it is cleared before each test.
 */
package cyrebex.cloudtweaktweak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cloudtweak.client.pcmenu.PcManagerOverlay;
import com.cloudtweak.client.pcsearch.PcSearchIndex;
import com.cloudtweak.client.pcsearch.PcSearchResultEntry;
import com.cloudtweak.client.pcsearch.PcSearchSession;
import com.cobblemon.mod.common.api.storage.StorePosition;
import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.api.storage.pc.search.Search;
import com.cobblemon.mod.common.client.gui.pasture.PasturePCGUIConfiguration;
import com.cobblemon.mod.common.client.gui.pc.BoxStorageSlot;
import com.cobblemon.mod.common.client.gui.pc.FilterWidget;
import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.cobblemon.mod.common.client.gui.pc.PCGUIConfiguration;
import com.cobblemon.mod.common.client.gui.pc.StorageWidget;
import com.cobblemon.mod.common.client.storage.ClientPC;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cyrebex.cloudtweaktweak.mixin.PCGUIAccessor;
import cyrebex.cloudtweaktweak.pcsearch.SearchResultJumpSupport;

import kotlin.Unit;

import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Jobs 11 to 15: the combined search and the jump icon of each result, over a PC of three boxes
 * where "shiny" finds Eevee (box 1, slot 4) and Bulbasaur (box 2, slot 7), shown at slots 0 and 1.
 */
class SearchTest {
	/**
	 * Only Eevee and Bulbasaur are shiny, so the query "shiny" finds those two, while "kachu"
	 * matches only Pikachu's name.
	 */
	private final Pokemon pikachu = new Pokemon("Pikachu", false, "Ash", Gender.MALE);
	private final Pokemon eevee = new Pokemon("Eevee", true, "Ash", Gender.FEMALE);
	private final Pokemon bulbasaur = new Pokemon("Bulbasaur", true, "Misty", Gender.MALE);
	private final ClientPC pc = new ClientPC(3);
	/**
	 * Each entry is one position and Pokemon pair handed to the pasture select override, kept in
	 * call order.
	 */
	private final List<Object[]> selected = new ArrayList<>();

	/**
	 * JUnit builds these fields anew for each test, but the search session is static, so a search
	 * left active by an earlier test is cleared here.
	 */
	@BeforeEach
	void fillPc() throws IOException {
		TestGame.ensureStarted();
		pc.set(new PCPosition(0, 0), pikachu);
		pc.set(new PCPosition(1, 4), eevee);
		pc.set(new PCPosition(2, 7), bulbasaur);
		PcSearchSession.clearGlobalSearch();
	}

	/**
	 * The search starts after the GUI is built. A null query leaves the session inactive, so slots
	 * show the PC's own contents.
	 */
	private PCGUI open(PCGUIConfiguration configuration, String query) {
		PCGUI pcGui = new PCGUI(pc, configuration);
		if (query != null) {
			PcSearchSession.startGlobalSearch(pc, query);
		}
		return pcGui;
	}

	/**
	 * The override only records its arguments and returns Unit.INSTANCE, as a Kotlin Function3
	 * returning Unit must.
	 */
	private PCGUI openPasture(String query) {
		return open(new PasturePCGUIConfiguration((gui, position, pokemon) -> {
			selected.add(new Object[] {position, pokemon});
			return Unit.INSTANCE;
		}), query);
	}

	/**
	 * Presses exactly at the icon's offset from the slot corner, the same point where the icon is
	 * expected to be drawn.
	 */
	private static void clickIcon(BoxStorageSlot slot) {
		slot.method_25348(slot.method_46426() + SearchResultJumpSupport.ICON_OFFSET_X, slot.method_46427() + SearchResultJumpSupport.ICON_OFFSET_Y);
	}

	/**
	 * "kachu" sits inside Pikachu's name rather than at its start, so this hit comes from token
	 * matching. "shiny" is in no species name, so Eevee and Bulbasaur can only come from the
	 * native search. Both kinds of hit are expected, in PC order.
	 */
	@Test
	void searchKeepsEntriesFoundByTokensOrByNativeSearch() {
		PcSearchIndex index = new PcSearchIndex(pc);
		assertEquals(List.of(new PcSearchResultEntry(pikachu, new PCPosition(0, 0))), index.search("kachu"));
		assertEquals(List.of(eevee, bulbasaur), index.search("shiny").stream().map(PcSearchResultEntry::pokemon).toList());
	}

	@Test
	void jumpIconIsDrawnOnResultSlotsOnlyAndNotWhileGrabbing() {
		// Expects exactly two icons, one per shiny result, each at its slot corner plus the icon
		// offset, ICON_SIZE square and at scale 1.
		StorageWidget storage = open(new PCGUIConfiguration(null), "shiny").getStorage();
		class_332 context = new class_332();
		storage.render(context);
		List<class_332.Drawn> icons = context.drawn.stream().filter(drawn -> drawn.kind().equals("texture")).toList();
		assertEquals(2, icons.size());
		for (int index = 0; index < 2; index++) {
			BoxStorageSlot slot = storage.slot(index);
			assertEquals(new class_332.Drawn("texture", "cloudtweaktweak:textures/gui/search_result_jump.png",
					slot.method_46426() + SearchResultJumpSupport.ICON_OFFSET_X, slot.method_46427() + SearchResultJumpSupport.ICON_OFFSET_Y,
					SearchResultJumpSupport.ICON_SIZE, SearchResultJumpSupport.ICON_SIZE, 1f), icons.get(index));
		}

		// While a slot is grabbed, no texture at all may be drawn, so the icons must be hidden.
		storage.grabbedSlot = storage.slot(0);
		class_332 grabbing = new class_332();
		storage.render(grabbing);
		assertTrue(grabbing.drawn.stream().noneMatch(drawn -> drawn.kind().contains("texture")));
	}

	@Test
	void hoveringIconNamesResultBoxFromOne() throws IOException {
		TestGame.selectLanguage("fr_fr");
		PCGUI pcGui = open(new PCGUIConfiguration(null), "shiny");
		BoxStorageSlot slot = pcGui.getStorage().slot(0);
		class_332 context = new class_332();
		PcManagerOverlay.render(pcGui, context, slot.method_46426() + SearchResultJumpSupport.ICON_OFFSET_X, slot.method_46427() + SearchResultJumpSupport.ICON_OFFSET_Y);
		assertEquals("Aller à la boîte 2", context.drawn.get(context.drawn.size() - 1).what());
	}

	@Test
	void clickingIconOpensOriginalBoxWithSearchCleared() {
		PCGUI pcGui = open(new PCGUIConfiguration(null), "shiny");
		FilterWidget filter = ((PCGUIAccessor) pcGui).cloudTweakTweak$getFilterWidget();
		// Sets filter text, a native search, a selected slot and a release prompt first, so each
		// assertion below shows the click reset one of them.
		filter.method_1852("shiny");
		pcGui.setSearch(Search.Companion.of("shiny"));
		StorageWidget storage = pcGui.getStorage();
		storage.selectedPosition = new PCPosition(0, 3);
		storage.displayConfirmRelease = true;

		// Slot 1 shows Bulbasaur from box index 2, so the click must open box 2 and leave no
		// refresh pending.
		clickIcon(storage.slot(1));
		assertEquals(2, storage.getBox());
		assertEquals("", filter.method_1882());
		assertSame(Search.Companion.getDEFAULT(), pcGui.getSearch());
		assertFalse(PcSearchSession.isActive());
		assertNull(storage.selectedPosition);
		assertFalse(storage.displayConfirmRelease);
		assertFalse(PcSearchSession.refreshRequested);
	}

	@Test
	void clickingIconOfGoneResultAsksForRefreshAndChangesNothing() {
		PCGUI pcGui = open(new PCGUIConfiguration(null), "shiny");
		// Emptying Bulbasaur's original position makes the result stale. The click must then only
		// request a refresh, leaving box 0 open and the search active.
		pc.set(new PCPosition(2, 7), null);
		clickIcon(pcGui.getStorage().slot(1));
		assertTrue(PcSearchSession.refreshRequested);
		assertEquals(0, pcGui.getStorage().getBox());
		assertTrue(PcSearchSession.isActive());
	}

	@Test
	void pastureClickOnResultSelectsPokemonAtOriginalPosition() {
		BoxStorageSlot slot = openPasture("shiny").getStorage().slot(1);
		// A press at 12,4 inside the slot must reach the select override with the result's
		// original position 2,7 and Bulbasaur, not with the visual slot's own position.
		slot.method_25348(slot.method_46426() + 12, slot.method_46427() + 4);
		assertEquals(1, selected.size());
		assertEquals(new PCPosition(2, 7), selected.get(0)[0]);
		assertSame(bulbasaur, selected.get(0)[1]);
	}

	@Test
	void pastureClickOnStaleResultAsksForRefreshOnly() {
		BoxStorageSlot slot = openPasture("shiny").getStorage().slot(0);
		// Eevee is removed after the search, so slot 0's result is stale. The expected outcome is
		// a refresh request with no call to the override.
		pc.set(new PCPosition(1, 4), null);
		slot.method_25348(slot.method_46426() + 12, slot.method_46427() + 4);
		assertTrue(PcSearchSession.refreshRequested);
		assertTrue(selected.isEmpty());
	}

	@Test
	void pastureClickOutsideSearchKeepsSlotsOwnHandling() {
		// With no search, the slot must pass its own position 0,0 and Pikachu, as it does without
		// the mod.
		BoxStorageSlot slot = openPasture(null).getStorage().slot(0);
		slot.method_25348(slot.method_46426() + 12, slot.method_46427() + 4);
		assertEquals(new PCPosition(0, 0), (StorePosition) selected.get(0)[0]);
		assertSame(pikachu, selected.get(0)[1]);
	}
}
