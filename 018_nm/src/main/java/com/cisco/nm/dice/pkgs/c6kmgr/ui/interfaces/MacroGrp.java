/*
 * Shows the member interfaces of one named interface range as a sortable table, an Edit button and
 * a details area below it. Table rows are rebuilt from the InterfaceModel on each refresh; picking
 * one row swaps the details area for a group matching the interface kind, while picking several
 * shows an empty details group. The names picked last are kept in _selectedIntfNames so the
 * selection can be restored when the table is shown again. _oldGrp and _newGrp track the details
 * group being replaced and the one on screen, and the Edit button is enabled only while rows are
 * selected.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Other;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

/**
 * This is a group BD for macro table and its details
 */

public class MacroGrp extends GroupBD
{
    Device _device;

    MaroIntfsTbl _tbl;

    ButtonGroupBD _btnGrp;

    GroupBD _tblGrp;

    GroupBD _intfDetailsGrp;

    /**
     * Previous details group, kept only long enough for updateGrp to replace and release it.
     */
    GroupBD _oldGrp;

    /**
     * Details group currently inside _intfDetailsGrp; updateGrp replaces it.
     */
    GroupBD _newGrp;

    String _macroName;

    PortsIntfsEditBtn _editBtn;

    /**
     * Looked up from the device in the constructor and shared with the table, the edit button and
     * the detail groups.
     */
    public InterfaceModel _im;

    /**
     * Constructor
     */
    public MacroGrp(Device device, String macroName)
    {
        // initialize
        _device = device;
        _macroName = macroName;
        _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
        // construct() needs _im and _macroName set first, since it uses the name in the label and
        // passes _im to the edit button.
        construct();
        
        setHelpTag("if_ranges_macro");
    }

    public void construct()
    {
        _tblGrp = new GroupBD();
        _tblGrp.setLabel("Interface Range: " + _macroName);
        _intfDetailsGrp = new GroupBD();
        // An empty generic details group is shown until a row is picked.
        _newGrp = new MacroIntfDetailsGrp();
        _intfDetailsGrp.add(_newGrp);

        _tbl = new MaroIntfsTbl();
        _tblGrp.add(_tbl);

        // Created after the table, so the table must check _editBtn for null; it starts disabled
        // until g$onSelect sees a selection.
        _editBtn = new MacroIntfsEditBtn(_tbl, _im, _device);
        _editBtn.setEnabled(false);
        
        
        ButtonBD[] buttonList =
        {_editBtn };

        _btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        _btnGrp.add(buttonList);
        

        // Layout order is table, then the button row, then the details area.
        _tblGrp.add(_btnGrp);
        
        _tblGrp.add(_intfDetailsGrp);

        add(_tblGrp);
    }
    


    /**
     * TableBD for listing interface informations
     */
    class MaroIntfsTbl extends TableBD
    {
        SortableIntfCol _portNameCol;

        StringColumnBD _descrCol;

        StringColumnBD _hwTypeCol;

        StringColumnBD _portModeCol;

        StringColumnBD _aStatusCol;

        StringColumnBD _oStatusCol;

        /**
         * Names of the rows picked last; kept across refresh so g$onDisplay can select the same
         * interfaces again even if their row positions change.
         */
        Vector _selectedIntfNames = new Vector();

        /**
         * Constructor
         * 
         *  
         */
        MaroIntfsTbl()
        {
            _selectionMode = SelectionMode.MULTI_INTERVAL;

            // create and setup all the columns for the table
            _portNameCol = new SortableIntfCol();

            _portNameCol.setLabel("Name");

            // Width is taken from a sample interface name string.
            _portNameCol.setWidth(" FastEthernet3/20 ");

            _descrCol = createStrCol("Description", null);
            _hwTypeCol = createStrCol("Hardware Type", " 10/100/1000BaseTx ");
            _portModeCol = createStrCol("Mode", " SwitchPort ");
            _aStatusCol = createStrCol("Admin Status", "Admin Status");
            _oStatusCol = createStrCol("Oper Status", "Oper Status");

            // add to table
            add(_portNameCol);
            // Columns are shown in this order, not the order they were created in.
            add(_descrCol);
            add(_aStatusCol);
            add(_oStatusCol);
            add(_portModeCol);
            add(_hwTypeCol);
        }

        /**
         * A table action behaves like pressing Edit; the null check covers the time before
         * construct() creates the button.
         */
        public void m$action() throws Exception
        {

            if (_editBtn != null)
            {
                _editBtn.m$action();
            }

        }

        /**
         * Every column built here is sortable; a null width leaves the column at its default
         * width.
         */
        private StringColumnBD createStrCol(String label, String width)
        {
            StringColumnBD strCol = new StringColumnBD();
            strCol.setLabel(label);
            if (width != null)
            {
                strCol.setWidth(width);
            }
            
            strCol._options.incl(ColumnOption.SORTABLE);

            return strCol;
        }


