/*
 * Shows the given server farm names in one labeled column with OK and Cancel buttons. Selecting a
 * row stores that row's text in the public value field for the caller to read after closing.
 * _device is kept, but nothing here reads it.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class ServerFarmSelectDlg extends DialogBD {
		
	Device					   	_device;
	TableBD 					_srcTab;
	StringColumnBD            _srcPb;
        String _sfarms[];
	public String value="";
	int selrow;

	public ServerFarmSelectDlg(Device device, String[] farms) throws Exception {
		_device = device;
		// Must be non-null; each element becomes one row, in array order.
		_sfarms = farms;
		_title = "Server Farms";
		constructUI();
		setSize(300, 400);

	}

	void constructUI() throws Exception {
		constructDialogPages();
		constructDialogButtons();
	}

	void constructDialogPages() {
		_srcTab = new TableBD(){
			  public void g$onSelect() {
			        selrow = getSelectedRow();
			        // Column 0 is the only column, so value becomes the selected farm name.
			        value = (String) getValueAt(selrow,0);
					
			    }
			};


			_srcPb = new StringColumnBD();
			_srcPb.setLabel("Server Farm Name");
			for(int i=0;i<_sfarms.length;i++)
			_srcPb.appVal(_sfarms[i]);		
			_srcTab.add(_srcPb);
			add(_srcTab);
		
	}
	
	
	void constructDialogButtons(){
		
		_buttons = (new ButtonBD[] {
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL)
        });
		
	
	}
}
