/*
 * Dialog that allocates a VLAN to a firewall context, or edits an existing allocation, together
 * with an alias and the VLAN group the interface joins. The constructor builds a VLAN selection
 * panel that blocks VLANs already allocated to the context, an alias field and a group selector
 * with a "..." picker. In edit mode with a non-zero VLAN ID it then fills these from the context.
 * As a VLANSelListener it refreshes the suggested group whenever a VLAN is picked and checks each
 * candidate VLAN through ValidationUtils. doOK checks the input and confirms alias changes. It
 * runs validateConfig as a dry run of the same steps, then applies the allocation and the group
 * edit. Any DiceException shows an error and keeps the dialog open.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.MultipleVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.VLANGroupSelector;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;

import java.text.MessageFormat;

public class AllocateVlanDlg extends DialogBD implements VLANSelListener{
                                                                                                                                                             
    Device _device;
    FwContext _context;
    /**
     * VLAN being edited; populate runs only in edit mode when this is non-zero.
     */
    int _vId;
    VLANSelectionPanel _vlan;
    StringFieldBD _alias;
    MenuButtonBD _selGroupBtn;
    SelectorFieldBD _fwGroup; 
    boolean _isEdit, _single;
    /**
     * Set by validateConfig once the user accepts multiple VLANs; doOK then turns the matching
     * services setting on.
     */
    boolean _allowMultipleVlans = false;
    /**
     * Alias held before editing, compared in doOK to detect a change; it stays "" when the VLAN
     * had no alias.
     */
    String _oldAlias = new String("");

    public AllocateVlanDlg(Device device, FwContext context, 
        int vId,boolean single, boolean edit) {
	    _device = device;
        _context = context;
        _isEdit = edit;
        _single = single;
        _vId = vId;

        if(edit){
            _title = "Edit Allocate VLAN";
            setHelpTag("fwsm_modify_allocate_vlan");
        }else{
            _title = "Add Allocate VLAN";
            setHelpTag("fwsm_add_allocate_vlan");
        }
        construct();
        // An add, or an edit with VLAN ID 0, starts with empty fields and no suggested group.
        if(_isEdit && _vId != 0)
            populate();
    }

    private void construct(){
	    _layoutMode = Orientation.VERTICAL;        
	    add(constructGroup());
        constructDialogButtons();
    }

    void populate(){
        _vlan.setSelectedVLAN(String.valueOf(_vId));
        // A null alias means the VLAN has none, so the field is cleared and _oldAlias keeps its
        // initial "".
        if(_context.getAliasFromVlan(_vId) != null){
            _alias.setVal(String.valueOf(_context.getAliasFromVlan(_vId)));
            _oldAlias = _context.getAliasFromVlan(_vId);
        }else
            _alias.setVal("");

        populateGroupID();
    }

    /**
     * Group choice order: the group already holding the VLAN, else the first group assigned to the
     * module, else a free ID from the services; vlanSelected repeats this order.
     */
    void populateGroupID(){
           // see if this VLAN ID is part of a VLAN group on C6K MSFC
        if(_context.getFWSM().getServices().
            isVlanInGroup(_vId)){
           _fwGroup.setVal(
              String.valueOf(_context.getFWSM().getServices().getVGId(_vId)));

        }else{
            // VLAN is not part of a VLAN group. So use the first group
            // assigned to the module.
            VlanGroup[] vGroups = null;
            vGroups = _context.getFWSM().getAssignedVlanGroups();
            // Both a null and an empty array fall through to requesting a free group ID.
            if(vGroups != null && vGroups.length != 0)
                _fwGroup.setVal(String.valueOf(vGroups[0].getId()));
            else{
                // No group assigned to the module yet. So give a free one
                _fwGroup.setVal(String.valueOf(
                _context.getFWSM().getServices().getAvailableGrpId()));
            }
        }
    }
    private GroupBD constructGroup(){
        GroupBD upperGroup = new GroupBD();

            _vlan =  new VLANSelectionPanel(!_isEdit,"VLAN ID",
                _device);
            // Registers this dialog so that vlanSelected and preventVLAN are called back by the
            // panel.
            _vlan.setVlanSelListener(this);
            _vlan.setWidth("Destination Address");
            // Pre-restrict all VLANs that are already allocated for 
            // this context. These should never be allowed to select again.
            _vlan.preventSelection(_context.getAllAssignedVlans(),
                "Selected VLAN is already allocated for this context.");
            upperGroup.add(_vlan);
                                                                                                                             
	    _alias = new StringFieldBD();
	    _alias.setAlias("Alias:");
	    _alias.setWidth("Destination Address");
	    upperGroup.add(_alias);   


            _fwGroup = new SelectorFieldBD();
            _fwGroup.setAlias("VLAN Group");
            _fwGroup.setWidth("100000");


                // Picker for the group field; it replaces the typed group only when the selector
                // closes with OK.
                _selGroupBtn = new MenuButtonBD() {
                    protected void
                    m$action()
                    {
                        VLANGroupSelector groupSelector = 
                            new VLANGroupSelector(_context.getFWSM());
                        groupSelector.constructUI();
                        groupSelector.open();
                        
                        // Only change the selected group if the user
                        // pressed OK (0) on the selector.
                        if(groupSelector.getAction() == 0){
                            int gid = groupSelector.getVLANGroup();
                            // Only a positive group ID is taken; 0 or a negative value leaves the
                            // field as it was.
                            if(gid > 0)
                                _fwGroup.setVal(String.valueOf(gid));
                        }
                    }
                };
                _selGroupBtn.setLabel("...");
                // Attaches the "..." button to the group field.
                _fwGroup._menuBtn = _selGroupBtn; 

            upperGroup.add(_fwGroup);  
        return upperGroup;
    }    
   
    public void
    doOK()
    {
        // Set only in edit mode after the user confirms an alias change; it later triggers
        // deleteFwInterface.
        boolean aliasChanged = false;
        try{
        // A null VLAN selection is turned into a DiceException, so it reaches the single catch
        // below like every other input error.
        if(_vlan.getSelectedVLAN() == null){
            throw new DiceException("Please select a VLAN");
        }

        // A blank or whitespace-only group field is rejected before it is parsed.
        if(_fwGroup.getVal() == null || 
           _fwGroup.getVal().trim().length() == 0)
            throw new DiceException("Please enter a VLAN Group Id");
        // Warn the user that changing the alias removes the
        // corresponding interfaces from this firewall context.
        if (_isEdit)
          if ((_oldAlias == null && _alias.getVal() != null) ||
            (_oldAlias != null && !_oldAlias.equals(_alias.getVal()))) {
                    Object[] objArr = new Object[1];
                    objArr[0] = _vlan.getSelectedVLAN();
                    String message = MessageFormat.format(
                      "Changing the alias for VLAN(s) {0} will remove corresponding " +
                      "interfaces from this firewall context. Do you want to continue ?", 
                      objArr);
                    int retVal = UIDMessageDialog.showErrorDialog(
                      1, _engine.getMainFrame(),
                      "Allocate VLAN Warning", message);
                    // A return of 1 abandons the whole OK with nothing changed and the dialog
                    // still open.
                    if (retVal == 1)
                      return;
                    else
                      aliasChanged = true;
          }
        
        try {
          // Only the numeric form is checked here; a non-number becomes a DiceException quoting
          // the group ID bounds from VlanGroup.
          Integer.parseInt(_fwGroup.getVal());
        } 
        catch (Exception ex) {
          throw new DiceException(
            "{0} is not a valid VLAN group ID. " +
            "A group ID should be between {1} and {2}.",
            _fwGroup.getVal(),
            new Integer(VlanGroup.getMinID()),
            new Integer(VlanGroup.getMaxID()));
        }
      
      // The VLAN selection is parsed only after the null check above.
      int vlanId = Integer.parseInt(_vlan.getSelectedVLAN());

      // Warn the user that changing the alias removes the
      // corresponding interfaces from this firewall context.
      if (_alias.equals(_context.getAliasFromVlan(vlanId))) {
        Object[] objArr = new Object[1];
        objArr[0] = _vlan.getSelectedVLAN();  
        String message = MessageFormat.format(
          "Changing the alias for VLAN(s) {0} will remove corresponding " +
          "interfaces from this firewall context. Do you want to continue ?",
          objArr);
        int retVal = UIDMessageDialog.showErrorDialog(
          1, _engine.getMainFrame(),
          "Firewall Context Warning", message);
        if (retVal == 1)
          return;
      }
      
      // Runs the validate counterparts of the calls below before anything is changed, so a
      // rejected configuration throws here and the context stays untouched.
      validateConfig();
      // Reached only after validation passed, so the setting is turned on only when the user
      // accepted multiple VLANs.
      if (_allowMultipleVlans)
        _context.getFWSM().getServices().setMultipleC6KMSFCFWSMAllowed(true);
      
      // Editing uses the allocate variant without the existing-allocation check, because the VLAN
      // is already allocated; a confirmed alias change then deletes the VLAN's firewall interface.
      if (_isEdit) {
        _context.allocateVlanNoExistingCheck(vlanId,_alias.getVal());
        if (aliasChanged)
          _context.deleteFwInterface(vlanId);
      } else {
        // The add path records the chosen VLAN with the panel before allocating it to the context.
        _vlan.addNewCreatedVLAN(_vlan.getSelectedVLAN(), true);
        _context.allocateVlan(vlanId,_alias.getVal());
      }
      
      // Now put the fw interface into the selected group
      int vgId = Integer.parseInt(_fwGroup.getVal());
      // A group holding only the selected VLAN is passed to editVG with ID vgId, placing this VLAN
      // in that group.
      VlanGroup vg = new VlanGroup(vgId);
      vg.addVlan(Integer.parseInt(_vlan.getSelectedVLAN()));
      if (_context.getFWSM().getServices().isVGThere(vgId))
        _context.getFWSM().editVG(vg);
      else
        _context.getFWSM().editVG(vg);                             
            
        } catch (DiceException e) {
            // Failures from the input checks, validateConfig and the apply steps all land here,
            // and the return skips super.doOK.
            UIDMessageDialog.showErrorDialog(
                0,
                _engine.getMainFrame(),
                "VLAN Error", e.getMessage());
            return;
        }
        super.doOK();
    }
    
    /**
     * Dry run of doOK's apply steps through the validate* calls. It then checks whether the group
     * would create multiple VLANs between MSFC and the firewall, unless the services already allow
     * that. That case is caught as MultipleVlanException and either becomes a DiceException or, if
     * the user agrees, sets _allowMultipleVlans.
     */
    void validateConfig() throws DiceException {
      try {
        int vlanId = Integer.parseInt(_vlan.getSelectedVLAN());
        // The same edit/add split as in doOK, so the check matches the call that will follow.
        if (_isEdit)
          _context.validateallocateVlanNoExistingCheck(vlanId,_alias.getVal());
        else
          _context.validateallocateVlan(vlanId,_alias.getVal());

        // Validate putting the fw interface into the selected group
        int vgId = Integer.parseInt(_fwGroup.getVal());
        VlanGroup vg = new VlanGroup(vgId);
        vg.addVlan(Integer.parseInt(_vlan.getSelectedVLAN()));
        if (_context.getFWSM().getServices().isVGThere(vgId))
          _context.getFWSM().validateeditVG(vg);
        else
          _context.getFWSM().validateeditVG(vg);                             
            
        // Once multiple VLANs are allowed, the multiple-VLAN check is skipped.
        if (!_context.getFWSM().getServices().areMultipleC6KMSFCFWSMAllowed()) {
          VLANConnInfo vc = new VLANConnInfo(_context.getFWSM().getServices());
            
          if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_context.getFWSM(),vg,false))
            throw new MultipleVlanException();
        }
      } catch (MultipleVlanException mex) {
                        Object[] errArgs = new Object[1];
                        errArgs[0] = _vlan.getSelectedVLAN();
                        // The set holds just the selected VLAN and fills the {0} placeholder of
                        // the error below.
                        IntSet iSet = new IntSet();
                        iSet.add(_vlan.getSelectedVLAN());
                        String message =  
                           MessageFormat.format(
                            "Configuring VLAN {0} will result in multiple VLANs between MSFC and " +
                            "Firewall. Enabling multiple VLAN interfaces may result in " +
                            "traffic bypassing the Firewall module. Use with caution.\n" +
                            "Do you want to allow multiple VLANs betwen MSFC and Firewall?",
                            errArgs);
                        // If the services do not allow the multiple-VLAN command, the user is not
                        // asked and the configuration is rejected outright.
                        if (!_context.getFWSM().getServices().isMultipleVlanCommandAllowed())
                          throw new DiceException(
                            "These VLANs {0} will result in multiple VLANs between MSFC " +
                            "and Firewall. This is not allowed in this IOS version. " +
                            "Please select some other VLANs.",iSet);

                        int returnVal = UIDMessageDialog.showErrorDialog(
                             1,_engine.getMainFrame(),
                             "Multiple VLANs Warning",message.toString());
                        // Any answer other than 0 is a refusal and aborts the OK with an error.
                        if(returnVal != 0){
                            throw new DiceException(
                              "Configuration cannot be performed unless multiple VLANs " +
                              "are allowed between MSFC and Firewall modules.");
                        }
                        _allowMultipleVlans = true;
          }        
      }
    
    private void constructDialogButtons() {
        _buttons = new
            ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }
    
    /**
     * Both arguments are ignored; the suggestion comes from the panel's current selection, with
     * null or blank selections skipped.
     */
    public
    void vlanSelected(int[] vlan, String panelId){
        // If the selected vlan is part of some vlan group
        // then get that group ID and display it.
        // Otherwise use the first group assigned to the module,
        // or a free VLAN group ID.
        if(_vlan.getSelectedVLAN() == null || 
               _vlan.getSelectedVLAN().trim().length() == 0)
            return;


            // The selection is parsed as an int; only null and blank values are filtered above.
            int vId = Integer.parseInt(_vlan.getSelectedVLAN());
            if(_context.getFWSM().getServices().
                isVlanInGroup(vId)){
               _fwGroup.setVal(
                  String.valueOf(_context.getFWSM().getServices().getVGId(vId)));
                                                                                                                             
            }else{
                // VLAN is not part of a VLAN group. So use the first group
                // assigned to the module.
                VlanGroup[] vGroups = null;
                vGroups = _context.getFWSM().getAssignedVlanGroups();
                if(vGroups != null && vGroups.length != 0)
                    _fwGroup.setVal(String.valueOf(vGroups[0].getId()));
                else{
                    // No group assigned to the module yet. So give a free one
                    _fwGroup.setVal(String.valueOf(
                    _context.getFWSM().getServices().getAvailableGrpId()));
                }
            }

    }
    
    /*
     * Checks whether the specified vlan ID may be selected.
     * Throws if the validation of the VLAN fails.
     */
    public
    void preventVLAN(int[] vlan, String panelId) throws DiceException {
      // Only vlan[0] is checked, so the array must hold at least one ID; a DiceException from the
      // check propagates to the caller.
      ValidationUtils.checkForNonRecConfig(_device,
                                           _context.getFWSM(),
                                           vlan[0]);
    }
    
}
