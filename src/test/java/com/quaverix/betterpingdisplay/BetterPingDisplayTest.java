/*
 * Checks the ping decoration on tab-list names and player name tags through the stub game classes
 * by comparing the rendered § strings. Each name-tag call overwrites the client singleton's
 * connection, so the tests don't depend on run order.
 */
package com.quaverix.betterpingdisplay;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.quaverix.betterpingdisplay.util.PingUtil;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** Surefire runs the stand-in loader as agent, so class_355 and class_897 carry the mod's mixins. */
class BetterPingDisplayTest {
	private final GameProfile steve = new GameProfile(UUID.randomUUID(), "Steve");

	/**
	 * Renders the tab-list name for a new entry with this ping; for example, 79 gives the §a 79ms
	 * suffix.
	 */
	private String tabName(int ping) {
		return new class_355().getNameForDisplay(new class_640(steve, ping)).toString();
	}

	private String nameTag(class_634 connection, class_2561 customName) {
		// The name tag takes its ping from the entry this connection holds for the player. A null
		// connection or an empty map exercises the plain-name paths.
		class_310.method_1551().connection = connection;
		class_10017 state = new class_10017();
		new class_897<>().extractRenderState(new class_1657(steve, customName), state, 0);
		return state.field_53337.toString();
	}

	private class_634 withSteve() {
		class_634 connection = new class_634();
		connection.players.put(steve.id(), new class_640(steve, 42));
		return connection;
	}

	@Test
	void clientEntrypointLogsItsLine() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Autoflush pushes the logged line into the buffer before the buffer is read.
		System.setErr(new PrintStream(log, true));
		Knot.runClientEntrypoints();
		System.setErr(err);
		assertTrue(log.toString().contains("BetterPingDisplay initialized!"));
	}

	@Test
	void tabListShowsPing() {
		assertEquals("Steve\u00a77 | \u00a7r\u00a7a79ms\u00a7r", tabName(79));
	}

	@Test
	void colourBoundsAndNegativePing() {
		// At the bounds, 80 and 150 stay §e, 151 turns §c, and a negative ping leaves the plain
		// name.
		assertTrue(tabName(80).endsWith("\u00a7e80ms\u00a7r"));
		assertTrue(tabName(150).endsWith("\u00a7e150ms\u00a7r"));
		assertTrue(tabName(151).endsWith("\u00a7c151ms\u00a7r"));
		assertEquals("Steve", tabName(-1));
	}

	@Test
	void nameTagShowsPingFromTabListEntry() {
		assertEquals("Steve\u00a77 | \u00a7r\u00a7a42ms\u00a7r", nameTag(withSteve(), null));
	}

	@Test
	void nameTagStaysForCustomNameMissingTagEntryOrConnection() {
		// A custom name is shown unchanged, with no ping.
		assertEquals("The Boss", nameTag(withSteve(), class_2561.method_43470("The Boss")));
		assertNull(PingUtil.getDisplayNameWithPing(new class_1657(steve, null), null));
		assertEquals("Steve", nameTag(new class_634(), null));
		assertEquals("Steve", nameTag(null, null));
	}
}
