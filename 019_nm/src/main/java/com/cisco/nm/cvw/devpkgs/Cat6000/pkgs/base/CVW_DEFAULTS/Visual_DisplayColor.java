/*
 * Defines the DisplayColor visual descriptor as a static table that maps small integer keys to AWT
 * colors, with black as the default item.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.base.CVW_DEFAULTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

/* CVW Default Visual Display elements */
public class Visual_DisplayColor extends VisualDescriptorDD implements GeneratedIf{

    /**
     * Built once when the class initializes: h$set receives the name, a default item and seven
     * items keyed 1 to 7, and its return value becomes the shared descr. Key 1 repeats the black
     * default.
     */
    public static VisualDescriptorDD descr = (new Visual_DisplayColor()).h$set("DisplayColor",
        new VisualColorItemDD(Color.black),
        new VisualItemDD[]{
            new VisualColorItemDD(1, Color.black),
            new VisualColorItemDD(2, Color.white),
            new VisualColorItemDD(3, Color.red),
            new VisualColorItemDD(4, Color.green),
            new VisualColorItemDD(5, Color.yellow),
            new VisualColorItemDD(6, Color.orange),
            new VisualColorItemDD(7, Color.blue)
        }); 
}
