/*
 * Defines the StatusColor visual descriptor as a static table that maps integer keys to AWT
 * colors, with black as the default item.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.base.CVW_DEFAULTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

/* CVW Default Visual Status elements */
public class Visual_StatusColor extends VisualDescriptorDD implements GeneratedIf{

    /**
     * Created at class initialization by passing the name, a black default and eight keyed items
     * to h$set on a new instance. Keys 1 to 6 are consecutive, and key -1 is also black, the same
     * color as the default.
     */
    public static VisualDescriptorDD descr = (new Visual_StatusColor()).h$set("StatusColor",
        new VisualColorItemDD(Color.black),
        new VisualItemDD[]{
            new VisualColorItemDD(1, Color.red),
            new VisualColorItemDD(2, Color.orange),
            new VisualColorItemDD(3, Color.cyan),
            new VisualColorItemDD(4, Color.yellow),
            new VisualColorItemDD(5, Color.green),
            new VisualColorItemDD(6, Color.magenta),
            new VisualColorItemDD(-1, Color.black)
        }); 
}
