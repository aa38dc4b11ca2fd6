/*
 * Shows a three-column table in its own dialog, listing VLANs that failed or drew warnings during
 * a delete. Each row holds an icon, the VLAN ID and the reason. The constructor builds the table
 * and dialog once and keeps the caller's sets and message lists. Each click rebuilds the rows from
 * them, sorts them by VLAN ID and opens the dialog.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.StringVector;

public class DetailsBtn extends ButtonBD {
    TableBD _tbl;
    DialogBD _dlg;
    
    IntegerColumnBD _vlanNoCol;
    StringColumnBD _reasonCol;
    ImgTxtColumnBD _imgTxtCol;
    
    IntSet _errVlans1;
    
    IntSet _warnVlans1;
    
    StringVector _errMsgs1;
    StringVector _warnMsgs1;
    
    public DetailsBtn(String title, IntSet errVlans1, StringVector errMsgs1,
                      IntSet warnVlans1, StringVector warnMsgs1) {
        super();
        setLabel("View Details...");
        
        _errVlans1 = errVlans1;
        _errMsgs1 = errMsgs1;
            
        _warnVlans1 = warnVlans1;
        _warnMsgs1 = warnMsgs1;
            
        _tbl = new TableBD();
        
        _imgTxtCol = new ImgTxtColumnBD();
        
        _imgTxtCol.setWidth("1234567");
        
        _vlanNoCol = new IntegerColumnBD();
        
        _vlanNoCol.setLabel("VLAN ID");
        _vlanNoCol.setWidth("VLAN ID");
        
        _reasonCol = new StringColumnBD();
        _reasonCol.setLabel("Reason");
        
        _tbl.add(_imgTxtCol);
        _tbl.add(_vlanNoCol);
        _tbl.add(_reasonCol);
       
        _dlg = new DialogBD();
        
        _dlg.setSize(500,400);       
        
        _dlg._title = title;
        
        // The only button closes the dialog; nothing is written back.
        ButtonBD closeBtn = new ButtonBD() {
            public void m$action() throws Exception {
                _dlg.close();
            }
        };
        
        closeBtn.setLabel("Close");
        
        _dlg.add(_tbl);
       
        _dlg._buttons = new ButtonBD[]{closeBtn};
    }
    
    public void m$action() throws Exception {
        populateData();
        // Rows are sorted on the ID column after filling, so error and warning rows end up ordered
        // by ID rather than grouped by kind.
        _vlanNoCol.sort(_tbl, true);
        _dlg.open();
    }
    void populateData() {
        // Columns are cleared first so reopening the dialog does not duplicate rows; error rows
        // are then appended before warning rows.
        _vlanNoCol.clear();
            _reasonCol.clear();
            _imgTxtCol.clear();
            
            populateRows(_errVlans1, _errMsgs1, "images/error_fatal10.gif");
            populateRows(_warnVlans1, _warnMsgs1, "images/warning10.gif");
    }
    
    void populateRows(IntSet val, StringVector msg, String imgLoc) {
        // A null or empty set adds no rows.
        if (val == null || val.size() <= 0) {
            return;
        }
        
        int[] valArray = val.toArray();
        int n = val.size();
        
        int i;
        
        // The i-th VLAN of the set's array is paired with the i-th message, so msg must hold at
        // least val.size() entries in matching order; all three columns grow by one value per row.
        for (i = 0; i < n; i++) {
            _vlanNoCol.appVal(new Integer(valArray[i]));
            _reasonCol.appVal(msg.elementAt(i));
            _imgTxtCol.appVal(new ImgTxt(Descr.getInstance().getResource(imgLoc)));
        }
    }
    
}
