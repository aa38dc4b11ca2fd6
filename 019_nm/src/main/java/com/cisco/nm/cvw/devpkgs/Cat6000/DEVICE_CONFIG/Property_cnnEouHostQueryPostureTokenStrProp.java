/*
 * Describes a posture token string as a choice among the same five labels the posture token
 * properties use. Its default display text is "Query Posture Token String", and no device variable
 * is behind it. The constructor sets the descriptor and labels. _$acceptCArgs fills in label and
 * alias and returns this. m$read and m$write are empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouHostQueryPostureTokenStrProp
extends        ChoicePropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  
  public Property_cnnEouHostQueryPostureTokenStrProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      
      _descriptor = Descriptor._Object;
      // Same five entries in the same order as the posture token properties, indexes 0 to 4.
      _labels = new String[] 
        {
        "Unknown",
        "Healthy",
        "Checkup",
        "Quarantine",
        "Infected"
      }                                                                                                  ;
      
    }

  public Property_cnnEouHostQueryPostureTokenStrProp _$acceptCArgs()
    throws Exception
    {
      //
      // ChoicePropertyDD
      //

      _label = "cnnEouHostQueryPostureTokenStr" ;
	    // Applied only when no alias was set before this call.
	    if (_alias == null)  _alias = "Query Posture Token String" ;
	    if (_label == null)  _label = "cnnEouHostQueryPostureTokenStrProp" ;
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
