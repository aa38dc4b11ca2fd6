/*
 * Declares a group of nine device-summary elements under one parent element and builds them when
 * the framework calls m$construct, not in the constructor. Three elements bind directly to a data
 * source looked up by a dotted identifier at instance 0. The six Property_ subclasses are each
 * configured through _$acceptCArgs(0). Each element is also kept in a public field so other code
 * can reach it after construction.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_nvRAMSizeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_nvRAMUsedprop;

class DialogDevConClosure2 extends GroupDD
{
	
  /**
   * Shown with the alias Model instead of its label.
   */
  public ChoiceImplPropertyDD				chassisType;
  public Property_chassisIdprop				chassisIdprop;
  public Property_chassisVersionprop			chassisVersionprop;
  public StringImplPropertyDD				romVersion;
  public StringImplPropertyDD				romSysVersion;
  public Property_processorRamprop			processorRamprop;
  public Property_nvRAMSizeprop				nvRAMSizeprop;
  public Property_nvRAMUsedprop				nvRAMUsedprop;
  public Property_configRegisterprop			configRegisterprop;

  private final DialogDevConClosure				parent;

  /**
   * Only stores the owner; the child elements do not exist until m$construct runs, so the public
   * fields are null before then.
   */
  DialogDevConClosure2(DialogDevConClosure paramParent, ElementDD paramElementDD)
    throws Exception
  {
    super(paramElementDD);parent = paramParent;
  }

	
  protected void m$construct()
    throws Exception
  {
    // Array order is display order, and each assignment inside the initializer fills the matching
    // field as the element is created, so the fields and the group hold the same objects.
    h$setElements(new ElementDD[]
      {

      chassisType =new ChoiceImplPropertyDD ( this._thisElement,
                new ElmtConstrArg().label("chassisType").alias("Model"),
                Dsg.get(".1.3.6.1.4.1.9.3.6.1").inst(0) ),

chassisIdprop =new Property_chassisIdprop ( this._thisElement,new ElmtConstrArg().label("chassisIdprop"))
._$acceptCArgs(0),

chassisVersionprop =new Property_chassisVersionprop ( this._thisElement,new ElmtConstrArg().label("chassisVersionprop"))
._$acceptCArgs(0),

      romVersion =new StringImplPropertyDD ( this._thisElement,
                new ElmtConstrArg().label("romVersion"),
                Dsg.get(".1.3.6.1.4.1.9.3.6.4").inst(0) ),

      romSysVersion =new StringImplPropertyDD ( this._thisElement,
                new ElmtConstrArg().label("romSysVersion"),
                Dsg.get(".1.3.6.1.4.1.9.3.6.5").inst(0) ),

processorRamprop =new Property_processorRamprop ( this._thisElement,new ElmtConstrArg().label("processorRamprop"))
._$acceptCArgs(0),

nvRAMSizeprop =new Property_nvRAMSizeprop ( this._thisElement,new ElmtConstrArg().label("nvRAMSizeprop"))
._$acceptCArgs(0),

nvRAMUsedprop =new Property_nvRAMUsedprop ( this._thisElement,new ElmtConstrArg().label("nvRAMUsedprop"))
._$acceptCArgs(0),

configRegisterprop =new Property_configRegisterprop ( this._thisElement,new ElmtConstrArg().label("configRegisterprop"))
._$acceptCArgs(0)
      });
  }
}
