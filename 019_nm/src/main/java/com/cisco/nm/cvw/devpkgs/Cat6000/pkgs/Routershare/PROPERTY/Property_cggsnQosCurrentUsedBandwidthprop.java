/*
 * Reads the bandwidth currently in use as one read-only long value. _$acceptCArgs binds a shadow
 * object to a fixed scalar instance, needing no row argument, and sets label and alias. m$read,
 * which must come after it, copies the scalar's long value into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property for cggsnQosCurrentUsedBandwidth.
 *
 *
 *  Class name: Property_cggsnQosCurrentUsedBandwidthprop
 *  Methods Supported: read
 *  Label: cggsnQosCurrentUsedBandwidth
 *  Alias: Bandwidth resource used
 */
public class Property_cggsnQosCurrentUsedBandwidthprop extends LongPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   public transient ShadowObject $so0;
   public Property_cggsnQosCurrentUsedBandwidthprop(ElementDD parent, ElmtConstrArg cargs) {
      super(parent, cargs);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_cggsnQosCurrentUsedBandwidthprop _$acceptCArgs() throws Exception {
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.2.2.0"));

      // Only a null alias is replaced by the default text; the label is always overwritten.
      this._label = "cggsnQosCurrentUsedBandwidth";
      if (_alias == null)
         _alias = "Bandwidth resource used";
      if (_label == null)
         _label = "cggsnQosCurrentUsedBandwidthprop";
      if (_alias == null)
         _alias = _label;

      return this;
   }

   protected void m$read() throws Exception {
      // There is no range check or conversion, so the device's number is shown as is.
      value = $so0.scalar().longVal();
   }

}
