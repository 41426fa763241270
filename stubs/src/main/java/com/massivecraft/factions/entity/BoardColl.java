package com.massivecraft.factions.entity;

import com.massivecraft.massivecore.ps.PS;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Factions board: which faction owns each chunk, the wilderness where none does. */
public class BoardColl {
	private static final BoardColl instance = new BoardColl();
	private final Map<PS, Faction> claims = new HashMap<>();
	private final Faction wilderness = new Faction();

	public static BoardColl get() {
		return instance;
	}

	public Faction getFactionAt(PS ps) {
		return claims.getOrDefault(ps, wilderness);
	}

	public void setFactionAt(PS ps, Faction faction) {
		claims.put(ps, faction);
	}
}
