package net.minecraft.server.v1_12_R1;

/** Stand-in for the v1_12_R1 packet a client sends to ask for a respawn. */
public class PacketPlayInClientCommand {
	final EnumClientCommand command;

	public PacketPlayInClientCommand(EnumClientCommand command) {
		this.command = command;
	}

	public enum EnumClientCommand {
		PERFORM_RESPAWN
	}
}
