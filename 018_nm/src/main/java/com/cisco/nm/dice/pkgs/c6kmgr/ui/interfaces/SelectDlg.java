/*
 * Modal dialog that lists the names of the interface model's loopback interfaces in a one-column
 * table. Selecting a row copies its text into value, which stays "" if nothing is ever selected.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.LoopBack;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class SelectDlg extends DialogBD {
    Device _device;
    public String value = ""; 
    TableBD sel;
    StringColumnBD col1 = new StringColumnBD();
    InterfaceModel _im;
    int selrow;
    
    SelectDlg(Device device, InterfaceModel im) {
        setSize(250, 300);
        _device = device;
        _im = im;
       
        _isModal = true;
        _isResizable = false;
        
        // The handler overwrites value on every selection, so value holds the last row clicked,
        // not necessarily the row under focus when OK is pressed.
        sel = new TableBD() {          
           public void g$onSelect(){
              selrow = getSelectedRow();         
              value = (String)getValueAt(selrow,0); 
          }
       };
        
        _title = " Select";
        col1.setLabel("Loopback Interface");
        
        // The list is read once here and is not reloaded while the dialog is open.
        LoopBack[] loopBacks = _im.getLoopBack();
        for (int i = 0; i < loopBacks.length; i++) {
            col1.appVal(loopBacks[i]._name);
        }        
       
        sel.add(col1);
        sel.refresh();
        add(sel);
        
        constructDialogButtons();
    }
        
    private void constructDialogButtons() {
        _buttons = new ButtonBD[] {
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL)};
    }
}
