/*
 * Describes a monitor dialog that shows rate limit statistics for one entry picked out by three
 * integers. Callers go through create, which builds the dialog and passes it through
 * Device.getEffDialogDD. The framework then calls m$construct, which sets the title and one
 * category holding an inline group of five statistic properties. Each property gets the same inst,
 * index1 and index2 through _$acceptCArgs, so all five read the same entry.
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

public class Dialog_rateLimitconfig extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Together with index1 and index2, this is passed unchanged to every property in m$construct,
     * and nothing here checks its range.
     */
    public int inst;
    public int index1;
    public int index2;
    /**
     * Returns whatever Device.getEffDialogDD yields for the new dialog, which need not be the new
     * object itself.
     */
    public static DialogDD create(DeviceContext dc,int inst,int index1,int index2) throws Exception 
    {
        return Device.getEffDialogDD(new Dialog_rateLimitconfig(dc,inst,index1,index2));
    }
    /**
     * Works like the overload above but hands a null DeviceContext to the constructor.
     */
    public static DialogDD create(int inst,int index1,int index2) throws Exception 
    {
        return Device.getEffDialogDD(new Dialog_rateLimitconfig(null,inst,index1,index2));
    }
    
    public Dialog_rateLimitconfig(DeviceContext dc,int inst,int index1,int index2) throws Exception 
    {
        super(dc);
        this.inst = inst;
        this.index1 = index1;
        this.index2 = index2;
        // Marks the dialog as a monitor from construction onward, and m$construct sets the flag
        // again.
        _isMonitor = true;
    }
    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog=this;
        _isMonitor = true;
        // The title is the device address, a colon and fixed text, so an address A gives
        // "A:Monitor Rate Limit Statistics".
        _title =  new StringBuffer().append(dc().ipAddress()).append(":").append("Monitor Rate Limit Statistics").toString();
        h$setCategories(new CategoryDD[] {
            new CategoryDD(_dialog,"","Rate Limit Statistics","if:Monitoring_Rate_Limit_Status")
                { protected void m$construct() throws Exception
                  { h$setInlineGroup(new GroupDD(_category)
                    { public Property_ccarStatSwitchedPktsprop ccarStatSwitchedPktsprop;
                        public Property_ccarStatSwitchedBytesprop ccarStatSwitchedBytesprop;
                        public Property_ccarStatFilteredPktsprop ccarStatFilteredPktsprop;
                        public Property_ccarStatFilteredBytesprop ccarStatFilteredBytesprop;
                        public Property_ccarStatCurBurstprop ccarStatCurBurstprop;
                        // Each assignment inside the array keeps a handle on its property, and the
                        // array order is the order handed to h$setElements. The four switched and
                        // filtered counters use chart(0), while the current burst uses chart(1).
                        protected void m$construct() throws Exception
                        { h$setElements(new ElementDD[] {
                            ccarStatSwitchedPktsprop = new Property_ccarStatSwitchedPktsprop(_thisElement,new ElmtConstrArg().label("ccarStatSwitchedPktsprop").chart(0))._$acceptCArgs(inst,index1,index2),
                            ccarStatSwitchedBytesprop = new Property_ccarStatSwitchedBytesprop(_thisElement,new ElmtConstrArg().label("ccarStatSwitchedBytesprop").chart(0))._$acceptCArgs(inst,index1,index2),
                            ccarStatFilteredPktsprop = new Property_ccarStatFilteredPktsprop(_thisElement,new ElmtConstrArg().label("ccarStatFilteredPktsprop").chart(0))._$acceptCArgs(inst,index1,index2),
                            ccarStatFilteredBytesprop = new Property_ccarStatFilteredBytesprop(_thisElement,new ElmtConstrArg().label("ccarStatFilteredBytesprop").chart(0))._$acceptCArgs(inst,index1,index2),
                            ccarStatCurBurstprop = new Property_ccarStatCurBurstprop(_thisElement,new ElmtConstrArg().label("ccarStatCurBurstprop").chart(1))._$acceptCArgs(inst,index1,index2)})
                                ;
                        }
                    });
                
                }
            }
        });
        // Returns this dialog once its categories are set.
        return this;
    }
}