        /*
         * (non-Javadoc)
         * 
         * @see com.cisco.nm.uid.base.TableBD#g$onDisplay()
         */
        public void g$onDisplay() throws Exception
        {
            refresh();

            int len;
            int l = _selectedIntfNames.size();
            if(l==0)
            {
                len = _portNameCol.length();

                if (len > 0)
                {
                    // single row selection is set by default
                    setSelectedRow(0);
                    updateDetailsGrp(_portNameCol.getVal(0));
                }
                return;
            }
            
            //then l > 0

            Vector v = new Vector();

            String intfName;

            int index;

            int i;


            for (i = 0; i < l; i++)
            {
                intfName = (String) _selectedIntfNames.elementAt(i);
                index = _portNameCol.getRowIndex(intfName);
                if (index >= 0)
                    v.addElement(new Integer(index));
            }

            int vs = v.size();
            if (vs > 0)
            {
                int[] rs = new int[vs];
                for (i = 0; i < vs; i++)
                    rs[i] = ((Integer) v.elementAt(i)).intValue();
                
                setSelectedRows(rs);
                
                if(vs == 1)
                {
                    updateDetailsGrp(_portNameCol.getVal(rs[0]));
                }
                else
                {
                    clearDetailsGrp();
                }
            }

        }
        
        /**
         * The Edit button is disabled first because the rebuilt rows have no selection; the
         * columns are cleared before refilling, or the rows would be appended a second time.
         */
        public void refresh()
        {
            _editBtn.setEnabled(false);
            clearAllCols();
            updateDataFromIM();
            super.refresh();
        }
        
        private void clearAllCols()
        {
            _portNameCol.clear();
            _descrCol.clear();
            _hwTypeCol.clear();
            _portModeCol.clear();
            _aStatusCol.clear();
            _oStatusCol.clear();
        }

        /**
         * Utility method to update table informations
         * 
         *  
         */
        private void updateDataFromIM()
        {
            // The loop requires getMacroIntfs to return a non-null array.
            Interface[] intfs = _im.getMacroIntfs(_macroName);

            for (int i = 0; i < intfs.length; i++)
            {
                Interface intf = intfs[i];

                // set values in the columns
                _portNameCol.appVal(intf._name);
                _descrCol.appVal(intf._description);

                _hwTypeCol.appVal(intf._hwType);
                PortMode mode = intf.getPortMode();
                if (mode != null)
                {
                    // A blank " " is appended when there is no mode, so every column gets one
                    // value per interface and row indexes stay aligned.
                    _portModeCol.appVal(mode.getLabel());
                }
                else
                {
                    _portModeCol.appVal(" ");
                }

                _aStatusCol.appVal(intf.getAdminStatus());
                _oStatusCol.appVal(intf.getStatus());
            }
        }

        /**
         * Picks a details group by the first matching check: access, trunk, routed, SVI, then any
         * other kind; each cast relies on its check matching the class. Names the model cannot
         * find are looked up as service blade ports and shown in the generic group, which reads
         * fields of that result, so it must be non-null.
         */
        private void updateDetailsGrp(String intfName)
        {
            {
                Interface intf = _im.getIntf(intfName);
                if (intf != null)
                {
                    if (intf.isAccessPort())
                    {
                        if (Env.verbose)
                        {
                            Log.println("Selected port is an access port. Displaying access ports details...");
                        }
                        AccessPortDetailsGrp g = new AccessPortDetailsGrp(_im);
                        g.updateDetailsGrp((L2Access) intf);
                        updateGrp(g);
                    }
                    else if (intf.isTrunkPort())
                    {
                        if (Env.verbose)
                        {
                            Log.println("Selected port is a trunk port. Displaying trunk ports details...");
                        }
                        TrunkPortDetailsGrp g = new TrunkPortDetailsGrp(_im);
                        g.updateDetailsGrp((L2Trunk) intf);
                        updateGrp(g);
                    }
                    else if (intf.isRoutedPort())
                    {
                        if (Env.verbose)
                        {
                            Log.println("Selected port is a routed port. Displaying routed ports details...");
                        }
                        RoutedPortDetailsGrp g = new RoutedPortDetailsGrp(_im);
                        g.updateDetailsGrp((RoutedPort) intf);
                        updateGrp(g);
                    }
                    else if (intf.isSVI())
                    {
                        if (Env.verbose)
                        {
                            Log.println("Selected port is a SVI . Displaying SVI details...");
                        }
                        SVIDetailsGrp g = new SVIDetailsGrp();
                        g.updateDetailsGrp((SVI) intf);
                        updateGrp(g);
                    }
                    else
                    {
                        OtherIntfDetailsGrp og = new OtherIntfDetailsGrp();
                        if (Env.verbose)
                        {
                            Log.println("Selected port is other. Displaying other intf details...");
                        }
                        og.updateDetailsGrp(intf);
                        updateGrp(og);
                    }
                }
                else
                {
                    intf = _im.getSrvcBldPort(intfName);

                    MacroIntfDetailsGrp og = new MacroIntfDetailsGrp();
                    if (Env.verbose)
                    {
                        Log.println("Selected service blade port. Displaying basic intf info...");
                    }
                    og.updateDetailsGrp(intf);
                    updateGrp(og);
                    return;
                }

            }
        }

