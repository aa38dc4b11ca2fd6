/*
 * Modal, fixed-size dialog that lists the SystemModel's _allScriptNames in one column. Selecting a
 * row stores its index in selrow and its first-column text in the public value field. OK and
 * Cancel are plain standard buttons with no custom action here.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probe;

import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

class SelectDlg extends DialogBD
{
    public String value="";

    TableBD sel;
    StringColumnBD col1 = new StringColumnBD();
    Vector selectValues=new Vector();
    SystemModel _sm;
    int selrow;
    SelectDlg(SystemModel sm)
    {
        setSize(250,300);
	_sm=sm;
        _isModal = true;
        _isResizable = false;
        sel = new TableBD()
        {
            public void g$onSelect() 
            {
                // value stays as the empty string until some row is selected.
                SelectDlg.this.selrow = getSelectedRow();
                SelectDlg.this.value=(String)this.getValueAt(SelectDlg.this.selrow,0);
            }
        };
        _title = "Select Scripts";
        col1.setLabel("Associated Health Script");
        selectValues = _sm._allScriptNames;
        for(int i=0;i<selectValues.size();i++) 
        {
            col1.appVal(selectValues.elementAt(i).toString());
        }
        sel.add(col1);
        sel.refresh();
	add(sel);
        constructDialogButtons();
       }

    private void constructDialogButtons()
    {		
        _buttons = new ButtonBD[]{
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL)};

    }
}
