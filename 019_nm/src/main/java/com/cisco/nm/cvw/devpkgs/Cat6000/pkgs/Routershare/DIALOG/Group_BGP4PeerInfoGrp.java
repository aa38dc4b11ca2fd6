/*
 * Describes a dialog group that shows every row the device returns for a set of OID columns as one
 * table, with a Monitor button that opens a dialog for the selected row. create builds the group
 * in two steps and registers it on a category. The constructor sets only the label, the descriptor
 * and the flags, and _$acceptCArgs then runs m$construct to build the table columns and the
 * buttons. The public fields are assigned inside those element arrays, which lets the Monitor
 * action find the table through its field at click time. m$onDisplay later reaches the Monitor
 * button's Swing component through the live dialog.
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
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGP4TimeIntervalMIBSeqValprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_bgpPeerAdminStatusMIBSeqValprop;

import javax.swing.JButton;

public class Group_BGP4PeerInfoGrp extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false; // indicate a regular CDD
    /**
     * Every public element field below is assigned only inside m$construct, so each stays null
     * until _$acceptCArgs has run; the anonymous Monitor action and m$onDisplay read them
     * afterwards.
     */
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
    /**
     * This composite property is built through its own _$acceptCArgs with no arguments, unlike the
     * time-interval properties, which are given a column name and a title.
     */
    public Property_bgpPeerAdminStatusMIBSeqValprop bgpPeerAdminStatusMIBSeqValprop; 
    public IntegerImplPropertyDD bgpPeerNegotiatedVersion; 
    public IntegerImplPropertyDD bgpPeerLocalPort; 
    public IntegerImplPropertyDD bgpPeerRemotePort; 
    public IntegerImplPropertyDD bgpPeerRemoteAs; 
    public OctetsImplPropertyDD bgpPeerLastError; 
    /**
     * Holds only the first of the seven time-interval properties; the other six are created
     * without a field and are reachable only through the table's property array.
     */
    public Property_BGP4TimeIntervalMIBSeqValprop BGP4TimeIntervalMIBSeqValprop; 
    public TableDD PeerInfoTable_label; 

    /**
     * Returns nothing, but leaves the category holding a fully built group; a group made with the
     * constructor alone would have no table and no buttons.
     */
    public static void create(CategoryDD category) throws Exception
    {
        category.h$setNamedGroup
            (new Group_BGP4PeerInfoGrp(category,null)._$acceptCArgs()); 
    }

    /* 
     * This class is a group of prop descriptors ...
     */ 
    public Group_BGP4PeerInfoGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        // Nothing is built here, so the table and button fields are still null when the
        // constructor returns.
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "BGP4PeerInfoGrp";
    }

    /**
     * Second construction step: it runs m$construct and returns this, so create can pass the
     * finished group straight into h$setNamedGroup in one expression.
     */
    public Group_BGP4PeerInfoGrp _$acceptCArgs() throws Exception
    {
        m$construct();
        return this;
    }

    protected void m$construct() throws Exception
    {  
		// The group's only element is the table, and each PropertyDD in its h$set array becomes a
		// column. Every column uses Dsg.walk, not Dsg.get with an instance, so all rows are read
		// rather than one. The walk OIDs share one prefix and differ only in the last arc, and the
		// per-row group uses the same OID strings.
		h$setElements( new ElementDD[]
		{
            (PeerInfoTable_label = new TableDD(
                 _thisElement, 
                 new ElmtConstrArg().
                     label("PeerInfoTable_label")) {
                // The anonymous subclass overrides m$init only to give the table the same
                // Descriptor._Object that the group itself uses.
                protected void m$init() throws Exception {
                    _descriptor = Descriptor._Object;
                }
            }.h$set( new PropertyDD[]
            {
                (bgpPeerRemoteAddr = new IpAddressImplPropertyDD(
                    _thisElement, 
                    new ElmtConstrArg().label("bgpPeerRemoteAddr"),
                    Dsg.walk(".1.3.6.1.2.1.15.3.1.7"))),





                (bgpPeerIdentifier = new IpAddressImplPropertyDD(
                    _thisElement, 
                    new ElmtConstrArg().label("bgpPeerIdentifier"),
                    Dsg.walk(".1.3.6.1.2.1.15.3.1.1"))),




                (bgpPeerState = new ChoiceImplPropertyDD(
                    _thisElement, 
                    new ElmtConstrArg().label("bgpPeerState"),
                    Dsg.walk(".1.3.6.1.2.1.15.3.1.2"))),




                (bgpPeerAdminStatusMIBSeqValprop = new Property_bgpPeerAdminStatusMIBSeqValprop(
                    _thisElement, 
                    new ElmtConstrArg().label("bgpPeerAdminStatusMIBSeqValprop"))._$acceptCArgs()),



                (bgpPeerNegotiatedVersion = new IntegerImplPropertyDD(
                    _thisElement, 
                    new ElmtConstrArg().label("bgpPeerNegotiatedVersion"),
                    Dsg.walk(".1.3.6.1.2.1.15.3.1.4"))),




                (bgpPeerLocalAddr = new IpAddressImplPropertyDD(
                    _thisElement, 
                    new ElmtConstrArg().label("bgpPeerLocalAddr"),
                    Dsg.walk(".1.3.6.1.2.1.15.3.1.5"))),




                (bgpPeerLocalPort = new IntegerImplPropertyDD(
                    _thisElement, 
                    new ElmtConstrArg().label("bgpPeerLocalPort"),
                    Dsg.walk(".1.3.6.1.2.1.15.3.1.6"))),




                (bgpPeerRemotePort = new IntegerImplPropertyDD(
                    _thisElement, 
                    new ElmtConstrArg().label("bgpPeerRemotePort"),
                    Dsg.walk(".1.3.6.1.2.1.15.3.1.8"))),




                (bgpPeerRemoteAs = new IntegerImplPropertyDD(
                    _thisElement, 
                    new ElmtConstrArg().label("bgpPeerRemoteAs"),
                    Dsg.walk(".1.3.6.1.2.1.15.3.1.9"))),




                (bgpPeerLastError = new OctetsImplPropertyDD(
                    _thisElement, 
                    new ElmtConstrArg().label("bgpPeerLastError"),
                    Dsg.walk(".1.3.6.1.2.1.15.3.1.14"))),



                (BGP4TimeIntervalMIBSeqValprop = new Property_BGP4TimeIntervalMIBSeqValprop(
                    _thisElement, 
                    new ElmtConstrArg().label("BGP4TimeIntervalMIBSeqValprop"))._$acceptCArgs("bgpPeerConnectRetryInterval","Connect Retry Interval")),
                new Property_BGP4TimeIntervalMIBSeqValprop(
                    _thisElement,
                    new ElmtConstrArg())._$acceptCArgs("bgpPeerHoldTime","Hold Timer"),
                new Property_BGP4TimeIntervalMIBSeqValprop(
                    _thisElement,
                    new ElmtConstrArg())._$acceptCArgs("bgpPeerKeepAlive","KeepAlive Timer"),
                new Property_BGP4TimeIntervalMIBSeqValprop(
                    _thisElement,
                    new ElmtConstrArg())._$acceptCArgs("bgpPeerHoldTimeConfigured","Configured Hold Time"),
                new Property_BGP4TimeIntervalMIBSeqValprop(
                    _thisElement,
                    new ElmtConstrArg())._$acceptCArgs("bgpPeerKeepAliveConfigured","Configured KeepAlive Time"),
                new Property_BGP4TimeIntervalMIBSeqValprop(
                    _thisElement,
                    new ElmtConstrArg())._$acceptCArgs("bgpPeerMinASOriginationInterval","MinASOrigination Interval"),
                new Property_BGP4TimeIntervalMIBSeqValprop(
                    _thisElement,
                    new ElmtConstrArg())._$acceptCArgs("bgpPeerMinRouteAdvertisementInterval","MinRouteAdvertisement Interval")
            })),

		});
				
		// The five StdButtonDD entries (ok, cancel, refresh, print, help) each pass an integer
		// code to the framework. Monitor is an anonymous ButtonDD whose behaviour lives in
		// m$action.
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
                // Runs on each click. It asks the current dialog for the table view bound to
                // PeerInfoTable_label, so that field must already be assigned, and it uses the
                // selected row's first value as the index for the monitor dialog.
                protected void m$action() throws Exception 
                {
                    DialogIf dlg = Device.getDialog();
                    TableIf tbl = dlg.getTable(PeerInfoTable_label);
                    // A null result means no row is selected. The else branch then shows a message
                    // box and opens no dialog.
                    Object[] val = tbl.getSelectedRowValue();
                    if(val != null)
                    {
                        // The first value is cast to String, so a row whose first value has
                        // another type makes the cast throw ClassCastException out of m$action.
                        String index = (String)val[0];
                        // The monitor dialog is built from this group's dc() and the row index,
                        // and false is passed as the second argument to openDialog.
                        Device.openDialog(Dialog_BGP4PeerInfoMonitorObjectsDlg.create(dc(), index), false); 

                    }
                    else
                    {
                        Prompt.showMessageBox("CiscoView", "Please select a row", 
                            0);  
                    }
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
     * Runs when the dialog is displayed. It looks up the Swing component behind MonitorLabel in
     * the live dialog, so it depends on m$construct having created that button, and the cast
     * throws if the component is not a JButton.
     */
    protected void m$onDisplay() throws Exception
    {
        // give the monitor button the 'M' mnemonic
		JButton defaultButton = ((JButton)(Device.getDialog().getElement(MonitorLabel).getJComponent()));
	    defaultButton.setMnemonic('M');    
		
		
    }

}
