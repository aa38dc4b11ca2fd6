/*
 * Builds the wizard step where the user picks a default server farm and sees its real servers. The
 * "..." menu on the name field opens a SelectorDlg listing the farm names held by the server farm
 * model. Choosing a name fills the field, enables Clear, loads that farm into the reals table and
 * enables the reals group. Clear empties the field and disables the group again. save() looks the
 * chosen name up in the same model and stores the farm on the owning SLBWizard.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.ui.RealsTable;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class ClassDefaultPage extends AbstractSLBWizardPage
{

	Device _device;
	
	ServerFarmModel _sfDM;
	
	SelectorFieldBD	_sfName;
	RealsTable _rsTbl;
	GroupBD	_rsgrp;
	
	
	StdButtonBD _add;
	StdButtonBD _edit;
	StdButtonBD _delete;
	
	public ClassDefaultPage(Device device)
	{
		_device = device;
		
		// The reals group is created before construct() because construct adds the table and
		// buttons into it, and the selector's menu actions enable and disable it.
		_rsgrp = new GroupBD();
		_rsgrp.setLabel("Associated Reals");
		
		try
		{
			// The server farm model is fetched and waited on before the page is built, since both
			// the selector menu and save() read farms from it. A failure here is only printed, and
			// construction still goes on.
			_sfDM = (ServerFarmModel)device.getModel(ServerFarmModel.class);
	        _sfDM.waitForState(ModelState.CONSTRUCTED);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		construct();
	}
	
	
    void construct()
    {

        GroupBD sfgrp = new GroupBD();
        // The selector's menu items capture this page's model, table and group, so those fields
        // must be set before a user can open the menu.
        _sfName = getSfarmSelector();
   		_sfName.setAlias("ServerFarm Name");
   		_sfName.setWidth("XXXXXXXXXXXXXXXXXXXX");
        sfgrp.add(_sfName);        
                
        //rsGrp
        _rsTbl = new RealsTable(null);
        // The table is created empty; rows appear only when a farm is chosen, through
        // populateTable in the selector's first menu item.
        _rsgrp.add(_rsTbl);
        _rsgrp.add(constructButtons());

        String _stepTitle = "<html><br>"
            + "<b> Step 2 of 4: Configure Default ServerFarm</b>"
            + "<br></html>";

        String _descr = "Configure Server Farm by specifying the name. You can configure and associate multiple" +
		"\nReal Servers to the Server Farm and delete the association of existing Real Servers." +
		"\nThis ServerFarm will be applied to the Loadbalancing Service policy as" +
		"\nDefault Class Map action.";                          


		// The group starts disabled while no farm is chosen. Selecting a farm enables it, and
		// Clear disables it.
		_rsgrp.setEnabled(false);
        
        LabelBD title = new LabelBD();
        title.setText(_stepTitle);

        LabelBD descr = new LabelBD();
        descr.setText(_descr);

        /**
         *         Layout
         */
        _group.add(title, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(
                AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        // The page stacks its rows in a single column, with gridy 0 to 3 giving title,
        // description, name field and reals group in that order.
        _group.add(descr, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(0.0).setAnchor(
                AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 10, 0, 0));

        _group.add(sfgrp, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(0.0).setAnchor(
                AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5, 10, 0, 0));
                
        // This is the only row with weighty 1.0, so the reals group takes all spare vertical space
        // when the page grows.
        _group.add(_rsgrp, new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(1.0).setWeighty(1.0).setAnchor(
                AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5, 10, 0, 0));

    }

    ButtonGroupBD constructButtons()
    {
    	
    	
    	// Add, Edit and Delete sit in one horizontal row under the table. Edit and Delete start
    	// disabled, and Add does not.
    	_add = new StdButtonBD(ButtonType.ADD)
		{
    		public void m$action()
            {	                
			}
		};
	
		_edit = new StdButtonBD(ButtonType.EDIT)
		{
    		public void m$action()
            {	                
			}
		};
		_edit.setEnabled(false);

		_delete = new StdButtonBD(ButtonType.DELETE)
		{
    		public void m$action()
            {	                
			}
		};
		_delete.setEnabled(false);

				
		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD[] _btn = {_add, _edit,_delete};

		buttons.add(_btn);
	    return buttons;
    }
    
    /**
     * Returns an uneditable selector field whose "..." button holds three menu items: select,
     * create and clear. The items reach the field and each other through the effectively final
     * locals selbd and ops.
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

                // Only an action of 0 from the dialog applies the choice. Any other result leaves
                // the field, table and group unchanged.
                if (seldlg.getAction() == 0)
                {
                    selValue = seldlg.selectedValue;
                    // A null or blank selection returns early, so the previous value and table
                    // contents stay in place.
                    if ((selValue == null) ||
                        (selValue.trim().length() == 0))
                    {
                        return;
                    }

                    selbd.setVal(selValue);
                    // Clear becomes usable only once the field holds a name.
                    ops[2].setEnabled(true);
                    // The farm is looked up by the chosen name. For example, picking "web" loads
                    // _sfDM.getServerFarm("web") into the table.
                    _rsTbl.populateTable(_sfDM.getServerFarm(selValue));
                    _rsgrp.setEnabled(true);
                    _rsgrp.refresh();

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
                // This setEnabled call runs on the Clear item itself, so Clear greys itself out
                // until the next selection enables it again.
                setEnabled(false);
                _rsgrp.setEnabled(false);
            }
        };
        ops[2].setLabel("Clear...");
        ops[2].setAlias("Clear...");

        MenuBD selMenu = new MenuBD();
        selMenu._items = ops;
        // Clear starts disabled because the field starts empty.
        selMenu._items[2].setEnabled(false);
        menu._menu = selMenu;
        selbd._menuBtn = menu;
        // Marked uneditable so the value can only change through the menu items.
        selbd._options.incl(FieldOption.UNEDITABLE);
        selbd.setWidth("123456789012345");

        return selbd;
    }


    /**
     * A null or blank field leaves the wizard's _defaultSf untouched. Otherwise the name is
     * resolved through the model, so "web" stores _sfDM.getServerFarm("web").
     */
    public void save() throws Exception 
    {
    	//Store the default server farm attached to this class map
    	//in the wizard
    	
    	String temp = _sfName.getVal();
    	
        if ((temp != null) &&
            (temp.trim().length() != 0))
        {
        	((SLBWizard)getWizard())._defaultSf = _sfDM.getServerFarm(temp);               
        }
    }

    public void commit() throws Exception 
    {
    	
    }

}
