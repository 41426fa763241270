package org.bukkit.inventory.meta;

/** Stand-in for the extra data of an item. */
public class ItemMeta {
}
