/*
 * Builds a drop-down choice labelled "Firewall Interface" whose options are exactly the caller's
 * choices, with no leading blank. _$acceptCArgs stores the array and calls setLabels, which
 * replaces the two-blank placeholder the constructor installed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Property_Route_Interface_Type_Prop extends ChoicePropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public String[] choices;
  public int dummy;
  
  // === constructor
  // -- if ( isADP == false )
  public Property_Route_Interface_Type_Prop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels= new String[] { "" , "" } ;
  } // -- end of constructor
  public Property_Route_Interface_Type_Prop _$acceptCArgs(String[] newChoices) throws Exception {
    choices = newChoices;
    dummy = setLabels();
    _label = "Firewall Interface";
    if ( _alias == null ) { _alias = "Firewall Interface"; }
    if ( _label == null ) { _label = "Route_Interface_Type_Prop"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
  protected void m$read() throws Exception {
    int lab=0;
  }
  protected void m$write() throws Exception {

    int lab=0;
  }

  /**
   * Copies the entries into a new array, so choices {"a", "b"} give _labels {"a", "b"}, and later
   * assignments into the caller's array do not reach the labels. An empty array yields no options,
   * and null throws NullPointerException.
   */
  int setLabels()
  {
    String [] def_choices;
    def_choices = new String[choices.length];
    for (int i = 0; i < choices.length; i++) {
      def_choices[i] = choices[i];
    }
    _labels = def_choices;
    return 0;
  }
  // === class methods
} // -- end of class Property_Route_Interface_Type_Prop
