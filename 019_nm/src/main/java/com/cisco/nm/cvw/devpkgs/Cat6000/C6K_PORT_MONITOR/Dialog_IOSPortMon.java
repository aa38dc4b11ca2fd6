/*
 * Builds a monitoring dialog for one port instance: one "Interface" category holding one inline
 * group of four property elements for utilization, unicasts, errors and discards, each given the
 * instance number. The static factories build the dialog and return whatever Device.getEffDialogDD
 * makes of it. m$construct sets the descriptor, monitor flag and device context, then nests
 * anonymous category and group classes whose own m$construct methods supply their children.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_IOSPortMon extends DialogDD implements GeneratedIf 
{
    private static final boolean isADP = false;
    /**
     * Passes the new dialog through Device.getEffDialogDD and returns that call's result, not the
     * raw instance.
     */
    static public DialogDD create(DeviceContext dc,int inst) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_IOSPortMon(dc,inst));
    }
    /**
     * Same as the two-argument factory but with a null device context.
     */
    public static DialogDD create(int inst) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_IOSPortMon(null,inst));
    }
    
    public Dialog_IOSPortMon(DeviceContext dc,int inst) throws Exception
    {
        super(dc);
        // The group's element construction reads inst, so it must be set here before any
        // m$construct runs.
        this.inst=inst;
        _isMonitor=true;
    }

    public int inst;    
    protected DialogDD m$construct() throws Exception
    {
        _descriptor=Descriptor._Object;
        _dialog=this;
        _isMonitor=true;
        // _dc takes the return value of setSnmpVersionV2c on the current context.
        _dc=dc().setSnmpVersionV2c();
        h$setCategories
        (new CategoryDD[] 
         {
            new CategoryDD(_dialog,"","Interface","cvcat:cvcat_mon_port_interface")
            {
                protected void m$construct() throws Exception
                {
                    h$setInlineGroup
                    (
                        new GroupDD(_category)
                        {
                            protected void m$construct() throws Exception
                            {
                                // Element order fixes the idx values noted on the fields, 0
                                // through 3; only the error and discard properties get the extra
                                // true argument.
                                h$setElements
                                (new ElementDD[]
                                 { 
                                     IOSUtilOctetsProp=new Property_IOSUtilOctetsProp(_thisElement,new ElmtConstrArg().label("IOSUtilOctetsProp").alias("Utilization ")).
                                                 _$acceptCArgs(inst),
                                     IOSUnicastProp=new Property_IOSUnicastProp(_thisElement,new ElmtConstrArg().label("IOSUnicastProp").alias("Unicasts")).
                                                 _$acceptCArgs(inst),
                                     ErrorProp=new Property_ErrorProp(_thisElement,new ElmtConstrArg().label("ErrorProp").alias("Errors")).
                                                 _$acceptCArgs(true,inst),
                                     DiscardProp=new Property_DiscardProp(_thisElement,new ElmtConstrArg().label("DiscardProp").alias("Discards")).
                                                 _$acceptCArgs(true,inst),
                                 });
                            }
                        // These fields are assigned inside the element array, so they stay null
                        // until this group's m$construct has run.
                        public Property_IOSUtilOctetsProp IOSUtilOctetsProp; //idx:0 l:IOSUtilOctetsProp a:Utilization 
                        public Property_IOSUnicastProp IOSUnicastProp; //idx:1 l:IOSUnicastProp a:Unicasts
                        public Property_ErrorProp ErrorProp; //idx:2 l:ErrorProp a:Errors
                        public Property_DiscardProp DiscardProp; //idx:3 l:DiscardProp a:Discards
                        }
                    );
                }
            }
        }
        );
        return this;
    }
}
