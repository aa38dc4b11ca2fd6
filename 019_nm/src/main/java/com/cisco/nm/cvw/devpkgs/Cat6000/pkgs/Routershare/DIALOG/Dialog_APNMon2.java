/*
 * Builds a monitor dialog description with one category that holds an inline group of seven
 * property elements, all bound to the same index. The static create methods build the dialog, with
 * or without a device context, and return whatever Device.getEffDialogDD yields for it.
 * m$construct sets the descriptor and the dialog reference, marks the dialog as a monitor, and
 * installs the category. The overridden m$construct methods of the category and then the group
 * create the elements, and they read index through the enclosing dialog. The order of entries in
 * the element array is the order of the properties in the group.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtActivePdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtDownstreamTrafficVolprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtGgsnDeactivatedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtNetworkInitPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuccGgsDeactivatedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuccNetworkInitPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtUpstreamTrafficVolprop;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_APNMon2 extends DialogDD implements GeneratedIf {
   
   private static final boolean isADP = false;
   
   /**
    * Passes the device context on to the constructor; the caller gets the result of
    * Device.getEffDialogDD, not the new instance directly.
    */
   public static DialogDD create(DeviceContext dc, int index)
   throws Exception {
      return (Device.getEffDialogDD(new Dialog_APNMon2(dc, index)));
   }
   /**
    * Same as the two-argument create, except that the dialog is built with a null device context.
    */
   public static DialogDD create(int index)
   throws Exception {
      return (Device.getEffDialogDD(new Dialog_APNMon2(null, index)));
   }
   /**
    * Handed to every property through _$acceptCArgs; because it is a mutable field read when the
    * group's elements are built, a change made after construction but before that point is what
    * the properties receive.
    */
   public int index;
   public Dialog_APNMon2(DeviceContext dc, int index)
   throws Exception {
      super(dc);
      this.index = index;
      // The flag is set here and again in m$construct, so it is true both right after construction
      // and after construct has run.
      this._isMonitor = true;
   }
   protected DialogDD m$construct()
   throws Exception {
      // Uses the shared Descriptor._Object, as every dialog in this package shown here does.
      _descriptor = Descriptor._Object;
      _dialog = this;
      this._isMonitor = true;
      
      // A single category is installed; its overridden m$construct below fills it with an inline
      // group rather than a named group class.
      h$setCategories( new CategoryDD[] {
         new CategoryDD(_dialog, "","GGSN Access Point PDPs","monitor:GGSN_Access_Point_Info2"){
protected void m$construct()
throws Exception {
      h$setInlineGroup(new GroupDD(_category) {
// Each field keeps a handle to its element so the group can reach a property by name; the same
// object is also an entry in the element array.
public Property_cgprsAccPtActivePdpsprop cgprsAccPtActivePdpsprop;
public Property_cgprsAccPtSuccGgsDeactivatedPdpsprop cgprsAccPtSuccGgsDeactivatedPdpsprop;
public Property_cgprsAccPtGgsnDeactivatedPdpsprop cgprsAccPtGgsnDeactivatedPdpsprop;
public Property_cgprsAccPtNetworkInitPdpsprop cgprsAccPtNetworkInitPdpsprop;
public Property_cgprsAccPtSuccNetworkInitPdpsprop cgprsAccPtSuccNetworkInitPdpsprop;
public Property_cgprsAccPtUpstreamTrafficVolprop cgprsAccPtUpstreamTrafficVolprop;
public Property_cgprsAccPtDownstreamTrafficVolprop cgprsAccPtDownstreamTrafficVolprop;
protected void m$construct()
throws Exception {
// Each element gets the group as parent (this._thisElement), a label equal to its field name and
// chart(0), then _$acceptCArgs(index); what that call returns is stored in both the field and the
// array.
h$setElements( new ElementDD[] {
   cgprsAccPtActivePdpsprop = 
   new Property_cgprsAccPtActivePdpsprop(this._thisElement, new ElmtConstrArg()
   .label("cgprsAccPtActivePdpsprop")
   .chart(0)
   )
   ._$acceptCArgs(index),
      cgprsAccPtSuccGgsDeactivatedPdpsprop = 
   new Property_cgprsAccPtSuccGgsDeactivatedPdpsprop(this._thisElement, new ElmtConstrArg()
   .label("cgprsAccPtSuccGgsDeactivatedPdpsprop")
   .chart(0)
   )
   ._$acceptCArgs(index),
      cgprsAccPtGgsnDeactivatedPdpsprop = 
   new Property_cgprsAccPtGgsnDeactivatedPdpsprop(this._thisElement, new ElmtConstrArg()
   .label("cgprsAccPtGgsnDeactivatedPdpsprop")
   .chart(0)
   )
   ._$acceptCArgs(index),
      cgprsAccPtNetworkInitPdpsprop = 
   new Property_cgprsAccPtNetworkInitPdpsprop(this._thisElement, new ElmtConstrArg()
   .label("cgprsAccPtNetworkInitPdpsprop")
   .chart(0)
   )
   ._$acceptCArgs(index),
      cgprsAccPtSuccNetworkInitPdpsprop = 
   new Property_cgprsAccPtSuccNetworkInitPdpsprop(this._thisElement, new ElmtConstrArg()
   .label("cgprsAccPtSuccNetworkInitPdpsprop")
   .chart(0)
   )
   ._$acceptCArgs(index),
      cgprsAccPtUpstreamTrafficVolprop = 
   new Property_cgprsAccPtUpstreamTrafficVolprop(this._thisElement, new ElmtConstrArg()
   .label("cgprsAccPtUpstreamTrafficVolprop")
   .chart(0)
   )
   ._$acceptCArgs(index),
      cgprsAccPtDownstreamTrafficVolprop = 
   new Property_cgprsAccPtDownstreamTrafficVolprop(this._thisElement, new ElmtConstrArg()
   .label("cgprsAccPtDownstreamTrafficVolprop")
   .chart(0)
   )
   ._$acceptCArgs(index),
         });}
});
}
         }
         
      });
      // Returns this instance, since _dialog was set to this above.
      return _dialog;
   }
}
