/*
 * Describes a posture token choice property with five labels and default display text "Posture
 * Token Type". No device variable is behind it. The constructor sets the descriptor and the label
 * list. _$acceptCArgs fills in label and alias and returns this for chaining. m$read and m$write
 * do nothing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouHostQueryPostureTokenProp
extends        ChoicePropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  
  public Property_cnnEouHostQueryPostureTokenProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      
      _descriptor = Descriptor._Object;
      // Indexes run from 0 "Unknown" to 4 "Infected"; the read-only posture token property uses
      // the same list.
      _labels = new String[] 
        {
        "Unknown",
        "Healthy",
        "Checkup",
        "Quarantine",
        "Infected"
      }                                                                                                  ;
      
    }

  public Property_cnnEouHostQueryPostureTokenProp _$acceptCArgs()
    throws Exception
    {
      //
      // ChoicePropertyDD
      //

      _label = "cnnEouHostQueryPostureToken" ;
	    // Set only when no alias exists yet, so an alias set earlier is kept.
	    if (_alias == null)  _alias = "Posture Token Type" ;
	    if (_label == null)  _label = "cnnEouHostQueryPostureTokenProp" ;
	    if (_alias == null)  _alias = _label ;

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
