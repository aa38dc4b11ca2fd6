/*
 * Collects a name, a set of physical ports and a set of switched virtual interfaces (SVIs) for an
 * interface range, checks them against an InterfaceModel and then asks the model to create the
 * range. Both constructors build the same layout: one for a new range, and one for editing that
 * shows the name read-only and pre-fills the ports and SVIs split out from the given interfaces.
 * SVIs are picked in the nested SVITableDlg, opened by the "..." menu button, and the result is
 * kept in _svis. save() joins those SVIs with the ports from the port selector group into one name
 * list, validates it, and wraps model errors as UIDException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.StringVector;

import java.util.Vector;

/**
 * This class is the UI for the create macro functionality.
 */

public class MacroCreateDlg extends DialogBD
{
    /**
     * Model used to list SVIs, look interfaces up by name, and validate and create the range.
     */
    InterfaceModel _im;

    StringFieldBD _macroNameFld;

    /**
     * Port selector group; its selection is read only in save().
     */
    PortSelectorGrp _psGrp;

    /**
     * Shows the compact range text of _svis; it is changed only by the menu button handler or the
     * edit constructor.
     */
    SelectorFieldBD _svisFld;

    // data returned after user input
    String _macroName;

    /**
     * Filled by save() with the ports selected at that moment.
     */
    Interface[] _intfs;

    /**
     * Current SVI choice, shared by the menu button handler, the SVITableDlg preselection and
     * save(); null until something is chosen.
     */
    SVI[] _svis;

    /**
     * Set only by the edit constructor; makes save() use validateEditMacro instead of
     * validateCreateMacro.
     */
    boolean _isEdit = false;
    
