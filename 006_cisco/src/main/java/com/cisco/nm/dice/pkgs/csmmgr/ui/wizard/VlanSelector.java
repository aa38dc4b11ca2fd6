/*
 * Dialog that lists the given VLAN numbers in a one-column table with OK and Cancel. Selecting a
 * row copies that row's number into the public value, which stays -1 until a row is selected, so
 * callers read it after the dialog closes.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TableBD;

public class VlanSelector extends DialogBD
{
    Device _device;
    TableBD _srcTab;
    IntegerColumnBD _srcvlan ;
    int[] vlanList;
    public int value=-1;
    
    int selrow ;
    
    public VlanSelector(Device device, int[] vlans) throws Exception
    {
        _device=device;
        vlanList=vlans;
        _title="CSM VLANs";
        constructUI();
        setSize(300,400);
    }
    void constructUI() throws Exception
    {
        constructDialogPages();
        constructDialogButtons();
    }
    
    void constructDialogPages()
    {
	_srcTab = new TableBD()
	    {
		public void g$onSelect()
		{
		    selrow = getSelectedRow();
		    // The cast holds because the column is filled only with Integer values.
		    value=(Integer) getValueAt(selrow,0);
		}
	    };
	
	_srcvlan = new IntegerColumnBD();
	_srcvlan.setLabel("CSM VLANs");
	
	for(int i=0;i<vlanList.length;i++)
	    {
		_srcvlan.appVal(new Integer(vlanList[i]));
	    }
	
	_srcTab.add(_srcvlan);
	add(_srcTab);
    }


    void constructDialogButtons()
    {
        _buttons = new ButtonBD[] { 
            new StdButtonBD(ButtonType.OK), 
                new StdButtonBD(ButtonType.CANCEL)
                };
    }
}
