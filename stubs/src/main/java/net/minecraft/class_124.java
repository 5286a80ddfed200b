// Stand-in for Minecraft's text formatting.
package net.minecraft;

public enum class_124 {
	/**
	 * Only four of the game's formatting codes exist in this stub.
	 */
	field_1060('a'), field_1054('e'), field_1061('c'), field_1068('7');

	private final char code;

	class_124(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }
}
