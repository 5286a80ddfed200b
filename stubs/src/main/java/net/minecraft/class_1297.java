// Stand-in for Minecraft's entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	private final UUID uuid;
	private final class_2561 customName;

	/**
	 * Unlike the game's entity, this is built from just a UUID and a custom name.
	 */
	public class_1297(UUID uuid, class_2561 customName) { this.uuid = uuid; this.customName = customName; }

	public class_2561 method_5797() { return customName; }

	public UUID method_5667() { return uuid; }
}
