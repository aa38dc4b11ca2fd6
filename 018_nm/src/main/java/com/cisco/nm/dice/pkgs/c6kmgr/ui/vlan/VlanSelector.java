/*
 * A dialog around VlanSelectorGrp that picks one VLAN or, when built with isMultiSelect true, a
 * set of VLANs. save() reads the selection, passes it as an int array with _uniqueId to the
 * listener, and stops the group's table population. doCancel() also stops that population before
 * closing.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

/*******************************************************************
* A reusable component that allows the user to select a vlan
*
*/
public class VlanSelector extends DialogBD {

  public VlanSelectorGrp _grp;
  StdButtonBD _okBtn;
  StdButtonBD _cancelBtn;
  StdButtonBD _helpBtn;
  /**
   * Holds the single selection. It stays -1 until save() runs in single-select mode and is not
   * updated in multi-select mode, where _vlans is filled instead.
   */
  public int    _vlan = -1;
  public IntSet  _vlans;
  public VLANSelListener _listener;
  public String _uniqueId;
  boolean _isMultiSelect = false;

  //---------------------------------------------------------------------------
  public VlanSelector(VlanModel vm)
  {
    super();
    _title = "VLAN Selector";
    _grp = new VlanSelectorGrp(vm);
    add(_grp);
    createBtnGrp();

  }

  
  //---------------------------------------------------------------------------
  public VlanSelector(VlanModel vm, boolean isMultiSelect)
  {
    super();
    _isMultiSelect = isMultiSelect;
    _title = "VLAN Selector";
    _grp = new VlanSelectorGrp(vm, _isMultiSelect);
    add(_grp);
    createBtnGrp();
  }

  //---------------------------------------------------------------------------
  private void createBtnGrp(){
    _buttons = new ButtonBD[] {
        _okBtn = new StdButtonBD(ButtonType.OK),
        _cancelBtn = new StdButtonBD(ButtonType.CANCEL),
        _helpBtn = new StdButtonBD(ButtonType.HELP, "vlan_vlan_selector") };
  }
 
  //---------------------------------------------------------------------------
  public void save() throws Exception {
    try {
      int[] pVlans;
      // In single-select mode the one VLAN is wrapped in a one-element array, so the listener
      // always receives an array.
      if(!_isMultiSelect) {
        _vlan = _grp.getSelectedVlan();
        pVlans = new int[1];
        pVlans[0] = _vlan;
      }else {
        _vlans = _grp.getSelectedVlans();
        pVlans = _vlans.toArray(); 
      }
      // The listener is optional; with none set, the selection is only kept in _vlan or _vlans.
      if(_listener !=null)
          _listener.preventVLAN(pVlans, _uniqueId);  
      if(Env.verbose)
          Log.println("Selected vlan in Vlan Selector is " +_vlan);
      
      _grp.stopTblDataPopulation();
    }catch (DiceException ex) {
      // A DiceException is rethrown as a UIDException titled "VLAN Error", and in that case
      // stopTblDataPopulation() is not reached.
      throw new UIDException("VLAN Error", ex);
    }
  }
  
  public void doCancel() {
    _grp.stopTblDataPopulation();
    super.doCancel();
  }
}
