/*
 * Builds a colour descriptor whose only entry maps key 1 to green.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxATMLINKLedVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_WsxATMLINKLedVisual()
    {
    }
    /**
     * Visual_WsxATMNewSignalLedVisual uses key 2 for green instead, so these two tables share no
     * key even though each holds only green.
     */
    public static VisualDescriptorDD descr = new Visual_WsxATMLINKLedVisual().h$set("WsxATMLINKLedVisual",
        new VisualItemDD[]
        {
            new VisualColorItemDD(1, Color.green)
        });
}
