/*
 * Builds a monitor-only dialog for one neighbor, keyed by a string index. create wraps a new
 * instance with Device.getEffDialogDD, and m$construct sets the title and one category whose
 * inline group holds a counter element and a gauge element. Both elements take sIndex unchanged as
 * their suffix, unlike the integer-indexed dialog that prepends a dot, so callers must pass the
 * suffix in its final form. The nested anonymous classes read sIndex from the enclosing dialog
 * when they build.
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

public class Dialog_OSPFNeighStateMonDlg extends DialogDD implements GeneratedIf {
  private static final boolean isADP = false;
  
  

   /**
    * Stored as given; a null value is appended to the title as the text "null" by StringBuffer.
    */
   public String sIndex;
   public static DialogDD create(DeviceContext devX, String sIndex) throws Exception {
      return Device.getEffDialogDD(new Dialog_OSPFNeighStateMonDlg(devX, sIndex));
   }
   public static DialogDD create(String sIndex) throws Exception {
      return Device.getEffDialogDD(new Dialog_OSPFNeighStateMonDlg(null, sIndex));
   }
   public Dialog_OSPFNeighStateMonDlg(DeviceContext devX, String sIndex) throws Exception {
      super(devX);
      this.sIndex = sIndex;
      // m$construct also sets _isMonitor, so keep both assignments in step.
      _isMonitor = true;
   }
   protected DialogDD m$construct() throws Exception {
      _descriptor = Descriptor._Object;
      _dialog = this;
      _isMonitor = true;
      _title = new StringBuffer().append(dc().ipAddress()).append(" : Monitor from Neighbor Configuration for index : ").append(sIndex).toString();
      h$setCategories(new CategoryDD[] {
         new CategoryDD(_dialog, "", 
		"Neighbor State Monitoring", 
		"Dev:Con:OSPF:NeighConf:Mon:NeighStat"
		) {
            protected void m$construct() throws Exception {
               h$setInlineGroup(new GroupDD(_category) {
                  public Property_CounterWithNosProp CounterWithNosProp;
                  public Property_GaugeWithBytesProp GaugeWithBytesProp;
                  protected void m$construct() throws Exception {
                     // Each element is stored in the group's public field of the same name and
                     // labelled with that name. The counter comes first in the array, then the
                     // gauge.
                     h$setElements(new ElementDD[] {
                        CounterWithNosProp = new Property_CounterWithNosProp(_thisElement,
                           new ElmtConstrArg().label("CounterWithNosProp").chart(0))._$acceptCArgs("ospfNbrEvents", "Neighbor Relation. State Transition", sIndex),
                        GaugeWithBytesProp = new Property_GaugeWithBytesProp(_thisElement,
                           new ElmtConstrArg().label("GaugeWithBytesProp").chart(0))._$acceptCArgs("ospfNbrLSRetransQLen", "Retransmission Queue Length", sIndex)
                     });
                  }
               });
            }
         }
      });
      return this;
   }
}
