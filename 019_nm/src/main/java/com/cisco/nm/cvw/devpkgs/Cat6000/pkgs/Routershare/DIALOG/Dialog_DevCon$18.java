package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
 * Group of the Configuration History category: the table of configuration events, one row per
 * event, with the same columns as the MSM's configuration history.
 */
class Dialog_DevCon$18 extends GroupDD
{
    public Property_ccmHistoryEventTimeprop ccmHistoryEventTimeprop;
    public ChoiceImplPropertyDD ccmHistoryEventCommandSource;
    public ChoiceImplPropertyDD ccmHistoryEventConfigSource;
    public ChoiceImplPropertyDD ccmHistoryEventConfigDestination;
    public ChoiceImplPropertyDD ccmHistoryEventTerminalType;
    public IntegerImplPropertyDD ccmHistoryEventTerminalNumber;
    public StringImplPropertyDD ccmHistoryEventTerminalUser;
    public StringImplPropertyDD ccmHistoryEventTerminalLocation;
    public IpAddressImplPropertyDD ccmHistoryEventCommandSourceAddress;
    public StringImplPropertyDD ccmHistoryEventVirtualHostName;
    public IpAddressImplPropertyDD ccmHistoryEventServerAddress;
    public StringImplPropertyDD ccmHistoryEventFile;
    public StringImplPropertyDD ccmHistoryEventRcpUser;

    Dialog_DevCon$18(DialogDevConClosure17 owner, ElementDD e) throws Exception
    {
        super(e);
    }

    protected void m$construct() throws Exception
    {
        h$setElements(new ElementDD[] {
            new DialogDevConClosure19(this, _thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {
                ccmHistoryEventTimeprop = new Property_ccmHistoryEventTimeprop(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventTimeprop"))._$acceptCArgs(),
                ccmHistoryEventCommandSource = new ChoiceImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventCommandSource"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.3")),
                ccmHistoryEventConfigSource = new ChoiceImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventConfigSource"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.4")),
                ccmHistoryEventConfigDestination = new ChoiceImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventConfigDestination"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.5")),
                ccmHistoryEventTerminalType = new ChoiceImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventTerminalType"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.6")),
                ccmHistoryEventTerminalNumber = new IntegerImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventTerminalNumber"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.7")),
                ccmHistoryEventTerminalUser = new StringImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventTerminalUser"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.8")),
                ccmHistoryEventTerminalLocation = new StringImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventTerminalLocation"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.9")),
                ccmHistoryEventCommandSourceAddress = new IpAddressImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventCommandSourceAddress"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.10")),
                ccmHistoryEventVirtualHostName = new StringImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventVirtualHostName"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.11")),
                ccmHistoryEventServerAddress = new IpAddressImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventServerAddress"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.12")),
                ccmHistoryEventFile = new StringImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventFile"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.13")),
                ccmHistoryEventRcpUser = new StringImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("ccmHistoryEventRcpUser"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.14"))
            })
        });
    }
}
