/*
 * Builds an image descriptor with two console images: key 1 is the green image and key 2 the brown
 * one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_WsxConsoleVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_WsxConsoleVisual()
    {
    }
    /**
     * This order is the reverse of the port descriptors, where key 1 is brown and key 2 is green.
     */
    public static VisualDescriptorDD descr = new Visual_WsxConsoleVisual().h$set("WsxConsoleVisual",
        new VisualItemDD[]
        {
            new VisualImageItemDD(1, "console/V_console-green.gif"),
            new VisualImageItemDD(2, "console/V_console-brown.gif")
        });
}
