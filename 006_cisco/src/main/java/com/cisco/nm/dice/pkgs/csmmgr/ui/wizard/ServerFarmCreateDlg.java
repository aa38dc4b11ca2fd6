/*
 * Shows a one-field dialog that asks for a new server farm name. doOK runs checks in order: empty,
 * already existing, contains whitespace, longer than 15 characters. On the first failure it shows
 * an error and returns. Otherwise it stores the trimmed, upper-cased name in _sfarm before calling
 * super.doOK. For example, " web1 " becomes "WEB1", while "web farm" fails the whitespace check.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class ServerFarmCreateDlg extends DialogBD {
	
	public StringFieldBD _sfarmFld;
	ServerFarmModel _sfModel;
	
	public String _sfarm;
    
    public ServerFarmCreateDlg(String name, ServerFarmModel sf)
    {
    	this._sfarm = name;
    	_sfModel = sf;
        _title = "Enter Server Farm Name  ";
        setSize(250, 125);
        
        // A given name prefills a field labelled "Name"; a null name gives an empty field labelled
        // "Server Farm".
        if(_sfarm != null)
        	_sfarmFld = StringFieldBD.create("Name", _sfarm);
        else
            _sfarmFld = StringFieldBD.create("Server Farm", null);
        
 	   add(_sfarmFld);
 	   
 	   _buttons = new ButtonBD[] {
 	  	        new StdButtonBD(ButtonType.OK),
 	  	        new StdButtonBD(ButtonType.CANCEL)};
        
    }
    
    public void doOK()
    {
    	String tmp = _sfarmFld.getVal();
    	if(tmp == null || tmp.trim().length() == 0)
        {
        	  UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), 
                      " Add Server Farm Error", "Server Farm Name is empty.");
        	  return;
        }
    	// The lookup uses the trimmed, upper-cased form, so "web1" and "WEB1" are checked as the
    	// same farm.
    	if(_sfModel.isFarmExist(tmp.trim().toUpperCase()))
    	{
    		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), 
                     " Add Server Farm Error", "Server Farm "+ tmp +" is already exist.");
       	  	return;
    	}
    	tmp = tmp.trim().toUpperCase();
    	int count = tmp.length();
    	for(int i=0; i < count; i++)
    	{
    		// Ends were trimmed above, so this catches only whitespace inside the name.
    		if(Character.isWhitespace(tmp.charAt(i)))
    		{
    			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), 
        				" Add Server Farm Error", "Spaces are not allowed in Server Farm Name");
        		  return;
    		}
    	}
    	// Length is counted after trimming: 15 characters pass and 16 are rejected.
    	if(tmp.length() > 15)
    	{
    		UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), 
    				" Add Server Farm Error", "Server Farm Name cannot exceed 15 characters");
    		  return;
    	}
    	_sfarm = tmp.trim();
    	super.doOK();
    }
}
