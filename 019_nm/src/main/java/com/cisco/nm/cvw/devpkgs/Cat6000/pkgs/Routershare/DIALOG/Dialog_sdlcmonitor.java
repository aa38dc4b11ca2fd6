/*
 * Defines the monitor dialog for one SDLC link station, which the OK button of
 * Dialog_sdlcMonLinkStationDlg opens with the index parsed from the chosen row. create builds it
 * and passes it through Device.getEffDialogDD. m$construct then sets a title naming the index and
 * one category with an inline group of eleven link station counters. Each counter property
 * receives the same inst and index through _$acceptCArgs, so all of them read the same station.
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

public class Dialog_sdlcmonitor extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * This value is passed unchanged, along with index, to every property.
     */
    public int inst;
    /**
     * Holds the station index, which appears in the title and goes to all eleven properties.
     */
    public int index;
    /**
     * Returns whatever Device.getEffDialogDD yields for the new dialog.
     */
    public static DialogDD create(DeviceContext dc,int inst,int index) throws Exception 
    {
        return Device.getEffDialogDD(new Dialog_sdlcmonitor(dc,inst,index));
    }
    /**
     * Passes a null DeviceContext to the constructor and otherwise works as above.
     */
    public static DialogDD create(int inst,int index) throws Exception 
    {
        return Device.getEffDialogDD(new Dialog_sdlcmonitor(null,inst,index));
    }
    
    public Dialog_sdlcmonitor(DeviceContext dc,int inst,int index) throws Exception 
    {
        super(dc);
        this.inst = inst;
        this.index = index;
        // Flags the dialog as a monitor from construction onward, and m$construct sets it again.
        _isMonitor = true;
    }
    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog=this;
        _isMonitor = true;
        // The index follows a trailing space, so index 5 on address A gives "A:Monitor Link
        // Station 5".
        _title =  new StringBuffer().append(dc().ipAddress()).append(":").append("Monitor Link Station ").append(index).toString();
        // The fourth string is the same one the list dialog's category uses, so both dialogs share
        // that value.
        h$setCategories(new CategoryDD[] {
            new CategoryDD(_dialog,"","SDLC Link Station","cvsna:cvsna_sdlc_mon_linkstation")
                { protected void m$construct() throws Exception
                  { h$setInlineGroup(new GroupDD(_category)
                    { public Property_sdlcLSStatsLocalBusiesprop sdlcLSStatsLocalBusiesprop;
                        public Property_sdlcLSStatsRemoteBusiesprop sdlcLSStatsRemoteBusiesprop;
                        public Property_sdlcLSStatsRetransmitsOutprop sdlcLSStatsRetransmitsOutprop;
                        public Property_sdlcLSStatsIFramesInprop sdlcLSStatsIFramesInprop;
                        public Property_sdlcLSStatsIFramesOutprop sdlcLSStatsIFramesOutprop;
                        public Property_sdlcLSStatsProtocolErrsprop sdlcLSStatsProtocolErrsprop;
                        public Property_sdlcLSStatsPollsInprop sdlcLSStatsPollsInprop;
                        public Property_sdlcLSStatsPollsOutprop sdlcLSStatsPollsOutprop;
                        public Property_sdlcLSStatsPollRspsInprop sdlcLSStatsPollRspsInprop;
                        public Property_sdlcLSStatsPollRspsOutprop sdlcLSStatsPollRspsOutprop;
                        public Property_sdlcLSStatsFRMRsInprop sdlcLSStatsFRMRsInprop;
                        // All eleven properties use chart(0), whereas the rate limit dialog gives
                        // its last property chart(1). The fields keep a handle on each property,
                        // and the array order is the order handed to h$setElements.
                        protected void m$construct() throws Exception
                        { h$setElements(new ElementDD[] {
                            sdlcLSStatsLocalBusiesprop = new Property_sdlcLSStatsLocalBusiesprop(_thisElement,new ElmtConstrArg().label("sdlcLSStatsLocalBusiesprop").chart(0))._$acceptCArgs(inst,index),
                            sdlcLSStatsRemoteBusiesprop = new Property_sdlcLSStatsRemoteBusiesprop(_thisElement,new ElmtConstrArg().label("sdlcLSStatsRemoteBusiesprop").chart(0))._$acceptCArgs(inst,index),
                            sdlcLSStatsRetransmitsOutprop = new Property_sdlcLSStatsRetransmitsOutprop(_thisElement,new ElmtConstrArg().label("sdlcLSStatsRetransmitsOutprop").chart(0))._$acceptCArgs(inst,index),
                            sdlcLSStatsIFramesInprop = new Property_sdlcLSStatsIFramesInprop(_thisElement,new ElmtConstrArg().label("sdlcLSStatsIFramesInprop").chart(0))._$acceptCArgs(inst,index),
                            sdlcLSStatsIFramesOutprop = new Property_sdlcLSStatsIFramesOutprop(_thisElement,new ElmtConstrArg().label("sdlcLSStatsIFramesOutprop").chart(0))._$acceptCArgs(inst,index),
                            sdlcLSStatsProtocolErrsprop = new Property_sdlcLSStatsProtocolErrsprop(_thisElement,new ElmtConstrArg().label("sdlcLSStatsProtocolErrsprop").chart(0))._$acceptCArgs(inst,index),
                            sdlcLSStatsPollsInprop = new Property_sdlcLSStatsPollsInprop(_thisElement,new ElmtConstrArg().label("sdlcLSStatsPollsInprop").chart(0))._$acceptCArgs(inst,index),
                            sdlcLSStatsPollsOutprop = new Property_sdlcLSStatsPollsOutprop(_thisElement,new ElmtConstrArg().label("sdlcLSStatsPollsOutprop").chart(0))._$acceptCArgs(inst,index),
                            sdlcLSStatsPollRspsInprop = new Property_sdlcLSStatsPollRspsInprop(_thisElement,new ElmtConstrArg().label("sdlcLSStatsPollRspsInprop").chart(0))._$acceptCArgs(inst,index),
                            sdlcLSStatsPollRspsOutprop = new Property_sdlcLSStatsPollRspsOutprop(_thisElement,new ElmtConstrArg().label("sdlcLSStatsPollRspsOutprop").chart(0))._$acceptCArgs(inst,index),
                            sdlcLSStatsFRMRsInprop = new Property_sdlcLSStatsFRMRsInprop(_thisElement,new ElmtConstrArg().label("sdlcLSStatsFRMRsInprop").chart(0))._$acceptCArgs(inst,index)})
                                ;
                        }
                    });
                
                }
            }
        });
        // Returns this dialog so the framework receives the built object.
        return this;
    }
}
