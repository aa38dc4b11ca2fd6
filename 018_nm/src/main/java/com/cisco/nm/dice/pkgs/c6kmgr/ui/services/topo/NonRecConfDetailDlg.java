/*
 * Dialog that lists the given topology links as nonrecommended configurations, with one table row
 * per link showing the two module names and the link's VLANs. The constructor sets the help tag
 * and title, then builds the layout, fills the rows and adds the dialog buttons. `constructUI`
 * must run before `populateUI`, because it creates the two columns that `populateUI` appends to.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;

/** Dialog listing the nonrecommended link configurations found in the topology. */
  class NonRecConfDetailDlg extends DialogBD {
    
	/**
	 * Graph the links belong to; it is stored but not read here.
	 */
	GraphBD _graph;
	LinkBD[] _links;

	StringColumnBD _bladeComboCol;
	StringColumnBD _vlanCol;

	/**
	 * Each link's two nodes must be `ServiceModuleNode` instances, or `populateUI` fails on the
	 * cast.
	 */
	NonRecConfDetailDlg(GraphBD graph, LinkBD[] links) {

		setHelpTag("nonrec_config");

		_title = "Nonrecommmended Configurations";
		_graph = graph;
		_links = links;
		constructUI();
		populateUI();
		constructDialogButtons();
	}
	
	/**
	 * constructUI
	 */
	public void constructUI(){
		// Stacks a heading label, the table and a hint label in grid rows 0, 1 and 2 of one
		// column; only the table gets weight, so it takes all extra space as the dialog resizes.
		TableBD nonRecLinkTable = new TableBD();
		LabelBD title = new LabelBD();
		title.setText("The following nonrecommended configurations were found:");
		_bladeComboCol = new StringColumnBD();
		_bladeComboCol.setLabel ("Module Combination");
		_vlanCol = new StringColumnBD();
		_vlanCol.setLabel("VLANs");
		nonRecLinkTable.add(_bladeComboCol);
		nonRecLinkTable.add(_vlanCol);
		
		LabelBD label = new LabelBD();
		label.setText("Go to Services > Setup to see the list of recommended templates.");
		
		add(title, getConstraints(0,0,1,1).setFill(FillType.HORIZONTAL));
		add(nonRecLinkTable, getConstraints(0,1,1,1).setFill(FillType.BOTH).setWeightx(1).setWeighty(1.0));
		add(label, getConstraints(0,2,1,1).setFill(FillType.HORIZONTAL));
		
		// Fixed starting size of 475 by 300.
		setSize(475, 300);
	}

	/**
	 * populateUI
	 */
	public void populateUI(){

		LinkBD nonRecLink = null;
	
		// Builds the module text as "first <==> second" from the node names. The VLAN text comes
		// from `getVlanStr` for a `VLANLink` or from `getCommonVLANStr` for an `AggregateLink`.
		for (int count=0; count<_links.length; count++){
			nonRecLink = _links[count];
			StringBuffer bladeCombo = new StringBuffer();
			ServiceModuleNode firstNode = ((ServiceModuleNode)nonRecLink.getFirstNode());
			bladeCombo.append(firstNode.getName());
			ServiceModuleNode secondNode = ((ServiceModuleNode)nonRecLink.getSecondNode());
			bladeCombo.append(" <==> ");
			bladeCombo.append(secondNode.getName());
			_bladeComboCol.appVal(bladeCombo.toString());
			if (nonRecLink instanceof VLANLink){
				_vlanCol.appVal(((VLANLink)nonRecLink).getVlanStr());
			}
			if (nonRecLink instanceof AggregateLink){
				_vlanCol.appVal(((AggregateLink)nonRecLink).getCommonVLANStr());
			}
		}
	}

	/**
	 * Returns a one-cell constraint at the given grid position with zero weights, south-west
	 * anchor, fill in both directions and no insets; callers override fill and weights where
	 * needed, as the table row does with weights of 1.
	 */
	private LayoutConstraints getConstraints( int gridx, int gridy, int width, int height){
    	LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(gridx);
        constraints.setGridy(gridy);
        constraints.setGridwidth(width);
        constraints.setGridheight(height);
        constraints.setWeightx(0.0);
        constraints.setWeighty(0.0);
        constraints.setAnchor(AnchorType.SOUTHWEST);
        constraints.setFill(FillType.BOTH);
        constraints.setInsets(0,0,0,0);

        return constraints;
    }
	
	/**
	 * constructDialogButtons
	 */
	private void constructDialogButtons() {

		_buttons = new ButtonBD[2];
		_buttons[0] = new StdButtonBD(ButtonType.CLOSE);
		_buttons[1] = new StdButtonBD(ButtonType.HELP);
		
	}

}
