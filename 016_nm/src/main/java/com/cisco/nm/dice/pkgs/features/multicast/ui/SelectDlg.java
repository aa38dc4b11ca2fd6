/*
 * Shows a modal, fixed-size selection dialog with one column listing routed port names, SVI names
 * or configured multicast groups, chosen by which keyword the type string contains. Selecting a
 * row copies its text into the public value field for the caller to read; neither OK nor Cancel
 * changes it here.
 */
package com.cisco.nm.dice.pkgs.features.multicast.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class SelectDlg  extends DialogBD {
	
	Device _device;	
	public String value= "";

	TableBD sel;
	StringColumnBD col1 = new StringColumnBD();
	
	InterfaceModel _im;
	MulticastModel _mm;
	
	int selrow; 
	
	SelectDlg(final Device device, InterfaceModel im, MulticastModel mm, String type) {

		setSize(250, 300);
		_device = device;
		_im = im;
		_mm = mm;
		_isModal = true;
		_isResizable = false;
		
		sel = new TableBD() {
			// Runs on each selection, so value holds the text of the last row selected; it stays
			// empty if nothing is selected.
			public void g$onSelect() {
				selrow = getSelectedRow();		
				value = (String)  getValueAt( selrow,0);
				}
		}; 
		
		
		// Substring tests run in this order, so a type containing both routed and svi lists routed
		// ports, and a type matching none adds no table.
		if (type.indexOf("routed")!= -1 ) {
			_title = "Select";
		    col1.setLabel("Routed Ports");
			RoutedPort r[] = _im.getRoutedPorts();
			for (int i =0; i < r.length; i ++) {
				col1.appVal(r[i]._name);
			}
			sel.add(col1);
			sel.refresh();
			add(sel);
		}
		else if (type.indexOf("svi")!= -1 ) {
			_title = "Select";
			 col1.setLabel("SVI");
				SVI r[] = _im.getSVIs();
				for (int i =0; i < r.length; i ++) {
					col1.appVal(r[i]._name);
				}
				sel.add(col1);
				sel.refresh();
				add(sel);
		}
		else if (type.indexOf("multicast")!= -1 ) {
			_title = "Select";
			 col1.setLabel("Configured Multicast Groups...");
				String r[] = _mm.getMulticastGroups();
				for (int i =0; i < r.length; i ++) {
					col1.appVal(r[i]);
				}
				sel.add(col1);
				sel.refresh();
				add(sel);
		}
		
		constructDialogButtons();
	}
	
	private void constructDialogButtons() 
	{      
		_buttons =  new ButtonBD[] {new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL)};  
	}
	
}
