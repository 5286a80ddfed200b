// Stand-in for the Minecraft client: starts the mods and prints the names of each player NAME:PING[:CUSTOM NAME] given.
package net.minecraft;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.fabricmc.loader.Knot;

public class Main {
	public static void main(String[] args) throws ReflectiveOperationException {
		Knot.runClientEntrypoints();
		class_634 connection = new class_634();
		// Unlike the real client, players are registered locally and not received from a server.
		class_310.method_1551().connection = connection;
		for (String arg : args) {
			String[] part = arg.split(":", 3);
			GameProfile profile = new GameProfile(UUID.randomUUID(), part[0]);
			class_640 entry = new class_640(profile, Integer.parseInt(part[1]));
			connection.players.put(profile.id(), entry);
			class_10017 state = new class_10017();
			new class_897<>().extractRenderState(new class_1657(profile, part.length > 2 ? class_2561.method_43470(part[2]) : null), state, 0);
			System.out.println(part[0] + ": tab list \"" + new class_355().getNameForDisplay(entry) + "\", name tag \"" + state.field_53337 + "\"");
		}
	}
}
