/*
 * Presents a two-way true/false setting as a choice property, using one scalar at a fixed
 * instance. Reads go through $so0 and writes through $so1, both bound to the same identifier. The
 * device numbers are one above the choice index, so each direction shifts by one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaRegReqFailedNotifEnabledprop extends ChoicePropertyDD implements GeneratedIf
{
   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;


   public Property_cCdmaRegReqFailedNotifEnabledprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;

          // The order matters: index 0 must be "true" and index 1 "false" to match the shift in
          // m$read and m$write.
          _labels = new String[]{ "true","false"
           };
   }

   /**
    * Takes no instance because the identifier already ends in its instance.
    */
   public Property_cCdmaRegReqFailedNotifEnabledprop _$acceptCArgs() throws Exception
   {
      $so0   = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.15.0"));
      $so1  = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.15.0"));
      _label = "cCdmaRegReqFailedNotifEnabled";
      if (_alias == null)
         _alias = "Invalid Registration Notification Enable";

      if ( _label == null )
         _label = "cCdmaRegReqFailedNotifEnabledprop";

      if ( _alias == null )
         _alias = _label;
      return this;
   }


   protected void m$read() throws Exception
   {
      int tmp = $so0.scalar().intVal();
        // A device value of 1 gives index 0 ("true") and 2 gives index 1 ("false").
        value = tmp - 1;
      return;
   }

   protected void m$write() throws Exception
   {
      // Adds back the offset, so choosing index 1 writes 2.
      $so1.scalar().set(this.value+1);
      return;
   }

}
