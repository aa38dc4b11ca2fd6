/*
 * Shows the given policy names in a one-column table with OK and Cancel buttons. Each row
 * selection copies that row's text into the public value field, which the caller reads after the
 * dialog closes. If no row is ever selected, value stays "".
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class PolicySelectDlg extends DialogBD {
		
	Device					   	_device;
	TableBD 					_srcTab;
	StringColumnBD            _srcPb;
        String vec_Policies[];
	public String value="";
	int selrow;

	public PolicySelectDlg(String[] policies) throws Exception {
		// The array must not be null, because constructDialogPages loops over its length.
		vec_Policies =policies;
		_title = "Policies";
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
			        // This is overwritten on every selection, so value holds the last row
			        // selected.
			        value = (String) getValueAt(selrow,0);
					
			    }
			};


			_srcPb = new StringColumnBD();
			_srcPb.setLabel("Policy Name");
			for(int i=0;i<vec_Policies.length;i++)
			_srcPb.appVal(vec_Policies[i]);		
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
