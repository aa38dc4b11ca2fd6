/*
 * Describes a dialog group that shows the values of one row, chosen by an index string, as
 * separate fields rather than as a table. create passes the index to _$acceptCArgs, which stores
 * it in sIpAddressIndex before m$construct runs. That order matters because every descriptor built
 * there takes the index: plain properties through Dsg.get(oid).inst(index), and the composite
 * properties through their own _$acceptCArgs. The Monitor button opens the same monitor dialog
 * that the table group opens, using the stored index. m$onDisplay sets the Monitor button's
 * mnemonic when the dialog is shown.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGP4TimeIntervalMIBValprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_bgpPeerAdminStatusMIBValprop;

import javax.swing.JButton;

public class Group_BGP4PeerInfoObjectsGrp extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false; // indicate a regular CDD
    /**
     * The row index is shared by every element and by the Monitor action. It is set once in
     * _$acceptCArgs and read both during construction and on each click.
     */
    public String sIpAddressIndex; 
    public ButtonDD ok; 
    public ButtonDD MonitorLabel; 
    public ButtonDD cancel; 
    public ButtonDD refresh; 
    public ButtonDD print; 
    public ButtonDD help; 
    public IpAddressImplPropertyDD bgpPeerRemoteAddr; 
    public IpAddressImplPropertyDD bgpPeerIdentifier; 
    public IpAddressImplPropertyDD bgpPeerLocalAddr; 
    public ChoiceImplPropertyDD bgpPeerState; 
    public Property_bgpPeerAdminStatusMIBValprop bgpPeerAdminStatusMIBValprop; 
    public IntegerImplPropertyDD bgpPeerNegotiatedVersion; 
    public IntegerImplPropertyDD bgpPeerLocalPort; 
    public IntegerImplPropertyDD bgpPeerRemotePort; 
    public IntegerImplPropertyDD bgpPeerRemoteAs; 
    public OctetsImplPropertyDD bgpPeerLastError; 
    /**
     * Only the first of the seven time-interval properties is kept in a field; the other six exist
     * only in the element array.
     */
    public Property_BGP4TimeIntervalMIBValprop BGP4TimeIntervalMIBValprop; 

    /**
     * Unlike the table group, create needs the index, and the value given here, null included, is
     * passed unchanged into every inst call and every composite property.
     */
    public static void create(CategoryDD category, String sIpAddressIndex) throws Exception
    {
        category.h$setNamedGroup(
            new Group_BGP4PeerInfoObjectsGrp(category,null)._$acceptCArgs(sIpAddressIndex)); 
    }

    /* 
     * This class is a group of prop descriptors ...
     */ 
    public Group_BGP4PeerInfoObjectsGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        // The constructor leaves sIpAddressIndex null and builds no elements, so the group is
        // usable only after _$acceptCArgs.
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "BGP4PeerInfoObjectsGrp";
    }

    public Group_BGP4PeerInfoObjectsGrp _$acceptCArgs(String sIpAddressIndex) throws Exception
    {
        // This must run before m$construct, because each descriptor receives the index as an
        // argument while it is built. With the two lines swapped, every descriptor would be built
        // with a null index.
        this.sIpAddressIndex = sIpAddressIndex; 
        m$construct();
        return this;
    }

    protected void m$construct() throws Exception
    { 
		// The elements sit directly on the group instead of inside a TableDD. Each one uses
		// Dsg.get with inst, so for an index "X", bgpPeerRemoteAddr reads
		// Dsg.get(".1.3.6.1.2.1.15.3.1.7").inst("X"), one instance of the column the table group
		// walks.
		h$setElements( new ElementDD[]
		{
            (bgpPeerRemoteAddr = new IpAddressImplPropertyDD(
                _thisElement, 
                new ElmtConstrArg().label("bgpPeerRemoteAddr"),
                Dsg.get(".1.3.6.1.2.1.15.3.1.7"). 
                    inst(sIpAddressIndex))),





            (bgpPeerIdentifier = new IpAddressImplPropertyDD(
                _thisElement, 
                new ElmtConstrArg().label("bgpPeerIdentifier"),
                Dsg.get(".1.3.6.1.2.1.15.3.1.1"). 
                    inst(sIpAddressIndex))),




            (bgpPeerState = new ChoiceImplPropertyDD(
                _thisElement, 
                new ElmtConstrArg().label("bgpPeerState"),
                Dsg.get(".1.3.6.1.2.1.15.3.1.2"). 
                    inst(sIpAddressIndex))),




            (bgpPeerAdminStatusMIBValprop = new Property_bgpPeerAdminStatusMIBValprop(
                _thisElement, 
                new ElmtConstrArg().label("bgpPeerAdminStatusMIBValprop"))._$acceptCArgs(sIpAddressIndex)),



            (bgpPeerNegotiatedVersion = new IntegerImplPropertyDD(
                _thisElement, 
                new ElmtConstrArg().label("bgpPeerNegotiatedVersion"),
                Dsg.get(".1.3.6.1.2.1.15.3.1.4"). 
                    inst(sIpAddressIndex))),




            (bgpPeerLocalAddr = new IpAddressImplPropertyDD(
                _thisElement, 
                new ElmtConstrArg().label("bgpPeerLocalAddr"),
                Dsg.get(".1.3.6.1.2.1.15.3.1.5"). 
                    inst(sIpAddressIndex))),




            (bgpPeerLocalPort = new IntegerImplPropertyDD(
                _thisElement, 
                new ElmtConstrArg().label("bgpPeerLocalPort"),
                Dsg.get(".1.3.6.1.2.1.15.3.1.6"). 
                    inst(sIpAddressIndex))),




            (bgpPeerRemotePort = new IntegerImplPropertyDD(
                _thisElement, 
                new ElmtConstrArg().label("bgpPeerRemotePort"),
                Dsg.get(".1.3.6.1.2.1.15.3.1.8"). 
                    inst(sIpAddressIndex))),




            (bgpPeerRemoteAs = new IntegerImplPropertyDD(
                _thisElement, 
                new ElmtConstrArg().label("bgpPeerRemoteAs"),
                Dsg.get(".1.3.6.1.2.1.15.3.1.9"). 
                    inst(sIpAddressIndex))),




            (bgpPeerLastError = new OctetsImplPropertyDD(
                _thisElement, 
                new ElmtConstrArg().label("bgpPeerLastError"),
                Dsg.get(".1.3.6.1.2.1.15.3.1.14"). 
                    inst(sIpAddressIndex))),



            (BGP4TimeIntervalMIBValprop = new Property_BGP4TimeIntervalMIBValprop(
                _thisElement, 
                new ElmtConstrArg().label("BGP4TimeIntervalMIBValprop"))._$acceptCArgs("bgpPeerConnectRetryInterval","Connect Retry Interval",sIpAddressIndex)),
            new Property_BGP4TimeIntervalMIBValprop(
                _thisElement,
                new ElmtConstrArg())._$acceptCArgs("bgpPeerHoldTime","Hold Timer",sIpAddressIndex),
            new Property_BGP4TimeIntervalMIBValprop(
                _thisElement,
                new ElmtConstrArg())._$acceptCArgs("bgpPeerKeepAlive","KeepAlive Timer",sIpAddressIndex),
            new Property_BGP4TimeIntervalMIBValprop(
                _thisElement,
                new ElmtConstrArg())._$acceptCArgs("bgpPeerHoldTimeConfigured","Configured Hold Time",sIpAddressIndex),
            new Property_BGP4TimeIntervalMIBValprop(
                _thisElement,
                new ElmtConstrArg())._$acceptCArgs("bgpPeerKeepAliveConfigured","Configured KeepAlive Time",sIpAddressIndex),
            new Property_BGP4TimeIntervalMIBValprop(
                _thisElement,
                new ElmtConstrArg())._$acceptCArgs("bgpPeerMinASOriginationInterval","MinASOrigination Interval",sIpAddressIndex),
            new Property_BGP4TimeIntervalMIBValprop(
                _thisElement,
                new ElmtConstrArg())._$acceptCArgs("bgpPeerMinRouteAdvertisementInterval","MinRouteAdvertisement Interval",sIpAddressIndex)
		});
				
		// Same buttons and integer codes as the table group; only Monitor's action differs.
		h$setButtons( new ButtonDD[]
		{
            (ok = new StdButtonDD(
                 _thisElement, 
                 new ElmtConstrArg().label("ok").
                     alias("OK"), 
                 1)),



            (MonitorLabel = new ButtonDD(
                 _thisElement, 
                 new ElmtConstrArg().
                    label("MonitorLabel").alias("Monitor")) {
                // No selection check is needed: the index was fixed at creation, so every click
                // opens the monitor dialog for that same row.
                protected void m$action() throws Exception 
                {
                    Device.openDialog(Dialog_BGP4PeerInfoMonitorObjectsDlg.create(dc(), sIpAddressIndex), false); 

                }
            }),



            (cancel = new StdButtonDD(
                 _thisElement, 
                 new ElmtConstrArg().label("cancel").
                     alias("Cancel"), 
                 7)),



            (refresh = new StdButtonDD(
                 _thisElement, 
                 new ElmtConstrArg().label("refresh").
                     alias("Refresh"), 
                 3)),



            (print = new StdButtonDD(
                 _thisElement, 
                 new ElmtConstrArg().label("print").
                     alias("Print"), 
                 6)),



            (help = new StdButtonDD(
                 _thisElement, 
                 new ElmtConstrArg().label("help").
                     alias("Help"), 
                 8)),

		});		
	} 
    /**
     * Runs when the dialog is displayed. It fetches the Monitor button's component from the live
     * dialog and casts it to JButton, and the cast throws if the component has another type.
     */
    protected void m$onDisplay() throws Exception
    {
        // give the monitor button the 'M' mnemonic
		JButton defaultButton = ((JButton)(Device.getDialog().getElement(MonitorLabel).getJComponent()));
	    defaultButton.setMnemonic('M');
		
		
    }
	
		
}
