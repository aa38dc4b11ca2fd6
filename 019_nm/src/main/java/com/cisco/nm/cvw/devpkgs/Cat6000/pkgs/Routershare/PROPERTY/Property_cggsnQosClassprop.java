/*
 * Gives each QoS class row a read-only text name. _$acceptCArgs must run before m$read: it binds a
 * status scalar, a walked table column whose row indices drive the read, and the mapping-method
 * scalar, then sets label and alias. m$read ends the table when the status is 4 and otherwise
 * names the row's first index according to the mapping method.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property for cggsnQosClass.
 *
 *
 *  Class name: Property_cggsnQosClassprop
 *  Methods Supported: read
 *  Label: cggsnQosClass
 *  Alias: Different QoS Classes
 */
public class Property_cggsnQosClassprop extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public transient ShadowObject $so2;
   public Property_cggsnQosClassprop(ElementDD parent, ElmtConstrArg cargs) {
      super(parent, cargs);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_cggsnQosClassprop _$acceptCArgs() throws Exception {
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.1.1").inst(0));

      $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.1.2.1.2"));

      $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.1.1.0"));

      this._label = "cggsnQosClass";
      if (_alias == null)
         _alias = "Different QoS Classes";
      if (_label == null)
         _label = "cggsnQosClassprop";
      if (_alias == null)
         _alias = _label;

      return this;
   }

   protected void m$read(int index) throws Exception {

      // no class rows under the umts mapping method (4)
      int status = $so0.scalar().intVal();
      // Thrown before any row is read, so with status 4 the table yields no rows.
      if (status == 4) {
         throw new EndOfTableException();
      }
      int Indices[] = $so1.row(index).intIndex();
      int QoSMapMethod = $so2.scalar().intVal();// get the value for cggsnQosMappingMethod
      // Method 3 is what the mapping-method property shows as "delay" (device value 3, choice
      // index 2); an index outside 1 to 4 leaves value unchanged.
      if (QoSMapMethod == 3) {
         switch (Indices[0]) {
            case 1  :
               value = "delay1(1)";
               break;
            case 2  :
               value = "delay2(2)";
               break;
            case 3  :
               value = "delay3(3)";
               break;
            case 4  :
               value = "delay_best_effort(4)";
               break;
         }
      }
      else if (QoSMapMethod == 2) {
         // Method 2 shows there as "canonical", and only indices 1 to 3 get a name here.
         switch (Indices[0]) {
            case 1  :
               value = "premium(1)";
               break;
            case 2  :
               value = "normal(2)";
               break;
            case 3  :
               value = "best_effort(3)";
               break;
         }
      }
      else {
         // Any other method shows the bare index, so index 2 gives "2".
         value = new String("" + Indices[0]);
      }

   }

}
