/*
 * Builds a monitor dialog with one category whose inline group shows three values, all from the
 * single generic class Property_LongROProp. The instances are told apart only by the three strings
 * and the index passed to _$acceptCArgs. Adding another value therefore means adding another
 * instance with its own strings rather than a new property class. Construction, the create methods
 * and the monitor flag follow the same pattern as the other monitor dialog here.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongROProp;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_APNMon3 extends DialogDD implements GeneratedIf {
   
   private static final boolean isADP = false;
   
   public static DialogDD create(DeviceContext dc, int index)
   throws Exception {
      return (Device.getEffDialogDD(new Dialog_APNMon3(dc, index)));
   }
   public static DialogDD create(int index)
   throws Exception {
      return (Device.getEffDialogDD(new Dialog_APNMon3(null, index)));
   }
   public int index;
   public Dialog_APNMon3(DeviceContext dc, int index)
   throws Exception {
      super(dc);
      this.index = index;
      this._isMonitor = true;
   }
   protected DialogDD m$construct()
   throws Exception {
      _descriptor = Descriptor._Object;
      _dialog = this;
      this._isMonitor = true;
      
      h$setCategories( new CategoryDD[] {
         new CategoryDD(_dialog, "","GGSN Access Point Violation and Redirection","monitor:GGSN_Access_Point_Violation_Redirection"){
protected void m$construct()
throws Exception {
      h$setInlineGroup(new GroupDD(_category) {
// Only the first of the three instances is stored in this field and given a label; the other two
// exist only in the element array.
public Property_LongROProp LongROProp;
protected void m$construct()
throws Exception {
// Array order sets display order; the last argument to each _$acceptCArgs is the dialog's index
// field, read when the group is built.
h$setElements( new ElementDD[] {
   LongROProp = 
   new Property_LongROProp(this._thisElement, new ElmtConstrArg()
   .label("LongROProp")
   .chart(0)
   )
   ._$acceptCArgs("cgprsAccPtSourceAddrViolTpdus","cgprsAccPtSourceAddrViolTpdus","Source Address Violation",index),
      new Property_LongROProp(this._thisElement, new ElmtConstrArg()
   .chart(0)
   )
   ._$acceptCArgs("cgprsAccPtDestAddrViolTpdus","cgprsAccPtDestAddrViolTpdus","Destination Address Violation",index),
      new Property_LongROProp(this._thisElement, new ElmtConstrArg()
   .chart(0)
   )
   ._$acceptCArgs("cgprsAccPtRedirInterMobilTraffic","cgprsAccPtRedirInterMobilTraffic","Redirected InterMobile Communication",index),
         });}
});
}
         }
         
      });
      return _dialog;
   }
}
