/*
 * Builds the inline group shown by DialogDevCfgClosure41, which holds a single table,
 * Dialog_DevCfg$43, whose eight columns are route properties. m$construct creates the table and
 * fills it with h$set in one expression. Each column property is created with this group's
 * _thisElement as parent and stored in a public field along the way. Seven columns are bound with
 * Dsg.walk on identifiers that share one prefix, rather than with Dsg.get(...).inst(0). The mask
 * column is a Property_ sub-type set up through _$acceptCArgs instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_DevCfg$42
extends GroupDD
{
  // Attributes

  public IpAddressImplPropertyDD             ipRouteDest;
  public IpAddressImplPropertyDD             ipRouteNextHop;
  public Property_ipRouteMaskProp            ipRouteMaskProp;
  public ChoiceImplPropertyDD                ipRouteProto;
  public ChoiceImplPropertyDD                ipRouteType;
  public IntegerImplPropertyDD               ipRouteIfIndex;
  public IntegerImplPropertyDD               ipRouteMetric1;
  public IntegerImplPropertyDD               ipRouteAge;

  // Private attributes
  private final DialogDevCfgClosure41        owner;

  // Constructors
  Dialog_DevCfg$42(DialogDevCfgClosure41 owner, ElementDD parent)
  throws Exception
  {
    super(parent);
    this.owner = owner;
  }

  // Operations
  protected void m$construct()
  throws Exception
  {

    // The h$set array orders the columns as destination, next hop, mask, protocol, interface
    // index, metric, type, age. That differs from the field order, where type comes before
    // interface index.
    h$setElements(new ElementDD[] {
      new Dialog_DevCfg$43(this, _thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {

        ipRouteDest = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("ipRouteDest"), Dsg.walk(".1.3.6.1.2.1.4.21.1.1")),

        ipRouteNextHop = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("ipRouteNextHop"), Dsg.walk(".1.3.6.1.2.1.4.21.1.7")),

        ipRouteMaskProp = new Property_ipRouteMaskProp(_thisElement, new ElmtConstrArg()
        .label("ipRouteMaskProp"))._$acceptCArgs(),

        ipRouteProto = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("ipRouteProto"), Dsg.walk(".1.3.6.1.2.1.4.21.1.9")),

        ipRouteIfIndex = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("ipRouteIfIndex"), Dsg.walk(".1.3.6.1.2.1.4.21.1.2")),

        ipRouteMetric1 = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("ipRouteMetric1"), Dsg.walk(".1.3.6.1.2.1.4.21.1.3")),

        ipRouteType = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("ipRouteType"), Dsg.walk(".1.3.6.1.2.1.4.21.1.8")),

        ipRouteAge = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("ipRouteAge"), Dsg.walk(".1.3.6.1.2.1.4.21.1.10")),
      })
    });
  } // m$construct ()
}
