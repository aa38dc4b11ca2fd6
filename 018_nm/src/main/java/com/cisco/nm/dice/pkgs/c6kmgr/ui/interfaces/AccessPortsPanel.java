package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

// -------------------------------------------------------------------------
/**
 * This popup lets users specify which access ports will be modified.
 */
public class AccessPortsPanel extends SelectorFieldBD {

    /**
     * _preSelectedPorts holds the VLAN's ports before editing and _selectedPorts holds the user's
     * choice. commit does nothing while _selectedPorts is null.
     */
    String          _infoMsg;
    InterfaceModel  _im;
    L2Access []     _preSelectedPorts;
    L2Access []     _selectedPorts;
    int             _vlanNo;
    DialogBD        _parentDlg;
    
    /**
     * setVlan must be called before commit(InterfaceModel), because commit reads
     * _preSelectedPorts.length.
     */
    public AccessPortsPanel(InterfaceModel im) throws Exception {
        setAlias("Access Ports");
        _options.incl(FieldOption.UNEDITABLE);
        _im = im;
        _infoMsg = "All selected ports will be converted to access ports";
        
        setVal(null);
        
        MenuButtonBD menu = new MenuButtonBD() {
            public void m$action() {
                PortSelector psDlg = new PortSelector
                    (_im, PortMode.access, _infoMsg, _selectedPorts);
                psDlg.setAccessVlan(_vlanNo);
                psDlg.open();
                if (psDlg.getAction() == 0) {
                    L2Access userSelectedPorts[] = psDlg._psGrp.getSelectedAccessPorts();
                    try {
                        // The selector is committed before _selectedPorts is replaced. If commit
                        // throws, the earlier choice is kept and the exception is only logged.
                        psDlg.commit();
                        _selectedPorts = userSelectedPorts;
                    } catch (Exception ex) {
                        Log.printStackTrace(ex);
                    }
                    
                    if (_parentDlg != null) {
                        _parentDlg.refresh();
                    }
                } 
                // This runs on cancel too, redisplaying the unchanged selection.
                setVal(IfName.createShortenIntfRange(_selectedPorts));
            }
        };
        menu.setLabel("...");
        _menuBtn = menu;       
    }
    
    public void setInfoMsg(String infoMsgForPopupPS) {
        _infoMsg = infoMsgForPopupPS;        
    }
    
    public void setVlan(int vlanNo, InterfaceModel im) {
        // Sets the vlan no and preselects the current access ports
        // of that vlan.
        //
        _vlanNo = vlanNo;
        _im = im;
        _preSelectedPorts = _im.getAccessPorts(vlanNo);
        
        // Both fields refer to the same array until the user picks ports.
        _selectedPorts = _preSelectedPorts;
        
        
        // vlanNo is passed as a String so MessageFormat does not group its digits. For example,
        // 4094 shows as "4094", not "4,094".
        _infoMsg = MessageFormat.format(
        "All selected ports will be assigned to VLAN {0}. " + 
        "All selected nonaccess ports will be converted to access ports. ",
        new String[] {String.valueOf(vlanNo)});
        
        // Update field val to current access ports
        setVal(IfName.createShortenIntfRange(_selectedPorts));
    }

    public L2Access[] getSelectedAccessPorts() {
        return _selectedPorts;
    }
    
    /**
     * Discards any unsaved user choice and reloads the VLAN's ports from the model.
     */
    public void refresh() {
        // Change the selected ports to the latest set from IM
        _selectedPorts = _im.getAccessPorts(_vlanNo);
        setVal(IfName.createShortenIntfRange(_selectedPorts));
    }
    
    public void setParentDlgHandle(DialogBD parentDlg) {
        _parentDlg = parentDlg;
    }
    
