/*
 * Maps English UI and chat strings to translation keys under one common prefix and returns the
 * result. localize first tries an exact, case-sensitive lookup in a fixed table. It then tries a
 * series of anchored regular expressions for strings that carry numbers or names, passing the
 * captured parts as format arguments. Any string that neither the table nor a pattern covers comes
 * back unchanged, as do null and empty input. A captured ON or OFF word is itself localized before
 * it is inserted.
 */
package cyrebex.cloudtweaktweak.localization;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1074;
import net.minecraft.class_2477;

public final class CloudTweakLocalization {
	/**
	 * Every key, whether from the table or from a pattern, gets this prefix, so the suffixes in
	 * the table and in the match calls are written without it.
	 */
	private static final String PREFIX = "cloudtweaktweak.cloudtweak.";
	/**
	 * Map.ofEntries throws IllegalArgumentException at class initialization on a duplicate key, so
	 * each English string may appear only once, though several strings may share one key, such as
	 * Female and FEMALE. Lookups are case-sensitive and must equal the whole input.
	 */
	private static final Map<String, String> EXACT = Map.ofEntries(
		entry("1 pair", "pair.one"),
		entry("100%", "iv.perfect.short"),
		entry("100% IV", "iv.perfect"),
		entry("100% ON", "iv.perfect.on"),
		entry("A-Z", "alphabetical.short"),
		entry("Action failed", "action.failed"),
		entry("Alphabetical", "alphabetical"),
		entry("Already paired", "pair.already"),
		entry("Already running", "operation.already_running"),
		entry("Already sorting", "sort.already"),
		entry("Any", "any"),
		entry("Auto", "auto"),
		entry("Auto pasture OFF", "pasture.auto.off"),
		entry("Auto pasture ON", "pasture.auto.on"),
		entry("Cancel", "cancel"),
		entry("Cancelled", "cancelled"),
		entry("Change", "change"),
		entry("Blue", "color.blue"),
		entry("Cyan", "color.cyan"),
		entry("Gold", "color.gold"),
		entry("Green", "color.green"),
		entry("Orange", "color.orange"),
		entry("Pink", "color.pink"),
		entry("Purple", "color.purple"),
		entry("White", "color.white"),
		entry("Sh", "shiny.short"),
		entry("L", "legendary.short"),
		entry("M", "mythical.short"),
		entry("UB", "ultra_beast.short"),
		entry("ALPHABETICAL", "alphabetical"),
		entry("MULTI SELECT", "panel.multi_select"),
		entry("SORT", "panel.sort"),
		entry("BOX RANGE", "panel.box_range"),
		entry("IV_PERCENT", "iv.percent"),
		entry("LEVEL", "level"),
		entry("POKEDEX", "pokedex"),
		entry("SHINY", "shiny"),
		entry("LEGENDARY", "legendary"),
		entry("MYTHICAL", "mythical"),
		entry("ULTRA_BEAST", "ultra_beast"),
		entry("SHINY_PERFECT_IV", "shiny_and_perfect"),
		entry("FEMALE", "gender.female"),
		entry("MALE", "gender.male"),
		entry("GENDERLESS", "gender.genderless"),
		entry("UNKNOWN", "unknown"),
		entry("DEFAULT", "defaults"),
		entry("WAITING", "status.waiting"),
		entry("PLACED", "status.placed"),
		entry("PLACING", "status.placing"),
		entry("SKIPPED", "status.skipped"),
		entry("Change slot glow colors.", "settings.change_slot_colors"),
		entry("Choose a 100% IV partner", "pair.choose_perfect_partner"),
		entry("Choose a different Pokémon", "pair.choose_different"),
		entry("Choose a partner from the result page", "pair.choose_from_results"),
		entry("Choose another box", "move.choose_other_box"),
		entry("Choose what can show.", "filter.choose_visible"),
		entry("Clear", "clear"),
		entry("Clear does not delete Pokemon.", "clear.safe"),
		entry("Clear search first", "search.clear_first"),
		entry("Clears the waiting list.", "queue.clear_help"),
		entry("Click it to start suggestions.", "suggestion.start_help"),
		entry("Click to turn tips off.", "tips.turn_off_help"),
		entry("CloudTweak: Auto pasture could not start.", "message.auto_pasture_failed"),
		entry("CloudTweak: Could not link pasture.", "message.pasture_link_failed"),
		entry("CloudTweak: Could not open pasture.", "message.pasture_open_failed"),
		entry("CloudTweak: Look at a pasture first.", "message.look_at_pasture"),
		entry("CloudTweak: Missed pair was removed because a Pokemon is missing.", "message.missed_pair_missing"),
		entry("CloudTweak: No pair selected.", "message.no_pair_selected"),
		entry("CloudTweak: No pair waiting.", "message.no_pair_waiting"),
		entry("CloudTweak: No pasture target.", "message.no_pasture_target"),
		entry("CloudTweak: Pair was removed because a Pokemon is missing.", "message.pair_missing"),
		entry("CloudTweak: Removed missing pair.", "message.removed_missing_pair"),
		entry("CloudTweak: Waiting pair was removed because a Pokemon is missing.", "message.waiting_pair_missing"),
		entry("Color", "color"),
		entry("Colors", "colors"),
		entry("Completed", "completed"),
		entry("CONFIRM RELEASE", "release.confirm_title"),
		entry("Confirm", "confirm"),
		entry("Could not move selection", "move.failed"),
		entry("Could not open pasture", "pasture.open_failed"),
		entry("Could not read Pokémon", "pokemon.read_failed"),
		entry("Could not start", "operation.start_failed"),
		entry("Defaults", "defaults"),
		entry("Ditto backup", "pair.ditto_backup"),
		entry("Done", "done"),
		entry("Egg", "egg"),
		entry("Egg group", "egg_group"),
		entry("Example: only 100% IV.", "filter.perfect_example"),
		entry("Female", "gender.female"),
		entry("FILTER PRIORITY", "filter.priority_title"),
		entry("Filters", "filters"),
		entry("Find...", "search.placeholder"),
		entry("Gender:", "info.gender"),
		entry("Genderless", "gender.genderless"),
		entry("IV", "iv"),
		entry("IV %", "iv.percent"),
		entry("Invalid range", "range.invalid"),
		entry("Invalid target box", "move.invalid_target"),
		entry("Legendary", "legendary"),
		entry("Level", "level"),
		entry("Lv", "level.short"),
		entry("Male", "gender.male"),
		entry("Mode", "mode"),
		entry("Move", "move"),
		entry("Move cleared", "move.cleared"),
		entry("Moving...", "move.running"),
		entry("Moving:", "move.label"),
		entry("Multi:", "multi.label"),
		entry("Mythical", "mythical"),
		entry("Needs pair", "pair.needs_pair"),
		entry("No filters", "filter.none"),
		entry("No pair", "pair.none"),
		entry("No pair found", "pair.not_found"),
		entry("No pair waiting", "pair.none_waiting"),
		entry("No partner found", "pair.partner_not_found"),
		entry("No pasture link", "pasture.no_link"),
		entry("No Pokémon found", "pokemon.none_found"),
		entry("No releasable Pokemon", "release.none"),
		entry("No room in this box", "move.no_room"),
		entry("No selection", "selection.none"),
		entry("NONE", "none"),
		entry("None", "none"),
		entry("Normal PC tools.", "pc.normal_tools"),
		entry("Nothing to place", "move.nothing_to_place"),
		entry("OFF", "off"),
		entry("ON", "on"),
		entry("Only suggest perfect IV Pokemon.", "suggestion.perfect_only_help"),
		entry("Open PC first", "pc.open_first"),
		entry("Option", "option"),
		entry("OT:", "info.ot"),
		entry("Pair added", "pair.added"),
		entry("Pair Assist unavailable", "pair.assist_unavailable"),
		entry("Pair filter: 100% IV only", "pair.filter_perfect"),
		entry("Pair filter: any IV", "pair.filter_any"),
		entry("Pair Suggestion", "pair.suggestion"),
		entry("Pair suggestion OFF - filters cleared", "pair.suggestion_off_cleared"),
		entry("Pairs waiting to be sent.", "queue.waiting_help"),
		entry("Pasture", "pasture"),
		entry("Pasture + suggestion ON", "pasture.suggestion_on"),
		entry("Pasture Mode", "pasture.mode"),
		entry("PASTURE MODE", "pasture.mode_title"),
		entry("Pasture Pairs", "pasture.pairs"),
		entry("Pasture pairs cleared", "pasture.pairs_cleared"),
		entry("Pasture tools OFF", "pasture.tools_off"),
		entry("Pasture tools ON", "pasture.tools_on"),
		entry("PC closed", "pc.closed"),
		entry("PC Sort", "pc.sort"),
		entry("Perfect IV", "iv.perfect"),
		entry("Pick 1", "pair.pick_one"),
		entry("Pick 2", "pair.pick_two"),
		entry("Pick a Pokémon first", "pair.pick_first"),
		entry("Pick Partner", "pair.pick_partner"),
		entry("Pick partner", "pair.pick_partner"),
		entry("Pick two Pokemon to queue.", "queue.pick_two_help"),
		entry("Place", "place"),
		entry("Place move first", "move.place_first"),
		entry("Pokedex", "pokedex"),
		entry("Pokemon", "pokemon"),
		entry("Priority:", "priority"),
		entry("Protected Pokemon blocked", "release.protected_blocked"),
		entry("Queue", "queue"),
		entry("Release", "release"),
		entry("Release already running", "release.already_running"),
		entry("Release failed", "release.failed"),
		entry("Same Pokémon", "pair.same_pokemon"),
		entry("Search", "search"),
		entry("Selected:", "selected.label"),
		entry("Shiny", "shiny"),
		entry("Shiny + 100%", "shiny_and_perfect"),
		entry("Shiny + perfect IV", "shiny_and_perfect"),
		entry("Shiny, 100%, and both.", "filter.shiny_perfect_help"),
		entry("Show help when you hover.", "tips.hover_help"),
		entry("Shows a good partner.", "suggestion.partner_help"),
		entry("Slot Colors", "settings.slot_colors"),
		entry("Sort Range", "sort.range"),
		entry("Sort, move, and release Pokemon.", "pc.tools_help"),
		entry("Sorting...", "sort.running"),
		entry("Suggestion", "suggestion"),
		entry("Suggestion filters closed", "suggestion.filters_closed"),
		entry("Suggestion filters open", "suggestion.filters_open"),
		entry("Suggestion only", "suggestion.only"),
		entry("Suggestions are not default pairs.", "suggestion.not_automatic_help"),
		entry("Switch to pair tools.", "pair.switch_tools_help"),
		entry("Tips", "tips"),
		entry("Tooltips OFF", "tooltips.off"),
		entry("Tooltips ON", "tooltips.on"),
		entry("Turn OFF to place pairs yourself.", "pasture.manual_help"),
		entry("Turn OFF to see more choices.", "suggestion.more_choices_help"),
		entry("Turn Pair Suggestion ON first", "suggestion.enable_first"),
		entry("Turn this ON to make pairs.", "pair.enable_help"),
		entry("Ultra Beast", "ultra_beast"),
		entry("Unknown", "unknown"),
		entry("When you place a pasture,", "pasture.place_help_1"),
		entry("Working...", "working"),
		entry("You still choose the pair.", "suggestion.you_choose_help"),
		entry("Your Pokemon stay safe.", "pc.safe_help"),
		entry("it sends 1 queued pair there.", "pasture.place_help_2"),
		entry("Monster", "egg_group.monster"),
		entry("Water 1", "egg_group.water_1"),
		entry("Bug", "egg_group.bug"),
		entry("Flying", "egg_group.flying"),
		entry("Field", "egg_group.field"),
		entry("Fairy", "egg_group.fairy"),
		entry("Grass", "egg_group.grass"),
		entry("Human-Like", "egg_group.human_like"),
		entry("Water 3", "egg_group.water_3"),
		entry("Mineral", "egg_group.mineral"),
		entry("Amorphous", "egg_group.amorphous"),
		entry("Water 2", "egg_group.water_2"),
		entry("Ditto", "egg_group.ditto"),
		entry("Dragon", "egg_group.dragon"),
		entry("Undiscovered", "egg_group.undiscovered")
	);
	/**
	 * The greedy groups split on the last " + "; e.g. "Pair added: A + B + C" yields the arguments
	 * "A + B" and "C". The bare "Pair added" is caught by the exact table first.
	 */
	private static final Pattern PAIR_ADDED = Pattern.compile("^Pair added: (.+) \\+ (.+)$");
	/**
	 * "Pair 2: 1/2" gives the arguments "2" and "1"; the denominator is fixed at 2 and is not
	 * captured.
	 */
	private static final Pattern PAIR_PROGRESS = Pattern.compile("^Pair (\\d+): (\\d+)/2$");
	/**
	 * "5 pairs" gives "5"; the singular "1 pair" does not match here and is listed in the exact
	 * table instead.
	 */
	private static final Pattern PAIR_COUNT = Pattern.compile("^(\\d+) pairs$");
	/**
	 * "4 wait" gives "4".
	 */
	private static final Pattern WAIT_COUNT = Pattern.compile("^(\\d+) wait$");
	/**
	 * Everything after "Cannot pair " becomes one argument, so any text is accepted there,
	 * including ON or OFF, which are then localized.
	 */
	private static final Pattern CANNOT_PAIR = Pattern.compile("^Cannot pair (.+)$");
	/**
	 * The trailing dots are escaped to match a literal period; "CloudTweak: Removed 3 missing
	 * pairs." gives "3", while the count-free "CloudTweak: Removed missing pair." is in the exact
	 * table.
	 */
	private static final Pattern REMOVED_MISSING = Pattern.compile("^CloudTweak: Removed (\\d+) missing pairs\\.$");
	private static final Pattern SENT_PAIR = Pattern.compile("^CloudTweak: Sent pair #(\\d+)\\.$");
	private static final Pattern SENT_MISSED_PAIR = Pattern.compile("^CloudTweak: Sent missed pair #(\\d+)\\.$");
	private static final Pattern SENT_WAITING_PAIR = Pattern.compile("^CloudTweak: Sent waiting pair #(\\d+)\\.$");
	/**
	 * "Picked 7" gives "7".
	 */
	private static final Pattern PICKED = Pattern.compile("^Picked (\\d+)$");
	private static final Pattern MOVED = Pattern.compile("^Moved (\\d+)$");
	/**
	 * "Moved 3, left 2" gives "3" and "2"; because matching covers the whole string, MOVED alone
	 * cannot take this form.
	 */
	private static final Pattern MOVED_LEFT = Pattern.compile("^Moved (\\d+), left (\\d+)$");
	/**
	 * The question mark is escaped; "Release 4 selected Pokemon?" gives "4".
	 */
	private static final Pattern RELEASE_CONFIRM = Pattern.compile("^Release (\\d+) selected Pokemon\\?$");
	private static final Pattern RELEASED = Pattern.compile("^Released (\\d+)$");
	private static final Pattern RELEASING = Pattern.compile("^Releasing (\\d+)$");
	/**
	 * "Releasing 6 / blocked 2" gives "6" and "2"; RELEASING alone cannot match it, since the text
	 * after the number would be left over.
	 */
	private static final Pattern RELEASING_BLOCKED = Pattern.compile("^Releasing (\\d+) / blocked (\\d+)$");
	/**
	 * Anything after "Priority: " becomes one argument; the bare "Priority:" is in the exact
	 * table.
	 */
	private static final Pattern PRIORITY_VALUE = Pattern.compile("^Priority: (.+)$");
	/**
	 * Only the exact words ON or OFF match here, and match localizes the captured word through the
	 * exact table before formatting.
	 */
	private static final Pattern HIGHLIGHT_SLOTS = Pattern.compile("^Highlight Slots: (ON|OFF)$");
	/**
	 * "End box cannot exceed total box count: 30" gives "30".
	 */
	private static final Pattern RANGE_END = Pattern.compile("^End box cannot exceed total box count: (\\d+)$");
	/**
	 * "Testing limit is 8 boxes. Selected: 12" gives "8" and then "12", in that order.
	 */
	private static final Pattern TEST_LIMIT = Pattern.compile("^Testing limit is (\\d+) boxes\\. Selected: (\\d+)$");

