/*
 * Builds the descriptor for the Port1 GBIC images: keys 1 to 4 give brown, green, yellow and red,
 * key 5 gives the empty image, and key 0 a colourless unsupported image.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_V_WsxGbicPortVisual_1
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_V_WsxGbicPortVisual_1()
    {
    }
    /**
     * A keyless item comes before the table, in the slot that Visual_V_WsxPcmciaLedVisual marks as
     * default, and it repeats the key 1 brown path. Each unsupported colour sits at ten times its
     * plain key, so red, key 4, becomes 40.
     */
    public static VisualDescriptorDD descr = new Visual_V_WsxGbicPortVisual_1().h$set("V_WsxGbicPortVisual_1",
        new VisualImageItemDD("port/GBIC/V_Port1-Brown.gif"),
        new VisualItemDD[]
        {
            new VisualImageItemDD(0, "port/GBIC/V_GBIC-unsupported.gif"),
            new VisualImageItemDD(1, "port/GBIC/V_Port1-Brown.gif"),
            new VisualImageItemDD(2, "port/GBIC/V_Port1-Green.gif"),
            new VisualImageItemDD(3, "port/GBIC/V_Port1-Yellow.gif"),
            new VisualImageItemDD(4, "port/GBIC/V_Port1-Red.gif"),
            new VisualImageItemDD(5, "port/GBIC/V_Port1-Empty.gif"),
            new VisualImageItemDD(10, "port/GBIC/V_Port1-Unsupported-Brown.gif"),
            new VisualImageItemDD(20, "port/GBIC/V_Port1-Unsupported-Green.gif"),
            new VisualImageItemDD(30, "port/GBIC/V_Port1-Unsupported-Yellow.gif"),
            new VisualImageItemDD(40, "port/GBIC/V_Port1-Unsupported-Red.gif")
        });
}
