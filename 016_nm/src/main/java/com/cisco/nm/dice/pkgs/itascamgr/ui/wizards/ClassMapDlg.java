/*
 * Dialog that gathers one class map: a name, a match-all or match-any type, a list of match
 * conditions and a server farm as its action. Add opens a MatchDlg, and onAdd appends one display
 * row to the match table and one MatchCondition to _matchConds in step. doOK validates the name,
 * builds a ClassMap from the name, type and collected conditions, then requires at least one row
 * and a chosen server farm. Any DiceException along the way is shown as an error dialog and keeps
 * this dialog open. Only when every check passes does super.doOK run.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_url;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Vector;

public class ClassMapDlg extends DialogBD
{
	Device _device;
	ClassMap _cmap;
	/**
	 * Holds MatchCondition objects in the same order as the match table rows, because onAdd
	 * appends to both together. doOK copies them into the ClassMap.
	 */
	Vector _matchConds = new Vector();
	
	ServerFarmModel _sfDM;
	
	StringFieldBD	_cmapName;
	ComboFieldBD	_matchType;
	MatchTable		_matchTbl;

	GroupBD _matchtablegrp;
	GroupBD _actiongrp;
	
	// Buttons
	ButtonBD _add;
	ButtonBD _delete;
	ButtonBD _moveup;
	ButtonBD _movedown;

	SelectorFieldBD	_sfName;

	public ClassMapDlg(Device device)
	{
		_device = device;
		// The title is also used as the caption of the error dialogs raised from doOK.
		_title = "Add Class Map";
		
		try
		{
			// The model is loaded here so the server farm selector can list farm names from
			// _sfAbstractModel. A failure is only printed.
			_sfDM = (ServerFarmModel)device.getModel(ServerFarmModel.class);
	        _sfDM.waitForState(ModelState.CONSTRUCTED);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		construct();
		setSize(500, 400);      
		
	}
		
	void construct()
	{
		constructDialogPages();
		constructDialogButtons();
	}
	
	private void constructDialogButtons()
	{
		// The button bar holds OK, Cancel and Help. The override of doOK below does the
		// validation.
		_buttons = new ButtonBD[]
			{
				new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP),
				
			};
	}
    void constructDialogPages()
    {
		GroupBD cmapgrp = new GroupBD();
		cmapgrp._layoutMode = (Orientation.HORIZONTAL);

		_cmapName = new StringFieldBD();
		_cmapName.setAlias("Class Map Name");
		
		_matchType = new ComboFieldBD();
		_matchType.setAlias("Match Type");
		// These two strings are later passed to MatchType.lookupEnum through getStringVal in doOK.
		// Any option added here must be a name lookupEnum accepts.
		_matchType.add(new String[]{"match-all", "match-any"});
		// Uneditable, so the match type can only be one of the two listed values.
		_matchType._options.incl(FieldOption.UNEDITABLE);
		
		cmapgrp.add(_cmapName);
		cmapgrp.add(_matchType);
        
        // Both groups are built before they are added to the layout. constructMatchGrp also
        // creates the four condition buttons.
        _matchtablegrp = constructMatchGrp();
        _actiongrp = constructActionGrp();
        
        add(cmapgrp, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        add(_matchtablegrp, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,10,0,0));
        // Only the match group row has weighty 1.0, so the condition table takes the spare height,
        // while the action row keeps its natural height.
        add(_actiongrp, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(10,10,0,0));

    }

    GroupBD constructMatchGrp()
    {
    	GroupBD grp = new GroupBD();
    	grp.setLabel("Condition");
    	grp._layoutMode = Orientation.HORIZONTAL;
    	
    	_matchTbl = new MatchTable(_device)
    	{
    		// Selecting any row enables Delete. The _delete field is assigned when the button
    		// column is built on the next lines, before any row can exist to be selected.
    		public void g$onSelect()
    		{
            	_delete.setEnabled(true);
    		}
    	};
    		
    	  	
    	grp.add(_matchTbl);    	
    	// The button column sits at gridx 2 with no fill and no horizontal weight, so only the
    	// table widens with the dialog.
    	grp.add(constsructButtonsGrp(), new LayoutConstraints().setGridx(2).setGridy(0).setWeighty(1.0).setWeightx(0.0).setFill(FillType.NONE));
    	
    	return grp;
    }
    
    GroupBD constsructButtonsGrp()
    {
        _add = new StdButtonBD(ButtonType.ADD)
		{
            public void m$action()
            {
            	onAdd();                
			}
		};
		// All four buttons are sized from the same sample text, so they come out equal in width.
		_add.setWidth("DELETE...");
		// Rows 0 to 3 of gridy stack the buttons as Add, Delete, Move Up, Move Down, each with a
		// 2-pixel inset on every side.
		_add._layoutConstraints = new LayoutConstraints().setGridx(0).setGridy(0).setGridheight(1).setGridwidth(1).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.CENTER).setFill(FillType.NONE).setInsets(2,2,2,2);
		
		_delete = new StdButtonBD(ButtonType.DELETE)
		{
            public void m$action() throws Exception
            {    	      		    			
			}
		};
		_delete.setEnabled(false);		
		_delete.setWidth("DELETE...");
		_delete._layoutConstraints = new LayoutConstraints().setGridx(0).setGridy(1).setGridheight(1).setGridwidth(1).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.CENTER).setFill(FillType.NONE).setInsets(2,2,2,2);

		
		_moveup = new ButtonBD()
		{
            public void m$action() throws Exception
            {                            	
			}
		};
		_moveup.setWidth("DELETE...");
		// The arrow icons are loaded as resources through the shared Descr instance rather than
		// from a file path.
		_moveup.setImage(Descr.getInstance().getResource("acl/images/up16.gif"));
		_moveup._layoutConstraints = new LayoutConstraints().setGridx(0).setGridy(2).setGridheight(1).setGridwidth(1).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.CENTER).setFill(FillType.NONE).setInsets(2,2,2,2);
		
		
		_movedown = new ButtonBD()
		{
            public void m$action() throws Exception
            {                         	
			}
		};
		_movedown.setWidth("DELETE...");		
		_movedown.setImage(Descr.getInstance().getResource("acl/images/down16.gif"));
		_movedown._layoutConstraints = new LayoutConstraints().setGridx(0).setGridy(3).setGridheight(1).setGridwidth(1).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.CENTER).setFill(FillType.NONE).setInsets(2,2,2,2);		
		
		
		ButtonBD[] buttons = new ButtonBD[]{_add, _delete, _moveup, _movedown};
		ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.VERTICAL);
		buttonGroup.add(buttons);
		
		return buttonGroup;    	    	
    }
    
    
    GroupBD constructActionGrp()
    {
    	GroupBD grp = new GroupBD();
    	grp.setLabel("Action");
    	
        _sfName = getSfarmSelector();
   		_sfName.setAlias("ServerFarm Name");
   		_sfName.setWidth("XXXXXXXXXXXXXXXXXXXX");
    		    	
    	grp.add(_sfName);
    	
    	return grp;
    }
    
    /**
     * Only index 0 of the MatchDlg's variable choice, HTTP URL, is handled; other indices add
     * nothing. For a URL "/a", the table gets the row ("HTTP URL", "/a") and _matchConds gets a
     * matching http_url condition, so the table and list grow by one each.
     */
    void onAdd()
    {
        MatchCondition_L7_Server_Load_Balancing_http_url mc;

    	MatchDlg dlg = new MatchDlg(_device);
    	dlg.open();
    	
    	if(dlg.getAction() == 0)
    	{
    		switch(dlg._matchVar.getSelectedIndex())
    		{
    			case 0:
    				// http url
    				_matchTbl.addRow("HTTP URL", dlg._url.getVal());
    				
    				mc = new MatchCondition_L7_Server_Load_Balancing_http_url(new Integer(10), dlg._url.getVal());
    				_matchConds.addElement(mc);
    				break;
    		}
    		
    		// Refresh is needed for the new row to show in the table.
    		_matchTbl.refresh();
    	}
    }
    
    /**
     * Builds the same uneditable selector as the default-farm wizard page, except that choosing a
     * farm only fills the field and enables Clear. Clear empties the field and disables itself.
     */
    private SelectorFieldBD getSfarmSelector()
    {
        SelectorFieldBD selbd = new SelectorFieldBD();
        MenuButtonBD menu = new MenuButtonBD();
        menu.setLabel("...");
        
        ActionMenuItemBD[] ops = new ActionMenuItemBD[3];
        
        /**
         * Assign ServerFarm
         */
        ops[0] = new ActionMenuItemBD()
        {
            public void m$action()
                throws Exception
            {
                SelectorDlg seldlg = null;
                String selValue;
                seldlg = new SelectorDlg(_device,
                                         "ServerFarm Selector",
                                         "Select a ServerFarm Name", "Name",
                                         _sfDM._sfAbstractModel.getServerFarmNames());

                seldlg.open();

                // An action of 0 applies the choice. A null or blank selection returns without
                // changing the field.
                if (seldlg.getAction() == 0)
                {
                    selValue = seldlg.selectedValue;
                    if ((selValue == null) ||
                        (selValue.trim().length() == 0))
                    {
                        return;
                    }

                    selbd.setVal(selValue);
                    ops[2].setEnabled(true);
                }

            }
        };
        ops[0].setLabel("Select ServerFarm...");
        ops[0].setAlias("Select ServerFarm...");

        /**
         * Create ServerFarm
         */
        ops[1] = new ActionMenuItemBD()
        {
            public void m$action()
                throws Exception
            {
            }
        };
        ops[1].setLabel("Create ServerFarm...");
        ops[1].setAlias("Create ServerFarm...");

        /**
         * Clear action
         */
        ops[2] = new ActionMenuItemBD()
        {
            public void m$action()
                throws Exception
            {

                selbd.setVal("");
                setEnabled(false);
            }
        };
        ops[2].setLabel("Clear...");
        ops[2].setAlias("Clear...");

        MenuBD selMenu = new MenuBD();
        selMenu._items = ops;
        // Clear starts disabled while the field is empty.
        selMenu._items[2].setEnabled(false);
        menu._menu = selMenu;
        selbd._menuBtn = menu;
        selbd._options.incl(FieldOption.UNEDITABLE);
        selbd.setWidth("123456789012345");

        return selbd;
    }

       
	/**
	 * Checks run in order, and the first failure decides the message. For example, name "cm1",
	 * type "match-any", one URL row and no farm passes the first two checks and fails on the
	 * server farm check.
	 */
	public void doOK()
	{
		try
		{
			String str = _cmapName.getVal();
			if(str == null || str.trim().length() == 0)
			{
				throw new DiceException("You must enter a valid Class Map Name.");
			}
			
			// A new ClassMap is built on every OK press, from the current name and the combo's
			// text mapped through MatchType.lookupEnum.
			_cmap = new ClassMap(str,FeatureType.L7_Server_Load_Balancing, MatchType.lookupEnum(_matchType.getStringVal()));
			
			int count = _matchConds.size();
			for(int i = 0; i < count; i++)
			{
				// The cast holds because onAdd only ever adds MatchCondition objects to
				// _matchConds.
				_cmap._matchConditions.add((MatchCondition)_matchConds.get(i));
			}
			
		
			// This counts table rows, which onAdd keeps equal in number to the entries in
			// _matchConds.
			if(_matchTbl.getRowCount() == 0)
			{
				throw new DiceException("You must have at least one match condition");
			}
			
			str = _sfName.getVal();
			if(str == null || str.trim().length() == 0)
			{
				throw new DiceException("You must enter a valid ServerFarm Name as action.");
			}
		}	
		catch(DiceException ex)
		{
            // The error is shown over the main frame with this dialog's title. The return skips
            // super.doOK, so the dialog stays open for correction.
            UIDMessageDialog.showErrorDialog(
                    UIDMessageDialog.ERROR,
                    getEngineIf().getMainFrame(),
                    _title,
                    ex.getMessage());

			return;

		}
			
		
		// Reached only when the name, at least one condition and a server farm are all present.
		super.doOK();
	}

}
