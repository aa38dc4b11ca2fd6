/*
 * Offers a choice between two protocol labels that is never read from or written to a device. No
 * shadow object is built, and m$read and m$write do nothing, so the chosen value stays only in
 * this object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_modeProp extends ChoicePropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  
  public Property_modeProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;
    // Choice 0 is HTTPS and choice 1 is HTTP.
    _labels = new String[]{"HTTPS", "HTTP"};
  }



  public Property_modeProp _$acceptCArgs() throws Exception
  {
    

    _label = "Protocol";

    if(_alias == null) _alias = "Protocol";

    if (_label == null) _label = "modeProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read()
                  throws Exception
  {

  }

  protected void m$write()
                   throws Exception
  {

  }
}
