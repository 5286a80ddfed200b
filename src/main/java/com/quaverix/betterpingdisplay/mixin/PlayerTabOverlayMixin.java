package com.quaverix.betterpingdisplay.mixin;

import com.quaverix.betterpingdisplay.util.PingUtil;

import net.minecraft.class_2561;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into Minecraft's player tab overlay ({@link class_355}) to hook into the
 * names shown in the tab list. It attaches the player's ping
 * directly behind their name.
 */
@Mixin(class_355.class)
public class PlayerTabOverlayMixin {
    /**
     * Injects into the vanilla method that formats a player's listing name on the
     * Tab list screen ("getNameForDisplay").
     * Replaces the returned name with one that has the ping appended.
     * If no name was returned, the profile name is used.
     *
     * @param info the tab list entry of the player
     * @param cir  the return-value callback info holding the display name
     */
    @Inject(
            method = "getNameForDisplay",
            at = @At("RETURN"),
            cancellable = true
    )
    private void appendPingToTabName(class_640 info, CallbackInfoReturnable<class_2561> cir){
        class_2561 originalName = cir.getReturnValue();
        // A null result is replaced by a literal of the profile name, so the ping still has text
        // to follow.
        if (originalName == null){
            originalName = class_2561.method_43470(info.method_2966().name());
        }

        // A negative value makes getPingText return the name with nothing added.
        int ping = info.method_2959();
        class_2561 formattedComponent = PingUtil.getPingText(originalName, ping);

        // setReturnValue only works because the injection is declared cancellable = true. Without
        // that, Mixin rejects the call.
        cir.setReturnValue(formattedComponent);
    }
}
