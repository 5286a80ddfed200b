// Stand-in for the Minecraft client.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	/**
	 * This is public and set directly by callers, unlike the game's network handler.
	 */
	public class_634 connection;

	public static class_310 method_1551() { return INSTANCE; }

	public class_634 method_1562() { return connection; }
}
