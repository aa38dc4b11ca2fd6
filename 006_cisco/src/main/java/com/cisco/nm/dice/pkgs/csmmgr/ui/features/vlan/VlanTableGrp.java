/*
 * Panel for one VLAN mode: a table with Add, Edit and Delete buttons on top and a "Details" group
 * below, rebuilt for the selected row. Selecting a row parses the VLAN id from the first column
 * and calls updatebottomgroup; id 0 builds empty details. Add and Edit open a VlanDlg, and a
 * result of 0 repopulates the table and reselects a row. Delete asks for confirmation, deletes in
 * the model, removes the row and moves the selection. The shared _csmVlan is set by
 * constructDetails and read by the construct_ helpers, so it must be set before they run.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * GroupBD containing VlanTable and other temporary data from VlanModel.
 */
public class VlanTableGrp
    extends GroupBD
{

    Device              _device;
    VlanModel           _vlanModel;
    CSMVlan             _csmVlan     = null;
    String              _mode;

    VlanTable           _table;
    StringFieldBD       _vlanId;
    StringFieldBD       _vlanType;
    StringFieldBD       _ipAddr;
    StringFieldBD       _mask;
    AliasGatewayTable   _aliasTbl    = null;
    AliasGatewayTable   _gwayTbl     = null;
    RouteTable          _routeTbl    = null;

    GroupBD             _uppergroup;
    GroupBD             _bottomgroup;
    GroupBD             _detailsgroup;

    StdButtonBD         _add;
    StdButtonBD         _edit;
    StdButtonBD         _delete;

    GroupBD detailGrp;

  public VlanTableGrp(VlanModel vlanModel,String mode)
    {

    _vlanModel = vlanModel;
    _mode = mode;
    constructUI();
//  Help tag selecting the help page for the current mode.
        if (mode.equals("CLIENT")==true) {
            // Any mode other than "CLIENT" or "SERVER" uses the root help page.
            this.setHelpTag("view_vlan_clien");
        } else  if (mode.equals("SERVER")==true) {
            this.setHelpTag("view_vlan_serv");
        }
        else
            this.setHelpTag("view_vlans_root");
    }

    public void g$onDisplay()
    {
        try {
            // Selects the first row when the model has at least one VLAN for this mode; any
            // exception here is dropped and leaves the selection as it was.
            int[] keys = _vlanModel.getVlans(_mode);
            int maxRow = keys.length;
            if (maxRow >= 1) {
                _table.setSelectedRow(0);
            }
        } catch (Exception e) {};
    }

    /**
     *  Creates the Table displaying VLAN Details and
     *  required buttons(ADD,Edit,Delete). Creates
     *  the Sub GroupBD (which displays after selecting a Row in the Table)
     */
   void constructUI()
   {

       _uppergroup        = new GroupBD();
       _bottomgroup       = new GroupBD();
       _bottomgroup.setLabel("Details") ;
       _bottomgroup.setBorderDepressed(true) ;




        // Anonymous table whose selection rebuilds the details and whose action opens the edit
        // dialog.
        _table             = new VlanTable(_vlanModel,_mode)
        {
            public void g$onSelect()
            {
              try
              {
                int selectedRow = _table.getSelectedRow();
                if(selectedRow!=-1)
                {
                        // Column 0 holds the VLAN ID, so its text is parsed back to the int id
                        // used to look up the model.
                        int selectedVlan =  Integer.parseInt(_table.getSelectedRowValue()[0].toString());
                        updatebottomgroup(selectedVlan);

                }else
                    updatebottomgroup(0);
              }
              catch (Exception ex) {}
              // Both buttons are enabled after every selection event, including one that reports
              // no row.
              _delete.setEnabled(true);
              _edit.setEnabled(true);
            }

            public void m$action() {
                editVlan();
          }
        };


        _uppergroup.add(_table);
        // The table is filled during construction, before the buttons and groups are laid out.
        _table.populateVlanTable();
        _uppergroup.add(constructButtons());

        // Vertical weights 0.9 and 0.2 give the table most of the extra height and the details the
        // rest.
        add(_uppergroup,     new LayoutConstraints()
                                 .setGridx(0)
                                 .setGridy(0)
                                 .setWeighty(0.9)
                                 .setWeightx(1)
                                 .setAnchor(AnchorType.NORTHWEST)
                                 .setFill(FillType.BOTH) );

        //bottomgroup containing the individual details depending on the selectedVlan (Table 'row'),
        add(_bottomgroup,    new LayoutConstraints()
                                  .setGridx(0)
                                  .setGridy(1)
                                  .setWeighty(0.2)
                                  .setWeightx(0)
                                  .setAnchor(AnchorType.NORTHWEST)
                                  .setFill(FillType.BOTH) );



        // With no row selected at build time, empty details are shown so the lower group is not
        // blank.
        if(_table.getSelectedRow()==-1)
        {
                updatebottomgroup(0);
        }

    }

   /** Creates and returns Button Group
    */
    ButtonGroupBD constructButtons()
   {
       _add     = new StdButtonBD(ButtonType.ADD)
       {
           public void m$action()
           {
               addVlan();
           }
       };

       _edit = new StdButtonBD(ButtonType.EDIT)
       {
           public void m$action()
           {
               editVlan();
           }
       };
       // Edit and Delete start disabled and are enabled once a row is selected or a VLAN is added.
       _edit.setEnabled(false);
       _delete    = new StdButtonBD(ButtonType.DELETE)
       {
           public void m$action()
           {
                deleteVlan();
           }
       };
       _delete.setEnabled(false);
       ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
       ButtonBD[] _btn = new ButtonBD[3];
       _btn[0]         = _add;
       _btn[1]         = _edit;
       _btn[2]         = _delete;
       buttons.add(_btn);

       return buttons;
   }

    /**
    * Pops up 'VlanDlg' to get the Values
    * like vlanID, type, ip/mask, Gateways, aliases and Routes
    */
    void addVlan()
    {

       // A new empty CSMVlan with false as the last flag, whereas editVlan passes true.
       VlanDlg add = new VlanDlg(_device,_vlanModel,
                                 new CSMVlan(), _mode, false);
       add.open();
       // Only an action of 0 counts as confirmed; any other result leaves the table as it was.
       if (add.getAction() == 0) {
            _table.populateVlanTable();
            // The new row is found by looking up the entered id in the VLAN ID column, because
            // repopulating may place it at any index.
            int index = _table._id.getRowIndex(add._vlanId.getVal());
            _table.setSelectedRow(index);
            _delete.setEnabled(true);
            _edit.setEnabled(true);
       }


    }

   void editVlan()
    {

        int row=-1;
        int selectedVlan=0;
        row = _table.getSelectedRow();
        if(row==-1) //No row selected
            return ;
        // Reads the id from column 0 of the selected row and passes the dialog the result of
        // cloneCSMVlan on the model's VLAN.
        selectedVlan  = Integer.parseInt(
                                _table.getValueAt(_table.getSelectedRow(), 0).toString());
        CSMVlan tempVlan = _vlanModel.getCSMVlan(selectedVlan);
        VlanDlg edit = new VlanDlg(_device,_vlanModel,
                                 tempVlan.cloneCSMVlan(), _mode, true);
        edit.open();

       if (edit.getAction() == 0) {
           _table.populateVlanTable();
           // Reselects the same row index, not the same id, after the table is rebuilt.
           _table.setSelectedRow(row);
       }


   }

    void deleteVlan()
    {
        int row=-1;
        int vlanId=0;
        row = _table.getSelectedRow();
        if(row==-1) //No row selected
            return ;
        // The id is read before the confirmation dialog and is used both in the question and for
        // the delete.
        vlanId  = Integer.parseInt(_table.getValueAt(row, 0).toString());

        int action = UIDMessageDialog.showErrorDialog(
                UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                "Delete CSM VLAN ", "Delete CSM VLAN " + vlanId + " ?");
        // Only NO_CLICKED cancels; any other answer goes ahead with the delete.
        if(action==UIDMessageDialog.NO_CLICKED)
            return;

        try {
            _vlanModel.deleteCSMVlan(vlanId);
        } catch (DiceException ex) {
         // If the model rejects the delete, the error is shown and the table and selection stay
         // unchanged.
         action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,  getEngineIf().getMainFrame(),"Delete CSM VLAN ", ex.getMessage());
         return;
        }
      // Only this row is removed locally; the table is not repopulated from the model.
      _table.removeRow(row);
      _table.refresh();

      int[] keys = _vlanModel.getVlans(_mode);
      int maxRow = keys.length;
      // The remaining count comes from the model after the delete. For example, deleting row 2
      // selects row 1, while deleting row 0 selects the new row 0. With none left, the details are
      // emptied and both buttons are disabled.
      if(maxRow >= 1 ) {
        if(row==0)
                _table.setSelectedRow(row);
        else    _table.setSelectedRow(--row);
       }else
            updatebottomgroup(0);
      _delete.setEnabled(maxRow >= 1) ;
      _edit.setEnabled(maxRow >= 1) ;
    }

    GroupBD constructDetails(int selectedVlan)
    {

        _detailsgroup  = new GroupBD();
        _detailsgroup._layoutMode     = Orientation.HORIZONTAL;
        boolean populate = false;
        // Id 0 clears _csmVlan. An id the model no longer has leaves _csmVlan as it was, but
        // populate stays false, so no field reads it.
        if(selectedVlan==0)
            _csmVlan = null;
        else if(_vlanModel.isVlanExist(selectedVlan)) {
                _csmVlan = _vlanModel.getCSMVlan(selectedVlan);
                populate = true;
        }

        _detailsgroup.add(construct_leftgroup(populate));
        _detailsgroup.add(construct_rightgroup(populate));

        return _detailsgroup;

    }


    /**
     * Builds read-only VLAN ID and Type fields, with the alias and gateway tables side by side
     * beneath them.
     */
    GroupBD construct_leftgroup(boolean populate)
    {
        GroupBD leftgroup = new GroupBD();

        GroupBD left_upper_group = new GroupBD();

        _vlanId = new StringFieldBD();
        _vlanId.setAlias("VLAN ID");
        _vlanId.setWidth("XXXXXXXX");
        if(populate)
            _vlanId.setVal(""+_csmVlan.getVlanId()) ;
        _vlanId._options.incl(FieldOption.READONLY);

        _vlanType = new StringFieldBD();
        _vlanType.setAlias("Type");
        _vlanType.setWidth("CSM VLAN TYPE");
        if(populate)
            _vlanType.setVal(_csmVlan.getVlanType().getDescr());
        _vlanType._options.incl(FieldOption.READONLY);

        left_upper_group.add(_vlanId);
        left_upper_group.add(_vlanType);

        GroupBD aliasgatewaygroup = new GroupBD();
        aliasgatewaygroup._layoutMode     = Orientation.HORIZONTAL;

        aliasgatewaygroup.add(construct_aliasgroup(populate));
        aliasgatewaygroup.add(construct_gatewaygroup(populate));


        leftgroup.add(left_upper_group,   new LayoutConstraints()
                                           .setGridx(0)
                                           .setGridy(0)
                                           .setWeighty(0.0)
                                           .setWeightx(0.0)
                                           .setAnchor(AnchorType.NORTHWEST)
                                           .setFill(FillType.HORIZONTAL));

        // This row takes all extra space, so the alias and gateway tables grow while the fields
        // above keep their height.
        leftgroup.add(aliasgatewaygroup,  new LayoutConstraints()
                                           .setGridx(0)
                                           .setGridy(1)
                                           .setWeighty(1.0)
                                           .setWeightx(1.0)
                                           .setGridheight(1)
                                           .setAnchor(AnchorType.NORTHWEST)
                                           .setFill(FillType.BOTH));

        return leftgroup;
    }

    GroupBD construct_rightgroup(boolean populate)
    {

        GroupBD group = new GroupBD();

        GroupBD right_upper_group = new GroupBD();

        _ipAddr= new StringFieldBD();
        _ipAddr.setAlias("IP Address");
        _ipAddr.setWidth(" 255.255.255.255");
        // A VLAN without an address or mask leaves that field empty instead of showing a null.
        if(populate && _csmVlan.getIPAddress() != null)
            _ipAddr.setVal(_csmVlan.getIPAddress().toString());
        _ipAddr._options.incl(FieldOption.READONLY);

        _mask = new StringFieldBD();
        _mask.setAlias("Mask");
        _mask.setWidth("255.255.255.255");
        if(populate && _csmVlan.getIPMask() != null)
            _mask.setVal(_csmVlan.getIPMask().toString());
        _mask._options.incl(FieldOption.READONLY);

        right_upper_group.add(_ipAddr);
        right_upper_group.add(_mask);

        group.add(right_upper_group,    new LayoutConstraints()
                                         .setGridx(0).setGridy(0)
                                         .setWeighty(0.0).setWeightx(0.0)
                                         .setAnchor(AnchorType.NORTHWEST)
                                         .setFill(FillType.HORIZONTAL));

        // The route table sits below the address fields and takes the remaining space.
        group.add(construct_routegroup(populate),    new LayoutConstraints()
                                           .setGridx(0)
                                           .setGridy(1)
                                           .setWeighty(1.0)
                                           .setWeightx(1.0)
                                           .setGridheight(1)
                                           .setAnchor(AnchorType.NORTHWEST)
                                           .setFill(FillType.BOTH));



        return group;
    }


    GroupBD construct_aliasgroup(boolean populate)
    {

        GroupBD group = new GroupBD();
        group.setLabel("Aliases");

       // true builds the table placed under "Aliases"; construct_gatewaygroup passes false for
       // "Gateways". Both receive _csmVlan, which may be null or stale when populate is false.
       _aliasTbl = new AliasGatewayTable(_csmVlan,true,populate);
       group.add(_aliasTbl);
        return group;
    }

    GroupBD construct_gatewaygroup(boolean populate)
    {
       GroupBD group = new GroupBD();
       group.setLabel("Gateways");

       _gwayTbl = new AliasGatewayTable(_csmVlan,false,populate);
       group.add(_gwayTbl);

        return group;
    }
    GroupBD construct_routegroup(boolean populate)
    {
       GroupBD group = new GroupBD();
       group.setLabel("Static Routes");
       // Gets the same _csmVlan and populate flag as the alias and gateway tables.
       _routeTbl = new RouteTable(_csmVlan,populate);
       group.add(_routeTbl);

       return group;
    }

    void updatebottomgroup(int selectedVlan)
    {


          // The previous detail group is released through the engine before a new one replaces it.
          if(detailGrp!=null)
          {
             _bottomgroup.getEngineIf().clearInstance(detailGrp);
              detailGrp = null;
          }
          _bottomgroup.clear();
          detailGrp = constructDetails(selectedVlan);
          _bottomgroup.add(detailGrp);
          // Refresh runs after the new group is added, so the details shown match selectedVlan.
          _bottomgroup.refresh();

    }

}
