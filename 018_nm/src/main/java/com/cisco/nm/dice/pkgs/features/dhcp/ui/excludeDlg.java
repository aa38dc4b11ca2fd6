/*
 * Dialog titled Excluded Addresses that holds one IP address column in a grouped table, with Add,
 * Delete and Help buttons. On display it runs populateTable and then redraws the table.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.ui;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TableBD;

class excludeDlg extends DialogBD {

    TableBD               _table;
    IPAddressColumnBD     _ipAddress;

    public excludeDlg () {

        _title = "Excluded Addresses";
        constructUI();
    }

    public void constructUI() {

        GroupBD group = new GroupBD();
        _table = new TableBD();

        _ipAddress = new IPAddressColumnBD(); 
        _ipAddress.setLabel("IP Address"); 
        _ipAddress.setWidth("IP Address");
        _table.add(_ipAddress); 

        group.add(_table);
        add(group);
        
        constructButtons();
       
   
    }

    public void g$onDisplay() throws Exception {
        // populateTable runs before refresh so that whatever it appends to the column is shown
        // when the dialog opens.
        populateTable();
        _table.refresh();
    }


    void populateTable() {

    }

    void constructButtons() {
    
        _buttons = new ButtonBD[] {    
        new StdButtonBD(ButtonType.ADD),
        new StdButtonBD(ButtonType.DELETE),
        new StdButtonBD(ButtonType.HELP)
        };
    }

}
