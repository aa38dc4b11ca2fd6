/*
 * Builds a monitor dialog for one integer index, made of a single charted
 * Property_cggsnQosCurrentPdpsprop element inside one category. The factories construct the dialog
 * and return the result of Device.getEffDialogDD. The constructor stores the index and sets the
 * monitor flag, and m$construct sets that flag again after assigning the descriptor.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosCurrentPdpsprop;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_QosMapMon extends DialogDD implements GeneratedIf
{
  private static final boolean isADP = false;

  /**
   * Passed unchanged to the one property element, which takes no other arguments.
   */
  public int index;

  public static DialogDD create(DeviceContext dc, int i)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_QosMapMon(dc,i));
  }

  public static DialogDD create( int i)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_QosMapMon(null,i));
  }

  public Dialog_QosMapMon(DeviceContext dc , int i)
    throws Exception
  {
    super(dc);
    index =i;
    _isMonitor = true;
  }
  protected DialogDD m$construct() throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _isMonitor = true;
    h$setCategories( new CategoryDD[] { new CategoryDD(_dialog,"","GGSN QOS Mapping","monitor:GGSN_QOS_Mapping") { protected void m$construct() throws Exception
    {
      h$setInlineGroup(    new GroupDD(_category) { public Property_cggsnQosCurrentPdpsprop cggsnQosCurrentPdpsprop;
      protected void m$construct() throws Exception
      {
        // The element is labelled and given chart(0) in its constraint arguments, and receives
        // only the index.
        h$setElements(  new ElementDD[] {   cggsnQosCurrentPdpsprop = new Property_cggsnQosCurrentPdpsprop(_thisElement,new ElmtConstrArg().label("cggsnQosCurrentPdpsprop").chart(0))._$acceptCArgs(index)
                              });
      }
    });
    }
    }
    });

    return this;
  }
}
