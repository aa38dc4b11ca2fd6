/*
 * Builds a colour descriptor that maps keys 0 and 1 to black, 2 to green, 3 to yellow and 4 to
 * red, using java.awt.Color constants.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_Wsx650xLinkLedVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_Wsx650xLinkLedVisual()
    {
    }
    /**
     * Has the same entries as Visual_WsxLinkLedVisual and differs only in the name string, so keep
     * both in step when changing a colour.
     */
    public static VisualDescriptorDD descr = new Visual_Wsx650xLinkLedVisual().h$set("Wsx650xLinkLedVisual",
        new VisualItemDD[]
        {
            new VisualColorItemDD(0, Color.black),
            new VisualColorItemDD(1, Color.black),
            new VisualColorItemDD(2, Color.green),
            new VisualColorItemDD(3, Color.yellow),
            new VisualColorItemDD(4, Color.red)
        });
}
