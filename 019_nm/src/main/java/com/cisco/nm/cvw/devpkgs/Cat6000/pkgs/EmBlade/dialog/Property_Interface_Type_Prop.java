/*
 * Builds a drop-down choice whose labels come from the caller's list, with an empty entry placed
 * first. The constructor installs a two-blank placeholder. _$acceptCArgs stores choices and then
 * calls setLabels, which replaces that placeholder. The caption is set to the fixed text "Firewall
 * Interface", and the alias gets the same text unless an alias already exists.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Property_Interface_Type_Prop extends ChoicePropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public String[] choices;
  public int dummy;
  
  // === constructor
  // -- if ( isADP == false )
  public Property_Interface_Type_Prop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels= new String[] { "" , "" } ;
  } // -- end of constructor
  public Property_Interface_Type_Prop _$acceptCArgs(String[] newChoices) throws Exception {
    choices = newChoices;
    dummy = setLabels();
    _label = "Firewall Interface";
    if ( _alias == null ) { _alias = "Firewall Interface"; }
    if ( _label == null ) { _label = "Interface_Type_Prop"; }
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
   * Shifts each choice one slot right, so choices {"a", "b"} give _labels {"", "a", "b"}. An empty
   * array gives {""}, and a null one throws NullPointerException. The 0 it returns is only stored
   * in dummy.
   */
  int setLabels()
  {
    String [] def_choices;
    def_choices = new String[choices.length + 1];
    def_choices[0] = "";
    for (int i = 1; i <= choices.length; i++) {
      def_choices[i] = choices[i-1];
    }
    _labels = def_choices;
    return 0;
  }
  // === class methods
} // -- end of class Property_Interface_Type_Prop
