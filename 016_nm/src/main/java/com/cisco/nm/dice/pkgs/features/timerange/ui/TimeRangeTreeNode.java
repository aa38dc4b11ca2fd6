/*
 * A tree node labelled Time Ranges that builds one TimeRangeGrp for the device when it is created.
 * Its action shows that same group on the right of the main split pane.
 */
package com.cisco.nm.dice.pkgs.features.timerange.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class TimeRangeTreeNode extends TreeNodeBD {

    SplitPaneBD _mainSplitPane;
    TimeRangeGrp _timeRangeGrp;
    Device _device;

    public TimeRangeTreeNode(Device device, SplitPaneBD mainSplitPane) {
        _device = device;
        _mainSplitPane = mainSplitPane;
	_timeRangeGrp = new TimeRangeGrp(_device);
        _alias =  "Time Ranges";
	_label = "Time Ranges"; 
	setImage(Descr.getInstance().getResource("timerange/images/timerange.gif"));
    }

    public void m$action() {
        _mainSplitPane.setRight(_timeRangeGrp);
    }
}
