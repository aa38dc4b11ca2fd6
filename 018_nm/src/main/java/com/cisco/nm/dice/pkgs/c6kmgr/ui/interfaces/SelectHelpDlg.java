/*
 * The dialog parses a comma-separated string into the input vector and keeps the same list
 * re-joined as initial. The table is then rebuilt from input whenever the list changes. Add
 * appends an address from an addIP dialog, and Delete removes the selected row. Cancel restores
 * input from initial, so callers reading input after the dialog closes see either the edited list
 * or the starting one.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.StringTokenizer;
import java.util.Vector;

/*
 * Dialog for editing a list of helper IP addresses
 */
class SelectHelpDlg extends DialogBD {
    Device _device;
    public String value = ""; 
    TableBD sel;
    StringColumnBD col1 = new StringColumnBD();
    InterfaceModel _im;
    
    /**
     * Gives the anonymous button classes a reference to the dialog, since inside them this is the
     * button.
     */
    SelectHelpDlg sd = this;
    public Vector input = new Vector();
    public String initial;
    boolean isChange = false;
    /**
     * The array has five slots in a fixed order. The table's selection handler reaches Delete by
     * its index 1.
     */
    ButtonBD[] buttons = new ButtonBD[5];
    
    SelectHelpDlg(String v) {
        setSize(375, 200);
      
        _isModal = true;
        _isResizable = false;
        input  = getVector(v);
        initial = getCommaString();
        // construct creates sel before constructDialogButtons, which relies on it to fill and
        // select rows.
        construct();
    }

    private void construct() {
        col1.setLabel("IP Address");
        
        sel = new TableBD() {          
            public void g$onSelect() {
            	// Delete is enabled only while the table has at least one row.
            	if(sel.getRowCount() > 0) {
            		buttons[1].setEnabled(true);
            	}
                           
            }
       };
        _title = "Helper IP Addresses";
        sel.add(col1);
        populateTable();

        add(sel, 
            new LayoutConstraints()
                .setGridx(0).setGridy(0).setWeightx(1).setWeighty(1)
                .setFill(FillType.BOTH));

        add(constructDialogButtons(), 
            new LayoutConstraints()
                .setGridx(0).setGridy(1).setWeightx(1).setWeighty(0)
                .setFill(FillType.BOTH).setAnchor(AnchorType.NORTHWEST));

    }
        
    private GroupBD constructDialogButtons() {
        GroupBD bgr = new GroupBD();
        bgr._layoutMode = Orientation.HORIZONTAL;
        populateTable();
        // Preselects the first address when the list is non-empty.
        if (input.size() > 0) {
            sel.setSelectedRow(0);
        }
        
        buttons[0] = new StdButtonBD(ButtonType.ADD) {
            public void m$action() {
                 // On OK the new address is appended, the table is rebuilt, and the new last row
                 // is selected.
                 addIP dlg = new addIP(input);
                dlg.open();

                if (dlg.getAction() == 0) {
                    input.addElement(dlg.IPV.toString());
                    populateTable();
                    int s = input.size();
            
                    if (s > 0)
                    {
                    	sel.setSelectedRow(s-1);
                    }
                    
                }
            }
        };

        buttons[1] = new StdButtonBD(ButtonType.DELETE) {
            public void m$action() {
                // Vector.remove(Object) drops only the first equal string, so with duplicates the
                // vector loses its first match, while the table loses the clicked row.
                int selRowD = sel.getSelectedRow();
                String selVal = (String)sel.getValueAt(selRowD,0);
                sel.removeRow(selRowD);
                input.remove(selVal);
                sel.refresh();
                int s = input.size();
                
                if (s > 0)
    			{
                	sel.setSelectedRow(s-1);
                }
                else
                {
                	// Here this is the Delete button, which disables itself once the list is
                	// empty.
                	setEnabled(false);
                }
            }
        };

        buttons[2] = new StdButtonBD(ButtonType.OK) {
            public void m$action() {
                sd.doOK();              
            }
        };

        buttons[3] = new StdButtonBD(ButtonType.CANCEL) {
            public void m$action() {
            	// Rebuilding from initial discards every add and delete made in this session. The
            	// table itself is not refilled.
            	input = getVector(initial);
                sd.doCancel();
            }
        };

        buttons[4] = new StdButtonBD(ButtonType.HELP,
        		"helper_ip_addr_select");

        // Delete starts disabled until the table's selection handler enables it.
        buttons[1].setEnabled(false);
        bgr.add(buttons);
        
        return bgr;
    }
    
    /**
     * Joins the elements with ", " and skips null entries. For example, [a, b, c] gives "a, b, c",
     * and an empty vector gives "".
     */
    private String getCommaString()
    {
		String sap = "";
		for(int i = 0; i <  input.size(); i++)
		{
			if(input.get(i) == null) continue;
			if(i == 0)
			{
				sap = input.get(i).toString();  	
			}
			else if(i < input.size())
			{
				sap = sap + ", " + input.get(i).toString();
			}
		}
		return sap;
    }
    
    /**
     * The column is cleared first so repeated calls do not duplicate rows.
     */
    private void populateTable() {
        col1.clear();
        for(int i = 0; i < input.size(); i++) {
            col1.appVal(input.get(i).toString());
        }
        sel.refresh();
    }
    
    /**
     * StringTokenizer merges adjacent commas, so "a,,b" yields [a, b]. A whitespace-only token
     * such as the middle of "a, ,b" is trimmed to an empty string and kept.
     */
    public Vector getVector(String hs) {
		Vector hv = new Vector();
	    
		StringTokenizer st = new StringTokenizer(hs, ",");
		while(st.hasMoreTokens()) {
			hv.add(st.nextToken().trim());
		}
		return hv;
	}
}
