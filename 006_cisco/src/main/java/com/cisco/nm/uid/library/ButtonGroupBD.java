package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;

//##################################################################################################

/**
 * a ButtonGroupBD is a group of ButtonBD.
 */
public class ButtonGroupBD extends GroupBD
{
    public ButtonGroupBD(Orientation layoutMode) {
	_layoutMode = layoutMode;
    }

    public void add(ButtonBD btn) {
	// Each call starts its own grid at 0,0, so buttons added one at a time without constraints all
	// get gridx 0 and gridy 0.
	ButtonBD[] btns = new ButtonBD[]{btn};
	add(btns);
    }

    public void add(ButtonBD[] c) {
	// if no buttons, just return
	if (c == null) {
	    return;
	}

	// Grid cursor: horizontal mode advances gridx by one per button, vertical mode advances gridy.
	int gridx = 0;
	int gridy = 0;
	for (int i = 0; i < c.length; i++) {
	    // initialize LayoutConstraints for a button to place it correctly in button group
	    super.add(c[i]);
	    if (c[i]._layoutConstraints == null) {
		c[i]._layoutConstraints = new LayoutConstraints();
		c[i]._layoutConstraints.setGridx(gridx).setGridy(gridy);
		c[i]._layoutConstraints.setInsets(0, 2, 0, 2);
		if (_layoutMode == Orientation.HORIZONTAL) {
		    // first button takes the extra horizontal space
		    if (i == 0) {
			c[i]._layoutConstraints.setWeightx(1);
		    }
		    c[i]._layoutConstraints.setAnchor(AnchorType.SOUTHEAST);
		} else {
		    // last button takes the extra vertical space
		    if (i == c.length - 1) {
			c[i]._layoutConstraints.setWeighty(1);
		    }
		    c[i]._layoutConstraints.setAnchor(AnchorType.NORTH);
		}
	    }
	    // for buttons that have layout constraints specified, update our grid positions
	    else {
		// The cursor moves past this button's cell, so the next button without constraints gets
		// the following cell.
		gridx = c[i]._layoutConstraints.gridx;
		gridy = c[i]._layoutConstraints.gridy;
	    }
	    if (_layoutMode == Orientation.HORIZONTAL) {
		gridx += 1;
	    } else {
		gridy += 1;
	    }
	}
    }
}
