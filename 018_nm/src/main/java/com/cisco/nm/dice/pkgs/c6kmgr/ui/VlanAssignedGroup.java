/*
 * Lets the user pick a set of VLANs in two linked ways. A table has one row per VLAN in _all with
 * a checkbox column, and a read-only selector field above it shows the text form of _selected.
 * Ticking a box adds that VLAN to _selected, clearing it removes it, and either way the field text
 * is refreshed. The "..." button opens a range-entry dialog; an accepted new set replaces
 * _selected, is merged into _all, and the table is rebuilt. Callers read the result through
 * getSelectedIntSet. _selected must be non-null on construction because its text is read while the
 * field is built.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;

import java.util.Iterator;

public class VlanAssignedGroup extends GroupBD {

    IntegerColumnBD _intColumn = null;
    BooleanColumnBD _booleanColumn = null;
    StringFieldBD _textField = null;
    SelectorFieldBD _vlanNoFld = null;
    IntSet  _all, _selected;
    TableBD _table = null;
    /**
     * Entry 0 labels the VLAN number column and entry 1 the checkbox column, so a non-null array
     * needs at least two entries.
     */
    String[] _colHeader;
    String _textLabel;
    String _helpTag;

    public VlanAssignedGroup(String textLabel, String[] colLabels, IntSet all, IntSet selected) {
        this(textLabel, colLabels, all, selected, null);
    }
    
    public VlanAssignedGroup(String textLabel, String[] colLabels, IntSet all, IntSet selected, String helpTag) {
        _textLabel = textLabel;
        _colHeader = colLabels;
        _all = all;
        _selected = selected;
        _helpTag = helpTag;
        init();
    }

    /**
     * The field is built and added first, so it appears above the table. Both columns are filled
     * before the checkbox column is added to the table.
     */
    private void init() {
        constructVlanNoFld();
        _table = new TableBD();
        _intColumn = new IntegerColumnBD();
        if (_colHeader != null && _colHeader[0] != null) {
            _intColumn.setLabel(_colHeader[0]);
        }
        _table.add(_intColumn);

        _booleanColumn = new BooleanColumnBD() {
            public void g$onChange(int row) {
                if (getVal(row)) { // checked box -> add to _selected vlans
                    _selected.add(_intColumn.getVal(row).intValue());
                } else {
                    _selected.remove(_intColumn.getVal(row));
                }
                // An empty set may print as an empty string; in that case the field is cleared
                // explicitly.
                String value = _selected.toString();
                // clear the field when no VLAN is left selected
                if (value != null && value.length() != 0) {
                    _vlanNoFld.setVal(_selected.toString());
                } else {
                    _vlanNoFld.setVal("");
                }
            }
        };
        _booleanColumn._options.incl(ColumnOption.EDITABLE);
        if (_colHeader != null && _colHeader[1] != null) {
            _booleanColumn.setLabel(_colHeader[1]);
        }
        if (_all != null) {
            populateData();
        }

        _table.add(_booleanColumn);
        add(_table);
    }

    private void constructVlanNoFld() {
        // The anonymous menu button reads this copy rather than the field.
        final String finalHelpTag = _helpTag; // final copy for use in the anonymous class
        MenuButtonBD menu = new MenuButtonBD() {
            public void m$action() throws Exception {
                VLANRangeDlg dlg = new VLANRangeDlg(_selected.toString(), finalHelpTag);
                dlg.open();
                // The selection is replaced only when getAction returns 0 and the entered set's
                // text differs from the current one, so re-entering the same set leaves the table
                // untouched.
                if ((dlg.getAction() == 0) && !(dlg._vlans.toString().equals(_selected.toString()))) {
                    _selected = dlg._vlans;
                    _vlanNoFld.setVal(_selected.toString());
                    // _all is extended before the table is rebuilt, so VLANs typed in the dialog
                    // also get rows.
                    updateAllVlans();
                    _table.clearRows();
                    populateData();
                    _table.refresh();
                }
            }
        };
        menu.setLabel("...");
        _vlanNoFld = new SelectorFieldBD();
        _vlanNoFld._menuBtn = menu;
        if (_textLabel != null) {
            _vlanNoFld.setAlias(_textLabel);
        }
        _vlanNoFld.setVal(_selected.toString());
        _vlanNoFld._options.incl(FieldOption.UNEDITABLE);
        _vlanNoFld.setWidth("1234567890123456789012345");
        add(_vlanNoFld);
    }
    
    /**
     * Creates _all when it is null, then adds each selected VLAN it lacks, so all {10,20} with
     * selected {20,30} becomes {10,20,30}.
     */
    private void updateAllVlans() {
        if (_all == null) {
            _all = new IntSet();
        }
        Iterator itr = _selected.iterator();
        while (itr.hasNext()) {
            Integer vlan = (Integer) itr.next();
            if (vlan != null && !_all.contains(vlan)) {
                _all.add(vlan.intValue());
            }
        }       
    }

    /**
     * Appends one row per non-null VLAN in _all, in the set's iteration order, with the box ticked
     * when _selected contains that VLAN.
     */
    private void populateData () {
        Iterator itr = _all.iterator();
        while (itr.hasNext()) {
            Integer vlan = (Integer) itr.next();
            if (vlan != null) {
                _intColumn.appVal(vlan);
                if (_selected != null && _selected.contains(vlan)) {
                    _booleanColumn.appVal(true);
                } else {
                    _booleanColumn.appVal(false);
                }
            }
        }
    }
    
    public IntSet getSelectedIntSet() {
        return _selected;
    }
    
    /**
     * A small dialog that parses a range string into _vlans; the caller reads that field after
     * open returns.
     */
    class VLANRangeDlg extends DialogBD {

        StringFieldBD _vlanRangeFld;
        IntSet _vlans;
        
       public VLANRangeDlg (String vlanList, String helpTag) {
           
           _title = "Enter VLAN Range";
           setSize(275,135);
           
           // The field is prefilled with the current selection's text, so the user edits the
           // existing set rather than starting empty.
           _vlanRangeFld = StringFieldBD.create("VLAN Range", vlanList);
           add(_vlanRangeFld);
           LabelBD exField = new LabelBD() {
               public void adjustConstraints() {
                   // The example label takes the rest of its row so that it sits on its own line
                   // below the field.
                   _layoutConstraints.setGridwidthRemainder();
               }
           };
           exField.setText("(Example: 22-27,35,67-70)");
           add(exField);
           _buttons = new ButtonBD [] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP, helpTag)};
           setHelpTag(helpTag);
           
       }
       
       /**
        * Rejects blank input, then parses the text, then runs isVlanRangeValid, showing an error
        * and keeping the dialog open at the first step that fails.
        */
       public void doOK() {
           if (_vlanRangeFld.getVal() == null || _vlanRangeFld.getVal().length() <= 0) {
               UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), 
                       "Add VLAN Error", "Enter a valid range of VLANs;\nfor example, 20-35,78,90,100-110.");
               return;
           }
           
           _vlans = new IntSet();
           try {
               // Parsing happens inside IntSet, and any exception it throws is reported as the
               // same invalid-range message.
               _vlans.add(_vlanRangeFld.getVal());
           } catch (Exception ex) {
               UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), 
                       "Add VLAN Error", "Enter a valid range of VLANs;\n for example, 20-35,78,90,100-110");
               return;
           }
           try {
               isVlanRangeValid(_vlans);
           } catch (DiceException ex) {
               UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), 
                       "Add VLAN Error", ex.getMessage());
               return;
           }
           // A set that parses to no VLANs closes nothing and shows no message, so the dialog
           // simply stays open.
           if (_vlans.size() > 0) {
               super.doOK();
           }
          
       }
    }    
    /**
     * Called by doOK after parsing; a DiceException thrown here stops the OK and its message is
     * shown to the user.
     */
    public void isVlanRangeValid(IntSet vlans)
    throws DiceException {
        
    }
}
