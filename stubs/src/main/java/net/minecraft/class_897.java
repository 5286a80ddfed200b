// Stand-in for Minecraft's entity renderer.
package net.minecraft;

public class class_897<T extends class_1297, S extends class_10017> {
	public void extractRenderState(T entity, S state, float partialTick) {
		// Unlike the game, no label visibility check or team decoration is applied.
		state.field_53337 = entity.method_5797() != null ? entity.method_5797()
				: entity instanceof class_1657 player ? class_2561.method_43470(player.profile.name()) : null;
	}
}
