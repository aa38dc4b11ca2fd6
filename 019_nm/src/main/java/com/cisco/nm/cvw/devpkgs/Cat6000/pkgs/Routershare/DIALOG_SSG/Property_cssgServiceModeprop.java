/*
 * Shows, read-only, a row's service mode as one of three labels. _$acceptCArgs must run before
 * m$read. It creates the shadow $so0 over one MIB column and sets the label and alias. m$read then
 * turns that row's integer value into a position in _labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

/**
 * The Code was GENERATED automatically.
 */

public class Property_cssgServiceModeprop
   extends com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD
   implements com.cisco.nm.cvw.cddbase.GeneratedIf {

      public Property_cssgServiceModeprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
         super(parent, elmtConstrArg);
         _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
         // The order matters: each label sits at the device code minus one, which is the number
         // m$read computes.
         _labels = new String[]
             {"unknown", "concurrent", "sequential"};
         
         _isReadonly = true;
      }

      private final static boolean isADP = false;

      // Shadow of the MIB object this property reads from
      public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;

      /**
       * Creates the MIB shadow and sets the label and alias.
       */
      public Property_cssgServiceModeprop _$acceptCArgs() throws Exception {

         $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.3.1.1.2"));
        _label = "cssgServiceMode";
         if (_alias == null)
             _alias = "Service Mode";
         if (_label == null)
             _label = "cssgServiceModeprop";
         if (_alias == null)
             _alias = _label;
         return this;
    }

      /**
       * Method that reads from MIB
       */
      protected void m$read(int dummy) throws Exception {

         int tmp = $so0.row(dummy).intVal();
         // Shifts the one-based device code to a zero-based label position, so 2 gives 1,
         // "concurrent", and 1 gives 0, "unknown".
         value = tmp - 1;
         
      }
}
