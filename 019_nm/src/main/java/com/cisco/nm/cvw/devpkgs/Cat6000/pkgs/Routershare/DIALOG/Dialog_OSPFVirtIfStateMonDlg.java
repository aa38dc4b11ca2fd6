/*
 * Builds a monitor-only dialog for one virtual interface, keyed by a string index, with a single
 * counter element. create wraps a new instance with Device.getEffDialogDD. m$construct then sets
 * the title and nests one category, one inline group and the element, each built in its own
 * m$construct. sIndex goes to the element unchanged as its suffix and is also appended to the
 * title.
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
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_OSPFVirtIfStateMonDlg extends DialogDD implements GeneratedIf {
  private static final boolean isADP = false;
  
  

   /**
    * Must be set before m$construct runs, because the nested group reads it when it creates the
    * element.
    */
   public String sIndex;
   public static DialogDD create(DeviceContext devX, String sIndex) throws Exception {
      return Device.getEffDialogDD(new Dialog_OSPFVirtIfStateMonDlg(devX, sIndex));
   }
   public static DialogDD create(String sIndex) throws Exception {
      return Device.getEffDialogDD(new Dialog_OSPFVirtIfStateMonDlg(null, sIndex));
   }
   public Dialog_OSPFVirtIfStateMonDlg(DeviceContext devX, String sIndex) throws Exception {
      super(devX);
      this.sIndex = sIndex;
      // m$construct sets _isMonitor again; both assignments must change together.
      _isMonitor = true;
   }
   protected DialogDD m$construct() throws Exception {
      _descriptor = Descriptor._Object;
      _dialog = this;
      _isMonitor = true;
      _title = new StringBuffer().append(dc().ipAddress()).append(" : Monitor from OSPF Virtual Interface Configuration for index : ").append(sIndex).toString();
      h$setCategories(new CategoryDD[] {
         new CategoryDD(_dialog, "", 
		"Virtual Interface State Monitoring", 
		"Dev:Con:OSPF:VirtIfConf:Mon:VirtIfState"
		) {
            protected void m$construct() throws Exception {
               h$setInlineGroup(new GroupDD(_category) {
                  public Property_CounterWithNosProp CounterWithNosProp;
                  protected void m$construct() throws Exception {
                     // A one-element array; the element is also kept in the group's public field
                     // so it can be reached by name.
                     h$setElements(new ElementDD[] {
                        CounterWithNosProp = new Property_CounterWithNosProp(_thisElement,
                           new ElmtConstrArg().label("CounterWithNosProp").chart(0))._$acceptCArgs("ospfVirtIfEvents", "Interface State Transition Counter", sIndex)
                     });
                  }
               });
            }
         }
      });
      return this;
   }
}
