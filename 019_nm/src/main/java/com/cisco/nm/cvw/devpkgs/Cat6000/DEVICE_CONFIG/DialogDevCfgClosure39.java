/*
 * Builds a group of four high-availability properties for a DialogDevCfgClosure38 owner. The
 * constructor only stores the parent and the owner. m$construct then creates the four elements and
 * registers them in order with h$setElements, assigning each one to a public field so other code
 * can reach it by name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogDevCfgClosure39
extends GroupDD
{
  // Attributes

  public Property_sysHighAvailabilityEnableProp sysHighAvailabilityEnableProp;
  public ChoiceImplPropertyDD                   sysHighAvailabilityVersioningEnable;
  public ChoiceImplPropertyDD                   sysHighAvailabilityOperStatus;
  public StringImplPropertyDD                   sysHighAvailabilityNotRunningReason;
  // Private attributes
  private final DialogDevCfgClosure38                owner;

  // Constructors
  DialogDevCfgClosure39(DialogDevCfgClosure38 owner, ElementDD parent)
  throws Exception
  {
    super(parent);
    this.owner = owner;
  }

  // Operations
  protected void m$construct()
  throws Exception
  {
    // The first element is a Property_ sub-type set up through _$acceptCArgs(0) rather than bound
    // to an identifier. The other three each read instance 0 of one identifier, and those
    // identifiers end in .59, .60 and .61 in array order.
    h$setElements(new ElementDD[] {
      sysHighAvailabilityEnableProp = new Property_sysHighAvailabilityEnableProp(_thisElement, new ElmtConstrArg()
          .label("sysHighAvailabilityEnableProp"))._$acceptCArgs(
              0),
              sysHighAvailabilityVersioningEnable = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
                  .label("sysHighAvailabilityVersioningEnable"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.59").inst(0)),
                  sysHighAvailabilityOperStatus = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
                      .label("sysHighAvailabilityOperStatus"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.60").inst(0)),
                      sysHighAvailabilityNotRunningReason = new StringImplPropertyDD(_thisElement, new ElmtConstrArg()
                          .label("sysHighAvailabilityNotRunningReason"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.61").inst(0))
    });
  } // m$construct ()
}
