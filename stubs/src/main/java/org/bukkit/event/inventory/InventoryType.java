package org.bukkit.event.inventory;

/** Stand-in for Bukkit's inventory types. */
public enum InventoryType {
	CHEST, DISPENSER, DROPPER, ENDER_CHEST, HOPPER, SHULKER_BOX, WORKBENCH, CRAFTING, FURNACE, ENCHANTING, ANVIL,
	BREWING, PLAYER
}
