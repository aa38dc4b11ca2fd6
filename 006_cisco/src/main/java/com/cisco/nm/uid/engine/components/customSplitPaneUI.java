/*
 * Split pane look whose divider is always a SplitPaneDivider bound to this UI.
 */
package com.cisco.nm.uid.engine.components;

import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

class customSplitPaneUI extends BasicSplitPaneUI
{

    public BasicSplitPaneDivider createDefaultDivider()
    {
        SplitPaneDivider divider = new SplitPaneDivider(this);
	return(divider);
    }


}
