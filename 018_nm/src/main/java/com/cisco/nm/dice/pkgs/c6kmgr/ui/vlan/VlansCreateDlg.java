/*
 * Builds and runs the dialog that creates a single VLAN on a device. The user picks a VLAN ID
 * through a "..." menu that opens VLANDlg, then sets name and status, access and trunk port
 * membership and, for the layer-3 capable variants, an SVI. Port and SVI edits are staged against
 * _imCloned, a copy of the device's InterfaceModel that is re-cloned each time the chosen ID
 * changes. doOK runs the checks in order: ID present, VLAN creation, prevented IDs, VLAN state,
 * then SVI. Only after those does it create the VLAN, commit ports and the SVI, and close. Any
 * DiceException is shown in an error dialog and leaves the dialog open.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.AccessPortsPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.TrunkPortsPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanMediaType;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanStateField;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.text.MessageFormat;

public class VlansCreateDlg extends DialogBD
{
   Device _device;
   VlanModel _vm;
   InterfaceModel _im;
   /**
    * Working copy of _im that the port panels and the SVI panel read and validate against. It is
    * replaced on every VLAN ID change, so the panels must be rebound to the new copy each time.
    */
   InterfaceModel _imCloned;
   
   /**
    * Stays null until the user confirms an ID in the VLANDlg, and doOK rejects a null value before
    * anything else runs.
    */
   Integer _vlanNumber;
   SelectorFieldBD _vlanNoFld;

   VlanStateField _vlanState;
   StringFieldBD _vlanName;
   StringFieldBD _mediaType;
   VariantBD _sviVariant;
   
   AccessPortsPanel _accessPortsPanel;
   TrunkPortsPanel _trunkPortsPanel;
   SVIPanel _sviPanel;

   /**
    * When false, constructSVIGrp is never called, so _sviPanel and _sviVariant stay null and every
    * use of them must sit behind this flag.
    */
   boolean _showSVIFlds;

   /**
    * Seeded from Services. SVIPanel.validate can switch it to true after the user agrees to
    * multiple VLANs, and SVIPanel.commit then writes that choice back to Services.
    */
   boolean _allowMultipleVlans = false;
   int _vlanType;
   Services _services;
   
   /**
    * VLAN IDs that doOK refuses; null means no ID is refused.
    */
   public int[] _preventedVLANs;
   /**
    * Error text used when a prevented ID is chosen; doOK fills in a default the first time it is
    * needed if none was set.
    */
   String _errMsg;

   /**
    * Told about the chosen ID, tagged with _uniqueId, once that ID has passed the prevented-ID
    * check in doOK.
    */
   public VLANSelListener _listener;
   public String _uniqueId;
   
   public VlansCreateDlg(Device device, int vlanTypeSpecification)
      throws Exception
   {
      _device = device;
      _services = (Services) _device.lookupModel(Services.class);
      _vlanType = vlanTypeSpecification;
      
      // LAYER2_OR_LAYER3_VLAN and LAYER3_VLAN both get SVI fields; only LAYER2_VLAN goes without
      // them.
      _showSVIFlds = (_vlanType == AddBtn.LAYER2_OR_LAYER3_VLAN) || (_vlanType == AddBtn.LAYER3_VLAN);
      
      _vm = (VlanModel) _device.lookupModel(VlanModel.class);
      _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
      // The clone must exist before construct runs, because the access and trunk panels are built
      // on it.
      _imCloned = _im.cloneModel();
      _allowMultipleVlans = _services.areMultipleC6KMSFCFWSMAllowed();

      // The plain "Add VLAN " title covers LAYER2_OR_LAYER3_VLAN and any other type value.
      if (_vlanType == AddBtn.LAYER3_VLAN)
         _title = "Add Layer 3 VLAN ";
      else if (_vlanType == AddBtn.LAYER2_VLAN)
         _title = "Add Layer 2 VLAN ";
      else
         _title = "Add VLAN ";

      // fixed format size
      if (_showSVIFlds)
         setSize(300, 380);
      else
         setSize(300, 240);
         
      // larger size for the Solaris client
      if (_showSVIFlds)
         setSize(ClientType.SOL,300, 410);
      else
         setSize(ClientType.SOL,300, 260);

      // Runs last because it reads _vlanType, _showSVIFlds and _imCloned, which are all set above.
      construct();
   }
   
   /**
    * Adds the controls in display order: ID selector, name, status, media type, access ports,
    * trunk ports and the optional SVI group. It then sets the OK, Cancel and Help buttons, with a
    * help tag that depends on whether SVI fields are shown.
    */
   void construct()
      throws Exception
   {
      constructVlanNo();
      
      _vlanName = StringFieldBD.create("VLAN Name", null);
      _vlanState = VlanStateField.create("Status", VlanState.active);
      // The sample string sizes the field wide enough to show the longest state text.
      _vlanState.setWidth(" suspend ");
      _mediaType = StringFieldBD.create("Media Type", VlanMediaType.ethernet.getDescr());
      // Media type always shows the ethernet description and cannot be edited.
      _mediaType._options.incl(FieldOption.READONLY);

      add(_vlanName);
      add(_vlanState);
      add(_mediaType);
      
      constructAccessPort();
      constructTrunkPort();
      if (_showSVIFlds)
         constructSVIGrp();
         
      StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
      if (_showSVIFlds)
         helpBtn.setHelpTag("vlan_layer3_create_single");
      else
         helpBtn.setHelpTag("vlan_layer2_create_single");

      // buttons
      _buttons = new ButtonBD[3];
      _buttons[0] = new StdButtonBD(ButtonType.OK);
      _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
      _buttons[2] = helpBtn;
   }
      
   /**
    * Fields for the VLAN's SVI. validate and commit follow the same branches: an existing SVI is
    * edited or deleted, and a new one is added only when the SVI variant is checked. validate
    * works on the clone for existing SVIs and on a fresh SVI for new ones, while commit applies
    * the result to the live _im.
    */
   class SVIPanel extends GroupBD
   {
      public StringFieldBD _descr;
      public AdminStatusField _adminStatus;
      public IPAddressFieldBD _ipAddr;
      public NetmaskComboField _mask;
      
      SVIPanel()
      {
         _descr = new StringFieldBD();
         _descr.setAlias("Description");
         
         _adminStatus = AdminStatusField.create("Admin Status", AdminStatus.up);
         _adminStatus.setWidth("xdownx");
         
         _ipAddr = new IPAddressFieldBD();
         _ipAddr.setAlias("IP Address");
         
         _mask = new NetmaskComboField(new String[] {"255.0.0.0", "255.255.0.0", "255.255.255.0"});
         _mask.setAlias("Mask");
         
         add(_descr);
         add(_adminStatus);
         add(_ipAddr);
         add(_mask);
         
         // Starts disabled; it is enabled once an ID is chosen, or at once for a layer-3 dialog by
         // constructSVIGrp.
         setEnabled(false);
      }
      
      /**
       * Toggles each of the four fields in turn.
       */
      public void setEnabled(boolean status)
      {
         _descr.setEnabled(status);
         _adminStatus.setEnabled(status);
         _ipAddr.setEnabled(status);
         _mask.setEnabled(status);
      }
      
      /**
       * Fills the fields from the clone's SVI for vlanId and checks the variant. When no SVI
       * exists, it unchecks the variant and resets the fields to empty values with admin status
       * up.
       */
      void populateSVIData(int vlanId)
      {
         SVI svi = _imCloned.getSVI(vlanId);        
         if(svi != null) {
            _sviVariant.setVal(true);
            _descr.setVal(svi._description);
            _adminStatus.setVal(svi._adminStatus);
            _ipAddr.setVal(svi.getPrimIpAddr());
            _mask.setVal(svi.getPrimIpMaskAsStr());
         } else {
            _sviVariant.setVal(false);
            _descr.setVal(null);
            _adminStatus.setVal(AdminStatus.up);
            _ipAddr.setVal(null);
            _mask.setVal(null);
         }
         
         if(_vlanType == AddBtn.LAYER3_VLAN && !_sviVariant.getVal()) 
         {
            /* Layer 3 VLAN should always have an associated SVI. Creating an SVI 
             * automatically if it is not created by customer for already existing VLAN 
             * for which SVI does not exist yet. Selecting the SVI btn in this case would
             * be equivalent to creating an SVI with admin status = UP, no IP address
             * and null description */
            _sviVariant.setVal(true);
         }
      }
      
      /**
       * The multiple-VLAN check runs only while multiples are not yet allowed and at least one
       * ServiceType.MSFC blade exists, and it looks only at the first blade. If that blade's
       * services refuse the multiple-VLAN command, validation throws. Otherwise the user is asked,
       * and only YES sets _allowMultipleVlans; any other answer throws.
       */
      public void validate(int vlanNo)
         throws DiceException
      {
         if (!_allowMultipleVlans)
         {
            VLANConnInfo vc = new VLANConnInfo(_services);
            Blade blades[] = _services.getSvcBlades(ServiceType.MSFC);
            if (blades != null && blades.length > 0)
            {
                C6KMSFC msfc = (C6KMSFC) blades[0];
                if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(msfc, vlanNo, false))
                {
                  if (!msfc.getServices().isMultipleVlanCommandAllowed())
                    throw new DiceException("VLAN {0} is already configured between MSFC and Firewall. Selecting VLAN {1} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLANs is not supported in the Cisco IOS version running on the switch.\nYou may select already configured VLANs for further configuration.",  vc.getMSFCAndFWSMVlans(msfc), String.valueOf(vlanNo));
                  String message = MessageFormat.format("Configuring VLAN {0} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLAN interfaces may result in traffic bypassing the Firewall module. Use with caution.\nDo you want to allow multiple VLANs betwen MSFC and Firewall?",new String[] { String.valueOf (vlanNo)});
                  int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,getEngineIf().getMainFrame(),"Multiple VLANs Warning",message);
                  if (returnVal != UIDMessageDialog.YES_CLICKED)
                     throw new DiceException("Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");
                  else
                    _allowMultipleVlans = true;
                }
            }
         }
         
         // An existing SVI is edited on the clone and checked with validateEditSVI. An unchecked
         // variant instead checks whether that SVI may be deleted.
         SVI clonedSVI = _imCloned.getSVI(_vlanNumber.intValue());
         if (clonedSVI != null)
         {
            if (_sviVariant.getVal())
            {
               clonedSVI.setDescription(_descr.getVal());
               clonedSVI.setAdminStatus(_adminStatus.getVal());

               String is = _ipAddr.getStringVal();
               String ms = _mask.getStringVal();
               // The pair is validated if either field is non-empty, so an IP without a mask, or a
               // mask without an IP, is still passed through as a pair.
               if ((is != null && is.length() > 0) || (ms != null && ms.length() > 0)) {
                  clonedSVI.validateSetPrimIpAddrAndMask(is, ms);
                  clonedSVI.setPrimIpAddrAndMaskWithoutValidate(new AddressMask(new IPAddress(is), new Netmask(ms)));//This is done as 'validateSetPrimIpAddrAndMask' just validates and does not actually set.
               } else {
                  clonedSVI.setPrimIpAddrAndMaskWithoutValidate(null);// if both IP addr and Mask are empty, clear address
               }

               _imCloned.validateEditSVI(clonedSVI);
            }
            else
            {
               _imCloned.validateDeleteSVI(clonedSVI);
            }
         }
         else
         {
            // For a new SVI, nothing is validated when the variant is unchecked, since there is
            // nothing to delete. A checked variant builds a fresh SVI bound to the live _im and
            // checks it with validateAddSVI.
            if (_sviVariant.getVal())
            {
               SVI svi = new SVI(_vlanNumber.intValue(), _im);
               svi.setDescription(_descr.getVal());
               svi.setAdminStatus(_adminStatus.getVal());

               String is = _ipAddr.getStringVal();
               String ms = _mask.getStringVal();
               if ((is != null && is.length() > 0) || (ms != null && ms.length() > 0)) {
                  svi.validateSetPrimIpAddrAndMask(is, ms);
                  svi.setPrimIpAddrAndMaskWithoutValidate(new AddressMask(new IPAddress(is), new Netmask(ms)));
               }

               _im.validateAddSVI(svi);
            }
         }
      }
      
      /**
       * Applies the same choices to the live _im: editIntf for a changed SVI, deleteSVI when an
       * existing SVI is unchecked, and addSVI for a new one. The multiple-VLAN permission is then
       * stored in Services if it was granted.
       */
      public void commit()
         throws DiceException
      {
         SVI origSVI = _im.getSVI(_vlanNumber.intValue());
         if (origSVI != null)
         {
            if (_sviVariant.getVal())
            {
               origSVI.setDescription(_descr.getVal());
               origSVI.setAdminStatus(_adminStatus.getVal());
               
               String is = _ipAddr.getStringVal();
               String ms = _mask.getStringVal();
               // Here the validating setter is used, whereas validate only ran the check and then
               // set the value without validation on the clone.
               if ((is != null && is.length() > 0) || (ms != null && ms.length() > 0))
                  origSVI.setPrimIpAddrAndMask(new AddressMask(new IPAddress(is), new Netmask(ms)));
               else
                  origSVI.setPrimIpAddrAndMaskWithoutValidate(null);// if both IP addr and Mask are empty, clear address
         
               _im.editIntf(origSVI);
                             
               if(_allowMultipleVlans) 
               {
                  _services.setMultipleC6KMSFCFWSMAllowed(true);
               }
            }
            else
            {
               // Unchecking the variant for a VLAN that already has an SVI removes that SVI.
               _im.deleteSVI(origSVI);
            }
         }
         else
         {
            if (_sviVariant.getVal())
            {
               SVI svi = new SVI(_vlanNumber.intValue(), _im);
               svi.setDescription(_descr.getVal());
               svi.setAdminStatus(_adminStatus.getVal());
               
               String is = _ipAddr.getStringVal();
               String ms = _mask.getStringVal();
               // A new SVI with both fields empty is added with no address, so no explicit
               // clearing is needed, unlike the edit branch.
               if ((is != null && is.length() > 0) || (ms != null && ms.length() > 0))
                  svi.setPrimIpAddrAndMask(new AddressMask(new IPAddress(is), new Netmask(ms)));
               
         
               _im.addSVI(svi);
                             
               if(_allowMultipleVlans) 
               {
                  _services.setMultipleC6KMSFCFWSMAllowed(true);
               }
            }            
         }
         
         if(_allowMultipleVlans) 
         {
            _services.setMultipleC6KMSFCFWSMAllowed(true);
         }
      }
   }

   /**
    * The ID field is uneditable, so this menu action is the only way _vlanNumber and the field
    * text change.
    */
   void constructVlanNo()
   {
      MenuButtonBD menu = new MenuButtonBD()
      {
         public void m$action()
         {
            // The current number is passed in; on the first open it is null.
            VLANDlg dlg = new VLANDlg(_vlanNumber, _vm);
            dlg.open();
            
            // An action of 0 is taken as confirmation. Picking the same ID again skips everything
            // below, so edits already staged on the clone are kept.
            if (dlg.getAction() == 0)
            {
               if (!dlg._vlan.equals(_vlanNumber))
               {
                  _vlanNumber = dlg._vlan;
                  _vlanNoFld.setVal(String.valueOf(_vlanNumber));

                  try
                  {
                     // A fresh clone drops any port or SVI edits made for the previous ID. Both
                     // port panels are rebound to it and enabled.
                     _imCloned = _im.cloneModel();
                     _accessPortsPanel.setVlan(_vlanNumber, _imCloned);
                     _accessPortsPanel.setEnabled(true);
                     
                     // The trunk panel takes a set of VLANs; here the set holds just the one
                     // chosen ID.
                     IntSet set = new IntSet();
                     set.add(_vlanNumber.intValue());
                     _trunkPortsPanel.setVlans(set, _imCloned);
                     _trunkPortsPanel.setEnabled(true);

                     // The SVI controls are enabled only once an ID exists, and are refilled from
                     // the new clone.
                     if (_showSVIFlds) {
                        _sviVariant.setEnabled(true);
                        _sviPanel.setEnabled(true);
                        _sviPanel.populateSVIData(_vlanNumber);
                     }
                  }
                  catch (Exception ex)
                  {
                     // A failure here is only logged, leaving the dialog with whatever panels were
                     // already rebound.
                     Log.printStackTrace(ex);
                  }
               }
            }
         }
      };
      menu.setLabel("...");

      _vlanNoFld = new SelectorFieldBD();
      _vlanNoFld._menuBtn = menu;
      _vlanNoFld.setAlias("VLAN ID");
      _vlanNoFld._options.incl(FieldOption.UNEDITABLE);
      // The sample string sizes the field for six characters.
      _vlanNoFld.setWidth("123456");
      add(_vlanNoFld);
   }
   
   void constructAccessPort()
      throws Exception
   {
      // Like the trunk panel, it stays disabled until a VLAN ID is chosen.
      _accessPortsPanel = new AccessPortsPanel(_imCloned);
      _accessPortsPanel.setParentDlgHandle(this);
      _accessPortsPanel.setEnabled(false);
      add(_accessPortsPanel);
   }

   void constructTrunkPort()
      throws Exception
   {
      _trunkPortsPanel = new TrunkPortsPanel(_imCloned);
      _trunkPortsPanel.setParentDlgHandle(this);
      _trunkPortsPanel.setEnabled(false);
      add(_trunkPortsPanel);
   }
   
   /**
    * The variant enables or disables the SVI panel whenever it changes or is displayed. A layer-3
    * dialog starts with the variant checked and enabled. LAYER2_OR_LAYER3_VLAN starts unchecked
    * and disabled until an ID is picked.
    */
   void constructSVIGrp()
   {
      _sviPanel = new SVIPanel();

      _sviVariant = new VariantBD()
         {
            public void g$onChange()
            {
               _sviPanel.setEnabled(getVal());
            }
            
            public void g$onDisplay()
            {
               _sviPanel.setEnabled(getVal());
            }
         };
      _sviVariant._alias = " SVI ";
      _sviVariant.setVal(false);
      if (_vlanType == AddBtn.LAYER3_VLAN) {
         _sviVariant.setEnabled(true);
         _sviPanel.setEnabled(true);
         _sviVariant.setVal(true);
     }
      else
         _sviVariant.setEnabled(false);
         
      GroupBD[] grp = new GroupBD[1];
      grp[0] = _sviPanel;
      _sviVariant.setGroups(grp);
      add(_sviVariant);
   }

   /**
    * Also refreshes the port panels, which are not refreshed by the base refresh.
    */
   public void refresh()
   {
      super.refresh();
      _accessPortsPanel.refresh();
      _trunkPortsPanel.refresh();
   }
   
   /**
    * Every check runs before any change to the models. The VLAN is then created, its status set,
    * ports committed, and finally the SVI is applied or removed. A DiceException at any step shows
    * "Add VLAN Error" and returns without closing.
    */
   public void doOK()
   {
      try
      {
         if (_vlanNumber == null)
            throw new DiceException("Please enter a valid VLAN number");
         
      int vlanNo = _vlanNumber.intValue();
         String name = _vlanName.getVal();

         _vm.validateCreateVlan(vlanNo, name);

         // A linear scan: with _preventedVLANs = {10, 20} and vlanNo 20, isFound becomes true and
         // _errMsg is thrown.
         boolean isFound = false;
         if(_preventedVLANs != null) {
            for(int i = 0; i < _preventedVLANs.length; i++) {
               if(vlanNo == _preventedVLANs[i]) {
                  isFound = true;
                  break;
               }
            }
         }
         
         if(isFound == true) {
            if(_errMsg ==null)
               _errMsg = "Selection of this VLAN is not allowed.";
            throw new DiceException(_errMsg);
         }else {
            // The listener receives a one-element array holding the accepted ID.
            int[] pv = new int[1];
            pv[0] = vlanNo;
            if(_listener != null)
               _listener.preventVLAN(pv,_uniqueId);
         }
      
         
         
         _vm.validateVlanState(_vlanState.getVal(),vlanNo);
         boolean deleteSVIFlag = true;
         boolean createSVIFlag = true;
         // In a layer-3 dialog with the SVI unchecked, the user is asked. Answer 1 clears
         // createSVIFlag and answer 0 checks the variant. With LAYER2_OR_LAYER3_VLAN unchecked,
         // createSVIFlag stays true, so SVIPanel.validate still runs; there it only checks
         // deleting an existing SVI.
         if (_showSVIFlds)
         {
             if (!_sviVariant.getVal())
             {             
                 if (_vlanType == AddBtn.LAYER3_VLAN) {
                     String createSVIWarnMsg = MessageFormat.format("To create a Layer 3 VLAN, you must also create a switched virtual interface(SVI); otherwise, your new VLAN will be a Layer 2 VLAN. \nDo you want to create an SVI for VLAN {0}?",new String[] {String.valueOf(vlanNo)});
                     int retVal = com.cisco.nm.uid.dapi.UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,getEngineIf().getMainFrame(),"Add VLAN Error",createSVIWarnMsg);
                     if(retVal == 1)
                         createSVIFlag = false;
                     else if(retVal == 0)
                         _sviVariant.setVal(true);
                 }  
             }
             if (_sviVariant.getVal() || createSVIFlag)
                _sviPanel.validate(vlanNo);
         } else {
             // Without SVI fields, an SVI already on the live model triggers a prompt. Only NO
             // keeps it; any other answer leaves deleteSVIFlag true and the SVI is removed below.
             SVI tmpSVI = _im.getSVI(vlanNo);
             if (tmpSVI != null)
             {
                String deleteSVIWarnMsg = MessageFormat.format("An SVI exists for VLAN {0}. \nDo you want to delete the SVI to make VLAN {0} as a Layer 2 VLAN?",new String[] {String.valueOf(vlanNo)});
                int retVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,getEngineIf().getMainFrame(),"Add VLAN Error",deleteSVIWarnMsg);
                if(retVal == UIDMessageDialog.NO_CLICKED)
                    deleteSVIFlag = false;
             }
         }

         // new vlan
         _vm.createVlan(vlanNo, name);
         
         // vlan State
         Vlan v = _vm.getVlan(vlanNo);
         // The status is set on the Vlan fetched right after createVlan, so it must follow that
         // call.
         v.setStatus(_vlanState.getVal());
         
         // access ports
         _accessPortsPanel.commit(_im);
         
         // trunk ports
         _trunkPortsPanel.commit(_im);
         
         // With SVI fields, SVIPanel.commit decides whether to add, edit or delete the SVI from
         // the variant state.
         if (_showSVIFlds)
         {
            _sviPanel.commit();// SVI address setting in SVIPanel
         } else {
             // The SVI is read again from the live model after the port commits, and deleted only
             // if the user did not answer NO earlier.
             SVI tmpSVI = _im.getSVI(vlanNo);
             if (tmpSVI != null)
             {
                 if (deleteSVIFlag)//Based on user action it is decided whether to delete SVI or not
                    _im.deleteSVI(tmpSVI);
             }
         }     
        
      }
      catch (DiceException ex)
      {
         UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Add VLAN Error", ex.getMessage());
            
         return;
      }
      
      // Reached only when every step above finished without a DiceException.
      super.doOK();
   }
   
   /**
    * Returns the text the selector shows, which is set only from the VLANDlg menu action.
    */
   public String getVlanNumber()
   {
      return _vlanNoFld.getVal();
   }
}
