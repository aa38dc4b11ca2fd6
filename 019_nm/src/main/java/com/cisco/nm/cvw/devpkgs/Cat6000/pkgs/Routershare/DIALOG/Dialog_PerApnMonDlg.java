/*
 * Builds a monitor dialog of per-access-point counters for one table row, picked by index.
 * Construction first reads two scalar values from the device through immediate shadow objects. It
 * then lays out three fixed categories of read-only properties. A fourth traffic category is built
 * only when the version read is at least 5 and the service byte has its GGSN bit set. Every
 * property receives the same index, so all values shown come from one row. Both reads must finish
 * before the category array is built, because the conditional slot is decided while the array
 * literal is evaluated.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtActivePdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtDownstreamTrafficVolprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtGgsnDeactivatedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIpAddrAllocationsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtMsActivatedDynPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtMsActivatedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtMsDeactivatedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtNetworkInitPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuccGgsDeactivatedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuccMsActivatedDynPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuccMsActivatedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuccMsDeactivatedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuccNetworkInitPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtUpstreamTrafficVolprop;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Dialog_PerApnMonDlg extends DialogDD implements GeneratedIf {
	/**
	 * Builds a new dialog for the given device context and row index, then returns the result of
	 * passing it to Device.getEffDialogDD rather than the new instance itself.
	 */
	public static DialogDD create(DeviceContext dc, int index) throws Exception {
		return Device.getEffDialogDD(new Dialog_PerApnMonDlg(dc, index));
	}

	/**
	 * Same as the two-argument factory but with a null device context, which the constructor hands
	 * straight to the DialogDD base.
	 */
	public static DialogDD create(int index) throws Exception {
		return Device.getEffDialogDD(new Dialog_PerApnMonDlg(null, index));
	}

	private final static boolean isADP = false;

	/**
	 * Row index of the access point; each property in every category receives it through
	 * _$acceptCArgs.
	 */
	public int index;
	/**
	 * Transient, so Java serialization skips the shadow objects, while the values decoded from
	 * them (GgsnVer, GtpService, IsGgsn) are ordinary fields.
	 */
	public transient ShadowObject gtpServiceSO;
	public transient ShadowObject ggsnVerSO;
	/**
	 * Version value read in m$construct; it is -1 when the read throws, which keeps the traffic
	 * category out.
	 */
	public int GgsnVer;
	/**
	 * Raw service octets, or a single zero byte when the read throws.
	 */
	public byte[] GtpService;
	/**
	 * True only when the first service octet has the 0x20 bit set; false for an empty array or a
	 * failed read.
	 */
	public boolean IsGgsn;

	/**
	 * Only stores the index and marks the dialog as a monitor; no device reads happen here, as
	 * they wait for m$construct.
	 */
	public Dialog_PerApnMonDlg(DeviceContext dc, int index) throws Exception {
		super(dc);
		this.index = index;
		this._isMonitor = true;
	}

        /**
         * Returns the octet value of the service scalar, or a one-byte array holding 0x00 if any
         * exception is thrown, for example while gtpServiceSO is still null, so a failed read
         * yields a byte whose GGSN bit is clear.
         */
        private byte[] readGtpService(){
        try{
            return gtpServiceSO.scalar().octetVal();
        }catch(Exception e){
            return new byte[]{0x00};
        }
    }
	/**
	 * Returns the integer value of the version scalar, or -1 on any exception; -1 fails the
	 * GgsnVer >= 5 test, so a failed read hides the traffic category.
	 */
	private int readGgsnVer(){
       try{
            return ggsnVerSO.scalar().intVal();
        }catch(Exception e){
            return -1;
        }
    }

	/**
	 * Order matters here: the two device reads set IsGgsn and GgsnVer, which the category array
	 * reads at the moment it is built.
	 */
	protected DialogDD m$construct() throws Exception {
		this._descriptor = Descriptor._Object;
		// _dialog is the outer dialog handed to each CategoryDD constructor below.
		this._dialog = this;
		this._isMonitor=true;
		// Immediate read of the service scalar from the device context; its result decides IsGgsn.
		gtpServiceSO=_dc.createImmediateSO( Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.1.0") );
        GtpService= readGtpService();
        // bit 0x20 of the first service byte marks a GGSN
        IsGgsn = GtpService.length > 0 && (GtpService[0] & 0x20) == 0x20;
		// Second immediate read; the version it yields gates the fourth category.
		ggsnVerSO=_dc.createImmediateSO( Dsg.get(".1.3.6.1.4.1.9.9.240.1.4.1.0") );
        GgsnVer= readGgsnVer();
		// Title is the device IP address, a colon, then a fixed caption, so dc() must return a
		// context at this point.
		this._title = dc().ipAddress() +":" + "GGSN Access Point Statistics";
		// Four slots: three categories always built, and a fourth that is built or left null
		// depending on GgsnVer and IsGgsn.
		this.h$setCategories(new CategoryDD[] {
			new CategoryDD(_dialog,"","GGSN Access Point","monitor:GGSN_Access_Point_Info") {
				// Each category builds one inline group, whose elements are set in the group's own
				// m$construct.
				protected void m$construct() throws Exception {
					this.h$setInlineGroup(new GroupDD(_category) {
						protected void m$construct() throws Exception {
							// Seven properties, each labelled with its own field name, charted
							// with chart(0) and bound to this dialog's index.
							this.h$setElements(new ElementDD[] {
								cgprsAccPtIpAddrAllocationsprop = new Property_cgprsAccPtIpAddrAllocationsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtIpAddrAllocationsprop").chart(0))._$acceptCArgs(index),
								cgprsAccPtMsActivatedPdpsprop = new Property_cgprsAccPtMsActivatedPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtMsActivatedPdpsprop").chart(0))._$acceptCArgs(index),
								cgprsAccPtSuccMsActivatedPdpsprop = new Property_cgprsAccPtSuccMsActivatedPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtSuccMsActivatedPdpsprop").chart(0))._$acceptCArgs(index),
								cgprsAccPtMsActivatedDynPdpsprop = new Property_cgprsAccPtMsActivatedDynPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtMsActivatedDynPdpsprop").chart(0))._$acceptCArgs(index),
								cgprsAccPtSuccMsActivatedDynPdpsprop = new Property_cgprsAccPtSuccMsActivatedDynPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtSuccMsActivatedDynPdpsprop").chart(0))._$acceptCArgs(index),
								cgprsAccPtMsDeactivatedPdpsprop = new Property_cgprsAccPtMsDeactivatedPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtMsDeactivatedPdpsprop").chart(0))._$acceptCArgs(index),
								cgprsAccPtSuccMsDeactivatedPdpsprop = new Property_cgprsAccPtSuccMsDeactivatedPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtSuccMsDeactivatedPdpsprop").chart(0))._$acceptCArgs(index)});
						}
						// These fields let code reach each property by name once the group is
						// built; they are assigned inside the element array above.
						public Property_cgprsAccPtIpAddrAllocationsprop cgprsAccPtIpAddrAllocationsprop;
						public Property_cgprsAccPtMsActivatedPdpsprop cgprsAccPtMsActivatedPdpsprop;
						public Property_cgprsAccPtSuccMsActivatedPdpsprop cgprsAccPtSuccMsActivatedPdpsprop;
						public Property_cgprsAccPtMsActivatedDynPdpsprop cgprsAccPtMsActivatedDynPdpsprop;
						public Property_cgprsAccPtSuccMsActivatedDynPdpsprop cgprsAccPtSuccMsActivatedDynPdpsprop;
						public Property_cgprsAccPtMsDeactivatedPdpsprop cgprsAccPtMsDeactivatedPdpsprop;
						public Property_cgprsAccPtSuccMsDeactivatedPdpsprop cgprsAccPtSuccMsDeactivatedPdpsprop;
					});
				}
			}, new CategoryDD(_dialog,"","GGSN Access Point PDPs","monitor:GGSN_Access_Point_Info2") {
				protected void m$construct() throws Exception {
					this.h$setInlineGroup(new GroupDD(_category) {
						protected void m$construct() throws Exception {
							// Seven more properties for the same index, built the same way as in
							// the first category.
							this.h$setElements(new ElementDD[] {
								cgprsAccPtSuccNetworkInitPdpsprop = new Property_cgprsAccPtSuccNetworkInitPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtSuccNetworkInitPdpsprop").chart(0))._$acceptCArgs(index),
								cgprsAccPtNetworkInitPdpsprop = new Property_cgprsAccPtNetworkInitPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtNetworkInitPdpsprop").chart(0))._$acceptCArgs(index),
                                cgprsAccPtGgsnDeactivatedPdpsprop =
                                        new Property_cgprsAccPtGgsnDeactivatedPdpsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtGgsnDeactivatedPdpsprop").chart(0))._$acceptCArgs(index),
                                cgprsAccPtSuccGgsDeactivatedPdpsprop = new Property_cgprsAccPtSuccGgsDeactivatedPdpsprop (_thisElement, new ElmtConstrArg().label("cgprsAccPtSuccGgsDeactivatedPdpsprop").chart(0))._$acceptCArgs(index),
								cgprsAccPtActivePdpsprop = new Property_cgprsAccPtActivePdpsprop (_thisElement, new ElmtConstrArg().label("cgprsAccPtActivePdpsprop").chart(0))._$acceptCArgs(index),
								cgprsAccPtUpstreamTrafficVolprop = new Property_cgprsAccPtUpstreamTrafficVolprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtUpstreamTrafficVolprop").chart(0))._$acceptCArgs(index),
								cgprsAccPtDownstreamTrafficVolprop = new Property_cgprsAccPtDownstreamTrafficVolprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtDownstreamTrafficVolprop").chart(0))._$acceptCArgs(index)});
						}
						// Fields assigned in the element array above, one per property of this
						// group.
						public Property_cgprsAccPtSuccNetworkInitPdpsprop cgprsAccPtSuccNetworkInitPdpsprop;
						public Property_cgprsAccPtNetworkInitPdpsprop cgprsAccPtNetworkInitPdpsprop;
						public Property_cgprsAccPtGgsnDeactivatedPdpsprop cgprsAccPtGgsnDeactivatedPdpsprop;
						public Property_cgprsAccPtSuccGgsDeactivatedPdpsprop cgprsAccPtSuccGgsDeactivatedPdpsprop;
						public Property_cgprsAccPtActivePdpsprop  cgprsAccPtActivePdpsprop;
						public Property_cgprsAccPtUpstreamTrafficVolprop cgprsAccPtUpstreamTrafficVolprop;
						public Property_cgprsAccPtDownstreamTrafficVolprop cgprsAccPtDownstreamTrafficVolprop;
					});
				}
			}, new CategoryDD(_dialog,"","GGSN Access Point Violation and Redirection","monitor:GGSN_Access_Point_Violation_Redirection") {
				protected void m$construct() throws Exception {
					this.h$setInlineGroup(new GroupDD(_category) {
						protected void m$construct() throws Exception {
							// Three MLongROProp instances that differ only in their _$acceptCArgs
							// strings: each passes the same name twice, then a caption, then the
							// index. Only the first gets a label and is stored in a field.
							this.h$setElements(new ElementDD[] {
								MLongROProp = new Property_MLongROProp(_thisElement, new ElmtConstrArg().label("MLongROProp").chart(0))._$acceptCArgs("cgprsAccPtSourceAddrViolTpdus","cgprsAccPtSourceAddrViolTpdus","Source Address Violation",index),
                                new Property_MLongROProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgprsAccPtDestAddrViolTpdus","cgprsAccPtDestAddrViolTpdus","Destination Address Violation",index),
                                new Property_MLongROProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgprsAccPtRedirInterMobilTraffic","cgprsAccPtRedirInterMobilTraffic","Redirected InterMobile Communication",index)});
						}
						// Refers to the first of the three properties; the other two are reachable
						// only through the element array.
						public Property_MLongROProp MLongROProp;
					});
				}
			}, (GgsnVer >= 5 && IsGgsn) ?  new CategoryDD(_dialog,"","GGSN Access Point Traffic Statistics","monitor:ggsn_access_pt_traffic_stat") {
				// Reached only when GgsnVer is at least 5 and IsGgsn is true; for example, a
				// version of 4, or -1 from a failed read, leaves this slot null whatever the
				// service byte says.
				protected void m$construct() throws Exception {
					this.h$setInlineGroup(new GroupDD(_category) {
						protected void m$construct() throws Exception {
							// Two gen64BitMonProp counters with unit Bytes, then five
							// gen32BitMonProp counters with unit Packets or Requests; each call
							// passes a name, a caption, a unit and the index.
							this.h$setElements(new ElementDD[] {
								gen64BitMonProp = new Property_gen64BitMonProp(_thisElement, new ElmtConstrArg().label("gen64BitMonProp").chart(0))._$acceptCArgs("cgprsAccPtRevUpstreamTrafficVol","Upstream Bytes ","Bytes",index),
                                new Property_gen64BitMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgprsAccPtRevDownstrTrafficVol","Downstream Bytes","Bytes",index),
								gen32BitMonProp = new Property_gen32BitMonProp(_thisElement, new ElmtConstrArg().label("gen32BitMonProp").chart(0))._$acceptCArgs("cgprsAccPtUpstreamPacketCount","Upstream Packets","Packets",index),
                                new Property_gen32BitMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgprsAccPtDownstreamPacketCount","Downstream Packets","Packets",index),
                                new Property_gen32BitMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgprsAccPtDhcpAddrRequests","DHCP Address Requests","Packets",index),
								new Property_gen32BitMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgprsAccPtSuccDhcpAddrRequests","Succesful DHCP Address Requests","Requests",index),
								new Property_gen32BitMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgprsAccPtDhcpAddrReleases","DHCP Address Release Requests","Requests",index),
                            });
						}
						// Only the first property of each kind is stored here; the rest live only
						// in the element array.
						public Property_gen64BitMonProp gen64BitMonProp;
                        public Property_gen32BitMonProp gen32BitMonProp;
					});
				}
			} : null,});
		// Returns this dialog after all categories are set, which is the same object the factories
		// passed to Device.getEffDialogDD.
		return this;
	}
}
