/*
 * Builds an image descriptor from LED GIFs under led/, using the same keys as
 * Visual_WsxLinkLedVisual: 0 and 1 black, 2 green, 3 yellow, 4 red.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_WsxIndusLinkLedVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_WsxIndusLinkLedVisual()
    {
    }
    /**
     * Keys 0 and 1 both point at the same path, led/led1_black.gif.
     */
    public static VisualDescriptorDD descr = new Visual_WsxIndusLinkLedVisual().h$set("WsxIndusLinkLedVisual",
        new VisualItemDD[]
        {
            new VisualImageItemDD(0, "led/led1_black.gif"),
            new VisualImageItemDD(1, "led/led1_black.gif"),
            new VisualImageItemDD(2, "led/led1_green.gif"),
            new VisualImageItemDD(3, "led/led1_yellow.gif"),
            new VisualImageItemDD(4, "led/led1_red.gif")
        });
}
