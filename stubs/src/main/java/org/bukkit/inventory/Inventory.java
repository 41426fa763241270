package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.event.inventory.InventoryType;

/** Stand-in for an inventory: its type and the items put in it. */
public class Inventory {
	private final InventoryType type;
	private final List<ItemStack> items = new ArrayList<>();

	public Inventory(InventoryType type) {
		this.type = type;
	}

	public InventoryType getType() {
		return type;
	}

	/**
	 * Appends each stack unmerged and unbounded; Bukkit fills slots and returns the leftovers.
	 */
	public void addItem(ItemStack... added) {
		items.addAll(Arrays.asList(added));
	}

	public List<ItemStack> getContents() {
		return new ArrayList<>(items);
	}

	public void clear() {
		items.clear();
	}

	@Override
	public String toString() {
		return items.toString();
	}
}
