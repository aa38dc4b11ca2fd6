/*
 * Lays out an optional table above a horizontal row of Add, Edit and Delete buttons, followed by
 * any extra buttons. The three standard buttons call the abstract onAdd, onEdit and onDelete that
 * subclasses supply. All constructors chain to the four-argument one.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public abstract class ButtonTableGroup extends GroupBD {
    String _title;
    TableBD _table;
    ButtonBD _createBtn;
    ButtonBD _editBtn;
    ButtonBD _deleteBtn;
    ButtonBD[] _extraBtns;

    public ButtonTableGroup() {
        this(null);
    }

    public ButtonTableGroup(TableBD table) {
        this(table,null);
    }

    public ButtonTableGroup(TableBD table, String title) {
        this(table,title, null);
    }

    public ButtonTableGroup(TableBD table,String title, ButtonBD[] extraBtns){
        _title = title;
        _table = table;
        _extraBtns = extraBtns;
        // With no table, only the button row is added.
        if (_table != null) add(_table);
        add(constructButtonGrp());
    }

    private GroupBD constructButtonGrp() {
        //Button Group
        ButtonGroupBD buttonPanel = new ButtonGroupBD(Orientation.HORIZONTAL);

        _createBtn = new StdGroupButtonBD(ButtonType.ADD) {
            public void m$action(){
              ButtonTableGroup.this.onAdd();
            }
        };

        _editBtn = new StdGroupButtonBD(ButtonType.EDIT){
            public void m$action(){
              ButtonTableGroup.this.onEdit();
            }
        };

        _deleteBtn = new StdGroupButtonBD(ButtonType.DELETE) {
            public void m$action(){
              // Only delete failures are caught here; the message dialog shows the exception's
              // message under the title "Delete Error".
              try {
                ButtonTableGroup.this.onDelete();
              } catch (Exception ex) {
                  UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,
                                                   "Delete Error",ex.getMessage());
              }
            }
        };

        // The three standard buttons take slots 0 to 2; with two extra buttons the array has 5
        // slots and the extras land in 3 and 4, in the order given.
        int totalBtns = 3 ;
        if(_extraBtns != null)
            totalBtns += _extraBtns.length;
        ButtonBD[] buttonList = new ButtonBD[totalBtns];

        buttonList[0] = _createBtn;
        buttonList[1] = _editBtn;
        buttonList[2] = _deleteBtn;

        int j=0;
        for (int i=3;i<totalBtns;i++,j++)
            buttonList[i] = _extraBtns[j];

        buttonPanel.add(buttonList);
        return buttonPanel;
    }

    public abstract void onAdd();
    public abstract void onEdit();
    public abstract void onDelete();

}
