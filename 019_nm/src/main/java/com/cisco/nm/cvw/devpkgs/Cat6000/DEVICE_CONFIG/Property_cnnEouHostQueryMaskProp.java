/*
 * Describes a query mask choice property with eight labels and default display text "Mask Type".
 * No device variable is behind it. The constructor sets the descriptor and the label list.
 * _$acceptCArgs sets label and alias and returns this. m$read and m$write are empty. The label
 * list is the same as the read-only mask property's, so both offer identical choices.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouHostQueryMaskProp
extends        ChoicePropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  
  public Property_cnnEouHostQueryMaskProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      _descriptor = Descriptor._Object;
      // Position in this array is the choice index: eight entries, indexes 0 to 7, with "All"
      // last.
      _labels = new String[] 
        {
        "AuthenClientless",
        "AuthenEap",
        "AuthenStatic",
        "Interface",
        "Ip",
        "Mac",
        "PostureToken",
        "All"
      }                                                                                                                                                               ;
     
    }

  public Property_cnnEouHostQueryMaskProp _$acceptCArgs()
    throws Exception
    {
      //
      // ChoicePropertyDD
      //

      
      _label = "cnnEouHostQueryMask" ;
	    // Applied only when no alias exists yet, so an alias set before this call wins.
	    if (_alias == null)  _alias = "Mask Type" ;
	    if (_label == null)  _label = "cnnEouHostQueryMaskProp" ;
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
