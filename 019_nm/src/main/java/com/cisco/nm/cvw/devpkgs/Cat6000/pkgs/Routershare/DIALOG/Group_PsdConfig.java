/*
 * Builds a dialog group with a single read-write truth-value property for the
 * cPsdClientNotifEnable setting, labelled "PSD Client Notification"; create constructs it, runs
 * the deferred build through _$acceptCArgs and registers it on the category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValRWProp;

public class Group_PsdConfig extends GroupDD implements GeneratedIf {

  /**
   * The group is registered only after _$acceptCArgs has created its property, so the category
   * never holds it half-built.
   */
  public static void create (CategoryDD _category) throws Exception {
    Group_PsdConfig group;
    group = new Group_PsdConfig (_category, null);
    _category.h$setNamedGroup (group._$acceptCArgs());
  }

  public Group_PsdConfig (ElementDD _parent, ElmtConstrArg _args) {
    super (_parent, _args);
    _descriptor = Descriptor._Object;
    _label = "PsdConfig";
  }

  public Group_PsdConfig _$acceptCArgs () throws Exception {
    m$construct();
    return this;
  }

  /**
   * The same MIB name is passed twice, along with the display label and a final 0; the created
   * property is kept in the public TruthValRWProp field.
   */
  protected void m$construct () throws Exception {
    // create and add elements
    h$setElements (new ElementDD[] {
      // create and add elements
      this.TruthValRWProp = new Property_TruthValRWProp (_thisElement, new ElmtConstrArg ()
                      .label ("TruthValRWProp"))._$acceptCArgs("cPsdClientNotifEnable", "cPsdClientNotifEnable", "PSD Client Notification", 0),
    });
  }
  // --- Sub-elements ---
  public Property_TruthValRWProp     TruthValRWProp;

  // --- Immutable Fields ---
  private static final boolean isADP = false;
}
