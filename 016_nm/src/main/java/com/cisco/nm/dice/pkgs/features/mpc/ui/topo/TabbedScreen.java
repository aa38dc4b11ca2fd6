/*
 * Group that shows two panels as tabs. The constructor stores a traffic panel, an optional data
 * panel and that panel's tab title, then calls constructUI. constructUI wraps each panel in a
 * labelled group that fills its cell, collects the groups in order, and hands them to a tab-type
 * VariantBD that it adds to this group. The traffic tab is always present and first; the data tab
 * appears only when its panel is non-null.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

import java.util.Vector;

public class TabbedScreen extends GroupBD
{
    VariantBD _tabbedPane;
    ComponentBD _trafficPanel;
    ComponentBD _dataPanel;
    String _dataField;
    public TabbedScreen(ComponentBD trafficPanel,ComponentBD dataPanel,
                        String dataPanelTitle)
    {
        _trafficPanel = trafficPanel;
        _dataPanel = dataPanel;
        _dataField = dataPanelTitle;
        constructUI();
    }
   
    /**
     * Calling this again would add a second tabbed pane to this group, since nothing removes the
     * first.
     */
    public void constructUI()
    {
        _tabbedPane = new VariantBD();
        _tabbedPane._type = VariantType.TAB;
        Vector groupListVector = new Vector();
        GroupBD trafficView = new GroupBD();
        trafficView.setLabel("  Traffic  ");
        // Grid cell 0,0 with weight 1.0 both ways and fill BOTH lets the panel take all of the
        // tab's space; the data tab uses the same constraints.
        trafficView.add(_trafficPanel ,
                        new LayoutConstraints().setGridx( 0 ).setGridy( 0 ).setGridwidth( 1 ).
                        setGridheight( 1 ).setWeightx( 1.0 ).setWeighty( 1.0 ).
                        setAnchor( AnchorType.SOUTHWEST ).setFill( FillType.BOTH ).setInsets(0,0,0,0) );
        
        groupListVector.add(trafficView);
 
        // With a null data panel the screen has a single tab, "  Traffic  ".
        if(_dataPanel != null)
        {
            GroupBD dataView = new GroupBD();
            dataView.setLabel(_dataField);
            dataView.add(_dataPanel ,
                             new LayoutConstraints().setGridx( 0 ).setGridy( 0 ).setGridwidth( 1 ).
                         setGridheight( 1 ).setWeightx( 1.0 ).setWeighty( 1.0 ).
                         setAnchor( AnchorType.SOUTHWEST ).setFill( FillType.BOTH ).setInsets(0,0,0,0) );
            groupListVector.add(dataView);
        }
        // Copies the vector into the GroupBD array that setGroups takes; tab order follows
        // insertion order.
        GroupBD groupList[] = new GroupBD[groupListVector.size()];
        int j = groupListVector.size();
 
        for(int i= 0;i<j;i++)
        {
            groupList[i] = (GroupBD)groupListVector.elementAt(i);
        }
        _tabbedPane.setGroups(groupList);
        add(_tabbedPane);
    }
     
}
