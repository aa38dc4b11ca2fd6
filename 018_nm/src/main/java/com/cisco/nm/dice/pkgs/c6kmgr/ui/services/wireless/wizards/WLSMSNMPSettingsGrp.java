/*
 * Shows a titled table of the WLSM's SNMP community strings, with Add, Edit and Delete buttons
 * beneath it. SNMPTbl rebuilds its two columns from _wlsm each time it is shown or refreshed,
 * while the button actions change community strings through _clonewlsm, either in SNMPEditDlg or
 * directly for delete. After each change the table is refreshed and the public _dataChanged flag
 * is set so the owning page can tell that something was modified. The construct() sequence must
 * run before any refresh, because refresh enables the edit and delete buttons that createButtons
 * builds.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SNMPCommStrType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.WLSMCommunityString;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

public class WLSMSNMPSettingsGrp extends GroupBD {
      
    StdButtonBD _add = null;
    StdButtonBD _edit = null;
    StdButtonBD _delete = null;
   
    /**
     * Source the table reads from.
     */
    C6KWLSM _wlsm;
    public boolean _dataChanged = false;
    /**
     * Starts as the same object as _wlsm; the table reads _wlsm while add, edit and delete act on
     * this field, so changes show up only while both refer to the same object.
     */
    public C6KWLSM _clonewlsm;
    Device _device;
    SNMPTbl _tbl;
    GroupBD _tblGrp;
         
    public WLSMSNMPSettingsGrp(C6KWLSM wlsm) {

        _wlsm = wlsm;
        _clonewlsm = wlsm;

        construct();
    }
     
    public void construct() {
        
        
        _tblGrp = new GroupBD();
        _tblGrp.setLabel("SNMP Settings");
             
        _tbl = new SNMPTbl();
        _tblGrp.add(_tbl);
        
        
        // Places the button row at grid (0,1), directly under the table, spanning the remaining
        // width with no vertical weight so the table keeps the extra height.
        _tblGrp.add(createButtons(),
                new LayoutConstraints().setGridx(0).setGridy(1)
                                       .setGridheight(1).setGridwidthRemainder()
                                       .setWeighty(0.0).setWeightx(1.0)
                                       .setAnchor(AnchorType.NORTHEAST)
                                       .setFill(FillType.BOTH)
                                       .setInsets(2, 2, 2, 2));
        
    	  
        this.add(_tblGrp);
    }
    
    public ButtonGroupBD createButtons() {
        _add = new StdButtonBD(ButtonType.ADD) {
            public void m$action() {                
                // Passes no existing string and mode 1 for adding; edit passes the selected string
                // and mode 2.
                SNMPEditDlg dlg = new SNMPEditDlg(_clonewlsm, null , 1);
                dlg.open();
                
                // Close status 1 leaves the table unchanged
                int closeStatus = dlg.getAction();
                if (closeStatus == 1) {
                    return;
                }
                
                _tbl.refresh();
                _dataChanged = true;
            }
        };
        _add.setLabel("Add..");
       
        
        _edit = new StdButtonBD(ButtonType.EDIT) {
            public void m$action() {
                try {
                    // Rebuilds a WLSMCommunityString from the selected row: element 0 is the
                    // community text and element 1 is the "RO" or "RW" label written by
                    // updateData; any other label leaves the type unset.
                    Object[] val = _tbl.getSelectedRowValue();
                    
                    WLSMCommunityString wcs = new WLSMCommunityString();
                    wcs.setCommStr((String)val[0]);
                    if("RW".equals((String) val[1])) {
                        wcs.setCommStrType(SNMPCommStrType.RW);
                    }
                    if("RO".equals((String) val[1])) {              
                        wcs.setCommStrType(SNMPCommStrType.RO);
                    }
                    
                    SNMPEditDlg dlg = new SNMPEditDlg(_clonewlsm, wcs , 2 );
                    dlg.open();
                    
                    // Close status 1 leaves the table unchanged
                    int closeStatus = dlg.getAction();
                    if (closeStatus == 1) {
                        return;
                    }
                    
                    _tbl.refresh();
                    _dataChanged = true;
                }
                catch (DiceException dex) {
                    Log.println(" edit of SNMP community string failed: " + dex.getMessage());
                }
                
            }
        };
        _edit.setLabel("Edit..");
        // Edit and delete stay disabled until SNMPTbl.refresh finds at least one row.
        _edit.setEnabled(false);
        
        _delete = new StdButtonBD(ButtonType.DELETE) {
            public void m$action() {
                try {
                    Object[] val = _tbl.getSelectedRowValue();
                    
                    WLSMCommunityString wcs = new WLSMCommunityString();
                    wcs.setCommStr((String)val[0]);
                    if("RW".equals((String) val[1])) {
                        wcs.setCommStrType(SNMPCommStrType.RW);
                    }
                    if("RO".equals((String) val[1])) {              
                        wcs.setCommStrType(SNMPCommStrType.RO);
                    }
                    
                    // Deletes immediately with no dialog; the removal is matched on the string
                    // rebuilt from the row's text and type.
                    _clonewlsm.removeWLSMCommunityString(wcs);
                    _tbl.refresh();
                    _dataChanged = true;
                }
                catch (DiceException dex) {
                    Log.println(" delete of SNMP community string failed: " + dex.getMessage());
                    
                }
             }
         };
                  
        _delete.setLabel("Delete");
        _delete.setEnabled(false);
        
       
        
        ButtonBD[] buttons = { _add, _edit, _delete};
        ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttonGroup.add(buttons);
        return(buttonGroup);
        
    }
    
    /**
     * Two sortable string columns, filled in parallel so row i holds one community string and its
     * access type.
     */
    public class SNMPTbl extends TableBD {
        public StringColumnBD _commString = createStrCol("Community String", null);
        public StringColumnBD _typeString = createStrCol("Type String", null);
        
        SNMPTbl() {
            
            add(_commString);
            add(_typeString);
            
        }
        
        /**
         * Runs each time the table is displayed, so it always reflects the current community
         * strings.
         */
        public void g$onDisplay() throws Exception {
            refresh();
        }
        
        public void clearAllCols() {
            
            _commString.clear();
            _typeString.clear();
            
        }
        
        /**
         * Clears both columns before refilling them so rows are not duplicated; selecting row 0
         * gives edit and delete a row to act on, and for example three strings give length 3, row
         * 0 selected and both buttons enabled.
         */
        public void refresh() {
            clearAllCols();
            updateData();
            if (_commString.length() > 0) {
                Log.println(" refresh of SNMPTbl , commString length = " + String.valueOf(_commString.length()));
                setSelectedRow(0);             
                WLSMSNMPSettingsGrp.this._edit.setEnabled(true);
                WLSMSNMPSettingsGrp.this._delete.setEnabled(true);
            }
            super.refresh();
        }
            
        public void updateData() {
            // Null entries in the returned array are skipped, so the row count can be smaller than
            // the array length.
            WLSMCommunityString[] comStrs = WLSMSNMPSettingsGrp.this._wlsm.getAllCommunityStrings();
            for(int i = 0 ; i < comStrs.length; i++) {
                WLSMCommunityString cStr = comStrs[i];
                
                if(cStr != null) {
                    _commString.appVal(cStr.getCommStr());

                    if(cStr.getCommStrType().equals(SNMPCommStrType.RO)) {                
                        _typeString.appVal("RO");
                    }
                    if(cStr.getCommStrType().equals(SNMPCommStrType.RW)) {
                        _typeString.appVal("RW");
                    }
                }
            }
        }
          
        private StringColumnBD createStrCol(String label, String width) {
            StringColumnBD strCol = new StringColumnBD();
            strCol.setLabel(label);
            // A null width leaves the column at its default width.
            if (width != null) {
                strCol.setWidth(width);
            }
            
            strCol._options.incl(ColumnOption.SORTABLE);
            return strCol;
        }
    }  
    
    

}
