/*
 * Same layout as Visual_V_WsxGbicPortVisual_1 but with Port2 image paths, so a given key picks the
 * matching image for either port.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_V_WsxGbicPortVisual_2
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_V_WsxGbicPortVisual_2()
    {
    }
    /**
     * Keys run 0 to 5, then 10, 20, 30 and 40 for the unsupported brown, green, yellow and red
     * images, ten times their plain keys. Key 0 uses the same V_GBIC-unsupported.gif as the Port1
     * table, and the keyless item before the table repeats the key 1 path.
     */
    public static VisualDescriptorDD descr = new Visual_V_WsxGbicPortVisual_2().h$set("V_WsxGbicPortVisual_2",
        new VisualImageItemDD("port/GBIC/V_Port2-Brown.gif"),
        new VisualItemDD[]
        {
            new VisualImageItemDD(0, "port/GBIC/V_GBIC-unsupported.gif"),
            new VisualImageItemDD(1, "port/GBIC/V_Port2-Brown.gif"),
            new VisualImageItemDD(2, "port/GBIC/V_Port2-Green.gif"),
            new VisualImageItemDD(3, "port/GBIC/V_Port2-Yellow.gif"),
            new VisualImageItemDD(4, "port/GBIC/V_Port2-Red.gif"),
            new VisualImageItemDD(5, "port/GBIC/V_Port2-Empty.gif"),
            new VisualImageItemDD(10, "port/GBIC/V_Port2-Unsupported-Brown.gif"),
            new VisualImageItemDD(20, "port/GBIC/V_Port2-Unsupported-Green.gif"),
            new VisualImageItemDD(30, "port/GBIC/V_Port2-Unsupported-Yellow.gif"),
            new VisualImageItemDD(40, "port/GBIC/V_Port2-Unsupported-Red.gif")
        });
}