        /**
         * Records the shown group as old, puts the new one in its place, then clears the old
         * instance from the engine and refreshes the container; replacing before clearing keeps
         * the shown group in the container until the swap.
         */
        void updateGrp(GroupBD newGrp)
        {
            _oldGrp = _newGrp;
            _newGrp = newGrp;
            _intfDetailsGrp.replace(_oldGrp, _newGrp);
            getEngineIf().clearInstance(_oldGrp);
            _intfDetailsGrp.refresh();
        }

        /**
         * No selection only disables Edit and leaves the remembered names as they were. One row
         * shows its details, and several rows clear the details; in both cases the names are
         * remembered for g$onDisplay.
         */
        public void g$onSelect() throws Exception
        {
            int c = getSelectedRowCount();

            if (c == 0)
            {
                _editBtn.setEnabled(false);
                return;
            }
            
            _editBtn.setEnabled(true);
            
            _selectedIntfNames.clear();

            String intfName;

            if (c == 1)
            {
                // single selection
                int n = getSelectedRow();
                intfName = _portNameCol.getVal(n);
                _selectedIntfNames.addElement(intfName);

                updateDetailsGrp(intfName);
                return;
            }
            
            //then c > 1

            int[] n = getSelectedRows();
            int i;

            for (i = 0; i < c; i++)
            {
                // multi selection
                intfName = _portNameCol.getVal(n[i]);
                _selectedIntfNames.addElement(intfName);
            }

            clearDetailsGrp();
        }
        
        /**
         * Clears by swapping in a new generic group, which also removes any kind-specific group on
         * screen.
         */
        private void clearDetailsGrp()
        {
            MacroIntfDetailsGrp og = new MacroIntfDetailsGrp();

            updateGrp(og);
        }

    }

    /**
     * Generic read-only details: the empty placeholder, the view for service blade ports, and the
     * view for other interface kinds.
     */
    class MacroIntfDetailsGrp extends GroupBD
    {
        // contains the name of the selected interface
        public StringFieldBD _portName;

        public StringFieldBD _descr;

        public StringFieldBD _hwType;

        public StringFieldBD _portMode;

        public StringFieldBD _aStatus;

        public StringFieldBD _oStatus;

        /**
         * Constructor
         * 
         *  
         */
        MacroIntfDetailsGrp()
        {
            setLabel("Details");
            setBorderDepressed(true);

            _portName = createStrFldBD("Name");
            _descr = createStrFldBD("Description");
            _descr.setWidth("012345678901234567890123456");

            _hwType = createStrFldBD("Hardware Type");
            _portMode = createStrFldBD("Mode");
            _aStatus = createStrFldBD("Admin Status");
            _oStatus = createStrFldBD("Oper Status");

            add(_portName);
            add(_descr);
            add(_aStatus);
            add(_oStatus);
            add(_portMode);
            add(_hwType);
        }

        /**
         * Blanks every field by setting it to null.
         */
        void clearDetailsGrp()
        {
            _portName.setVal(null);
            _descr.setVal(null);
            _hwType.setVal(null);
            _portMode.setVal(null);
            _aStatus.setVal(null);
            _oStatus.setVal(null);
        }

        public StringFieldBD createStrFldBD(String alias)
        {
            StringFieldBD sf = StringFieldBD.create(alias, null);
            // All fields built here are read-only, as the group only displays data.
            sf._options.incl(FieldOption.READONLY);
            return sf;
        }

        /**
         * L2Other interfaces show getModeType as their mode and all others getTypeAsStr, while the
         * table's Mode column uses the port mode label instead.
         */
        void updateDetailsGrp(Interface intf)
        {
            _portName.setVal(intf._name);
            _descr.setVal(intf._description);
            _hwType.setVal(intf._hwType);
            if (intf instanceof L2Other)
            {
                _portMode.setVal(((L2Other) intf).getModeType());
            }
            else
            {
                _portMode.setVal(intf.getTypeAsStr());
            }
            _aStatus.setVal(intf.getAdminStatus());
            _oStatus.setVal(intf.getStatus());
        }

    }
}
