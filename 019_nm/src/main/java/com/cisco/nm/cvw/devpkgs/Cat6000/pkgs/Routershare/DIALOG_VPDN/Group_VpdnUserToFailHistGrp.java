/*
 * Builds a failure-history listing group: one unnamed table of per-user failure columns plus OK,
 * Cancel, Refresh, Print and Help buttons. None of the buttons declared here overrides an action.
 * create constructs the group and runs _$acceptCArgs, which calls m$construct to fill the fields,
 * then registers the group on the category. Four columns use their own property classes built
 * through _$acceptCArgs; the other eight take a Dsg.walk path directly. Unlike the tunnels group,
 * this one defines no m$onDisplay and does not set _hasOnDisplay.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Every element and button field is null until m$construct runs, so instances should come from
 * create or an explicit _$acceptCArgs call. The table itself is never stored in a field, so
 * nothing in this class can look it up later.
 */
public class Group_VpdnUserToFailHistGrp extends GroupDD implements GeneratedIf {
    
        // Begin_generate_guard
                private static final boolean isADP = false;
        // End_generate_guard
        static public void create(CategoryDD c) throws Exception {
            // The group is fully built before h$setNamedGroup receives it; the null ElmtConstrArg
            // is passed to the GroupDD constructor as is.
            c.h$setNamedGroup(new Group_VpdnUserToFailHistGrp(c,null)._$acceptCArgs());
        }

