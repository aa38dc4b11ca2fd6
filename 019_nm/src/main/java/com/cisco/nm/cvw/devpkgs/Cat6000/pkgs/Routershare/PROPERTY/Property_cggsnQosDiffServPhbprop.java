/*
 * Shows the DiffServ PHB of each table row as one of fifteen fixed choices. The constructor sets
 * the choice labels and marks the property read-only, and _$acceptCArgs binds a walk over one
 * table column. m$read takes the first index number of the requested row and turns it into a
 * position in the label list.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property for cggsnQosDiffServPhb.
 *
 *
 *  Class name: Property_cggsnQosDiffServPhbprop
 *  Methods Supported: read
 *  Label: cggsnQosDiffServPhb
 *  Alias: PHB Values
 */
public class Property_cggsnQosDiffServPhbprop extends ChoicePropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   public transient ShadowObject $so0;
   public Property_cggsnQosDiffServPhbprop(ElementDD parent, ElmtConstrArg cargs) {
      super(parent, cargs);
      this._descriptor = Descriptor._Object;
      // Order matters: row index n selects the label at position n - 1, so inserting or reordering
      // entries shifts every shown value.
      this._labels = new String[] {
         "signallingClass",
         "efClass",
         "afClass1Low",
         "afClass1Medium",
         "afClass1High",
         "afClass2Low",
         "afClass2Medium",
         "afClass2High",
         "afClass3Low",
         "afClass3Medium",
         "afClass3High",
         "afClass4Low",
         "afClass4Medium",
         "afClass4High",
         "bestEffort"};
      this._isReadonly = true;
   }

   public Property_cggsnQosDiffServPhbprop _$acceptCArgs() throws Exception {
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.2.1.2"));

      this._label = "cggsnQosDiffServPhb";
      if (_alias == null)
         _alias = "PHB Values";
      if (_label == null)
         _label = "cggsnQosDiffServPhbprop";
      if (_alias == null)
         _alias = _label;

      return this;
   }

   protected void m$read(int index) throws Exception {
      int tmp[] = $so0.row(index).intIndex();
      // Index numbers start at 1 and choice positions at 0, so index 1 gives signallingClass and
      // index 15 gives bestEffort.
      value = (tmp[0] - 1);
   }

}
