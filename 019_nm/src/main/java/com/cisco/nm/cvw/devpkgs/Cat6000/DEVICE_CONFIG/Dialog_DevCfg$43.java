/*
 * Makes the route table editable. m$init marks rows as creatable and deletable and opens a shadow
 * object on the column labelled ipRouteType. m$getCreationDialog supplies a Dialog_DevCfg$44
 * holding destination, mask and next-hop inputs for new rows. m$delete removes a row by writing to
 * that ipRouteType column through the shadow object. m$init has to run before m$delete, since $so0
 * is set only there.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_DevCfg$43
extends TableDD
{
  // Attributes

  public transient ShadowObject              $so0;
  // Private attributes
  private final Dialog_DevCfg$42             owner;

  // Constructors
  Dialog_DevCfg$43(Dialog_DevCfg$42 owner, ElementDD parent, ElmtConstrArg constrArg)
  throws SnmpException, DevApiException, ShadobException
  {
    super(parent, constrArg);
    this.owner = owner;
  }

  // Operations
  protected void m$init()
  throws Exception
  {
    _descriptor =                 Descriptor._Object;
    _rowsAreCreatable =           true;
    _rowsAreDeletable =           true;
    $so0 =                        _dc.createSO(Dsg.walk(".1.3.6.1.2.1.4.21.1.8"));
  }

  protected CreationDialogDD m$getCreationDialog()
  throws Exception
  {
    CreationDialogDD $dlg = new Dialog_DevCfg$44(this, Descriptor._Object, _thisElement);

    return $dlg.h$set(new ElementDD[] {
      new IpAddressImplPropertyDD($dlg._category, new ElmtConstrArg()
        .label("ipRouteDest").alias("Destination"), Dsg.walk(".1.3.6.1.2.1.4.21.1.1")),

      new IpAddressImplPropertyDD($dlg._category, new ElmtConstrArg()
        .label("ipRouteMask").alias("Mask"), Dsg.walk(".1.3.6.1.2.1.4.21.1.11")),

      new IpAddressImplPropertyDD($dlg._category, new ElmtConstrArg()
        .label("ipRouteNextHop").alias("Next Hop"), Dsg.walk(".1.3.6.1.2.1.4.21.1.7")),
    });
  }

  protected void m$delete(int i)
  throws Exception
  {
    // Deletion writes the value 2 into row i of the column $so0 was created for, then calls save
    // with the same row index.
    $so0.row(i).set(2);
    $so0.save(i);
  }
}