    /**
     * Previous members are first moved to VLAN 1, then the selected ports are assigned. A port in
     * both lists ends on _vlanNo because the second loop runs last. Ports are looked up by name in
     * im.
     */
    public void commit(InterfaceModel im) throws DiceException {
        // This method actually commits selected ports to IM.
        
        if (_selectedPorts != null) {
            // Set all currently access vlan ports to ac 1
            //
            int m = _preSelectedPorts.length;
            for (int j = 0; j < m; ++j) {
                Interface intf = im.getIntf(_preSelectedPorts[j]._name);
                if (intf instanceof L2Access) {
                    L2Access ap = (L2Access)intf;
                    ap.setAccessVlan(1);
                    im.editIntf(ap);   // Update change to IM
                }
            }
            
            // Update ac port numb and set all ports to access ports
            //
            int n = _selectedPorts.length;
            for (int i = 0; i < n; ++i) {
                Interface intf = im.getIntf(_selectedPorts[i]._name);
                // setPortMode may return a different object, so that result is the one edited.
                Interface newIntf = intf.setPortMode(PortMode.access);
                L2Access ap = (L2Access)newIntf;
                ap.setAccessVlan(_vlanNo);
                im.editIntf(ap);   // Update change to IM
            }
        }
    }
        
    //--------------------------------------------------------------------------
    
    public AccessPortsPanel(InterfaceModel im, 
        String infoMsgForPopupPS, L2Access[] preSelectPorts) {
        
        _im = im;
        if (infoMsgForPopupPS == null) {
            _infoMsg = "All selected ports will be converted to access ports";
        } else {
            _infoMsg = infoMsgForPopupPS;
        }
        _preSelectedPorts = preSelectPorts;
        
        setAlias("Access Ports");
        _options.incl(FieldOption.UNEDITABLE);
        setVal(IfName.createShortenIntfRange(_preSelectedPorts));
        
        MenuButtonBD menu = new MenuButtonBD() {
            // This method pops up a Port Selector and remembers the
            // ports selected in it.
            public void m$action() {
                // Unlike the other constructor, the selector is not seeded with the current
                // choice.
                PortSelector psDlg = new PortSelector(_im, PortMode.access, _infoMsg);
                psDlg.open();
                if (psDlg.getAction() == 0) {
                    // Just get the selected ports, don't commit yet.
                    _selectedPorts = psDlg._psGrp.getSelectedAccessPorts();
                    
                    setVal(IfName.createShortenIntfRange(_selectedPorts));
                } else {
                    // Cancel leaves _selectedPorts as it was and redisplays the current choice.
                    setVal(IfName.createShortenIntfRange(
                        _selectedPorts != null ? _selectedPorts : _preSelectedPorts));
                }
            }
        };
        menu.setLabel("...");
        _menuBtn = menu;
    }
    
    public void commit(int vlanNo) throws DiceException {
        // This method actually commits selected ports to IM.
        
        if (_selectedPorts != null) {
            // Set all currently access vlan ports to ac 1
            //
            int m = _preSelectedPorts.length;
            for (int j = 0; j < m; ++j) {
                L2Access ap = _preSelectedPorts[j];
                // Validation comes before each change, but ports edited earlier in the loop stay
                // edited if a later one fails.
                ap.validateSetAccessVlan(1);
                ap.setAccessVlan(1);
                _im.editIntf(ap);   // Update change to IM
            }
            
            // Assign the selected ports to the given access vlan
            //
            int n = _selectedPorts.length;
            for (int i = 0; i < n; ++i) {
                L2Access ap = _selectedPorts[i];
                ap.validateSetAccessVlan(vlanNo);
                ap.setAccessVlan(vlanNo);
                _im.editIntf(ap);   // Update change to IM
            }
        }        
    }
    
    /**
     * Only the preselected ports and the displayed value change. _selectedPorts is untouched, so
     * commit still uses the user's earlier choice.
     */
    public void setSelectedAccessPorts(L2Access[] accessPorts) {
        // This set selected does nothing to change vlan no or 
        // set empty ports to access port
        
        _preSelectedPorts = accessPorts;
        
        setVal(IfName.createShortenIntfRange(_preSelectedPorts));
    }
    
    //--------------------------------------------------------------------------
}
