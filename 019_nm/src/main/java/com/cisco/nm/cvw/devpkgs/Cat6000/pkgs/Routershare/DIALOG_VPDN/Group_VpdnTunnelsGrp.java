/*
 * Builds a tunnel listing group: one table whose columns each read a path under a shared dotted
 * prefix, plus Sessions, Cancel, Refresh, Print and Help buttons. create constructs the group and
 * runs _$acceptCArgs, which calls m$construct to fill the table and button fields, then registers
 * the group on the category. When the group is shown, m$onDisplay gives the Sessions button a
 * keyboard mnemonic. Pressing Sessions reads the selected row of tabref and opens a tunnel
 * sessions dialog built from that row's first two values. If no row is selected, it shows a
 * message instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

import javax.swing.JButton;

/**
 * Every public element and button field stays null until m$construct runs. Both m$onDisplay and
 * launchConfigDlg look up live components through SessionsLabel and tabref, so instances must come
 * from create or an explicit _$acceptCArgs call, not from the bare constructor.
 */
public class Group_VpdnTunnelsGrp extends GroupDD implements GeneratedIf {
    
        // Begin_generate_guard
                private static final boolean isADP = false;
        // End_generate_guard
        static public void create(CategoryDD c) throws Exception {
            // The order inside this expression matters: _$acceptCArgs finishes building every
            // element before h$setNamedGroup receives the group. The null ElmtConstrArg is handed
            // to the GroupDD constructor as is.
            c.h$setNamedGroup(new Group_VpdnTunnelsGrp(c,null)._$acceptCArgs());
        }
        
