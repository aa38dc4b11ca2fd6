/*
 * Inline group that lists the device's system settings as dialog properties. Most entries are
 * bound directly to a device object identifier at instance 0 through Dsg. The community, config
 * change time and maximum RMON memory entries use dedicated property classes instead. The
 * community properties take their values from the top-level dialog reached through owner.owner,
 * and two entries are present only when isMiami() or isKeyWest() holds. The element array built in
 * m$construct is handed to h$setElements, and the public fields let other code reach each property
 * after construction.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_DevCfg$2 extends GroupDD {
  private final DialogDevCfgClosure owner;
  public StringImplPropertyDD sysName;
  public StringImplPropertyDD sysContact;
  public StringImplPropertyDD sysLocation;
  public IpAddressImplPropertyDD sysIpAddr;
  public IpAddressImplPropertyDD sysNetMask;
  public IpAddressImplPropertyDD sysBroadcast;
  public IntegerImplPropertyDD sysIpVlan;
  public IntegerImplPropertyDD sysArpAgingTime;
  public ChoiceImplPropertyDD sysMgmtType;
  public ChoiceImplPropertyDD sysEnableRedirects;
  public ChoiceImplPropertyDD sysEnableRmon;
  /**
   * Stays null unless owner.owner.isMiami() was true when the group was constructed, so readers
   * must check for null.
   */
  public ChoiceImplPropertyDD mcastEnableIgmp;
  public ChoiceImplPropertyDD mcastEnableRgmp;
  public Property_sysCommunityRoProp sysCommunityRoProp;
  public Property_sysCommunityRwProp sysCommunityRwProp;
  public Property_sysCommunityRwaProp sysCommunityRwaProp;
  public Property_sysConfigChangeTimeProp sysConfigChangeTimeProp;
  /**
   * Stays null unless owner.owner.isKeyWest() was true at construction, so readers must check for
   * null.
   */
  public Property_sysMaxRmonMemoryProp sysMaxRmonMemoryProp;

  Dialog_DevCfg$2(DialogDevCfgClosure owner, ElementDD _parent) throws Exception {
    super(_parent);
    this.owner = owner;
  }

  protected void m$construct() throws Exception {
    // Element order comes from this array, not from the field list: sysMgmtType comes before
    // sysArpAgingTime here. When a model check fails, that slot holds null rather than the array
    // being shortened, so the array always has eighteen slots. The three community properties each
    // receive 0 and the matching ro, rw or rwa value from the dialog.
    h$setElements(new ElementDD[]{
        sysName = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysName"), Dsg.get(".1.3.6.1.2.1.1.5").inst(0)),
        sysContact = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysContact"), Dsg.get(".1.3.6.1.2.1.1.4").inst(0)),
        sysLocation = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysLocation"), Dsg.get(".1.3.6.1.2.1.1.6").inst(0)),
        sysIpAddr = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysIpAddr"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.2").inst(0)),
        sysNetMask = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysNetMask"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.3").inst(0)),
        sysBroadcast = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysBroadcast"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.4").inst(0)),
        sysIpVlan = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysIpVlan"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.27").inst(0)),
        sysMgmtType = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysMgmtType"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.1").inst(0)),
        sysArpAgingTime = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysArpAgingTime"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.18").inst(0)),
        sysEnableRedirects = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysEnableRedirects"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.16").inst(0)),
        sysEnableRmon = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysEnableRmon"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.17").inst(0)),
        sysCommunityRoProp = (new Property_sysCommunityRoProp(_thisElement, new ElmtConstrArg().label("sysCommunityRoProp")))._$acceptCArgs(0, owner.owner.ro),
        sysCommunityRwProp = (new Property_sysCommunityRwProp(_thisElement, new ElmtConstrArg().label("sysCommunityRwProp")))._$acceptCArgs(0, owner.owner.rw),
        sysCommunityRwaProp = (new Property_sysCommunityRwaProp(_thisElement, new ElmtConstrArg().label("sysCommunityRwaProp")))._$acceptCArgs(0, owner.owner.rwa),
        sysConfigChangeTimeProp = (new Property_sysConfigChangeTimeProp(_thisElement, new ElmtConstrArg().label("sysConfigChangeTimeProp")))._$acceptCArgs(0),
        mcastEnableIgmp = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("mcastEnableIgmp"), Dsg.get(".1.3.6.1.4.1.9.5.1.12.3").inst(0)),
        (owner.owner.isMiami() ? (mcastEnableRgmp = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("mcastEnableRgmp"), Dsg.get(".1.3.6.1.4.1.9.5.1.12.4").inst(0))) : null),
        (owner.owner.isKeyWest() ? (sysMaxRmonMemoryProp = (new Property_sysMaxRmonMemoryProp(_thisElement, new ElmtConstrArg().label("sysMaxRmonMemoryProp")))._$acceptCArgs()) : null)
    });
  }
}
