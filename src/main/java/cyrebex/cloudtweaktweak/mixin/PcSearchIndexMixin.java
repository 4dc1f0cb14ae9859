/*
 * Widens CloudTweak's PC search so that an entry matches if either CloudTweak's own token matcher
 * or Cobblemon's Search accepts it. At the start of each search call, a Search is built from the
 * raw query and kept in a field. The candidate list is then replaced by all entries and each match
 * test is widened, and the field is cleared when the call returns. The matching redirect depends
 * on that field holding the Search for the current call.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.pcsearch.PcSearchIndex;
import com.cloudtweak.client.pcsearch.PcSearchResultEntry;
import com.cobblemon.mod.common.api.storage.pc.search.Search;

import java.util.List;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PcSearchIndex.class, remap = false)
public abstract class PcSearchIndexMixin {
    @Shadow
    @Final
    private List<PcSearchResultEntry> all;

    /**
     * Holds the Search built for the search call in progress. It is set at the start of search and
     * cleared at its return.
     */
    @Unique
    private Search cloudTweakTweak$nativeSearch;

    /**
     * Calls the original matches directly, because the redirect below replaces that call inside
     * search.
     */
    @Invoker("matches")
    protected abstract boolean cloudTweakTweak$invokeMatches(PcSearchResultEntry entry, String[] tokens);

    @Inject(method = "search(Ljava/lang/String;)Ljava/util/List;", at = @At("HEAD"), remap = false)
    private void cloudTweakTweak$beginNativeSearch(String rawQuery, CallbackInfoReturnable<List<PcSearchResultEntry>> cir) {
        // A null query is turned into an empty string before it reaches Search.Companion.of.
        cloudTweakTweak$nativeSearch = Search.Companion.of(rawQuery == null ? "" : rawQuery);
    }

    /**
     * The list that chooseSmallestBase would pick from the tokens is replaced by the full all
     * list. This lets entries outside that pick still be accepted by the native Search.
     */
    @Redirect(
            method = "search(Ljava/lang/String;)Ljava/util/List;",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/cloudtweak/client/pcsearch/PcSearchIndex;chooseSmallestBase([Ljava/lang/String;)Ljava/util/List;"
            ),
            remap = false
    )
    private List<PcSearchResultEntry> cloudTweakTweak$useAllEntries(PcSearchIndex instance, String[] tokens) {
        return this.all;
    }

    @Redirect(
            method = "search(Ljava/lang/String;)Ljava/util/List;",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/cloudtweak/client/pcsearch/PcSearchIndex;matches(Lcom/cloudtweak/client/pcsearch/PcSearchResultEntry;[Ljava/lang/String;)Z"
            ),
            remap = false
    )
    private boolean cloudTweakTweak$combineSearchResults(PcSearchIndex instance, PcSearchResultEntry entry, String[] tokens) {
        // CloudTweak's own match is tried first, and the native Search runs only when it fails.
        if (this.cloudTweakTweak$invokeMatches(entry, tokens)) {
            return true;
        }

        Search nativeSearch = this.cloudTweakTweak$nativeSearch;
        // A missing Search, entry or Pokémon counts as no match instead of throwing.
        return nativeSearch != null
                && entry != null
                && entry.pokemon() != null
                && nativeSearch.passes(entry.pokemon());
    }

    /**
     * RETURN clears the field so the Search is not kept past the call that built it.
     */
    @Inject(method = "search(Ljava/lang/String;)Ljava/util/List;", at = @At("RETURN"), remap = false)
    private void cloudTweakTweak$endNativeSearch(String rawQuery, CallbackInfoReturnable<List<PcSearchResultEntry>> cir) {
        this.cloudTweakTweak$nativeSearch = null;
    }
}
