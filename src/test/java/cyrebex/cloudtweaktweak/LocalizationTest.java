/*
 * Draws each CloudTweak text surface once per language and compares the collected strings, in
 * order, with the expected text. The language is chosen by writing options.txt and reloading
 * resources, so each test depends on that reload taking effect before surfaces() runs.
 */
package cyrebex.cloudtweaktweak;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cloudtweak.client.PcOtOverlayRenderer;
import com.cloudtweak.client.pasture.PastureAutoPlaceController;
import com.cloudtweak.client.pasture.PastureQuickSendController;
import com.cloudtweak.client.pcmenu.PcManagerOverlay;
import com.cloudtweak.client.pcsearch.PcSearchSession;
import com.cloudtweak.client.screen.CloudTweakSettingsScreen;
import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.cobblemon.mod.common.client.gui.pc.PCGUIConfiguration;
import com.cobblemon.mod.common.client.storage.ClientPC;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_338;

import org.junit.jupiter.api.Test;

/**
 * Jobs 4 to 8: every CloudTweak text surface in the selected language.
 */
class LocalizationTest {
	/**
	 * The texts of the settings screen, the pasture status and chat, the PC manager overlay with its
	 * tips tooltip hovered, and the OT panel, in that order.
	 */
	private static List<String> surfaces() {
		// Clears any global search a previous test left active, so static state from elsewhere
		// cannot change what is drawn.
		PcSearchSession.clearGlobalSearch();
		class_332 context = new class_332();
		List<String> texts = new ArrayList<>();
		new CloudTweakSettingsScreen().render(context);
		// Empties chat so that only the two messages from the pasture calls below are collected.
		class_338.INSTANCE.messages.clear();
		PastureAutoPlaceController.tick();
		texts.add(PastureAutoPlaceController.status);
		PastureQuickSendController.sendPair(3);
		texts.addAll(class_338.INSTANCE.messages);
		// The mouse at 305,105 is placed to hover the tips button, so the tooltip title and its
		// lines are drawn and collected too.
		PcManagerOverlay.render(new PCGUI(new ClientPC(1), new PCGUIConfiguration(null)), context, 305, 105);
		PcOtOverlayRenderer.render(context, new Pokemon("Eevee", false, "Ash", Gender.FEMALE), 200, 150);
		// Only draw calls of kind text are kept, so textures drop out. The settings screen,
		// overlay and OT panel all draw into the one context, which is read only here. That is why
		// the screen's texts come after the status and chat lines even though the screen was drawn
		// first.
		context.drawn.stream().filter(drawn -> drawn.kind().equals("text")).forEach(drawn -> texts.add(drawn.what()));
		return texts;
	}

	/**
	 * Gold, Shown as is and the trainer name Ash are expected unchanged in French; every other
	 * string must show its French text.
	 */
	@Test
	void surfacesShowTheSelectedLanguageOverEnglish() throws IOException {
		TestGame.selectLanguage("fr_fr");
		assertEquals(List.of(
				"Démarrage impossible", "CloudTweak : pâturage auto impossible.", "CloudTweak : paire n°3 envoyée.",
				"Couleurs des cases", "Bleu", "Gold", "Par défaut",
				"MULTI-SÉLECTION", "TRI", "PLAGE DE BOÎTES", "Plage de tri", "Surligner les cases : NON", "3 déplacés, 2 restants",
				"Astuces", "Cliquez pour couper les astuces.", "Shown as is",
				"DO :", "Ash", "Sexe :", "Femelle"), surfaces());
	}

	/**
	 * With English selected, every surface must show readable words, so a surface that drew a
	 * translation key would fail this comparison.
	 */
	@Test
	void englishShowsTextNeverKeys() throws IOException {
		TestGame.selectLanguage("en_us");
		assertEquals(List.of(
				"Could not start", "CloudTweak: Auto pasture could not start.", "CloudTweak: Sent pair #3.",
				"Slot Colors", "Blue", "Gold", "Defaults",
				"MULTI SELECT", "SORT", "BOX RANGE", "Sort Range", "Highlight Slots: OFF", "Moved 3, left 2",
				"Tips", "Click to turn tips off.", "Shown as is",
				"OT:", "Ash", "Gender:", "Female"), surfaces());
	}
}
