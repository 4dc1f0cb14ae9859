package com.cobblemon.mod.common.client.gui.pc;

import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.client.storage.ClientPC;

import java.util.ArrayList;

import net.minecraft.class_332;

/**
 * Stand-in for Cobblemon's box grid: one slot for each position of the open box, six to a row.
 */
public class StorageWidget {
	public static final int SLOT_SIZE = 25;
	private final PCGUI pcGui;
	private final int x;
	private final int y;
	/**
	 * Only the open box's slots live here, while Cobblemon's widget also keeps the party's slots.
	 */
	private final ArrayList<BoxStorageSlot> boxSlots = new ArrayList<>();
	private int box;
	public BoxStorageSlot grabbedSlot;
	public PCPosition selectedPosition;
	public boolean displayConfirmRelease;

	public StorageWidget(PCGUI pcGui, int x, int y) {
		this.pcGui = pcGui;
		this.x = x;
		this.y = y;
		setBox(0);
	}

	public PCGUI getPcGui() {
		return pcGui;
	}

	public int getBox() {
		return box;
	}

	public void setBox(int box) {
		this.box = box;
		boxSlots.clear();
		for (int slot = 0; slot < ClientPC.BOX_SIZE; slot++) {
			boxSlots.add(new BoxStorageSlot(this, new PCPosition(box, slot), x + slot % 6 * SLOT_SIZE, y + slot / 6 * SLOT_SIZE));
		}
	}

	public BoxStorageSlot getGrabbedSlot() {
		return grabbedSlot;
	}

	public void setDisplayConfirmRelease(boolean displayConfirmRelease) {
		this.displayConfirmRelease = displayConfirmRelease;
	}

	public void resetSelected() {
		selectedPosition = null;
	}

	public BoxStorageSlot slot(int index) {
		return boxSlots.get(index);
	}

	public void render(class_332 context) {
		boxSlots.forEach(slot -> slot.renderSlot(context, slot.method_46426(), slot.method_46427(), 0f));
	}
}