	private CloudTweakLocalization() {
	}

	public static String localize(String original) {
		// Null and empty strings are returned as they are, so callers get back exactly what they
		// passed.
		if (original == null || original.isEmpty()) {
			return original;
		}
		// The table is checked before any pattern, so fixed texts such as "Pair added" or
		// "Priority:" never reach the patterns.
		String key = EXACT.get(original);
		if (key != null) {
			return translate(key);
		}
		String result;
		// Patterns are tried in a fixed order and the first full match wins. Because matches needs
		// the whole string, MOVED_LEFT and MOVED, or RELEASING_BLOCKED and RELEASING, can never
		// both match one input.
		result = match(PAIR_ADDED, original, "pair.added_named"); if (result != null) return result;
		result = match(PAIR_PROGRESS, original, "pair.progress"); if (result != null) return result;
		result = match(PAIR_COUNT, original, "pair.count"); if (result != null) return result;
		result = match(WAIT_COUNT, original, "queue.wait_count"); if (result != null) return result;
		result = match(CANNOT_PAIR, original, "pair.cannot"); if (result != null) return result;
		result = match(REMOVED_MISSING, original, "message.removed_missing_pairs"); if (result != null) return result;
		result = match(SENT_PAIR, original, "message.sent_pair"); if (result != null) return result;
		result = match(SENT_MISSED_PAIR, original, "message.sent_missed_pair"); if (result != null) return result;
		result = match(SENT_WAITING_PAIR, original, "message.sent_waiting_pair"); if (result != null) return result;
		result = match(PICKED, original, "move.picked"); if (result != null) return result;
		result = match(MOVED_LEFT, original, "move.moved_left"); if (result != null) return result;
		result = match(MOVED, original, "move.moved"); if (result != null) return result;
		result = match(RELEASE_CONFIRM, original, "release.confirm_count"); if (result != null) return result;
		result = match(RELEASING_BLOCKED, original, "release.running_blocked"); if (result != null) return result;
		result = match(RELEASING, original, "release.running_count"); if (result != null) return result;
		result = match(RELEASED, original, "release.released"); if (result != null) return result;
		result = match(PRIORITY_VALUE, original, "priority.value"); if (result != null) return result;
		result = match(HIGHLIGHT_SLOTS, original, "settings.highlight_slots"); if (result != null) return result;
		result = match(RANGE_END, original, "range.end_too_large"); if (result != null) return result;
		result = match(TEST_LIMIT, original, "range.test_limit"); if (result != null) return result;
		// Unrecognized text is passed through untranslated, so a new English string shows as-is
		// until it is added to the table or a pattern.
		return original;
	}

