/*
 * Builds the image descriptor named WsxGbicPortVisual_1 from a keyless image item plus a ten-entry
 * table. Codes 1 to 4 select the Port1 brown, green, yellow and red images, code 5 the empty
 * image, and code 0 the shared GBIC-unsupported.gif. The unsupported colors sit at codes 10, 20,
 * 30 and 40, ten times the matching plain code.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_WsxGbicPortVisual_1 extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * The keyless item passed ahead of the array names the same file as code 1, Port1-Brown.gif.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxGbicPortVisual_1()
      .h$set("WsxGbicPortVisual_1",
           new VisualImageItemDD("port/GBIC/Port1-Brown.gif"), new VisualItemDD[]
       {
        new VisualImageItemDD(0,"port/GBIC/GBIC-unsupported.gif"),
        new VisualImageItemDD(1,"port/GBIC/Port1-Brown.gif"),
        new VisualImageItemDD(2,"port/GBIC/Port1-Green.gif"),
        new VisualImageItemDD(3,"port/GBIC/Port1-Yellow.gif"),
        new VisualImageItemDD(4,"port/GBIC/Port1-Red.gif"),
        new VisualImageItemDD(5,"port/GBIC/Port1-Empty.gif"),
        new VisualImageItemDD(10,"port/GBIC/Port1-Unsupported-Brown.gif"),
        new VisualImageItemDD(20,"port/GBIC/Port1-Unsupported-Green.gif"),
        new VisualImageItemDD(30,"port/GBIC/Port1-Unsupported-Yellow.gif"),
        new VisualImageItemDD(40,"port/GBIC/Port1-Unsupported-Red.gif"),
       });

}