    /**
     * This constructor handles creation of a new Macro defined Interface Range.
     * @param im
     *            [I] InterfaceModel to validate user input
     */
    public MacroCreateDlg(InterfaceModel im) throws Exception
    {
        _title = "Add Interface Range";
        _im = im;
        setSize(600, 400);
        _macroNameFld = new StringFieldBD();
        _macroNameFld.setAlias("Interface Range Name");
        // setWidth takes a sample string here, a 20-character one, rather than a number.
        _macroNameFld.setWidth("12345678901234567890");

        _psGrp = new PortSelectorGrp(_im);
        // Opens the selector with the current _svis preselected; only an action of 0 with at least
        // one selected SVI replaces _svis and the field text, otherwise the earlier choice stays.
        MenuButtonBD menu = new MenuButtonBD()
        {
            public void m$action()
            {
                SVITableDlg dlg = new SVITableDlg(_im, _svis);
                dlg.open();
                if (dlg.getAction() == 0)
                {
                    if (dlg._svis != null && dlg._svis.length > 0)
                    {
                        _svis = dlg._svis;
                        _svisFld.setVal(IfName.createShortenIntfRange(_svis));
                    }
                }
            }
        };
        menu.setLabel("...");

        _svisFld = new SelectorFieldBD();
        _svisFld._menuBtn = menu;
        _svisFld.setAlias("Switched Virtual Interfaces");
        _svisFld.setWidth("123456789012345678");
        // UNEDITABLE so the text can only come from the selector dialog.
        _svisFld._options.incl(FieldOption.UNEDITABLE);

        add(_macroNameFld);

        GroupBD psGrp1 = new GroupBD();
        psGrp1.setLabel("Select Ports for Interface Range");
        psGrp1.add(_psGrp);
        add(psGrp1);

        // Overrides adjustConstraints to give the SVI group a vertical layout weight of 0.
        GroupBD sviGrp = new GroupBD()
        {
            public void adjustConstraints()
            {
                _layoutConstraints.setWeighty(0.0);
            }
        };
        sviGrp.add(_svisFld);
        add(sviGrp);

        StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
        helpBtn.setHelpTag("if_ranges_add");

        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL), helpBtn };
    }

    /**
     * This constructor handles edit of an existing Macro defined Interface Range
     * @param im [I] InterfaceModel to validate user input
     * @param macroName [I] Macro Name (interface range name)
     * @param selectedIntfs Already selected Interfaces for the given Macro
     */
    public MacroCreateDlg(InterfaceModel im, String macroName, Interface[] selectedIntfs) throws Exception
    {
    	// Edit mode: the name is fixed and the given interfaces are spread over the port selector
    	// and the SVI field.
    	_isEdit = true;
        _title = "Edit Interface Range";
        _im = im;
        setSize(600, 400);
        
        _macroNameFld = new StringFieldBD();
        _macroNameFld.setAlias("Interface Range Name");
        _macroNameFld.setWidth("12345678901234567890");
        // READONLY keeps the range name from changing; save() then checks it with the edit rules.
        _macroNameFld._options.incl(FieldOption.READONLY);
        _macroNameFld.setVal(macroName);
        
        Vector svisList = new Vector();
        Vector portsList = new Vector();
        
        // Ethernet-type interfaces go to the port selector and all others to the SVI list, e.g.
        // {Gi1/1, Vlan10} gives port Gi1/1 and SVI Vlan10. selectedIntfs must be non-null, and
        // copyInto into SVI[] needs each non-Ethernet entry to be an SVI, else it throws
        // ArrayStoreException.
        for(int i = 0; i < selectedIntfs.length; i++){            
        	if(selectedIntfs[i].isEthernetTypeIntf()){
        		portsList.add(selectedIntfs[i]);
        	}
        	else{
        		svisList.add(selectedIntfs[i]);
        	}
        }
        
        // add already selected physical ports
        if(portsList.size() > 0){
        	Interface[] portsListArray = new Interface[portsList.size()];
        	portsList.copyInto(portsListArray);
        	// The existing ports are handed to the selector group so they start out selected.
        	_psGrp = new PortSelectorGrp(_im, null, portsListArray);        	
        }
        else{
        	_psGrp = new PortSelectorGrp(_im);
        }
        
        // add already selected SVIs
        if(svisList.size() > 0){
        	_svis = new SVI[svisList.size()];
        	svisList.copyInto(_svis);
        }
        // Unlike the create dialog, an OK with no SVIs selected clears _svis and the field, so all
        // SVIs can be removed from the range.
        MenuButtonBD menu = new MenuButtonBD()
        {
            public void m$action()
            {
                SVITableDlg dlg = new SVITableDlg(_im, _svis);
                dlg.open();
                if (dlg.getAction() == 0)
                {
                    if (dlg._svis != null && dlg._svis.length > 0)
                    {
                    	// replace the old _svis with the new one
                    	// the new one may includes the already selected svis plus new ones.
                        _svis = dlg._svis;
                        _svisFld.setVal(IfName.createShortenIntfRange(_svis));
                    }
                    else
                    {
                        _svis = null;
                        _svisFld.setVal("");
                    }
                }
            }
        };
        menu.setLabel("...");

        _svisFld = new SelectorFieldBD();
        _svisFld._menuBtn = menu;
        _svisFld.setAlias("Switched Virtual Interfaces");
        _svisFld.setWidth("123456789012345678");
        _svisFld._options.incl(FieldOption.UNEDITABLE);
        // add already selected SVIs for the Interface Range
        if(svisList.size() > 0){
        	_svisFld.setVal(IfName.createShortenIntfRange(_svis));
        }
        add(_macroNameFld);

        GroupBD psGrp1 = new GroupBD();
        psGrp1.setLabel("Select Ports for Interface Range");
        psGrp1.add(_psGrp);
        add(psGrp1);

        GroupBD sviGrp = new GroupBD()
        {
            public void adjustConstraints()
            {
                _layoutConstraints.setWeighty(0.0);
            }
        };
        sviGrp.add(_svisFld);
        add(sviGrp);

        StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
        helpBtn.setHelpTag("if_ranges_edit");

        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL), helpBtn };
        
        
    }    
    /**
     * Joins port names, then SVI names, into one array, e.g. ports Gi1/1, Gi1/2 and SVI Vlan10
     * give {"Gi1/1", "Gi1/2", "Vlan10"}. Validation runs first, so if it throws, createMacro is
     * never reached; both modes then call createMacro with the same list.
     */
    public void save() throws Exception
    {
        try
        {
            // retrieve data from UI
            _macroName = _macroNameFld.getVal();
            _intfs = _psGrp.getSelectedPorts();

            StringVector allIntfsVec = new StringVector();
            // A null or empty port or SVI list just adds no names; with both empty an empty array
            // is validated.
            if (_intfs != null && _intfs.length > 0)
            {
                for (int i = 0, n = _intfs.length; i < n; i++)
                {
                    allIntfsVec.add(_intfs[i]._name);
                }
            }
            if (_svis != null && _svis.length > 0)
            {
                for (int i = 0, n = _svis.length; i < n; i++)
                {
                    allIntfsVec.add(_svis[i]._name);
                }
            }

            String[] allIntfs = allIntfsVec.getAll();

            // Validate the user input and create macro
            if(_isEdit){
            	_im.validateEditMacro(_macroName, allIntfs);
            }
            else{
            	_im.validateCreateMacro(_macroName, allIntfs);
            }
            
            
            // create macro
            _im.createMacro(_macroName, allIntfs);
        }
        catch (DiceException ex)
        {
        	// Only DiceException is wrapped; any other exception from the model or UI calls passes
        	// through unchanged.
        	throw new UIDException("Add Interface Range Error", ex);
        }
    }

    /**
     * Lists every SVI of the model by name and description, preselects the given SVIs when shown,
     * and on OK builds _svis from the selected rows; _svis stays null if nothing is selected.
     */
    class SVITableDlg extends DialogBD
    {
        TableBD _tbl;

        StringColumnBD _sviNameCol;

        StringColumnBD _sviDescrCol;

        SVI[] _svis;

        InterfaceModel _im;

        SVITableDlg(InterfaceModel im, SVI[] selectedSvis)
        {
            _im = im;
            _title = "Switched Virtual Interface Selector";
            setSize(400, 300);

            _tbl = new TableBD()
            {
                public void g$onDisplay() throws Exception
                {
                    // Selection is applied at display time by mapping each given SVI name to its
                    // row index; names not in the table return a negative index and are skipped.
                    if (selectedSvis != null && selectedSvis.length > 0)
                    {
                        IntSet v = new IntSet();

                        for (int i = 0, n = selectedSvis.length; i < n; i++)
                        {
                            int index = _sviNameCol.getRowIndex(selectedSvis[i]._name);
                            if (index >= 0)
                            {
                                v.add(index);
                            }
                        }
                        int vs = v.size();
                        if (vs > 0)
                        {
                            _tbl.setSelectedRows(v.toArray());
                        }
                    }
                }

            };
            _tbl._title = "Select Switched Virtual Interfaces";
            // MULTI_INTERVAL lets several non-adjacent SVIs be selected.
            _tbl._selectionMode = SelectionMode.MULTI_INTERVAL;

            _sviNameCol = new StringColumnBD();
            _sviNameCol.setLabel("Interface Name");
            _sviNameCol.setWidth("Interface Name");

            _sviDescrCol = new StringColumnBD();
            _sviDescrCol.setLabel("Description");

            _tbl.add(_sviNameCol);
            _tbl.add(_sviDescrCol);

            add(_tbl);

            StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
            helpBtn.setHelpTag("svi_selector");

            _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                    new StdButtonBD(ButtonType.CANCEL), helpBtn };

            // Name and description are appended in step, so row i of both columns is the same SVI,
            // in the order the model returns them.
            SVI[] svis = _im.getSVIs();
            if (svis != null && svis.length > 0)
            {
                for (int i = 0, n = svis.length; i < n; i++)
                {
                    SVI svi = svis[i];

                    _sviNameCol.appVal(svi._name);
                    _sviDescrCol.appVal(svi._description);
                }
            }
        }

        /**
         * Turns each selected row's name back into an SVI through getIntf and a cast, then lets
         * the base class finish the OK.
         */
        public void doOK()
        {
            int[] rows = _tbl.getSelectedRows();
            if (rows != null && rows.length > 0)
            {
                _svis = new SVI[rows.length];
                for (int i = 0, n = rows.length; i < n; i++)
                {
                    _svis[i] = (SVI) _im.getIntf(_sviNameCol.getVal(rows[i]));
                }
            }
            super.doOK();
        }
    }
}