	/**
	 * Stores the fully prefixed key in the table entry, so a table hit can be handed straight to
	 * translate.
	 */
	private static Map.Entry<String, String> entry(String english, String keySuffix) {
		return Map.entry(english, PREFIX + keySuffix);
	}

	/**
	 * Receives a key that already carries the prefix, unlike match, which adds the prefix itself.
	 */
	private static String translate(String fullKey) {
		return class_2477.method_10517().method_48307(fullKey);
	}

	/**
	 * Returns null when the pattern does not match the whole input, and localize takes that as the
	 * signal to try the next pattern.
	 */
	private static String match(Pattern pattern, String input, String keySuffix) {
		Matcher matcher = pattern.matcher(input);
		if (!matcher.matches()) {
			return null;
		}
		// There is one argument per capturing group, in group order; group numbers start at 1,
		// hence index + 1.
		Object[] arguments = new Object[matcher.groupCount()];
		for (int index = 0; index < arguments.length; index++) {
			String argument = matcher.group(index + 1);
			// A captured ON or OFF goes back into localize, which finds it in the exact table and
			// returns, so the recursion is one level deep. Any other capture, numbers included, is
			// passed on as a String.
			arguments[index] = switch (argument) {
				case "ON", "OFF" -> localize(argument);
				default -> argument;
			};
		}
		// Receives the prefixed key and the arguments; e.g. "Moved 3, left 2" arrives with the key
		// cloudtweaktweak.cloudtweak.move.moved_left and the arguments "3" and "2".
		return class_1074.method_4662(PREFIX + keySuffix, arguments);
	}
}
