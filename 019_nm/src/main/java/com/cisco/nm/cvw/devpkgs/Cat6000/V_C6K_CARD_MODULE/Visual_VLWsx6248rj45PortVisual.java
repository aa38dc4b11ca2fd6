/*
 * Registers the descriptor VLWsx6248rj45PortVisual, mapping keys 1 to 4 to port images whose file
 * names end in -down.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_VLWsx6248rj45PortVisual extends VisualDescriptorDD implements GeneratedIf
{
    
    /**
     * Mirrors Visual_VLWsx6248rj45PortVisualUp key for key, in the same brown, green, yellow, red
     * order; only the image files differ.
     */
    public static VisualDescriptorDD descr = new Visual_VLWsx6248rj45PortVisual().h$set("VLWsx6248rj45PortVisual",
        new VisualItemDD[]
            {
                 new VisualImageItemDD( 1, "port/e10a100BaseTX/VL_e10a100BaseTXb-brown-down.gif")
                ,new VisualImageItemDD( 2, "port/e10a100BaseTX/VL_e10a100BaseTXb-green-down.gif")
                ,new VisualImageItemDD( 3, "port/e10a100BaseTX/VL_e10a100BaseTXb-yellow-down.gif")
                ,new VisualImageItemDD( 4, "port/e10a100BaseTX/VL_e10a100BaseTXb-red-down.gif")
            }
    );

    
}
