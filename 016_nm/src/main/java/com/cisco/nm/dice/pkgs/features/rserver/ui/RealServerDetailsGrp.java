/*
 * Builds a read-only detail panel for one RealServer. The constructor stores its arguments and
 * calls construct, which picks one of two layouts and, when populating, copies the server's values
 * into the fields that layout created. The host layout shows the address, the weight and a probes
 * table; the redirect layout shows a relocation group with code, port and URL instead. Field
 * members are assigned by whichever layout method ran, and those it does not create stay null, so
 * populate must touch only the fields of the chosen layout.
 */
package com.cisco.nm.dice.pkgs.features.rserver.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.rserver.dm.AbstractRealServerModel;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServer;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServerType;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.LongFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;

public class RealServerDetailsGrp extends GroupBD
{
    Device _device;
    AbstractRealServerModel _arsDM;
    RealServer _rs;
    /**
     * When false, an empty host layout is built and no server values are read, so _rs is not used.
     */
    boolean _isPopulate;

    StringFieldBD _name, _type, _ipaddr, _descr, _status, _relocUrl;
    LongFieldBD _maxConn, _minConn;
    IntegerFieldBD _weight, _portNo, _errorCode;

    TableBD _pbTbl;
    StringColumnBD _pbName;

    public RealServerDetailsGrp(Device dev, AbstractRealServerModel arsDM, RealServer rs, boolean populate)
    {
        _device = dev;
        _arsDM = arsDM;
        _rs = rs;
        _isPopulate = populate;
        construct();
    }
    void construct()
    {
        if (_isPopulate)
        { // layout depends on the server type, then the fields are filled
            // Only the host type gets the host layout; every other type, redirect or not, gets the
            // redirect layout.
            if(_rs.get_serverType() == RealServerType.host)
                add(construct_realgroup());
            else
                add(construct_redirectgroup());
            // Must follow the add call, because populate writes into fields that the layout method
            // has just created.
            populate();
        }
        else
        {
            add(construct_realgroup());
        }
    }

