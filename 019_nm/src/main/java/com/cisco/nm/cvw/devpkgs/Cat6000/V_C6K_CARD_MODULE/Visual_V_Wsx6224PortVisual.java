/*
 * Registers the descriptor V_Wsx6224PortVisual, mapping keys 1 to 4 to images from the e100BaseF
 * folder.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_V_Wsx6224PortVisual extends VisualDescriptorDD implements GeneratedIf
{
    
    /**
     * Keeps the common four-entry brown, green, yellow, red layout with no fifth empty entry, so
     * it has the same shape as MtRjPortVisual.
     */
    public static VisualDescriptorDD descr = new Visual_V_Wsx6224PortVisual().h$set("V_Wsx6224PortVisual",
        new VisualItemDD[]
            {
                 new VisualImageItemDD( 1, "port/e100BaseF/V_e100BaseF-brown.gif")
                ,new VisualImageItemDD( 2, "port/e100BaseF/V_e100BaseF-green.gif")
                ,new VisualImageItemDD( 3, "port/e100BaseF/V_e100BaseF-yellow.gif")
                ,new VisualImageItemDD( 4, "port/e100BaseF/V_e100BaseF-red.gif")
            }
    );

    
}
