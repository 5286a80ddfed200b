// Stand-in for Minecraft's player entity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1297 {
	final GameProfile profile;

	/**
	 * Unlike Minecraft, takes no world.
	 */
	public class_1657(GameProfile profile, class_2561 customName) { super(profile.id(), customName); this.profile = profile; }
}
