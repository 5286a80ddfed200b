// Stand-in for Minecraft's tab list.
package net.minecraft;

public class class_355 {
	public class_2561 getNameForDisplay(class_640 entry) { return class_2561.method_43470(entry.method_2966().name()); }
}
