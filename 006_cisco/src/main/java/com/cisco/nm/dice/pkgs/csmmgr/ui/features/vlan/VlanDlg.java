/*
 * Dialog for adding or editing one CSM VLAN: an upper row of fields for VLAN id, type, IP address
 * and netmask, and a lower tabbed area with alias, gateway and static-route tables. Every edit
 * goes straight to the shared CSMVlan object: field change handlers update it, and the Add/Delete
 * buttons open sub-dialogs or call delete methods on it, then reload the matching table. The
 * alias, gateway and route Add buttons stay disabled until the typed address and mask form a valid
 * host. doOK copies the final id, type, IP and mask into the VLAN, then adds it to the VlanModel
 * or updates it there.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMRoute;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlanType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

public class VlanDlg extends DialogBD
{
     /**
      * Target device, the model that receives the finished VLAN, and the VLAN being built or
      * edited. Tables, sub-dialogs and change handlers all work on this same _csmVlan.
      */
     Device _device;
     VlanModel _vlanModel;
     CSMVlan _csmVlan;

     IntegerFieldBD _vlanId;
     ComboFieldBD _vlanType;
     IPAddressFieldBD _ipAddr;
     NetmaskComboField _mask;

     AliasGatewayTable _aliasTbl=null;
     StdButtonBD _aliasAdd;
     StdButtonBD _aliasDelete;

     AliasGatewayTable _gwayTbl=null;
     StdButtonBD _gwayAdd;
     StdButtonBD _gwayDelete;

     RouteTable _routeTbl=null;
     StdButtonBD _routeAdd;
     StdButtonBD _routeDelete;

     /**
      * Tab container holding the alias/gateway group and the route group; _aliasRrouteVal holds
      * the tab captions in the same order.
      */
     VariantBD _aliasRroute;
     ComboValue _aliasRrouteVal;

     /**
      * _mode selects which VLAN types may be chosen ("ALL", "CLIENT" or "SERVER"). _isEdit tells
      * editing an existing VLAN apart from creating one.
      */
     String _mode;
     boolean _isEdit;


     public VlanDlg(Device device, VlanModel vlanModel, CSMVlan csmVlan,
                            String mode, boolean isEdit)
     {
          // update mode: either EDIT or NEW
          _device = device;
          // The fields must be set before constructUI, because building the widgets reads _mode,
          // _isEdit and _csmVlan.
          _vlanModel = vlanModel;
          _csmVlan = csmVlan;
          _mode = mode;
          _isEdit = isEdit;
          constructUI();
          _title = "Add VLAN";

          if (_isEdit)
          {
              _title = "Edit VLAN";
              setHelpTag("edit_vlans");
              // Only an existing VLAN has values to copy into the fields; a new one keeps the
              // defaults set while building.
              populate_uppergroup();
          }
          else
          {
              _title = "Add VLAN";
              setHelpTag("create_vlans");
          }
          setSize (500,350);
     }


     public void g$onDisplay()
     {
           // Runs each time the dialog is shown and overrides the enabled states set while
           // building. Without a saved IP address, aliases, gateways and routes cannot be added
           // until the IP/mask change handlers find a valid host.
           if (_isEdit==false)
           { // while adding vlan, we cannot do these stuffs
               _aliasAdd.setEnabled(false);
               _gwayAdd.setEnabled(false);
               _routeAdd.setEnabled(false);

               return;
           }
           if (_csmVlan.getIPAddress()==null)
           { // while editing vlan w/o IP, we cannot do these stuffs
               _aliasAdd.setEnabled(false);
               _gwayAdd.setEnabled(false);
               _routeAdd.setEnabled(false);
               return;
           }
     }


     void constructUI()
     {
          // The upper row gets zero weight so it keeps its height. The lower tab area gets all
          // extra space and fills in both directions.
          add(construct_uppergroup(), new LayoutConstraints()
                                      .setGridx(0).setGridy(0)
                                      .setWeighty(0.0).setWeightx(0.0)
                                      .setAnchor(AnchorType.NORTHWEST)
                                      .setFill(FillType.HORIZONTAL)
                                      .setInsets(10, 10, 5, 0));
          add (construct_lowergroup(),new LayoutConstraints()
                                      .setGridx(0).setGridy(1)
                                      .setWeighty(1.0).setWeightx(1.0)
                                      .setGridheight(1)
                                      .setAnchor(AnchorType.NORTHWEST)
                                      .setFill(FillType.BOTH)
                                      .setInsets(5,10,15,0));
          constructDialogButtons();
     }


     private void constructDialogButtons()
     {
           // OK runs doOK, Cancel closes without touching the model, and Help uses the tag set in
           // the constructor.
           _buttons = new ButtonBD[] {
                                      new StdButtonBD(ButtonType.OK),
                                      new StdButtonBD(ButtonType.CANCEL),
                                      new StdButtonBD(ButtonType.HELP)
                                     };
     }


     private GroupBD construct_uppergroup()
     {
          GroupBD upperGroup = new GroupBD();
          GroupBD upper_left_Group = new GroupBD();
          GroupBD upper_right_Group = new GroupBD();
          // Each accepted change is written to the VLAN at once. A DiceException from setVlanId is
          // ignored here; for a new VLAN, doOK sets the id again and reports the error there.
          _vlanId = new IntegerFieldBD(){
                   public void g$onChange()
                   {
                       try { _csmVlan.setVlanId(getVal()); }
                       catch(DiceException ex) {}
                   }
                   };
          _vlanId.setAlias("VLAN ID");
          // The width is given as a sample string, so the field is sized to fit that text rather
          // than a column count.
          _vlanId.setWidth("CSM VLAN TYPE  ");

          _vlanType = new ComboFieldBD(){
                   public void g$onChange()
                   { _csmVlan.setVlanType(getCSMVlanType(_vlanType.getStringVal())); }
                   };
          CSMVlanType[] type = CSMVlanType.getAll();
          for (int i=0;i<type.length;i++)
               { _vlanType.add(type[i].getDescr()); }
          _vlanType.setAlias("Type");
          _vlanType.setWidth("CSM VLAN TYPE");

          _ipAddr = new IPAddressFieldBD(){
                    public void g$onChange() throws DiceException
                    {
                           // The IP field and the mask field share this logic. After every change
                           // the three Add buttons are enabled only while both values form a valid
                           // host, so a partly typed address disables them.
                           boolean isValidIp=checkVlanIPAddressAndMask();
                           _gwayAdd.setEnabled(isValidIp);
                           _aliasAdd.setEnabled(isValidIp);
                           _routeAdd.setEnabled(isValidIp);
                    }
                    };
          _ipAddr.setAlias("IP Address");
          _ipAddr.setWidth("   255.255.255.255  ");

          _mask = new NetmaskComboField(new String[]{"255.0.0.0", "255.255.0.0","255.255.255.0"})
           {
                   public void g$onChange() throws DiceException
                   {
                           boolean isValidIp=checkVlanIPAddressAndMask();
                           _gwayAdd.setEnabled(isValidIp);
                           _aliasAdd.setEnabled(isValidIp);
                           _routeAdd.setEnabled(isValidIp);
                   }
           };

          // define whether the below fields should readonly/editable by default
          if (_mode.equals("ALL"))
          {
                if (_isEdit==true)
                {
                    _vlanId._options.incl(FieldOption.READONLY);
                    _vlanType.setVal(_csmVlan.getVlanType().getDescr());
                    _vlanType._options.incl(FieldOption.READONLY);
                }
                else
                {
                    _vlanType.setVal(CSMVlanType.client.getDescr());
                    _vlanType._options.incl(FieldOption.UNEDITABLE);
                }
          }
          else if (_mode.equals("CLIENT")==true)
               {
                    if (_isEdit==true)
                        _vlanId._options.incl(FieldOption.READONLY);
                    _vlanType.setVal(CSMVlanType.client.getDescr());
                    _vlanType._options.incl(FieldOption.READONLY);
               }
          else if (_mode.equals("SERVER")==true)
               {
                    if (_isEdit==true)
                        _vlanId._options.incl(FieldOption.READONLY);
                    _vlanType.setVal(CSMVlanType.server.getDescr());
                    _vlanType._options.incl(FieldOption.READONLY);
               }

          upper_left_Group.add(_vlanId);
          upper_left_Group.add(_vlanType);
          upper_right_Group.add(_ipAddr);
          upper_right_Group.add(_mask);

          // Horizontal layout puts the id/type column on the left and the IP/mask column on the
          // right.
          upperGroup._layoutMode=Orientation.HORIZONTAL;
          upperGroup.add(upper_left_Group);
          upperGroup.add(upper_right_Group);

          return upperGroup;
     }


     private VariantBD construct_lowergroup()
     {
          GroupBD alias_gatewaygroup = new GroupBD();
          alias_gatewaygroup._layoutMode =Orientation.HORIZONTAL;
          alias_gatewaygroup.setLabel("Aliases & Gateways");
          alias_gatewaygroup.add(construct_aliasgroup());
          alias_gatewaygroup.add(construct_gatewaygroup());

          GroupBD routegroup = new GroupBD();
          routegroup.add(construct_routegroup());
          routegroup.setLabel("Static Routes");

          // the above both are combine into VariantBD and set Tab Orientation
          _aliasRrouteVal = new ComboValue();
          // The captions must follow the order of _groups below: index 0 is aliases and gateways,
          // index 1 is static routes.
          _aliasRrouteVal.add(new String[]{"Aliases & Gateways","Static Routes"});

          _aliasRroute = new VariantBD();
          _aliasRroute._type = VariantType.TAB;
          _aliasRroute._value = _aliasRrouteVal;
          _aliasRroute.setLabel("Alias/Route");
          _aliasRroute._alias = "Alias/Route";
          _aliasRroute._groups = new GroupBD[] { alias_gatewaygroup, routegroup };
          // Opens on the "Aliases & Gateways" tab.
          _aliasRroute.i$setCurrIdx(0);
          return _aliasRroute;
     }



     private  GroupBD construct_aliasgroup()
     {
            GroupBD group = new GroupBD();

            group.setLabel("Aliases");

            // The true flag makes this table list the VLAN's aliases; the gateway table passes
            // false. Selecting any row allows deletion.
            _aliasTbl = new AliasGatewayTable(_csmVlan,true,_isEdit)
            {
                     public void g$onSelect(){ _aliasDelete.setEnabled(true);}
            };

            _aliasAdd = new StdButtonBD(ButtonType.ADD)
            {
                     public void m$action(){ addAlias();}
            };

            _aliasDelete = new StdButtonBD(ButtonType.DELETE)
            {
                     public void m$action(){ deleteAlias();}
            };
            // Delete stays disabled until a row is selected or an alias is added.
            _aliasDelete .setEnabled(false);

            ButtonGroupBD aliasTblButtonsGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
            ButtonBD[] aliasTblbtn = {_aliasAdd,_aliasDelete};
            aliasTblButtonsGrp.add(aliasTblbtn);

            group.add(_aliasTbl);
            group.add(aliasTblButtonsGrp);

            return group;
     }


     void addAlias()
     {
         // Silently does nothing while the typed address is not a valid host, matching the
         // disabled Add button.
         if (checkVlanIPAddressAndMask()==false) return;
         try {
                 // The typed IP and mask are written into the VLAN before the alias dialog opens,
                 // so the dialog works against the address now on screen rather than the saved
                 // one. If this fails, the error is shown and no dialog opens.
                 _csmVlan.setIPandMaskNoCheck(_ipAddr.getVal(), new Netmask(_mask.getStringVal()));
             }
         catch(DiceException ex) {
                      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "CSM VLAN Error", ex.getMessage()+"\n"+"You must fix this error before adding aliases.");
             return;
         }

         IPAddressDlg add = new IPAddressDlg(true,_csmVlan);
         add.open();
         // An action of 0 counts as accepted: the table is reloaded and the row holding the
         // address just entered is selected.
         if(add.getAction()==0) {
             _aliasTbl.populateTable();
             _aliasTbl.setSelectedRow( _aliasTbl._ipAddress.getRowIndex(add._ipAddress.getVal()));
             _aliasDelete.setEnabled(true);
         }
      }


     void deleteAlias()
     {
         int row = _aliasTbl.getSelectedRow();
         // -1 means no row is selected.
         if (row==-1) return;

         int action=UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),"Delete CSM Alias ","Delete CSM Alias  ?");
         if(action==UIDMessageDialog.NO_CLICKED) return;

         try {
             // The alias is identified by the address in column 0 together with a host mask.
             _csmVlan.deleteAlias(new IPAddress(_aliasTbl.getValueAt(row, 0).toString()), new Netmask("255.255.255.255"));
         }
         catch(DiceException ex) {
             UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Delete CSM Alias ", ex.getMessage());
             return;
         }
         _aliasTbl.populateTable();

         // Selection moves to the row above the deleted one, or stays at row 0. Example: deleting
         // row 3 of 5 selects row 2 of the remaining 4; deleting row 0 selects the new row 0. If
         // the list is now empty, Delete is disabled.
         int maxRow = _csmVlan.getAliasIP().size();
         if (maxRow>=1)
         {
            if (row==0) _aliasTbl.setSelectedRow(row);
            else { --row; _aliasTbl.setSelectedRow(row);}
         }
         _aliasDelete.setEnabled(maxRow>=1);
     }


     private  GroupBD construct_gatewaygroup()
     {
            GroupBD group = new GroupBD();

            group.setLabel("Gateways");

             // The false flag selects the gateway list of the same VLAN.
             _gwayTbl = new AliasGatewayTable(_csmVlan,false,_isEdit)
            {
                     public void g$onSelect(){ _gwayDelete.setEnabled(true);}
            };

            _gwayAdd = new StdButtonBD(ButtonType.ADD)
            {
                     public void m$action(){ addGateway();}
            };

            _gwayDelete = new StdButtonBD(ButtonType.DELETE)
            {
                     public void m$action(){deleteGateway();}
            };
            _gwayDelete.setEnabled(false);

            ButtonGroupBD gwayTblButtonsGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
            ButtonBD[] gwayTblbtn = {_gwayAdd,_gwayDelete};
            gwayTblButtonsGrp.add(gwayTblbtn);

            group.add(_gwayTbl);
            group.add(gwayTblButtonsGrp);

            return group;
     }


     void addGateway()
     {
         // Same preconditions as addAlias: a valid typed host, written into the VLAN before the
         // gateway dialog opens.
         if (checkVlanIPAddressAndMask()==false) return;

         try {
                 _csmVlan.setIPandMaskNoCheck(_ipAddr.getVal(), new Netmask(_mask.getStringVal()));
         }
         catch(DiceException ex) {
             UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "CSM VLAN Error", ex.getMessage()+"\n"+"You must fix this error before adding a gateway.");
             return;
         }

         // The false flag opens the dialog for a gateway instead of an alias.
         IPAddressDlg add = new IPAddressDlg(false,_csmVlan);
         add.open();
         if(add.getAction()==0) {
             _gwayTbl.populateTable();
             _gwayTbl.setSelectedRow( _gwayTbl._ipAddress.getRowIndex(add._ipAddress.getVal()));
             _gwayDelete.setEnabled(true);
         }
      }


     void deleteGateway()
     {
         int row = _gwayTbl.getSelectedRow();
         if (row==-1) return;

         int action=UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),"Delete CSM Gateway ","Delete CSM Gateway  ?");
         if(action==UIDMessageDialog.NO_CLICKED) return;

         try {
             // Gateways are deleted by address alone, with no mask.
             _csmVlan.deleteGateway(new IPAddress(_gwayTbl.getValueAt(row, 0).toString()));
         }
         catch(DiceException ex) {
             UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Delete CSM Gateway ", ex.getMessage());
             return;
         }
         _gwayTbl.populateTable();

         // Same selection rule as deleteAlias, counted against the remaining gateways.
         int maxRow = _csmVlan.getGateway().size();

         if (maxRow>=1)
         {
            if (row==0) _gwayTbl.setSelectedRow(row);
            else { --row; _gwayTbl.setSelectedRow(row);}
         }
         _gwayDelete.setEnabled(maxRow>=1);
     }


     GroupBD construct_routegroup()
     {
            GroupBD group = new GroupBD();

            // Unlike the alias and gateway tables, Delete is enabled only when the handler finds a
            // real selected row.
            _routeTbl = new RouteTable(_csmVlan, _isEdit) {
                    public void g$onSelect()
                    {
                        int row = _routeTbl.getSelectedRow();
                        _routeDelete.setEnabled(row!=-1);
                    }
            };

            _routeAdd = new StdButtonBD(ButtonType.ADD)
            {
                    public void m$action(){ addRoute();}
            };
            // g$onDisplay disables this again when there is no saved IP address.
            _routeAdd.setEnabled(true);

            _routeDelete = new StdButtonBD(ButtonType.DELETE){
                    public void m$action(){ deleteRoute(); }
            };
            _routeDelete.setEnabled(false);

            ButtonGroupBD rbtns = new ButtonGroupBD(Orientation.HORIZONTAL);
            ButtonBD[] rbtn = {_routeAdd,_routeDelete};
            rbtns.add(rbtn);

            group.add(_routeTbl);
            group.add(rbtns);
            return group;
     }


     void addRoute()
     {
         if (checkVlanIPAddressAndMask()==false) return;

         try {
                 // The typed IP and mask go into the VLAN first, so the route dialog sees the
                 // current network.
                 _csmVlan.setIPandMaskNoCheck(_ipAddr.getVal(), new Netmask(_mask.getStringVal()));
             }
         catch(DiceException ex) {
                      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "CSM VLAN Error", ex.getMessage()+"\n"+"You must fix this error before adding static routes.");
                      return;
         }

         // Opens the route dialog with no existing route given, so it creates a new one.
         RouteDlg add = new RouteDlg(_csmVlan,null,false);
         add.open();
         if(add.getAction()==0) {
             _routeTbl.populateTable();
             _routeTbl.setSelectedRow( _routeTbl._ipAddress.getRowIndex(add._ipAddress.getVal()));
             _routeDelete.setEnabled(true);
         }
      }


     void deleteRoute()
     {
           int row = _routeTbl.getSelectedRow();
           if (row==-1) return;

           CSMRoute route;
           // A CSMRoute equal to the selected entry is rebuilt from the row's first three column
           // values. If that fails, the error is only logged and nothing is deleted or asked.
           Object[] val = _routeTbl. getSelectedRowValue();
           try{
               route = new CSMRoute(val[0].toString(), val[1].toString(), val[2].toString());
           }
           catch(DiceException ex) { Log.printStackTrace(ex); return;}

           int action=UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),"Delete CSM Static Route ","Delete CSM Static Route  ?");
           if(action==UIDMessageDialog.NO_CLICKED) return;

           try {
                 _csmVlan.deleteRoute(route);
           }
           catch(DiceException ex) {
                      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Delete CSM Static Route ", ex.getMessage());
                      return;
           }
           _routeTbl.populateTable();

           // Routes come back as an array, so the count uses length; the selection rule is the
           // same as for aliases.
           int maxRow = _csmVlan.getRoutes().length;

           if (maxRow>=1)
           {
               if (row==0) _routeTbl.setSelectedRow(row);
               else { --row; _routeTbl.setSelectedRow(row);}
           }
           _routeDelete.setEnabled(maxRow>=1);
     }


     void populate_uppergroup()
     {
           // Id and type are always copied. IP and mask are left empty when the VLAN has no
           // address.
           _vlanId.setVal(_csmVlan.getVlanId());
           _vlanType.setVal(_csmVlan.getVlanType().getDescr());
           IPAddress ip = _csmVlan.getIPAddress();
           if (ip == null) return;
           _ipAddr.setVal(_csmVlan.getIPAddress());
           _mask.setVal(_csmVlan.getIPMask().toString());
     }


     CSMVlanType getCSMVlanType (String descr)
     {
           // Linear search by description. An unmatched text returns the client type rather than
           // failing, so a type is always set.
           CSMVlanType[] vt = CSMVlanType.getAll();
           for (int i=0;i<vt.length;i++)
              { if (descr.equals(vt[i].getDescr())) return vt[i];}
           return CSMVlanType.client;
     }


     boolean checkVlanIPAddressAndMask()
     {
         // Null text in either field counts as invalid before any parsing is tried.
         String ip = _ipAddr.getStringVal();
         if (ip == null) return false;
         String mk = _mask.getStringVal();
         if (mk == null) return false;
         return isValidIPandMask(ip, mk);
     }


     boolean isValidIPandMask(String ip, String mk)
     {
         // Both strings are checked for legal syntax before the IPAddress and Netmask objects are
         // built from them. The address must then also be a valid host under that mask.
         if (IPAddress.isLegalIPAddress(ip) == false
             || Netmask.isLegalNetmask(mk) == false) return false;

         IPAddress ipAddr = new IPAddress(ip);
         Netmask msk = new Netmask(mk);
         if (ipAddr.isValidHost(msk) == false) return false;
         return true;
     }


     public void doOK()
     {
         try
         {
            // The id is read only when creating, because an existing VLAN's id field is read-only.
            // A missing id becomes an error shown in the catch block below.
            if (_isEdit==false)
            {
                Integer id = _vlanId.getVal();
                if (id == null) throw new DiceException("You have not entered a valid VLAN ID.");
                _csmVlan.setVlanId(id);
            }
            _csmVlan.setVlanType(getCSMVlanType(_vlanType.getStringVal()));

            // tempIp is null when the field holds no parsed address, even if text was typed.
            String tempIp = (_ipAddr.getVal() != null ? _ipAddr.getVal().toString() : null);
            String tempMask = _mask.getStringVal();
            // Typed text that did not parse, or a mask given without an address, is rejected. Only
            // fully empty IP and mask fields mean "no address".
            if (tempIp == null && ( (tempMask != null && tempMask.trim().length()!=0)
                          || (_ipAddr.getStringVal() != null && _ipAddr.getStringVal().trim().length() != 0)))
                throw new DiceException("IP address is invalid.");
            // Clearing the address of a VLAN that still has aliases, gateways or routes needs
            // confirmation. Answering No returns with the dialog still open and nothing saved.
            if (tempIp == null &&( ((_csmVlan.getAliasIP().size() != 0) || (_csmVlan.getGateway().size() != 0))
                                   || (_csmVlan.getRoutes().length != 0) ))
            {
               int action=UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Deleting IP Address", "Deleting IP Address will remove"+
                                                           " all aliases, gateways and routes.\n\nDo you want to continue?");
               if(action==UIDMessageDialog.NO_CLICKED) return;
            }
            // Unlike the NoCheck call used before sub-dialogs, this setter checks the values; a
            // failure lands in the catch block.
            _csmVlan.setIPandMask(tempIp, tempMask);

            // New VLANs are added to the model; existing ones are updated in place.
            if (_isEdit==false) _vlanModel.addCSMVlan(_csmVlan);
            else _vlanModel.editCSMVlan(_csmVlan);
        }
        catch(Exception ex)
        {
             // Any failure is shown under the dialog's title, and the dialog stays open so the
             // user can fix the input.
             UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), this._title, ex.getMessage());
             return;
        }
        // Reached only when every step above succeeded, so the dialog closes only after the model
        // has accepted the VLAN.
        super.doOK();
   }

}
