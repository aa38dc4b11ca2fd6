/*
 * Shows and sets the IP precedence value mapped to each QoS table row as one of six choices.
 * _$acceptCArgs binds the status scalar and two walks over one table column, one for reading and
 * one for writing. m$read stops the table when the status is 4 and otherwise copies the row's
 * integer as the choice index. m$write sends the current choice index back to the same row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property for cggsnQosMappedIpTos.
 *
 *
 *  Class name: Property_cggsnQosMappedIpTosprop
 *  Methods Supported: read write
 *  Label: cggsnQosMappedIpTos
 *  Alias: IP TOS precedence
 */
public class Property_cggsnQosMappedIpTosprop extends ChoicePropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public transient ShadowObject $so2;
   public Property_cggsnQosMappedIpTosprop(ElementDD parent, ElmtConstrArg cargs) {
      super(parent, cargs);
      this._descriptor = Descriptor._Object;
      // The device value is used directly as the position, so 0 shows routine(0) and 5 shows
      // critical(5).
      this._labels = new String[] {"routine(0)", "priority(1)", "immediate(2)", "flash(3)", "flash-override(4)", "critical(5)"};
   }

   public Property_cggsnQosMappedIpTosprop _$acceptCArgs() throws Exception {

      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.1.1").inst(0));

      $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.1.2.1.2"));

      $so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.1.2.1.2"));

      this._label = "cggsnQosMappedIpTos";
      if (_alias == null)
         _alias = "IP TOS precedence";
      if (_label == null)
         _label = "cggsnQosMappedIpTosprop";
      if (_alias == null)
         _alias = _label;

      return this;
   }

   protected void m$read(int index) throws Exception {
      // no mapping rows under the umts mapping method (4)
      int status = $so0.scalar().intVal();
      // Status 4 is the value the mapping-method property shows as "umts": device value 4 minus 1
      // gives choice index 3.
      if (status == 4) {
         throw new EndOfTableException();
      }
      value = $so1.row(index).intVal();
   }

   protected void m$write(int index) throws Exception {
      $so2.row(index).set(value);
   }

}
