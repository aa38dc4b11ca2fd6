/*
 * Builds a dialog that is not flagged as a monitor, titled with the device's IP address followed
 * by " : More Info". A single category, tagged "config:More_Info_Button", holds an inline group of
 * two properties. Each property is bound to the index given at creation.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaAhdlcEngineConfMaxChannelsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaAhdlcEngineMaxChannelsprop;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_AhdlcDlg extends DialogDD implements GeneratedIf {
   
   private static final boolean isADP = false;
   
   public static DialogDD create(DeviceContext dc, int index)
   throws Exception {
      return (Device.getEffDialogDD(new Dialog_AhdlcDlg(dc, index)));
   }
   public static DialogDD create(int index)
   throws Exception {
      return (Device.getEffDialogDD(new Dialog_AhdlcDlg(null, index)));
   }
   /**
    * Passed unchanged to both properties through _$acceptCArgs when the group's elements are
    * built.
    */
   public int index;
   public Dialog_AhdlcDlg(DeviceContext dc, int index)
   throws Exception {
      super(dc);
      // Unlike the APN monitor dialogs, _isMonitor is left untouched here.
      this.index = index;
   }
   protected DialogDD m$construct()
   throws Exception {
      _descriptor = Descriptor._Object;
      _dialog = this;
      // The title is read from dc().ipAddress(), so construction depends on the device context;
      // for an address A the title becomes "A : More Info".
      _title = dc().ipAddress()+" : More Info";
      h$setCategories( new CategoryDD[] {
         new CategoryDD(_dialog, "","More Info","config:More_Info_Button"){
protected void m$construct()
throws Exception {
      h$setInlineGroup(new GroupDD(_category) {
public Property_cCdmaAhdlcEngineMaxChannelsprop cCdmaAhdlcEngineMaxChannelsprop;
public Property_cCdmaAhdlcEngineConfMaxChannelsprop cCdmaAhdlcEngineConfMaxChannelsprop;
protected void m$construct()
throws Exception {
// Unlike the monitor dialogs, these elements are not given chart(0); each is labelled with its
// field name and given the index.
h$setElements( new ElementDD[] {
   cCdmaAhdlcEngineMaxChannelsprop = 
   new Property_cCdmaAhdlcEngineMaxChannelsprop(this._thisElement, new ElmtConstrArg()
   .label("cCdmaAhdlcEngineMaxChannelsprop")
   )
   ._$acceptCArgs(index),
      cCdmaAhdlcEngineConfMaxChannelsprop = 
   new Property_cCdmaAhdlcEngineConfMaxChannelsprop(this._thisElement, new ElmtConstrArg()
   .label("cCdmaAhdlcEngineConfMaxChannelsprop")
   )
   ._$acceptCArgs(index),
         });}
});
}
         }
         
      });
      return _dialog;
   }
}
