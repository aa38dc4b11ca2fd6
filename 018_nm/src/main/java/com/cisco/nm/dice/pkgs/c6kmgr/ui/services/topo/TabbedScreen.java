package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

import java.util.Vector;

/**
 * Class representing tabbed panel
 */
public class TabbedScreen extends GroupBD {

    /** tabbed pane holding the views */
    VariantBD _tabbedPane;

    /** this component represents module view */
    ComponentBD _moduleViewPanel;

    /** this component represents Virtual firewall view */
    ComponentBD _virtualFwPanel;

    /** this component represents Wireless view */
    ComponentBD _wirelessViewPanel;

    /**
    	 * Constructor
    	 * @param moduleViewPanel component which represents module view
    	 * @param virtualFwPanel component which represents virtual firewall view
    	 */
    public TabbedScreen(ComponentBD moduleViewPanel, ComponentBD virtualFwPanel) {
        // This form has no wireless panel, so no wireless tab is made.
        _moduleViewPanel = moduleViewPanel;
        _virtualFwPanel = virtualFwPanel;
        constructUI();
    }

    /**
    	 * Constructor
    	 * @param moduleViewPanel component which represents module view
    	 * @param virtualFwPanel component which represents virtual firewall view
    	 * @param wirelessViewPanel component which represents wireless view
    	 */
    public TabbedScreen(ComponentBD moduleViewPanel, ComponentBD virtualFwPanel, ComponentBD wirelessViewPanel) {
        _moduleViewPanel = moduleViewPanel;
        _virtualFwPanel = virtualFwPanel;
        _wirelessViewPanel = wirelessViewPanel;
        constructUI();
    }

    /**
    	 * Method to construct UI
    	 */
    public void constructUI() {
        // Module View is always the first tab, and its panel is added even when null. Virtual
        // Firewall and Wireless tabs follow only for non-null panels, in that order, so tab
        // positions shift: without a firewall panel, Wireless is the second tab.
        _tabbedPane = new VariantBD();
        _tabbedPane._type = VariantType.TAB;
        Vector groupListVector = new Vector();
        GroupBD moduleView = new GroupBD();
        moduleView.setLabel("Module View");
        // Each panel fills its tab in both directions with zero insets.
        moduleView.add(_moduleViewPanel, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.SOUTHWEST).setFill(FillType.BOTH).setInsets(0, 0, 0, 0));
        groupListVector.add(moduleView);
        if (_virtualFwPanel != null) {
            GroupBD virtualFwView = new GroupBD();
            virtualFwView.setLabel("Virtual Firewall View");
            virtualFwView.add(_virtualFwPanel, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.SOUTHWEST).setFill(FillType.BOTH).setInsets(0, 0, 0, 0));
            groupListVector.add(virtualFwView);
        }
        if (_wirelessViewPanel != null) {
            GroupBD wirelessView = new GroupBD();
            wirelessView.setLabel("Wireless View");
            wirelessView.add(_wirelessViewPanel, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.SOUTHWEST).setFill(FillType.BOTH).setInsets(0, 0, 0, 0));
            groupListVector.add(wirelessView);
        }
        // Copies the vector into an array because setGroups takes GroupBD[]; the vector order
        // becomes the tab order.
        GroupBD[] groupList = new GroupBD[groupListVector.size()];
        for (int i = 0, j = groupListVector.size(); i < j; i++) groupList[i] = (GroupBD) (groupListVector.elementAt(i));
        _tabbedPane.setGroups(groupList);
        add(_tabbedPane);
    }
}