                /**
                 * This is the only plain ButtonDD in the group; its anonymous subclass supplies
                 * the action, and m$onDisplay later sets its mnemonic.
                 */
                public ButtonDD SessionsLabel;
                public ButtonDD cancel;
                public ButtonDD refresh;
                public ButtonDD print;
                public ButtonDD help;
                /**
                 * The first two columns use dedicated property classes, each built through its own
                 * _$acceptCArgs; all the other column fields receive a Dsg.walk path in their
                 * constructors.
                 */
                public Property_cvpdnTunnelTypeTProp cvpdnTunnelTypeTProp;
                public Property_cvpdnTunnelAttrTunnelIdTProp cvpdnTunnelAttrTunnelIdTProp;
                public IntegerImplPropertyDD cvpdnTunnelAttrRemoteTunnelId;
                public StringImplPropertyDD cvpdnTunnelAttrLocalName;
                public StringImplPropertyDD cvpdnTunnelAttrRemoteName;
                public StringImplPropertyDD cvpdnTunnelAttrRemoteEndpointName;
                public ChoiceImplPropertyDD cvpdnTunnelAttrLocalInitConnection;
                public ChoiceImplPropertyDD cvpdnTunnelAttrOrigCause;
                public ChoiceImplPropertyDD cvpdnTunnelAttrState;
                public ChoiceImplPropertyDD cvpdnTunnelAttrSoftshut;
                public ChoiceImplPropertyDD cvpdnTunnelAttrNetworkServiceType;
                public LongImplPropertyDD cvpdnTunnelAttrActiveSessions;
                public LongImplPropertyDD cvpdnTunnelAttrDeniedUsers;
                public IpAddressImplPropertyDD cvpdnTunnelAttrLocalIpAddress;
                public IpAddressImplPropertyDD cvpdnTunnelAttrSourceIpAddress;
                public IpAddressImplPropertyDD cvpdnTunnelAttrRemoteIpAddress;
                /**
                 * The table is kept in a field so that launchConfigDlg can find the on-screen
                 * table through Device.getDialog().getTable. The failure-history group leaves its
                 * table unnamed and unstored.
                 */
                public TableDD tabref;
        public Group_VpdnTunnelsGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
            super(parent, elmtConstrArg);
            _descriptor = Descriptor._Object;
            // Set in the constructor, so the flag is in place before create registers the group;
            // the failure-history group neither sets this flag nor defines m$onDisplay.
            _hasOnDisplay = true;
            _label = "" + "VpdnTunnelsGrp";
        }
    
        /**
         * Returns this so create can build and register the group in one expression. Calling it a
         * second time would run m$construct again and reassign every element and button field to
         * new objects.
         */
        public Group_VpdnTunnelsGrp _$acceptCArgs() throws Exception {
            m$construct();
            return this;
        }

        /**
         * Builds the whole group in two calls: h$setElements with a single table whose properties
         * are attached through h$set, then h$setButtons. Each field is assigned inside the array
         * initializer, so the field and the framework refer to the same object. Within the table,
         * the Dsg.walk suffixes run from .2 to .15 in array order. That order differs from the
         * field declarations: Softshut and NetworkServiceType are declared before ActiveSessions,
         * but in the array they come after DeniedUsers.
         */
        protected void m$construct() throws Exception 
        {

            //Grp Elements
            h$setElements(
                    new ElementDD[] {
                            tabref =
                                    new TableDD(
                                            _thisElement,
                                            new ElmtConstrArg().label(
                                                    "" + "tabref")) {
                                        // The anonymous table subclass overrides m$init only to
                                        // set the table's descriptor to Descriptor._Object, the
                                        // same descriptor the group's constructor uses.
                                        protected void m$init() throws Exception {
                                            // Begin_generate_guard

                                            _descriptor = Descriptor._Object;

                                            // End_generate_guard
                                        }
                                    }.h$set(
                                            new PropertyDD[] {
                                                    cvpdnTunnelTypeTProp =
                                                            new Property_cvpdnTunnelTypeTProp(
                                                                    _thisElement,
                                                                    new ElmtConstrArg().label("" + "cvpdnTunnelTypeTProp"))._$acceptCArgs(),
                                                    cvpdnTunnelAttrTunnelIdTProp =
                                                        new Property_cvpdnTunnelAttrTunnelIdTProp(
                                                                _thisElement,
                                                                new ElmtConstrArg().label(
                                                                        "" + "cvpdnTunnelAttrTunnelIdTProp"))._$acceptCArgs(),
                                                        cvpdnTunnelAttrRemoteTunnelId = 
                                                    new IntegerImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrRemoteTunnelId"), 
                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.2")),

                                                    cvpdnTunnelAttrLocalName =
                                                    new StringImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrLocalName"),
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.3")),

                                                    cvpdnTunnelAttrRemoteName =
                                                    new StringImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrRemoteName"),
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.4")),

                                                    cvpdnTunnelAttrRemoteEndpointName =
                                                    new StringImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrRemoteEndpointName"),
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.5")),

                                                    cvpdnTunnelAttrLocalInitConnection =
                                                    new ChoiceImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrLocalInitConnection"),
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.6")),

                                                    cvpdnTunnelAttrOrigCause =
                                                    new ChoiceImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrOrigCause"),
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.7")),

                                                    cvpdnTunnelAttrState =
                                                    new ChoiceImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrState"),
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.8")),

                                                    cvpdnTunnelAttrActiveSessions =
                                                    new LongImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrActiveSessions"), 
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.9")),

                                                    cvpdnTunnelAttrDeniedUsers =
                                                    new LongImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrDeniedUsers"),
                                                            Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.10")),

                                                    cvpdnTunnelAttrSoftshut =
                                                    new ChoiceImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrSoftshut"),
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.11")),

                                                    cvpdnTunnelAttrNetworkServiceType =
                                                    new ChoiceImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrNetworkServiceType"),
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.12")),

                                                    cvpdnTunnelAttrLocalIpAddress =
                                                    new IpAddressImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrLocalIpAddress"),
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.13")),

                                                    cvpdnTunnelAttrSourceIpAddress =
                                                    new IpAddressImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrSourceIpAddress"),
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.14")),

                                                    cvpdnTunnelAttrRemoteIpAddress =
                                                    new IpAddressImplPropertyDD(
                                                            _thisElement,
                                                            new ElmtConstrArg().label(
                                                                    "" + "cvpdnTunnelAttrRemoteIpAddress"),
                                                                    Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.15")),

                                            }),
                    });

            // Only SessionsLabel runs code of its own here. The other four are StdButtonDD
            // entries, and their integer arguments (7, 3, 6, 8) match those given to the cancel,
            // refresh, print and help buttons of the failure-history group.
            h$setButtons(
                    new ButtonDD[] {
                            SessionsLabel = new ButtonDD(
                                                                    _thisElement, new ElmtConstrArg().label("" + "SessionsLabel").
                                                                    alias("Sessions")) {
                                                                    // Delegates to launchConfigDlg, which declares no
                                                                    // checked exceptions and catches those raised while
                                                                    // building or opening the sessions dialog.
                                                                    protected void m$action() throws Exception {
                                                                            launchConfigDlg();
                                                                    }
                                                            },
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

        /**
         * Looks up the live Swing component for SessionsLabel and casts it to JButton, so
         * setMnemonic('S') binds the S key to it. This depends on m$construct having assigned
         * SessionsLabel and on that element being rendered as a JButton.
         */
        protected void m$onDisplay() throws Exception {
                ((JButton)(Device.getDialog().getElement(SessionsLabel).getJComponent())).setMnemonic('S');
        }
        /*------------------Sessions------------------*/
        
        // Opens the sessions dialog for the tunnel in the selected table row
        void launchConfigDlg() {
                // If the current dialog has no table for tabref, the whole method does nothing and
                // shows no message.
                TableIf table = Device.getDialog().getTable(tabref);
                if (table!=null) {
                        Object[] values = table.getSelectedRowValue();
                        // A null row value means no row is selected; the user gets a message box
                        // and the method returns before any dialog is built.
                        if ((values)==null) { 
                                Prompt.showMessageBox(
                                                "CiscoView", "Please, select a row", 0);
                                return;
                        }

                        // The casts, the integer parse and the dialog creation and opening all sit
                        // inside this try. For example, a second value of "abc" makes
                        // Integer.parseInt throw NumberFormatException. The exception is only
                        // printed, no dialog opens and the user sees nothing.
                        try {

                        // The dialog receives dc(), the first row value cast to String and the
                        // second parsed as an int. For a row {v0, "12"},
                        // Dialog_Tunnelsessions.create gets v0 and 12, and the new dialog is
                        // opened with false as the second argument.
                        Device.openDialog(Dialog_Tunnelsessions.create(
                                                dc(), (String) values[0],
                                        (Integer.parseInt((String)values[1])))  ,false);
                        } catch(Exception e) {
                                e.printStackTrace();
                        }
                }
        }
        /*------------------End------------------*/
    }
