/*
 * Deletes the VLANs selected in a table after the VLAN model's validation sorts them into three
 * groups: deletable, warned and refused. The user confirms through one message dialog, which also
 * gets a View Details button listing per-VLAN reasons whenever any warnings or errors arose. On
 * confirmation, the deletable and warned VLANs are removed together in one model call and the
 * table is refreshed. Refused VLANs are never removed.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.StringVector;

public class DeleteBtn extends StdButtonBD {
    TableBD  _tbl;
    Device _dev;
    InterfaceModel _im;
    VlanModel _vm;
    /**
     * This constructor leaves _dev, _vm and _im null, while m$action calls _vm as soon as a row is
     * selected.
     */
    DeleteBtn(TableBD tbl) { 
        super(ButtonType.DELETE);
        _tbl = tbl;
    }	

    DeleteBtn(TableBD tbl, Device dev) { 
        super(ButtonType.DELETE);
        _tbl = tbl;        
        _dev = dev;
        // Both models are looked up once, when the button is built.
        _vm = (VlanModel)_dev.lookupModel(VlanModel.class);
        _im = (InterfaceModel)_dev.lookupModel(InterfaceModel.class);        
    }	

    public void m$action() throws Exception {
        int i;
        // A null or empty table makes the click do nothing, and no message is shown.
        if (_tbl != null && _tbl.getRowCount() > 0) {
            if (_tbl.getSelectedRowCount() == 0) {                    
                throw new UIDException(
                    "You have not selected a VLAN. Please select a row and click Delete.")
                    .setTitle("Delete VLAN Error");
            }
            try {
                // A model-wide check runs before any per-VLAN check, and its failure stops the
                // delete before any row is validated.
                _vm.checkVlanDeleteAllowed();
            } catch(DiceException ex) {
                throw new UIDException("Delete VLAN Error", ex);
            }
                        
            Object[][] vals = _tbl.getSelectedRowValues();
            IntSet errorVlans = new IntSet();
            StringVector errorMsgs = new StringVector();
            
            IntSet warnVlans = new IntSet();
            StringVector warnMsgs = new StringVector();
            
            IntSet deletableVlans = new IntSet();
            
            int l = vals.length;
            for (i = 0; i < l; i++) {
                // Column 0 of each selected row must hold an Integer VLAN ID.
                final int vlanId = ((Integer)vals[i][0]).intValue();
                
                try {                    
                    // Each VLAN lands in exactly one group: no exception means deletable, a
                    // DiceWarning means warned with its message kept, and any other DiceException
                    // means refused with its message kept.
                    _vm.validateRemoveVlan(vlanId);
                    deletableVlans.add(vlanId);
                } catch (DiceWarning warn) {
                    warnVlans.add(vlanId);
                    warnMsgs.add(warn.getMessage());
                } catch (DiceException ex) {
                    errorVlans.add(vlanId);
                    errorMsgs.add(ex.getMessage());
                }
            }
            
            int[] warnVlansArray = null;
            int[] deletableVlansArray = null;
            
            if (warnVlans.size() > 0) {
                warnVlansArray = warnVlans.toArray();
            }
            
            if (deletableVlans.size() > 0) {
                deletableVlansArray = deletableVlans.toArray();
            }
            
            
            String errorMsg = new String();
            
            if (errorVlans.size() > 0) {
                errorMsg = 
                   errorMsg.concat("\nCannot delete the following VLAN(s):" + errorVlans.toString(", "));
            }
            
            String warnMsg = new String();
           
            if (warnVlans.size() > 0) {
                warnMsg = 
                   warnMsg.concat("\nYou could experience problems if you delete the following VLAN(s):"
                                  + warnVlans.toString(", "));
                
            }
            
            
            // messageType starts at 3, becomes 0 when any VLAN is refused, and becomes 1 when any
            // VLAN is warned or deletable. The later check wins, so refused VLAN 10 plus deletable
            // VLAN 20 yields 1 and the warning title.
            int messageType = 3;
            String title = null;
            if (errorVlans.size() > 0) {
                messageType = 0;
                title = "Delete VLAN Error";
            }
            
            if (warnVlans.size() > 0 || deletableVlans.size() > 0) {
                messageType = 1;
                title = "Delete VLAN Warning";
            }
            
            
            String finalMsg = new String();
            
            // For example, refused VLAN 10 and warned VLAN 20 give two blocks, each wrapped in
            // newlines; the per-VLAN reasons go only to the details dialog, not into this text.
            if (errorVlans.size() > 0) {
               finalMsg = finalMsg.concat("\n" + errorMsg + "\n ");
            }
            
            if (warnVlans.size() > 0) {
               finalMsg = finalMsg.concat("\n" + warnMsg + "\n ");
            }
            
            
        
            int returnVal = 1;
            
            // With no errors or warnings, the dialog has only its standard buttons and a plain
            // confirmation question.
            if ((errorVlans.size() == 0 && warnVlans.size() == 0)) {                
                finalMsg = finalMsg.concat("\nContinue deleting VLAN(s)?");
                returnVal = UIDMessageDialog.showErrorDialog(messageType, getEngineIf().getMainFrame(),
                    title, finalMsg);
            } else {
                 finalMsg = finalMsg.concat("\nClick View Details to view reasons "
                                         + "for errors or warnings.\n ");
                 
                 // The question is added only if something can still be deleted; when every VLAN
                 // is refused, the text only points to the details.
                 if (deletableVlans.size() > 0 || warnVlans.size() > 0) {
                     finalMsg = finalMsg.concat("\nContinue deleting VLAN(s)?");
                 }
                
                 returnVal = UIDMessageDialog.showErrorDialog(messageType, getEngineIf().getMainFrame(),
                     title, finalMsg, new ButtonBD[]{
                         new DetailsBtn("Delete VLANs Error/Warning Details",
                             errorVlans, errorMsgs,
                             warnVlans, warnMsgs)});              
            }
            
            // Only a dialog return of 0 goes on to delete.
            if (returnVal != 0) {
                return;
            }                            
            // Deletable and warned VLANs are merged into one set so the model removes them in a
            // single call; refused ones are left out.
            IntSet delSet = new IntSet();
            if (deletableVlans.size() > 0) {
                delSet.add(deletableVlans.toArray());
            }
            if (warnVlans.size() > 0) {
                delSet.add(warnVlans.toArray());
            }
            _vm.removeVlan(delSet);
            _tbl.refresh();
        }
    }
}
