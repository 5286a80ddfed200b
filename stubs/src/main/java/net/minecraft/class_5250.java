// Stand-in for Minecraft's mutable text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final String text;
	private class_124 color;
	private final List<class_2561> siblings = new ArrayList<>();

	class_5250(String text) { this.text = text; }

	public class_5250 method_27692(class_124 color) { this.color = color; return this; }

	public class_5250 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }

	@Override
	public String toString() {
		// Unlike the game's text, this prints legacy § colour codes.
		StringBuilder out = new StringBuilder(color == null ? text : color + text + "\u00a7r");
		siblings.forEach(out::append);
		return out.toString();
	}
}