    /**
     * Two grid rows in one column: the description on row 0 with zero weight, and below it the
     * fields beside the probes table with weight 1.0, so only the lower row takes extra space.
     */
    GroupBD construct_realgroup()
    {
        GroupBD group  = new GroupBD();
        GroupBD topgroup = new GroupBD();
        GroupBD bottomgroup = new GroupBD();
        // Horizontal, so the left field column and the probes table sit side by side.
        bottomgroup._layoutMode = Orientation.HORIZONTAL;
        GroupBD leftgroup = new GroupBD();

        _name = new StringFieldBD(); _name.setAlias("Name");
        _name._options.incl(FieldOption.READONLY);
        _type = new StringFieldBD(); _type.setAlias("Type");
        _type._options.incl(FieldOption.READONLY);
        _descr = new StringFieldBD(); _descr.setAlias("Description");
        _descr._options.incl(FieldOption.READONLY);
        _ipaddr = new StringFieldBD(); _ipaddr.setAlias("IP Address");
        _ipaddr._options.incl(FieldOption.READONLY);
        _minConn = new LongFieldBD(); _minConn.setAlias("Min. Connections");
        _minConn._options.incl(FieldOption.READONLY);
        _maxConn = new LongFieldBD(); _maxConn.setAlias("Max. Connections");
        _maxConn._options.incl(FieldOption.READONLY);
        _weight = new IntegerFieldBD(); _weight.setAlias("Weight");
        _weight._options.incl(FieldOption.READONLY);
        _status= new StringFieldBD(); _status.setAlias("Admin Status");
        _status._options.incl(FieldOption.READONLY);

        leftgroup.add(_name);
        leftgroup.add(_type);
        leftgroup.add(_ipaddr);
        leftgroup.add(_minConn);
        leftgroup.add(_maxConn);
        leftgroup.add(_weight);
        leftgroup.add(_status);

        // Single-column table that populate fills with one row per associated probe name.
        _pbTbl = new TableBD();
        _pbTbl.setTitle("Associated Probes");
        _pbName  = new StringColumnBD(); _pbName.setLabel("Name");
        _pbTbl.add(_pbName);

        topgroup.add(_descr);
        bottomgroup.add(leftgroup);
        bottomgroup.add(_pbTbl);

        group.add(topgroup,     new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(0.0)
            .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        group.add(bottomgroup,  new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0)
            .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

        return group;
    }

    /**
     * Three grid rows, all with zero weight: the description, then name, min connections and
     * status beside type and max connections, then the labelled relocation group, which fills only
     * horizontally. It creates no IP, weight or probe members.
     */
    GroupBD construct_redirectgroup()
    {
        GroupBD group = new GroupBD();
        group._layoutMode = Orientation.HORIZONTAL;
        GroupBD topgroup  = new GroupBD();
        GroupBD bottomgroup  = new GroupBD();
        bottomgroup._layoutMode = Orientation.HORIZONTAL;
        GroupBD leftgroup = new GroupBD();
        GroupBD rightgroup = new GroupBD();

        _name = new StringFieldBD(); _name.setAlias("Name");
        _name._options.incl(FieldOption.READONLY);
        _type = new StringFieldBD(); _type.setAlias("Type");
        _type._options.incl(FieldOption.READONLY);
        _descr = new StringFieldBD(); _descr.setAlias("Description");
        _descr._options.incl(FieldOption.READONLY);
        _minConn = new LongFieldBD(); _minConn.setAlias("Min. Connections");
        _minConn._options.incl(FieldOption.READONLY);
        _maxConn = new LongFieldBD(); _maxConn.setAlias("Max. Connections");
        _maxConn._options.incl(FieldOption.READONLY);
        _status = new StringFieldBD(); _status.setAlias("Admin Status");
        _status._options.incl(FieldOption.READONLY);
        _relocUrl = new StringFieldBD(); _relocUrl.setAlias("URL");
        _relocUrl._options.incl(FieldOption.READONLY);
        _errorCode = new IntegerFieldBD(); _errorCode.setAlias("Code");
        _errorCode._options.incl(FieldOption.READONLY);
        _portNo = new IntegerFieldBD(); _portNo.setAlias("Port");
        _portNo._options.incl(FieldOption.READONLY);

        topgroup.add(_descr);
        leftgroup.add(_name);
        leftgroup.add(_minConn);
        leftgroup.add(_status);
        rightgroup.add(_type);
        rightgroup.add(_maxConn);
        bottomgroup.add(leftgroup);
        bottomgroup.add(rightgroup);

        // The error code and the port sit side by side above the URL inside the labelled group.
        GroupBD relocgroup = new GroupBD(); relocgroup.setLabel("Relocation");
        GroupBD uppergroup = new GroupBD(); uppergroup._layoutMode = Orientation.HORIZONTAL;

        uppergroup.add(_errorCode);
        uppergroup.add(_portNo);
        relocgroup.add(uppergroup);
        relocgroup.add(_relocUrl);

        group.add(topgroup,    new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.0).setWeightx(0.0)
          .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        group.add(bottomgroup, new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(0.0).setWeightx(0.0)
          .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        group.add(relocgroup,  new LayoutConstraints().setGridx(0).setGridy(2).setWeighty(0.0).setWeightx(0.0)
          .setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

        return group;
    }

    /**
     * Fills the fields common to both layouts, then switches on the type value. Each case touches
     * only the fields its layout created, and any other type fills just the common fields. The
     * server type and status must be non-null, since getDescr is called on both.
     */
    void populate()
    {
        _name.setVal(_rs.get_rsname());
        _type.setVal(_rs.get_serverType().getDescr());
        _descr.setVal(_rs.get_description());
        _minConn.setVal(_rs.get_minConns());
        _maxConn.setVal(_rs.get_maxConns());
        _status.setVal(_rs.get_status().getDescr());

        switch (_rs.get_serverType().getValue())
        {
            case RealServerType.host_Val:
                // With no address the field is left unset.
                if (_rs.get_ipaddr() != null) _ipaddr.setVal(_rs.get_ipaddr().toString());
                _weight.setVal(_rs.get_weight());

                // The loop expects a non-null array; an empty one leaves the table with no rows.
                String[] pbs = _rs.get_associatedProbes();
                for(int i=0; i < pbs.length; i++)
                    _pbName.appVal(pbs[i]);
                // Called after all names are appended so the table shows the new rows.
                _pbTbl.refresh();
                break;

            case RealServerType.redirect_Val:
                if (_rs.get_relocStr() != null) _relocUrl.setVal(_rs.get_relocStr());
                _errorCode.setVal(_rs.get_errorCode());
                _portNo.setVal(_rs.get_redirectPortNo());
                break;
        }
    }
}
