/*
 * Builds a monitor-only dialog for one virtual neighbor, keyed by a string index. create wraps a
 * new instance with Device.getEffDialogDD, and m$construct sets the title and one category whose
 * inline group holds a counter and a gauge. It has the same shape as the neighbor dialog and
 * differs only in its strings. sIndex reaches both elements unchanged as their suffix.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GaugeWithBytesProp;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_OSPFVirtNeighMonDlg extends DialogDD implements GeneratedIf {
  private static final boolean isADP = false;
  
  

   /**
    * The nested group reads this when it builds its elements, so the constructor sets it before
    * m$construct.
    */
   public String sIndex;
   public static DialogDD create(DeviceContext devX, String sIndex) throws Exception {
      return Device.getEffDialogDD(new Dialog_OSPFVirtNeighMonDlg(devX, sIndex));
   }
   public static DialogDD create(String sIndex) throws Exception {
      return Device.getEffDialogDD(new Dialog_OSPFVirtNeighMonDlg(null, sIndex));
   }
   public Dialog_OSPFVirtNeighMonDlg(DeviceContext devX, String sIndex) throws Exception {
      super(devX);
      this.sIndex = sIndex;
      // m$construct sets _isMonitor again; keep both assignments in step.
      _isMonitor = true;
   }
   protected DialogDD m$construct() throws Exception {
      _descriptor = Descriptor._Object;
      _dialog = this;
      _isMonitor = true;
      _title = new StringBuffer().append(dc().ipAddress()).append(" : Monitor from Virtual Neighbor Configuration for index : ").append(sIndex).toString();
      h$setCategories(new CategoryDD[] {
         new CategoryDD(_dialog, "", 
		"Virtual Neighbor State Monitoring", 
		"Dev:Con:OSPF:VirtNeigConf:Mon:VirtNeigStat"
		) {
            protected void m$construct() throws Exception {
               h$setInlineGroup(new GroupDD(_category) {
                  public Property_CounterWithNosProp CounterWithNosProp;
                  public Property_GaugeWithBytesProp GaugeWithBytesProp;
                  protected void m$construct() throws Exception {
                     // The counter is stored in the group's public CounterWithNosProp field and
                     // the gauge in GaugeWithBytesProp, each labelled with its field name, in that
                     // array order.
                     h$setElements(new ElementDD[] {
                        CounterWithNosProp = new Property_CounterWithNosProp(_thisElement,
                           new ElmtConstrArg().label("CounterWithNosProp").chart(0))._$acceptCArgs("ospfVirtNbrEvents", "Neighbor Relation. State Transition", sIndex),
                        GaugeWithBytesProp = new Property_GaugeWithBytesProp(_thisElement,
                           new ElmtConstrArg().label("GaugeWithBytesProp").chart(0))._$acceptCArgs("ospfVirtNbrLSRetransQLen", "Retransimission Queue Length", sIndex)
                     });
                  }
               });
            }
         }
      });
      return this;
   }
}
