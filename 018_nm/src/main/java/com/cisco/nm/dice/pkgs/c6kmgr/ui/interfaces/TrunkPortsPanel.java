/*
 * Shows a read-only field holding the shortened interface range of the chosen trunk ports, with a
 * "..." menu button that opens a PortSelector dialog to change that choice. The dialog's result
 * goes into _selectedPorts, and the field text is rebuilt from it. setVlans (or the three-argument
 * constructor) fills the ports that already carry the VLANs, and each commit method then removes
 * the VLANs from those ports before adding them to the selected ones, writing every port back with
 * editIntf.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class TrunkPortsPanel extends SelectorFieldBD {
    /**
     * Null until the dialog, refresh or setVlans fills it; while it is null every commit method
     * does nothing.
     */
    L2Trunk[] _selectedPorts;
    /**
     * Because removal from these runs before addition, a port in both arrays still allows the
     * VLANs after commit.
     */
    L2Trunk[] _preSelectedPorts;
    /**
     * Set only by setVlans.
     */
    IntSet _vlans;
    String _infoMsg;
    InterfaceModel _im;
    DialogBD _parentDlg;
    public TrunkPortsPanel(final InterfaceModel im) throws Exception {
        _im = im;
        setAlias("Trunk Ports");
        _options.incl(FieldOption.UNEDITABLE);
        setVal(null);
        _infoMsg = "All selected ports will be converted to trunk ports.";

        MenuButtonBD menu = new MenuButtonBD() {
            @Override
            public void m$action() {
                // Receives the current selection and VLANs so the dialog can start from them.
                PortSelector psDlg = new PortSelector(_im, PortMode.trunk, _infoMsg, _selectedPorts);
                psDlg.setTrunkVlans(_vlans);
                psDlg.open();
                // Only action 0 takes the dialog's selection.
                if(psDlg.getAction()==0) {
                    L2Trunk[] userSelectedPorts = psDlg._psGrp.getSelectedTrunkPorts();
                    // the selection is kept only if the selector commits without error
                    try {
                        psDlg.commit();
                        _selectedPorts = userSelectedPorts;
                    } catch(Exception ex) {
                        Log.printStackTrace(ex);
                    }
                    if(_parentDlg!=null) {
                        _parentDlg.refresh();
                    }
                }
                // Runs after every dialog action, so the field always reflects _selectedPorts,
                // whether or not it changed.
                TrunkPortsPanel.this.setVal(IfName.createShortenIntfRange(_selectedPorts));
            }
        };
        menu.setLabel("...");

        _menuBtn = menu;
    }
    public void setInfoMsg(String infoMsgForPopupPS) {
        _infoMsg = infoMsgForPopupPS;
    }
    public void setParentDlgHandle(DialogBD parentDlg) {
        _parentDlg = parentDlg;
    }
    public void refresh() {
        // Re-reads from the model the trunk ports carrying _vlans, which replaces any selection
        // not yet committed.
        _selectedPorts = _im.getTrunkPorts(_vlans);
        setVal(IfName.createShortenIntfRange(_selectedPorts));
    }
    public L2Trunk[] getSelectedTrunkPorts(){
        return _selectedPorts;
    }
    /**
     * Looks up each port by name in the given model and edits that object rather than the array
     * entry. Pre-selected ports that are no longer trunks are skipped.
     */
    public void commit(InterfaceModel im) throws DiceException{
        if(_selectedPorts!=null){
            int m = _preSelectedPorts.length;
            for(int j=0;j<m;j++){
                Interface intf = im.getIntf(_preSelectedPorts[j]._name);
                if(intf instanceof L2Trunk) {
                    L2Trunk tp = (L2Trunk)intf;
                    tp.removeAllowedVlan(_vlans);
                    im.editIntf(tp);
                }
            }
            int n = _selectedPorts.length;
            for(int i=0;i<n;i++){
                Interface intf = im.getIntf(_selectedPorts[i]._name);
                L2Trunk tp = null;
                if(intf instanceof L2Trunk) {
                    tp = (L2Trunk)intf;
                    tp.addAllowedVlan(_vlans);
                } else {
                    // Non-trunk selected ports are converted, and their allowed list becomes
                    // exactly _vlans instead of being extended.
                    Interface newIntf = intf.setPortMode(PortMode.trunk);
                    tp = (L2Trunk) newIntf;
                    tp.setAllowedVlans(_vlans);
                }
                im.editIntf(tp);
            }
        }
    }
    /**
     * A null message falls back to the default text, and the field starts out showing the
     * pre-selected ports.
     */
    public TrunkPortsPanel(final InterfaceModel im, String infoMsgForPopupPS, L2Trunk[] preSelectPorts){
        _im = im;
        _preSelectedPorts = preSelectPorts;
        if(infoMsgForPopupPS==null) {
            _infoMsg = "All selected ports will be converted to trunk ports.";
        } else {
            _infoMsg = infoMsgForPopupPS;
        }
        setAlias("Trunk Ports");
        _options.incl(FieldOption.UNEDITABLE);
        setVal(IfName.createShortenIntfRange(_preSelectedPorts));

        MenuButtonBD menu = new MenuButtonBD() {
            @Override
            public void m$action() {
                // Unlike the first constructor, this dialog is given neither the current selection
                // nor the VLANs.
                PortSelector psDlg = new PortSelector(_im, PortMode.trunk, _infoMsg);
                psDlg.open();
                if(psDlg.getAction()==0) {
                    // Only action 0 replaces the selection. Any other action shows the kept
                    // selection and leaves _selectedPorts as it was.
                    _selectedPorts = psDlg._psGrp.getSelectedTrunkPorts();
                    TrunkPortsPanel.this.setVal(IfName.createShortenIntfRange(_selectedPorts));
                } else {
                    TrunkPortsPanel.this.setVal(IfName.createShortenIntfRange(_selectedPorts!=null ? _selectedPorts : _preSelectedPorts));
                }
            }
        };
        menu.setLabel("...");

        _menuBtn = menu;
    }
    public void setVlans(final IntSet vlans, InterfaceModel im) {
        if(vlans!=null && im!=null) {
            _vlans = vlans;
            _im = im;
            // For VLANs {10,20}, both arrays end up as the same array of ports already carrying
            // them, so committing before any dialog change removes and then re-adds 10 and 20 on
            // those ports.
            _preSelectedPorts = _im.getTrunkPorts(vlans);
            _selectedPorts = _preSelectedPorts;
            // The VLANs are joined with ", ", so {10,20} appears as "10, 20" in both places.
            _infoMsg= MessageFormat.format("All selected trunk ports will add VLAN {0} to their allowed VLANs list. All selected nontrunk ports will be converted to trunk ports and will allow VLAN {0}. ",
                    new String[] {vlans.toString(", ")});
            setVal(IfName.createShortenIntfRange(_preSelectedPorts));
        }
    }
    /**
     * Changes only the pre-selected list and the shown text; _selectedPorts keeps its value.
     */
    public void setSelectedTrunkPorts(L2Trunk[] trunkPorts) {
        _preSelectedPorts = trunkPorts;
        setVal(IfName.createShortenIntfRange(_preSelectedPorts));
    }
    /**
     * Edits the array entries themselves and writes them to the panel's own model, with no lookup
     * or port-mode conversion.
     */
    public void commit(int vlanNo) throws DiceException {
        if(_selectedPorts!=null){
            int m = _preSelectedPorts.length;
            for(int j=0;j<m;j++){
                L2Trunk tp = _preSelectedPorts[j];
                tp.removeAllowedVlan(vlanNo);
                _im.editIntf(tp);
            }
            int n = _selectedPorts.length;
            for(int i=0;i<n;i++){
                L2Trunk tp = _selectedPorts[i];
                tp.addAllowedVlan(vlanNo);
                _im.editIntf(tp);
            }
        }
    }
    /**
     * Does the same for a set of VLANs; a null set leaves every port unchanged.
     */
    public void commit(IntSet vlans) throws DiceException {
        if(vlans!=null && _selectedPorts!=null){
            int m = _preSelectedPorts.length;
            for(int j=0;j<m;j++){
                L2Trunk tp = _preSelectedPorts[j];
                tp.removeAllowedVlan(vlans);
                _im.editIntf(tp);
            }
            int n = _selectedPorts.length;
            for(int i=0;i<n;i++){
                L2Trunk tp = _selectedPorts[i];
                tp.addAllowedVlan(vlans);
                _im.editIntf(tp);
            }
        }
    }
}