                /**
                 * Unlike the tunnels group, this group has an ok button and no plain ButtonDD with
                 * its own m$action.
                 */
                public ButtonDD ok;
        public ButtonDD cancel;
                public ButtonDD refresh;
                public ButtonDD print;
                public ButtonDD help;
                /**
                 * Declaration order does not follow the table order set in m$construct. FailType
                 * and FailReason are declared before the IP address fields but come last in the
                 * table array. Count is declared right after UserId but follows DestIp in the
                 * array.
                 */
                public Property_cvpdnUnameToFailHistUnameTProp cvpdnUnameToFailHistUnameTProp;
                public Property_cvpdnUnameToFailHistTunnelIdTProp cvpdnUnameToFailHistTunnelIdTProp;
                public LongImplPropertyDD cvpdnUnameToFailHistUserId;
                public LongImplPropertyDD cvpdnUnameToFailHistCount;
                public Property_cvpdnUnameToFailHistLocalInitConnTProp cvpdnUnameToFailHistLocalInitConnTProp;
                public StringImplPropertyDD cvpdnUnameToFailHistLocalName;
                public StringImplPropertyDD cvpdnUnameToFailHistRemoteName;
                public StringImplPropertyDD cvpdnUnameToFailHistFailType;
                public StringImplPropertyDD cvpdnUnameToFailHistFailReason;
                public IpAddressImplPropertyDD cvpdnUnameToFailHistSourceIp;
                public IpAddressImplPropertyDD cvpdnUnameToFailHistDestIp;
                public Property_cvpdnUnameToFailHistFailTimeTProp cvpdnUnameToFailHistFailTimeTProp;
        public Group_VpdnUserToFailHistGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
            super(parent, elmtConstrArg);
            // Only the descriptor and the label are set here; _hasOnDisplay keeps whatever value
            // GroupDD gives it.
            _descriptor = Descriptor._Object;
            _label = "" + "VpdnUserToFailHistGrp";
        }
    
        /**
         * Returns this so create can chain it. Calling it again reruns m$construct and reassigns
         * every element and button field.
         */
        public Group_VpdnUserToFailHistGrp _$acceptCArgs() throws Exception {
            m$construct();
            return this;
        }

        /**
         * Fills the group with one table and one button row. The table gets an empty
         * ElmtConstrArg, so unlike tabref in the tunnels group it receives no label here. Its
         * Dsg.walk suffixes appear in array order as 3, 5, 6, 7, 8, 9, 11, 12. The gaps at 4 and
         * 10 fall at the array positions held by LocalInitConnTProp and FailTimeTProp.
         */
        protected void m$construct() throws Exception 
        {

            //Grp Elements
            h$setElements(
                    new ElementDD[] {
                                                    new TableDD(
                                            _thisElement,
                                            new ElmtConstrArg()) {
                                        // The anonymous table subclass overrides m$init only to
                                        // set the descriptor to Descriptor._Object, the same value
                                        // the group's constructor uses.
                                        protected void m$init() throws Exception {
                                            // Begin_generate_guard

                                            _descriptor = Descriptor._Object;

                                            // End_generate_guard
                                        }

                                    }.h$set(
                                            new PropertyDD[] {
                                                    cvpdnUnameToFailHistUnameTProp =
                                                        new Property_cvpdnUnameToFailHistUnameTProp(
                                                                        _thisElement,
                                                                        new ElmtConstrArg().label(
                                                                        "" + "cvpdnUnameToFailHistUnameTProp"))._$acceptCArgs(),
                                                    cvpdnUnameToFailHistTunnelIdTProp =
                                        new Property_cvpdnUnameToFailHistTunnelIdTProp(
                                                        _thisElement,
                                                        new ElmtConstrArg().label(
                                                                "" + "cvpdnUnameToFailHistTunnelIdTProp"))._$acceptCArgs(),
                                        cvpdnUnameToFailHistUserId = 
                                    new LongImplPropertyDD(
                                            _thisElement,
                                            new ElmtConstrArg().label(
                                                    "" + "cvpdnUnameToFailHistUserId"), 
                Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.3")),
                                    cvpdnUnameToFailHistLocalInitConnTProp =
                                        new Property_cvpdnUnameToFailHistLocalInitConnTProp(
                                                        _thisElement,
                                                        new ElmtConstrArg().label(
                                                                "" + "cvpdnUnameToFailHistLocalInitConnTProp"))._$acceptCArgs(),
                                        cvpdnUnameToFailHistLocalName = 
                                        new StringImplPropertyDD(
                                                        _thisElement,
                                                        new ElmtConstrArg().label(
                                                                        "" + "cvpdnUnameToFailHistLocalName"),
                                Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.5")),
                                        cvpdnUnameToFailHistRemoteName =
                                            new StringImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                        "" + "cvpdnUnameToFailHistRemoteName"),
                                Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.6")),
                                        cvpdnUnameToFailHistSourceIp =
                                            new IpAddressImplPropertyDD(
                                                    _thisElement,
                                                new ElmtConstrArg().label(
                                                        "" + "cvpdnUnameToFailHistSourceIp"), 
                                Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.7")),
                                            cvpdnUnameToFailHistDestIp =
                                                new IpAddressImplPropertyDD(
                                                    _thisElement,
                                                new ElmtConstrArg().label(
                                                        "" + "cvpdnUnameToFailHistDestIp"), 
                                Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.8")),
                                            cvpdnUnameToFailHistCount = 
                                            new LongImplPropertyDD(
                                                                _thisElement,
                                                                new ElmtConstrArg().label(
                                                                        "" + "cvpdnUnameToFailHistCount"),
                                Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.9")),
                                                                cvpdnUnameToFailHistFailTimeTProp =
                                                    new Property_cvpdnUnameToFailHistFailTimeTProp(
                                                                        _thisElement,
                                                                        new ElmtConstrArg().label(
                                                                                "" + "cvpdnUnameToFailHistFailTimeTProp"))._$acceptCArgs(),

                                                                    cvpdnUnameToFailHistFailType =
                                                                        new StringImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnUnameToFailHistFailType"),
                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.11")),
                                                                            cvpdnUnameToFailHistFailReason =
                                                                                new StringImplPropertyDD(
                                                                _thisElement,
                                                                new ElmtConstrArg().label(
                                                                        "" + "cvpdnUnameToFailHistFailReason"),
                                                                Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.12")),
                                                                                

                                            }),

                    });

            // Five StdButtonDD entries, each with an integer argument: ok gets 1, and cancel,
            // refresh, print and help get the same integers as the matching buttons in the tunnels
            // group.
            h$setButtons(
                    new ButtonDD[] {
                            ok = new StdButtonDD(
                                                        _thisElement, new ElmtConstrArg().label("ok").alias("OK"), 1),
                            cancel = new StdButtonDD(
                                                        _thisElement, new ElmtConstrArg().label("cancel").alias("Cancel"), 7),
                            refresh = new StdButtonDD(
                                                        _thisElement, new ElmtConstrArg().label("refresh").alias("Refresh"), 3),
                            print = new StdButtonDD(
                                                        _thisElement, new ElmtConstrArg().label("print").alias("Print"), 6),
                            help = new StdButtonDD(
                                                        _thisElement, new ElmtConstrArg().label("help").alias("Help"), 8),
                    });

        }
    }
