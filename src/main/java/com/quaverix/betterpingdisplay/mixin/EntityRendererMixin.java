package com.quaverix.betterpingdisplay.mixin;

import com.quaverix.betterpingdisplay.util.PingUtil;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin into the entity renderer ({@link class_897}) to append a player's ping to their
 * floating name-tag during the rendering state extraction phase.
 *
 * @param <T> the entity type being rendered
 * @param <S> the associated entity render state type
 */
@Mixin(class_897.class)
public abstract class EntityRendererMixin<T extends class_1297, S extends class_10017> {

    /**
     * Injects into the end of the rendering state extraction method.
     * If the current entity is a player without a custom name,
     * this method appends their ping to the name tag.
     *
     * @param entity      the entity being evaluated for rendering
     * @param renderState the render state object where the name tag is stored
     * @param ci          standard callback information tracking
     */
    @SuppressWarnings("unused")
    @Inject(method = "extractRenderState", at=@At("RETURN"))
    private void onExtractRenderState(T entity, S renderState, float partialTick, CallbackInfo ci){
        // This runs at RETURN, so field_53337 already holds the value set by the original method.
        // Only class_1657 entities are changed.
        if (entity instanceof class_1657 player){
            //skip players with a custom name
            if (entity.method_5797() != null) return;

            // The result overwrites field_53337 in place. A null field stays null, because
            // getDisplayNameWithPing returns null for null input.
            renderState.field_53337 = PingUtil.getDisplayNameWithPing(player, renderState.field_53337);
        }
    }
}
