/*
 * Builds the dialog for adding or editing one authentication list: a "default" checkbox or a typed
 * name, a read-only type and four method slots, each filled through its own MethodListDlg picker.
 * The add constructors leave _al null and the edit constructors fill the fields from the given
 * AuthenList through populateFields. On OK, doOK validates the entries, checks the name, copies
 * the fields into _al and adds it to the AuthenListCollection. When commitLater is set, that last
 * add is held back until the caller runs commit().
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenList;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenListCollection;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class AuthenGrpDlg extends DialogBD {
    /**
     * Checkbox that, when ticked, disables the name field and makes doOK save the list under the
     * name "default" instead of the typed name.
     */
    BooleanFieldBD _default;
    StringFieldBD _name;
    StringFieldBD _type;
    SelectorFieldBD  _method1, _method2, _method3, _method4;
    private static final String FLD_WIDTH = "012345678901235";
    private AuthenListCollection _dm;
    /**
     * Null in add mode until doOK creates it. Set by the edit constructors before populateFields
     * runs, and returned by getAuthenList.
     */
    AuthenList _al;
    /**
     * When true, doOK updates _al but leaves adding it to _dm to a later commit() call.
     */
    private boolean _commitLater = false;
    /**
     * Handed to every MethodListDlg so the picker can list this device's AAA server groups; the
     * constructors without a device parameter pass null.
     */
    private Device _device;

    public AuthenGrpDlg(String helpTag, AuthenListCollection _dm, Device device) {
    	_device = device;
        _title = "Add Authentication List";
        setHelpTag("aaa_authen_list_add");
        setSize(220, 260);
        setSize(ClientType.SOL, 240, 290);

        _default = new BooleanFieldBD() {
            public void g$onChange() {
               // _value is the checkbox's new state, so ticking it disables the name field and
               // unticking it enables it again.
               AuthenGrpDlg.this._name.setEnabled(!_value);
            }
         };
        add(_default);
        // Starts unticked so the name field is usable when the dialog opens.
        _default.setVal(false);
        _default.setAlias(" Use name as \"default\"");

        _name = StringFieldBD.create("Name", "");
        _name.setWidth("012345678901235");
        add(_name);

        // The anonymous subclass replaces adjustConstraints with an empty body, so the type field
        // does no constraint adjustment of its own.
        _type = new StringFieldBD() {
            public void adjustConstraints() {
            }
         };
        _type.setAlias("Type");
        _type.setLabel("Type");
        // Fixed to "login" and read-only, so a new list always gets this type; only populateFields
        // can show a different one.
        _type.setVal("login");
        _type._options.incl(FieldOption.READONLY);
        _type.setWidth(FLD_WIDTH);
        add(_type);

        MenuButtonBD _menu1 = new MenuButtonBD() {
            // Opens the method picker and copies the chosen row text into Method1 only when the
            // picker closes with status 0; any other status leaves the field unchanged.
            public void m$action() {
                  MethodListDlg dlg = new MethodListDlg("tbd", AuthenGrpDlg.this._device, AuthenList.methods);
                  dlg.open();
                  int closeStatus = dlg.getAction();
                  if (closeStatus == 0) {
                      AuthenGrpDlg.this._method1.setVal(dlg._selList);
                  } 
            }
        };
        _menu1.setLabel("...");
        _method1 = new SelectorFieldBD();
        _method1._menuBtn = _menu1;
        _method1.setAlias("Method1");
        _method1.setVal("none");
        _method1.setWidth(FLD_WIDTH);
        // Uneditable so the only way to change the value is the "..." picker.
        _method1._options.incl(FieldOption.UNEDITABLE);
        add(_method1);

        MenuButtonBD _menu2 = new MenuButtonBD() {
            public void m$action() {
                  MethodListDlg dlg = new MethodListDlg("tbd", AuthenGrpDlg.this._device, AuthenList.methods);
                  dlg.open();
                  int closeStatus = dlg.getAction();
                  if (closeStatus == 0) {
                      AuthenGrpDlg.this._method2.setVal(dlg._selList);
                  } 
            }
        };
        _method2 = new SelectorFieldBD();
        _method2._menuBtn = _menu1;
        _menu2.setLabel("...");
        _method2 = new SelectorFieldBD();
        _method2._menuBtn = _menu2;
        _method2.setAlias("Method2");
        _method2.setVal("none");
        _method2.setWidth(FLD_WIDTH);
        _method2._options.incl(FieldOption.UNEDITABLE);
        add(_method2);

        MenuButtonBD _menu3 = new MenuButtonBD() {
            public void m$action() {
                  MethodListDlg dlg = new MethodListDlg("tbd", AuthenGrpDlg.this._device, AuthenList.methods);
                  dlg.open();
                  int closeStatus = dlg.getAction();
                  if (closeStatus == 0) {
                      AuthenGrpDlg.this._method3.setVal(dlg._selList);
                  } 
            }
        };
        _method3 = new SelectorFieldBD();
        _method3._menuBtn = _menu1;
        _menu3.setLabel("...");
        _method3 = new SelectorFieldBD();
        _method3._menuBtn = _menu3;
        _method3.setAlias("Method3");
        _method3.setVal("none");
        _method3.setWidth(FLD_WIDTH);
        _method3._options.incl(FieldOption.UNEDITABLE);
        add(_method3);

        MenuButtonBD _menu4 = new MenuButtonBD() {
            public void m$action() {
                  MethodListDlg dlg = new MethodListDlg("tbd", AuthenGrpDlg.this._device, AuthenList.methods);
                  dlg.open();
                  int closeStatus = dlg.getAction();
                  if (closeStatus == 0) {
                      AuthenGrpDlg.this._method4.setVal(dlg._selList);
                  } 
            }
        };
        _method4 = new SelectorFieldBD();
        _method4._menuBtn = _menu1;
        _menu4.setLabel("...");
        _method4 = new SelectorFieldBD();
        _method4._menuBtn = _menu4;
        _method4.setAlias("Method4");
        _method4.setVal("none");
        _method4.setWidth(FLD_WIDTH);
        _method4._options.incl(FieldOption.UNEDITABLE);
        add(_method4);

        // Gives the dialog the OK, Cancel and Help buttons.
        constructDialogButtons();
        // The parameter shadows the field, so this._dm is needed to store the collection.
        this._dm = _dm;
    }

    /**
     * Add mode with no device; the device-free base constructor runs first, then the commit mode
     * is recorded.
     */
    public AuthenGrpDlg(String helpTag, AuthenListCollection alc, boolean commitLater) {
        this(helpTag, alc, null);
        _commitLater = commitLater;
    }
    
    public AuthenGrpDlg(String helpTag, AuthenListCollection alc, Device device, boolean commitLater) {
        this(helpTag,alc,device);
        _commitLater = commitLater;
    }

    /**
     * Edit mode with no device; populateFields must come after the delegated constructor, because
     * that is where the fields are created.
     */
    public AuthenGrpDlg(AuthenList al, String helpTag, AuthenListCollection alc,
            boolean commitLater) {
        this(helpTag, alc, null);
        _al = al;
        _title = "Edit Authentication List";
        setHelpTag("aaa_authen_list_edit");
        _commitLater = commitLater;
        populateFields();
    }
    
    /**
     * Edit mode with a device: the dialog is made shorter because the "default" checkbox is
     * removed, and the name is made read-only so the list cannot be renamed here.
     */
    public AuthenGrpDlg(AuthenList al, String helpTag, AuthenListCollection alc
    		, Device device) {
        this(helpTag,alc,device);
        _al = al;
        _title = "Edit Authentication List";
        setHelpTag("aaa_authen_list_edit");
        setSize(220, 230);
        setSize(ClientType.SOL, 240, 260);
        populateFields();
        _name._options.incl(FieldOption.READONLY);
       	remove(_default);
    }

    public AuthenGrpDlg(AuthenList al, String helpTag, AuthenListCollection alc
    					, Device device, boolean commitLater) {
        this(al, helpTag, alc, device);
        _commitLater = commitLater;
    }
    
    /**
     * Copies _al into the fields and shows "none" for any method that is null. _al must already be
     * set.
     */
    private void populateFields() {
        _name.setVal(_al.getName());
        _type.setVal(_al.getType());
        if(_al.getMethod1() != null) {
            _method1.setVal(_al.getMethod1());
        } else {
            _method1.setVal("none");
        }
        if(_al.getMethod2() != null) {
            _method2.setVal(_al.getMethod2());
        }else {
            _method2.setVal("none");
        }
        if(_al.getMethod3() != null) {
            _method3.setVal(_al.getMethod3());
        } else {
            _method3.setVal("none");
        }
        if(_al.getMethod4() != null) {
            _method4.setVal(_al.getMethod4());
        } else {
            _method4.setVal("none");
        }
    }

    /**
     * The dialog has three standard buttons: OK, Cancel and Help.
     */
    private void constructDialogButtons() {
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)};
    }

    public void doOK() {
      try {
            // For example, a ticked checkbox gives "default", and a typed "  admins " gives
            // "admins".
            String nm = _default.getVal() ? "default" : _name.getVal().trim();
            // Any DiceException thrown here, or by the existence checks below, jumps to the catch
            // block before _al or _dm change.
            AuthenListCollection.validateList (nm, _type.getStringVal(),
                             _method1.getStringVal(), _method2.getStringVal(),
                             _method3.getStringVal(), _method4.getStringVal());

            if (_al == null) {
                // The result is not used, so only an exception from this call stops the save.
                _dm.doesAuthenListExist(nm);
                _al = new AuthenList(nm);
            } else {
                // The name check is skipped when the name is unchanged, so an edited list is not
                // rejected for matching itself.
                if (!nm.equals(_al.getName()))
                    _dm.doesAuthenListExist(nm);
                // The old entry is removed before renaming. With commitLater it stays out of _dm
                // until commit() adds it back.
                _dm.removeAuthenList(_al);
                _al.setName(nm);
            }
            _al.setType(_type.getVal());
            _al.setMethod1(_method1.getStringVal());
            _al.setMethod2(_method2.getStringVal());
            _al.setMethod3(_method3.getStringVal());
            _al.setMethod4(_method4.getStringVal());
            if(!_commitLater)
            	_dm.addAuthenList(_al);
            // Reached only after every step succeeds; the error path below shows a message and
            // returns without calling super.doOK.
            super.doOK();
	} catch (DiceException de) {
	    UIDMessageDialog.showErrorDialog(
                               0, getEngineIf().getMainFrame(),
	                       _title + " " + "Error", 
                              de.getMessage());
	    return;
	}
    }
    
    /**
     * Completes a commitLater save. It does nothing while _dm or _al is null, for example in add
     * mode before OK succeeded.
     */
    public void commit()
    {
    	if ((_dm != null) && (_al != null))
    		_dm.addAuthenList(_al);
    }
    
    /**
     * Returns null in add mode until doOK has created the list.
     */
    public AuthenList getAuthenList () {
       return _al;
    }

}
