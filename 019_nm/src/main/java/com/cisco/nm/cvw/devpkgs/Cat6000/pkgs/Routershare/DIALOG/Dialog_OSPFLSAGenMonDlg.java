/*
 * Builds a monitor-only dialog for one integer index. The static create methods construct it and
 * pass it to Device.getEffDialogDD. m$construct then sets the title and one category, whose inline
 * group holds three chart elements. Each element gets a name, a display label and the suffix "."
 * plus iIndex, so index 4 gives ".4" for all three. The nested anonymous classes read the shared
 * iIndex field, so it is set in the constructor before m$construct runs.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_CounterWithNosProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GaugeWithNosProp;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_OSPFLSAGenMonDlg extends DialogDD implements GeneratedIf {
  private static final boolean isADP = false;
  
  

   /**
    * The nested group reads this when it builds element suffixes. Changing it after m$construct
    * has run leaves those suffixes as they are, because they were already copied into strings.
    */
   public int iIndex;
   public static DialogDD create(DeviceContext devX, int iIndex) throws Exception {
      return Device.getEffDialogDD(new Dialog_OSPFLSAGenMonDlg(devX, iIndex));
   }
   public static DialogDD create(int iIndex) throws Exception {
      return Device.getEffDialogDD(new Dialog_OSPFLSAGenMonDlg(null, iIndex));
   }
   public Dialog_OSPFLSAGenMonDlg(DeviceContext devX, int iIndex) throws Exception {
      super(devX);
      this.iIndex = iIndex;
      // m$construct sets _isMonitor again, so both assignments must change together if this dialog
      // should stop being a monitor.
      _isMonitor = true;
   }
   protected DialogDD m$construct() throws Exception {
      _descriptor = Descriptor._Object;
      _dialog = this;
      _isMonitor = true;
      _title = new StringBuffer().append(dc().ipAddress()).append(" : Monitor from OSPF General Configuration for index : ").append(iIndex).toString();
      // Makes one category from an empty first argument, its visible name and a colon-separated
      // path string; the category's own m$construct builds the group.
      h$setCategories(new CategoryDD[] {
         new CategoryDD(_dialog, "", 
		"LSA General Monitoring", 
		"Dev:Con:OSPF:GenConf:Mon:LSAGenMon"
		) {
            protected void m$construct() throws Exception {
               h$setInlineGroup(new GroupDD(_category) {
                  public Property_GaugeWithNosProp GaugeWithNosProp;
                  public Property_CounterWithNosProp CounterWithNosProp;
                  protected void m$construct() throws Exception {
                     // The first two elements are also stored in the group's public fields of the
                     // same name so they can be reached by name. The third is kept only in this
                     // array and its ElmtConstrArg sets no label.
                     h$setElements(new ElementDD[] {
                        GaugeWithNosProp = new Property_GaugeWithNosProp(_thisElement,
                           new ElmtConstrArg().label("GaugeWithNosProp").chart(0))._$acceptCArgs("ospfExternLSACount", "AS-external-LSA Guage",
                              new StringBuffer().append(".").append(iIndex).toString()),
                        CounterWithNosProp = new Property_CounterWithNosProp(_thisElement,
                           new ElmtConstrArg().label("CounterWithNosProp").chart(0))._$acceptCArgs("ospfOriginateNewLSAs", "New LSAs Originated Counter",
                              new StringBuffer().append(".").append(iIndex).toString()),
                        new Property_CounterWithNosProp(_thisElement,
                           new ElmtConstrArg().chart(0))._$acceptCArgs("ospfRxNewLSAs", "New LSAs Received Counter",
                              new StringBuffer().append(".").append(iIndex).toString())
                     });
                  }
               });
            }
         }
      });
      // Returns the dialog itself, the same object stored in _dialog.
      return this;
   }
}
