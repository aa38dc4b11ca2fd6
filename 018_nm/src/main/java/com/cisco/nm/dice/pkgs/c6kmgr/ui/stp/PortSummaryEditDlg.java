package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpPort;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpState;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpStateField;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
     * Purpose of this class is to display the change port dialog.
     * Needs to change the Port and the Portfast state.
     */
    public class PortSummaryEditDlg extends DialogBD {
        StpModel _stpModel;
        TableBD _portSummaryTable;
        String _selectedPorts[];
        StringFieldBD _sfPorts;
        StpStateField _efPortfast;

        /**
         * Constructor for the Port Summary Edit Dialog.
         */
        public PortSummaryEditDlg(StpModel stpModel,TableBD portSummaryTable) {
            constructStdButtons();
            _stpModel = stpModel;
            _portSummaryTable = portSummaryTable;
            _title = "Edit STP Settings";

            // Must run before formatPorts, which reads _selectedPorts.
            computeSelectedPorts();
            GroupBD group = new GroupBD();
            group.setLabel("");
            group.add(_sfPorts = StringFieldBD.create("Port(s)",formatPorts()));
            _sfPorts._options.incl(FieldOption.READONLY);
            group.add(_efPortfast = StpStateField.create("Enable Portfast",computePortfast()));
            // computePortfast is null when the selected ports differ. ALLOW_EMPTY_ENUM lets the
            // field show no value then.
            if(null == computePortfast()) {
                _efPortfast._options.incl(FieldOption.ALLOW_EMPTY_ENUM);
            }
            add(group);
            setSize(268,150);
            setHelpTag("stp_port_all");
        }

        /**
         * Computes the Portfast state of the selected ports.
         */
        private StpState computePortfast() {
            // Column 0 of the summary table holds the port name, used as the _portTable key.
            int[] selected = _portSummaryTable.getSelectedRows();
            String[] range = new String[selected.length];
            StpState[] portfast = new StpState[selected.length];

            for(int i=0; i<selected.length; i++) {
                range[i] = (String) _portSummaryTable.getValueAt(selected[i],0);
                StpPort port = _stpModel._portTable.get(range[i]);
                portfast[i] = port._portFast;
            }
            // The result is the shared state, or null if any port differs. States A, A, B give
            // null. Needs at least one selected row.
            StpState result = portfast[0];
            for(int i=1; i<portfast.length; i++) {
                if(portfast[i]==portfast[0]) {
               // ignore this case
                } else {
                    result = null;
                }
            }
            return result;
        }

        /**
         * Computes the selected port in table.
         */
        private void computeSelectedPorts() {
            int[] selected = _portSummaryTable.getSelectedRows();
            _selectedPorts = new String[selected.length];
            for(int i=0; i<selected.length; i++) {
                _selectedPorts[i] = (String)_portSummaryTable.getValueAt(selected[i],0);
            }
        }

        /**
         * If the number of selected ports is 1, then the string is simply returned.
         * Otherwise, first concatenates all the selected ports into a string and then calls
         * IfName.createShortenIntfRange.
         * @return a formatted range.
         */
        private String formatPorts() {
            String buffer = new String();
            // A single port is shown as is, without range shortening.
            if(_selectedPorts.length==1) return _selectedPorts[0];

            for(int i=0; i<_selectedPorts.length; i++) {
                // Builds a comma-separated list that ends with a comma, then passes it on to be
                // shortened.
                buffer += _selectedPorts[i] + ",";
            }

            return IfName.createShortenIntfRange(buffer);
        }

        /**
         * Construct OK Cancel and Help button.
         */
        private void constructStdButtons() {
            _buttons = new ButtonBD[] {
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP),
            };
        }

        /**
         * Sets all selected ports' portfast to the chosen state.
         */
        public void save() throws UIDException {
            StpState response = _efPortfast.getVal();
            // Null means the field was left empty (mixed states), so no port is changed.
            if(response == null) return;
            // go through all the ports and set the same portfast state.
            for(int i=0; i<_selectedPorts.length; i++) {
                StpPort p = _stpModel._portTable.get(_selectedPorts[i]);
                // Only the in-memory port model is updated here.
                p._portFast = response;
            }
        }
    }
