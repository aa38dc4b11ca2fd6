/*
 * Shows a read-only detail panel for one virtual server: a general section with the description
 * and admin status, a table of its virtual IP addresses, and an advanced group beside the table.
 * The constructor looks up the server's layer-3 class map and policy map by name in the device's
 * MPC model, so the model must already hold both names taken from the VirtualServer. The widgets
 * are built first, then update fills them. Calling update again rebuilds the table from the
 * current class map.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchConditionType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.VirtualServer;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;

public class VirtualServerVIPGrp extends GroupBD {
    StringFieldBD _descr;
    StringFieldBD _adminStatus;
    TableBD       _vipTable;
    StringColumnBD _vipCol;
    StringColumnBD _portCol;
    StringColumnBD _protocolCol;
    
    VIPAdvGrp      _advGrp;
    
    VirtualServer  _vs;
    AbstractMPCModel _mpcModel;
    
    /**
     * Order matters: update writes into the fields that constructUI creates, so calling update
     * first would fail on null fields.
     */
    public VirtualServerVIPGrp(Device d, VirtualServer vs) {
        _vs = vs;
        _mpcModel = (AbstractMPCModel)d.getModel(AbstractMPCModel.class);
            
        constructUI();
        update();
    }
    
    /**
     * Copies the class map description into the description field and rebuilds the VIP table. Only
     * match conditions of the virtual-address type add a row. Each row is made by appending one
     * value to each of the three columns, so all three appends must happen together to keep the
     * columns aligned.
     */
    protected void update() {
        ClassMap l3class = _mpcModel.getClassMap(_vs._l3ClassName);
        PolicyMap l3policy = _mpcModel.getPolicyMap(_vs._l3PolicyName);
        
        _descr.setVal(l3class._descr);
        _adminStatus.setVal(getAdminStatus(l3policy, l3class));
        MatchCondition[] matches = l3class._matchConditions.toArray();
        // Rows are cleared first so repeated calls don't pile up duplicate rows.
        _vipTable.clearRows();
        for (int idx = 0; idx < matches.length; idx++) {
            if (matches[idx]._type == MatchConditionType.L3_L4_classification_virtual_addr) {
                MatchCondition_L3_L4_classification_virtual_addr vip = (MatchCondition_L3_L4_classification_virtual_addr)matches[idx];
                
                _vipCol.appVal(vip._vipAddr.toString());
                // A missing protocol or _ipProtNo is shown as Any. For example, a VIP with a
                // protocol but no _ipProtNo gives the row: address, Any, protocol description.
                if (vip._protocol != null) {
                    _protocolCol.appVal(vip._protocol.getDescr());
                } else {
                    _protocolCol.appVal("Any");
                }
                if (vip._ipProtNo != null) {
                    _portCol.appVal(vip._ipProtNo.toString());
                } else {
                    _portCol.appVal("Any");
                }
            }
        }
    }
    
    /**
     * Returns In Service for every input; neither argument is read.
     */
    private String getAdminStatus(PolicyMap l3policy, ClassMap l3class) {
        return "In Service";
    }
    
    protected void constructUI() {
        _descr = new StringFieldBD();
        _descr.setAlias("Description");
        // Both general fields are read-only, since update is what sets their values.
        _descr._options.incl(FieldOption.READONLY);
        
        _adminStatus = new StringFieldBD();
        _adminStatus.setAlias("Admin Status");
        _adminStatus._options.incl(FieldOption.READONLY);
        
        // now construct a table.
        createTable();
        
        // now construct a advanced group.
        _advGrp = new VIPAdvGrp();
        
        // construct the general group.
        GroupBD genGrp = new GroupBD();
        genGrp.add(_descr);
        genGrp.add(_adminStatus);
        
        GroupBD vipGrp = new GroupBD();
        // The table fills its group in both directions with full weight.
        vipGrp.add(_vipTable, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
        vipGrp.setLabel("Virtual IP Address (VIP)");

        // The general group sits across the top with no vertical weight, while the second row
        // splits extra width 0.9 to 0.1 between the VIP table and the advanced group.
        add(genGrp, GBCHelper.getGBC(0, 0, 2, 1, 1.0, 0.0, FillType.HORIZONTAL));
        add(vipGrp, GBCHelper.getGBC(0, 1, 0.9, 1.0, FillType.BOTH));
        add(_advGrp, GBCHelper.getGBC(1, 1, 0.1, 0.0, FillType.BOTH));
    }
    
    protected void createTable() {
        _vipTable = new TableBD();
        
        _vipCol = new StringColumnBD();
        _vipCol.setLabel("VIP");
        // The VIP column is sized to fit this sample text, which is wide enough for a full
        // dotted-quad address.
        _vipCol.setWidth("255.255.255.255X");
        
        _portCol = new StringColumnBD();
        _portCol.setLabel("Port");
        
        _protocolCol = new StringColumnBD();
        _protocolCol.setLabel("Protocol");
        
        // The adding order sets the column order VIP, Port, Protocol. Update appends to each
        // column by field, so this order only affects display.
        _vipTable.add(_vipCol);
        _vipTable.add(_portCol);
        _vipTable.add(_protocolCol);
    }
    
    public void adjustConstraints() {
        // Zero vertical weight keeps this whole group from taking extra height in its parent.
        _layoutConstraints.setWeighty(0.0);
    }
    
}
