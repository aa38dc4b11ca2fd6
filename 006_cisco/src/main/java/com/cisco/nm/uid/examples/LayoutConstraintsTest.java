/*
 * Builds a group of two labeled string fields, each added with its own layout constraints, to show
 * how chained LayoutConstraints setters set a child's placement.
 */
package com.cisco.nm.uid.examples;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;

/*
 * Test program for the LayoutConstraints Class
 */

public class LayoutConstraintsTest 
{

    private static GroupBD constructDialog () 
    {
        StringFieldBD f1 = new StringFieldBD();
        f1.setLabel("first field");

        StringFieldBD f2 = new StringFieldBD();
        f2.setLabel("second field");

        GroupBD g = new GroupBD();
        // Each setter returns an object that takes the next setter, so one constraints object is
        // built and passed to add in a single expression.
        g.add(f1, new LayoutConstraints().setGridx(5).setFill(FillType.BOTH));
        g.add(f2, new LayoutConstraints().setGridheightRemainder()
                                         .setAnchor(AnchorType.EAST));
        
        return g;
    }


 
}
