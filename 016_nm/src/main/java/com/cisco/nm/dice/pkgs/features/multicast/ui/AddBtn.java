/*
 * Builds the "Add" menu button placed under both the join and static group tables of the multicast
 * interface dialog. Its two menu items either pick a group through SelectDlg or take a typed
 * address through AddIP. After an accepted close, the address string is appended to
 * AddMulticastIfDlg's static joinList or staticList, chosen by _type, and the matching static
 * table is refreshed with updateIP. Those tables are created when AddMulticastIfDlg builds its
 * IGMP tab.
 */
package com.cisco.nm.dice.pkgs.features.multicast.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

/**
 * Menu button for adding a multicast group to the join or static group list.
 *
 */

class AddBtn extends MenuButtonBD
{
	/**
	 * Holds the create dialog from construction until its IPV is read after it closes.
	 */
	AddIP aid;
	AddBtn(Device device, InterfaceModel im, MulticastModel mm,String type) 
	{

		_im	= im;
		_mm = mm;
		_type = type;
		_device = device;
		this.setLabel("Add ");
       		this.setWidth("Add  ");
            	
		ActionMenuItemBD	_selectGroup	= new ActionMenuItemBD()
	    {
			public void m$action()
			{
		    	try	{
		       	// SelectDlg is opened with the "multicast" type. If construction throws, the
		       	// handler shows an error and returns before anything is opened.
		       	_selectDlg = new SelectDlg(_device,_im,_mm,"multicast");
		    	
		    	} catch (Exception ex) {
		    		
		       	Log.printStackTrace(ex);
		       	String	msg = new String("Cannot open Multicast Group Select Dialog.");
		       	// The exception message, if any, is appended with no separator, so a message "x"
		       	// gives "Cannot open Multicast Group Select Dialog.x".
		       	msg = msg.concat(ex.getMessage() != null ? ex.getMessage() : "");
		       	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(), "Error in Multicast Group Selection", msg);
		       	return;	 
		    	}
		        _selectDlg.open();
		        int closestatus = _selectDlg.getAction();
		        // Only an action of 0 stores the choice. Any other close leaves both lists
		        // untouched.
		        if(closestatus == 0 )
		        {
		        	groupAddress = _selectDlg.value; // storing user input	
			        
			     	// _type is "join" or "static" as AddMulticastIfDlg passes it. Any other value
			     	// stores nothing in either list.
			     	if(_type.equals("join"))
		        	{   	
			        	AddMulticastIfDlg.joinList.addElement(groupAddress);
			        	AddMulticastIfDlg.joinGrps.updateIP(AddMulticastIfDlg.joinList);
		        	}         		
			     	else if(_type.equals("static"))
		        	{   	
			        	AddMulticastIfDlg.staticList.addElement(groupAddress);
			        	AddMulticastIfDlg.staticGrps.updateIP(AddMulticastIfDlg.staticList);
		        	}
		        }
			}
	};
	
		    
	    _selectGroup._alias	= "Configured Multicast Groups...";
	    
	    // action field for creating a group
		ActionMenuItemBD	_createGroup	= new ActionMenuItemBD()
	    {
	    public void m$action()
			{
		    	try	{
		       	aid = new AddIP(_mm);
		       	
		    	} catch (Exception ex) {
		    		
		       	String	msg = new String("Cannot open multicast Group create dialog.");
		       	msg = msg.concat(ex.getMessage() != null ? ex.getMessage() : "");
		       	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(), "Error in Multicast Group Selection", msg);
		       	return;	 
		    	}
		       
		    	aid.open();
		    	int closestatus = aid.getAction();
		    	
		     	if(closestatus == 0)
		    	{ 	
		        	// The address is stored in its string form, the same form the select path
		        	// stores.
		        	groupAddress = aid.IPV.toString(); // getting user input 
		        	if(_type.equals("join"))
		        	{   	
		        		AddMulticastIfDlg.joinList.addElement(groupAddress);
		        		AddMulticastIfDlg.joinGrps.updateIP(AddMulticastIfDlg.joinList);
		        	}
		        	else if(_type.equals("static"))
		        	{
		        		AddMulticastIfDlg.staticList.addElement(groupAddress);
		        		AddMulticastIfDlg.staticGrps.updateIP(AddMulticastIfDlg.staticList);
		        	}
		    	}
			}
	    };
	    
		_createGroup._alias = "Create Multicast Group...";
		
		// Array order sets the menu order: the select item first, the create item second.
		ActionMenuItemBD[]	menuList	= new ActionMenuItemBD[2];
		menuList[0] = _selectGroup;
		menuList[1] = _createGroup;
		MenuBD	groupCreateMenu	= new MenuBD();	
		groupCreateMenu._items	= menuList;
		this._menu = groupCreateMenu;
        
    }	

	InterfaceModel 	_im;
	MulticastModel	_mm;
	AddIP 			_createDlg;
	SelectDlg		_selectDlg;    
	Device			_device;
	public String   groupAddress;   
	String 			_type;     

}
