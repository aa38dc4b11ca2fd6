/*
 * Dialog for adding or editing one accounting list. The fields are filled either with fixed
 * defaults or, in edit mode, from an existing AcctList by populateFields. The "Accounting Notice"
 * radio group controls whether the broadcast and method fields can be used. On OK, doOK validates
 * the values, checks the name against the collection and writes the values into _al. It then adds
 * _al to _dm, unless _commitLater is set; in that case the caller adds it later through commit and
 * getAcctList.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AcctList;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AcctListCollection;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FieldOptionSet;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.BooleanGroupBD;

public class AcctGrpDlg extends DialogBD
{
    /**
     * When checked, doOK saves the list under the name "default" and ignores the name field, which
     * the change handler disables.
     */
    BooleanFieldBD  _default;
    StringFieldBD           _name;
    StringFieldBD           _type;
    BooleanFieldBD  _broadcast;

    GroupBD                 _noticeGroup;
    BooleanGroupBD  _startStopMode;
    BooleanGroupBD  _stopMode;
    BooleanGroupBD  _noneMode;

    ComboFieldBD    _method1Fld;
    ComboFieldBD    _method2Fld;
    ComboFieldBD    _method3Fld;
    ComboFieldBD    _method4Fld;

    /**
     * Passed to every setWidth call, so all text and combo fields in the dialog share one width.
     */
    private final static String     FLD_WIDTH       = "012345678901235";

    private AcctListCollection      _dm;
    AcctList                                        _al;
    /**
     * When true, doOK fills _al but does not add it to _dm, leaving that step to commit.
     */
    private boolean                         _commitLater;


    /**
     * Add-mode constructor; the other constructors call it first and then change its settings. _al
     * stays null here, and doOK uses that null to tell an add from an edit.
     */
    public AcctGrpDlg(String helpTag, AcctListCollection dm)
    {
        super();

        _commitLater = false;

        _title = "Add Accounting List";
        setHelpTag("aaa_acct_list_add");
        setSize(ClientType.SOL, 210, 450);
        setSize(220, 400);

        //
        // Default Checkbox
        //
        _default = new BooleanFieldBD()
        {
            public void g$onChange()
            {
                // Checking the box disables the name field, and unchecking it enables the field
                // again.
                AcctGrpDlg.this._name.setEnabled(!_value);
            }
        };
        add(_default);
        _default.setAlias(" Use name as \"default\"");


        //
        // Name Text Field
        //
        _name = StringFieldBD.create("Name", "");
        _name.setWidth(FLD_WIDTH);
        add(_name);


        //
        // Type Text Field
        //
        _type = new StringFieldBD()
        {
            // The empty override skips the field's usual constraint adjustment.
            public void adjustConstraints()
            {
            }
        };
        _type.setAlias("Type");
        _type.setLabel("Type");
        _type.setVal("network");
        // Type is fixed to "network" and is read-only, so doOK always passes that value on.
        _type._options.incl(FieldOption.READONLY);
        _type.setWidth(FLD_WIDTH);
        add(_type);


        //
        // Broadcast Checkbox
        //
        _broadcast = new BooleanFieldBD()
        {
            public void g$onChange()
            {
            }
        };
        add(_broadcast);
        _broadcast.setAlias(" Broadcast");


        //
        // Accounting Notice Panel
        //
        constructNoticePanel();


        //
        // Method1 Combo Box
        //
        _method1Fld = new ComboFieldBD();
        _method1Fld.add(AcctList.methods);
        _method1Fld.setAlias("Method1");
        // All four method combos start at "none", and the user can only pick from
        // AcctList.methods.
        _method1Fld.setVal("none");
        _method1Fld.setWidth(FLD_WIDTH);
        _method1Fld._options.incl(FieldOption.UNEDITABLE);
        add(_method1Fld);


        //
        // Method2 Combo Box
        //
        _method2Fld = new ComboFieldBD();
        _method2Fld.add(AcctList.methods);
        _method2Fld.setAlias("Method2");
        _method2Fld.setVal("none");
        _method2Fld.setWidth(FLD_WIDTH);
        _method2Fld._options.incl(FieldOption.UNEDITABLE);
        add(_method2Fld);


        //
        // Method3 Combo Box
        //
        _method3Fld = new ComboFieldBD();
        _method3Fld.add(AcctList.methods);
        _method3Fld.setAlias("Method3");
        _method3Fld.setVal("none");
        _method3Fld.setWidth(FLD_WIDTH);
        _method3Fld._options.incl(FieldOption.UNEDITABLE);
        add(_method3Fld);


        //
        // Method4 Combo Box
        //
        _method4Fld = new ComboFieldBD();
        _method4Fld.add(AcctList.methods);
        _method4Fld.setAlias("Method4");
        _method4Fld.setVal("none");
        _method4Fld.setWidth(FLD_WIDTH);
        _method4Fld._options.incl(FieldOption.UNEDITABLE);
        add(_method4Fld);


        //
        // Dialog Buttons
        //
        constructDialogButtons();


        // _dm is set last, but it is only read in doOK, so the order does not matter here.
        _dm = dm;
    } // constructor


    public AcctGrpDlg(String helpTag, AcctListCollection dm, boolean commitLater)
    {
        this(helpTag, dm);
        // Runs after this(helpTag, dm), so it overrides the false set there.
        _commitLater = commitLater;
    } // constructor


    // Details dialog constructor
    public AcctGrpDlg(AcctList al, String helpTag, AcctListCollection dm)
    {
        // Edit mode: setting _al makes doOK update this list instead of creating one, and
        // populateFields copies its values in after the fields exist.
        this(helpTag, dm);

        _al = al;
        _title = "Edit Accounting List";
        setHelpTag("aaa_acct_list_edit");
        setSize(ClientType.SOL, 210, 430);
        setSize(220, 360);

        populateFields();


        //
        // Some of the settings made above are overridden here since this
        // dialog is a Details Dialog.
        //
        _name._options.incl(FieldOption.READONLY);
        // There is no use having a checkbox to make the name "default" in the details
        // dialog, so it is removed.
        remove(_default);
    } // Details dialog constructor


    // Details dialog constructor
    public AcctGrpDlg(AcctList al, String helpTag, AcctListCollection dm, boolean commitLater)
    {
        // Unlike the three-argument edit constructor, this one keeps the add-mode size, leaves the
        // name editable and keeps the default checkbox.
        this(helpTag, dm);

        _al = al;
        _title = "Edit Accounting List";
        setHelpTag("aaa_acct_list_edit");

        _commitLater = commitLater;

        populateFields();
    } // Details dialog constructor


    /**
     * Copies _al into the fields. Requires _al to be non-null and the notice panel to be built.
     */
    private void populateFields()
    {
        _name.setVal(_al.getName());
        _type.setVal(_al.getType());
        // The integer notice picks the radio button: 0 selects Start and Stop, 1 selects Stop Only
        // and 2 selects None. For example, a list whose getIntNotice() is 1 opens with Stop Only
        // checked.
        switch (_al.getIntNotice())
        {
        case 0:
            _startStopMode.setVal(true);
            _stopMode.setVal(false);
            _noneMode.setVal(false);
            break;
        case 1:
            _startStopMode.setVal(false);
            _stopMode.setVal(true);
            _noneMode.setVal(false);
            break;
        case 2:
            _startStopMode.setVal(false);
            _stopMode.setVal(false);
            _noneMode.setVal(true);
            break;
        // Any other value leaves the radio group as constructNoticePanel set it, with Start and
        // Stop checked.
        default:
        }

        // When the notice is None, broadcast and the methods are not loaded and stay at their
        // defaults (unchecked and "none"). Null methods also keep "none".
        if (!_noneMode.getVal())
        {
            _broadcast.setVal(_al.getBroadcast());
            if (_al.getMethod1() != null) _method1Fld.setVal(_al.getMethod1());
            if (_al.getMethod2() != null) _method2Fld.setVal(_al.getMethod2());
            if (_al.getMethod3() != null) _method3Fld.setVal(_al.getMethod3());
            if (_al.getMethod4() != null) _method4Fld.setVal(_al.getMethod4());
        } // if
    } // populateFields()


    private void constructNoticePanel()
    {
        // The zero horizontal weight keeps the notice group from stretching sideways.
        _noticeGroup = new GroupBD()
        {
            public void adjustConstraints()
            {
                _layoutConstraints.setWeightx(0.0);
            }
        };
        _noticeGroup._layoutMode = Orientation.VERTICAL;
        _noticeGroup.setLabel("Accounting Notice");


        _startStopMode = new BooleanGroupBD();
        // The three buttons share group ID 10 and the RADIO option, which makes them one radio
        // set.
        _startStopMode.setGroupID(10);
        _noticeGroup.add(_startStopMode);
        // Start and Stop is the initial choice for a new list.
        _startStopMode.setVal(true);
        _startStopMode.setAlias(" Start and Stop");
        _startStopMode._options = new FieldOptionSet().incl(FieldOption.RADIO);


        _stopMode = new BooleanGroupBD();
        _noticeGroup.add(_stopMode);
        _stopMode.setGroupID(10);
        _stopMode.setAlias(" Stop Only");
        _stopMode._options = new FieldOptionSet().incl(FieldOption.RADIO);

        _noneMode = new BooleanGroupBD()
        {
            public void g$onChange()
            {
                // Selecting None clears broadcast and resets every method to "none", so a None
                // list is saved without methods.
                if (_value == true)
                {
                    AcctGrpDlg.this._broadcast.setVal(false);
                    AcctGrpDlg.this._method1Fld.setVal("none");
                    AcctGrpDlg.this._method2Fld.setVal("none");
                    AcctGrpDlg.this._method3Fld.setVal("none");
                    AcctGrpDlg.this._method4Fld.setVal("none");
                }
                // Enabling follows the value in both directions. Leaving None re-enables the
                // fields but does not restore the values they had before.
                AcctGrpDlg.this._broadcast.setEnabled(!_value);
                AcctGrpDlg.this._method1Fld.setEnabled(!_value);
                AcctGrpDlg.this._method2Fld.setEnabled(!_value);
                AcctGrpDlg.this._method3Fld.setEnabled(!_value);
                AcctGrpDlg.this._method4Fld.setEnabled(!_value);
                super.g$onChange();
            }
        };
        _noticeGroup.add(_noneMode);
        _noneMode.setGroupID(10);
        _noneMode.setAlias(" None");
        _noneMode._options = new FieldOptionSet().incl(FieldOption.RADIO);


        add(_noticeGroup);

    } // constructNoticePanel()


    /**
     * OK is _buttons[0], then Cancel, then Help.
     */
    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[]
                {
                        new StdButtonBD(ButtonType.OK),
                        new StdButtonBD(ButtonType.CANCEL),
                        new StdButtonBD(ButtonType.HELP)
                };
    } // constructDialogButtons()


    /**
     * Any DiceException from validation or from the collection calls skips super.doOK(), so the
     * dialog stays open and shows the error.
     */
    public void doOK()
    {
        try
        {
            // The default checkbox overrides whatever is typed in the name field.
            String nm = _default.getVal()? "default":_name.getVal();
            AcctListCollection.validateList(nm,
                        _type.getStringVal(),
                        _noneMode.getVal(),
                        _broadcast.getVal(),
                        _method1Fld.getStringVal(),
                        _method2Fld.getStringVal(),
                        _method3Fld.getStringVal(),
                        _method4Fld.getStringVal());

            // Add: the name is checked against _dm before a new AcctList is created with it.
            if (_al == null)
            {
                _dm.doesAcctListExist(nm);
                _al = new AcctList(nm);
            } // if add
            else
            {
                // Edit: the name is checked only if it changed, so keeping the same name does not
                // collide with the list itself.
                if (!nm.equals(_al.getName()))
                    _dm.doesAcctListExist(nm);
                // The list is removed while it still has its old name, then renamed. It is
                // re-added below unless _commitLater is set.
                _dm.removeAcctList(_al);
                _al.setName(nm);
            }

            _al.setType(_type.getVal());
            // Writes back the notice[0..2] entry that matches the checked radio, using the same
            // order as populateFields. If neither of the first two is checked, None is assumed.
            if (_startStopMode.getVal())
                _al.setNotice(AcctList.notice[0]);
            else if (_stopMode.getVal())
                _al.setNotice(AcctList.notice[1]);
            else
                _al.setNotice(AcctList.notice[2]);

            _al.setBroadcast(_broadcast.getVal());
            _al.setMethod1(_method1Fld.getStringVal());
            _al.setMethod2(_method2Fld.getStringVal());
            _al.setMethod3(_method3Fld.getStringVal());
            _al.setMethod4(_method4Fld.getStringVal());

            // With _commitLater, the list stays out of _dm, even after an edit removed it, until
            // commit adds it.
            if (!_commitLater)
            {
                _dm.addAcctList(_al);
            }

            super.doOK();

        } // try
        catch (DiceException de)
        {
            // The error dialog's title is the dialog title followed by " Error".
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title + " " + "Error", de.getMessage());
        } // catch
    } // doOK()


    /**
     * Adds al to dm, only when both arguments are non-null. Pairs with
     * _commitLater, which leaves that add undone in doOK.
     */
    public void commit(AcctListCollection dm, AcctList al)
    {
        if (dm != null && al != null)
        {
            dm.addAcctList(al);
        }
    }


    /**
     * Returns null only for an add dialog that never completed doOK.
     */
    public AcctList getAcctList()
    {
        return _al;
    }


} // class AcctGrpDlg
