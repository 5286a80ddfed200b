package com.quaverix.betterpingdisplay.util;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_640;

/**
 * Static utilities for manipulating text components (names)
 * to show player latency.
 */
public class PingUtil {

    /**
     * Appends a color-formatted ping indicator to the end of any
     * text component. A negative ping leaves the component unchanged.
     * <p>
     * Green for low ping (&lt;80ms), Yellow for medium (80-150ms), Red for high (&gt;150ms).
     *
     * @param originalName the component to append the ping to
     * @param ping the latency in milliseconds
     * @return the aggregated styled component ending in " | &lt;ping&gt;ms"
     */
    public static class_2561 getPingText(class_2561 originalName, int ping){
        // A negative ping adds nothing, not even the separator.
        if (ping < 0) return originalName;

        class_124 color;

        // 79 is the last green value, 80 and 150 are both yellow, and 151 is the first red value.
        if (ping < 80){
            color = class_124.field_1060;
        } else if (ping <= 150){
            color = class_124.field_1054;
        } else {
            color = class_124.field_1061;
        }

        // The separator and the ping are separate components, so each keeps its own formatting.
        class_5250 separator = class_2561.method_43470(" | ").method_27692(class_124.field_1068);
        class_5250 pingText = class_2561.method_43470(ping + "ms").method_27692(color);

        // The parts become siblings of a new empty root, so originalName itself is not modified.
        // The result reads, for example, name + " | " + "42ms".
        return class_2561.method_43473()
                .method_10852(originalName)
                .method_10852(separator)
                .method_10852(pingText);
    }

    /**
     * A helper utility invoked via the `EntityRendererMixin` to look up a given
     * player's latency and attach it to their name tag.
     *
     * @param player the player whose name tag is rendered
     * @param originalName the name tag component prior to latency integration
     * @return null if originalName is null, the originalName with ping formatted text attached
     *         if the player's tab list entry is found, otherwise the originalName unchanged
     */
    public static class_2561 getDisplayNameWithPing(class_1657 player, class_2561 originalName){
        // A missing name tag stays missing instead of becoming a bare ping.
        if (originalName == null) return null;

        class_310 client = class_310.method_1551();

        // When method_1562 returns null, no lookup happens and the name is returned unchanged.
        if (client.method_1562() != null){
            // The entry is looked up by method_5667. A null entry also leaves the name unchanged.
            class_640 info = client.method_1562().method_2871(player.method_5667());
            if (info != null) {
                //append the player's ping
                return PingUtil.getPingText(originalName, info.method_2959());
            }
        }

        // if not found. return default
        return originalName;
    }
}
