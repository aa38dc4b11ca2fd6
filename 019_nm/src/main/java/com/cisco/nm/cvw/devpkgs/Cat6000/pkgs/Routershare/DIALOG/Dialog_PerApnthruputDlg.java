/*
 * Builds a throughput statistics dialog for one access point, keyed by a string index. Each static
 * create factory builds the dialog and returns whatever Device.getEffDialogDD gives back for it.
 * The constructor stores the index, and m$construct reads it when it builds the dialog.
 * m$construct fills in one category holding an inline group of five Property_appendUnitProp
 * elements.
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
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_PerApnthruputDlg extends DialogDD implements GeneratedIf
{
  private static final boolean isADP = false;

  /**
   * Key of the access point whose counters are shown. m$construct passes it unchanged to all five
   * elements.
   */
  public String index;

  public static DialogDD create(DeviceContext dc, String i)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_PerApnthruputDlg(dc,i));
  }

  /**
   * Same as the two-argument factory, except that it passes a null DeviceContext to the
   * constructor.
   */
  public static DialogDD create( String i)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_PerApnthruputDlg(null,i));
  }

  public Dialog_PerApnthruputDlg(DeviceContext dc , String i)
    throws Exception
  {
    super(dc);
    index =i;
  }
  protected DialogDD m$construct() throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _title = dc().ipAddress()+":"+"GGSN Access Point Throughput Statistics ";
    h$setCategories( new CategoryDD[] { new CategoryDD(_dialog,"","GGSN Access Point Throughput Statistics ","monitor:ggsn_access_pt_throput_stat_mon") { protected void m$construct() throws Exception
    {
      h$setInlineGroup(    new GroupDD(_category) { public Property_appendUnitProp appendUnitProp;
      protected void m$construct() throws Exception
      {
        // Only the first element is labelled and kept in the appendUnitProp field; the other four
        // can be reached only through this array. Every element takes four arguments in the same
        // order: the object name, the caption shown, the index, and the unit text.
        h$setElements(  new ElementDD[] {   appendUnitProp = new Property_appendUnitProp(_thisElement,new ElmtConstrArg().label("appendUnitProp"))._$acceptCArgs("cgprsAccPtThruPutLastCollected","Last Collected Time",index,"Minutes Back")
                              ,new Property_appendUnitProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cgprsAccPtUpstrByteCount","Upstream Bytes",index,"Bytes")
                              ,new Property_appendUnitProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cgprsAccPtDownstrByteCount","Downstream Bytes",index,"Bytes")
                              ,new Property_appendUnitProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cgprsAccPtUpstrPktCount","Upstream Packets",index,"Packets")
                              ,new Property_appendUnitProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cgprsAccPtDownstrPktCount","Downstream Packets",index,"Packets")
                              });
      }
    });
    }
    }
    });

    return this;
  }
}
