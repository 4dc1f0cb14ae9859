package net.minecraft.client.main;

import com.cloudtweak.client.PcOtOverlayRenderer;
import com.cloudtweak.client.pasture.PastureAutoPlaceController;
import com.cloudtweak.client.pasture.PastureQuickSendController;
import com.cloudtweak.client.pcmenu.PcManagerOverlay;
import com.cloudtweak.client.pcsearch.PcSearchSession;
import com.cloudtweak.client.screen.CloudTweakSettingsScreen;
import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.client.gui.pasture.PasturePCGUIConfiguration;
import com.cobblemon.mod.common.client.gui.pc.BoxStorageSlot;
import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.cobblemon.mod.common.client.storage.ClientPC;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Pokemon;

import kotlin.Unit;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2477;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_332;

/**
 * Stand-in for the game's main: starts the mods' client entrypoints as Fabric does and runs the
 * first resource reload. As an example it then draws CloudTweak's screens once, opens a pasture PC
 * with a global search for its argument (default "shiny"), and hovers and clicks the first
 * result's jump icon. Run it with the stubs jar as -javaagent.
 */
public final class Main {
	private Main() {
	}

	public static void startClient() {
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		reloadResources();
	}

	/**
	 * What F3+T does: the language is read again, then every client reload listener runs.
	 */
	public static void reloadResources() {
		class_2477.reload();
		ResourceManagerHelper.get(class_3264.field_14188).reload(new class_3300() { });
	}

	public static void main(String[] arguments) {
		startClient();
		class_332 context = new class_332();
		new CloudTweakSettingsScreen().render(context);
		PastureAutoPlaceController.tick();
		PastureQuickSendController.sendPair(3);
		Pokemon eevee = new Pokemon("Eevee", true, "Ash Ketchum of Pallet Town", Gender.FEMALE);
		PcOtOverlayRenderer.render(context, eevee, 200, 150);

		ClientPC pc = new ClientPC(3);
		pc.set(new PCPosition(0, 0), new Pokemon("Pikachu", false, "Ash", Gender.MALE));
		pc.set(new PCPosition(1, 4), eevee);
		pc.set(new PCPosition(2, 7), new Pokemon("Bulbasaur", true, "Misty", Gender.MALE));
		PCGUI pcGui = new PCGUI(pc, new PasturePCGUIConfiguration((gui, position, pokemon) -> {
			System.out.println("pasture selected " + pokemon.species() + " at " + position);
			return Unit.INSTANCE;
		}));
		PcSearchSession.startGlobalSearch(pc, arguments.length > 0 ? String.join(" ", arguments) : "shiny");
		BoxStorageSlot first = pcGui.getStorage().slot(0);
		int iconX = first.method_46426() + 2;
		int iconY = first.method_46427() + 21;
		pcGui.getStorage().render(context);
		PcManagerOverlay.render(pcGui, context, iconX, iconY);
		first.method_25348(iconX, iconY);
		System.out.println("open box: " + pcGui.getStorage().getBox() + ", search active: " + PcSearchSession.isActive());
	}
}
