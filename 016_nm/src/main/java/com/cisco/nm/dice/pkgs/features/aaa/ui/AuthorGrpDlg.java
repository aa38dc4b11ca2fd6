/*
 * Dialog for adding or editing one authorization list: a "default" checkbox, a name, a read-only
 * type set to "network", and four method combos that default to "none". Every constructor chains
 * to the two-argument add form; the edit forms then store the list and copy its values into the
 * fields. doOK validates the input, checks that the name is unique, creates or renames the list
 * and copies the field values into it. It then adds the list to the collection, unless commitLater
 * was requested, in which case the caller can use commit. Any DiceException keeps the dialog open
 * and shows an error.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthorList;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthorListCollection;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class AuthorGrpDlg extends DialogBD {

    /**
     * When checked, the name field is disabled and doOK uses "default" as the list name.
     */
    BooleanFieldBD _default;
    StringFieldBD _name;
    StringFieldBD _type;
    ComboFieldBD _method1;
    ComboFieldBD _method2;
    ComboFieldBD _method3;
    ComboFieldBD _method4;

    /**
     * Sample text whose length sets the width of every field.
     */
    private static final String FLD_WIDTH = "012345678901235";

    private AuthorListCollection _dm;
    /**
     * Null in add mode until OK succeeds; AuthorGrp reads it after the dialog closes.
     */
    AuthorList _al;
    /**
     * When true, doOK leaves the list out of the collection.
     */
    private boolean _commitLater = false;
    
    
    public AuthorGrpDlg(String helpTag, AuthorListCollection _dm){

        _title = "Add Authorization List";
        setHelpTag("aaa_author_list_add");
        // The second call sets a separate size for the SOL client type.
        setSize(220, 250);
        setSize(ClientType.SOL, 240, 280);

        // Settings to keep field non-active when "default" check is marked
        _default = new BooleanFieldBD() {
            public void g$onChange() {
                // _value is the checkbox's new state, so the name field is editable only while the
                // box is unchecked.
                AuthorGrpDlg.this._name.setEnabled(!_value);
            }
        };
        add(_default);
        _default.setVal(false);
        _default.setAlias(" Use name as \"default\"");

        // The authorization list name
        _name = StringFieldBD.create("Name", "");
        _name.setWidth(FLD_WIDTH); 
        this.add(_name);

        // The type is a read-only text field, always set to "network"
        _type = new StringFieldBD() {
            public void adjustConstraints(){
            }
        };
        _type.setAlias("Type");
        _type.setLabel("Type");
        _type.setVal("network");
        _type._options.incl(FieldOption.READONLY);
        _type.setWidth(FLD_WIDTH);
        this.add(_type);

        // following four menu entries are identical. Each menu is populated
        // with the supported methods from AuthorList and defaults to "none".
        _method1 = new ComboFieldBD();
        _method1.add(AuthorList.methods);
        _method1.setAlias("Method1");
        _method1.setVal("none");
        _method1.setWidth(FLD_WIDTH);
        _method1._options.incl(FieldOption.UNEDITABLE);
        this.add(_method1);

        _method2 = new ComboFieldBD();
        _method2.add(AuthorList.methods);
        _method2.setAlias("Method2");
        _method2.setVal("none");
        _method2.setWidth(FLD_WIDTH);
        _method2._options.incl(FieldOption.UNEDITABLE);
        this.add(_method2);

        _method3 = new ComboFieldBD();
        _method3.add(AuthorList.methods);
        _method3.setAlias("Method3");
        _method3.setVal("none");
        _method3.setWidth(FLD_WIDTH);
        _method3._options.incl(FieldOption.UNEDITABLE);
        this.add(_method3);

        _method4 = new ComboFieldBD();
        _method4.add(AuthorList.methods);
        _method4.setAlias("Method4");
        _method4.setVal("none");
        _method4.setWidth(FLD_WIDTH);
        _method4._options.incl(FieldOption.UNEDITABLE);
        this.add(_method4);

        constructDialogButtons();
        // The parameter has the same name as the field, so this. is needed to store it.
        this._dm = _dm;
    }
    public AuthorGrpDlg(String helpTag, AuthorListCollection alc, boolean commitLater) {
        this(helpTag, alc);
        _commitLater = commitLater;
    }
        
    /**
     * Edit form with deferred commit. Unlike the other edit constructor, it keeps the add size and
     * the default checkbox and leaves the name editable.
     */
    public AuthorGrpDlg(AuthorList al, String helpTag, AuthorListCollection alc, boolean commitLater) {
        this(helpTag, alc);
        this._al = al;
        this._title = "Edit Authorization List";
        this.setHelpTag( "aaa_author_list_edit");
        _commitLater = commitLater;
        populateFields();
    }
    //Construct the dialog box
    public AuthorGrpDlg(AuthorList al, String helpTag, AuthorListCollection alc){
        this(helpTag, alc);
        this._al = al;
        this._title = "Edit Authorization List";
        this.setHelpTag( "aaa_author_list_edit");
        // Smaller than the add size because the default checkbox is removed below.
        this.setSize(220, 225);
        this.setSize(ClientType.SOL, 240, 265);

        //populate the fields with the data of AuthorList
        this.populateFields();

        ///disable the name field
        this._name._options.incl(FieldOption.READONLY);

        //Don't display default check box when in edit dialog box
        remove(_default);

    }
    //Assign the corresponding value of AuthorList to the fields
    private void populateFields(){

        // Needs _al to be set first; a null method is shown as "none".
        this._name.setVal(_al.getName());
        this._type.setVal(_al.getType());

        if(_al.getMethod1() != null)
            this._method1.setVal(_al.getMethod1());
        else
            this._method1.setVal("none");
        if(_al.getMethod2() != null)
            this._method2.setVal(_al.getMethod2());
        else
            this._method2.setVal("none");

        if(_al.getMethod3() != null)
            this._method3.setVal(_al.getMethod3());
        else
            this._method3.setVal("none");

        if(_al.getMethod4() != null)
            this._method4.setVal(_al.getMethod4());
        else
            this._method4.setVal("none");
    }
    private void constructDialogButtons(){
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }
    public void doOK(){
        try{
            // Example: with the checkbox ticked, the name typed in the field is ignored and the
            // list is called "default".
            String nm = _default.getVal() ? "default" : _name.getVal();
            // Validate the list before applying it
            AuthorListCollection.validateList(nm, _type.getStringVal(),
                        _method1.getStringVal(),
                        _method2.getStringVal(),
                        _method3.getStringVal(),
                        _method4.getStringVal());

            if (this._al == null) {
                // Any DiceException from this check or from validateList goes to the catch below,
                // so no list is created and the dialog stays open.
                _dm.doesAuthorListExist(nm);
                this._al = new AuthorList(nm);
            } else {
                // The uniqueness check is skipped when the name is unchanged, since the list
                // itself already holds that name.
                if (!nm.equals(_al.getName()))
                    _dm.doesAuthorListExist(nm);
                // The list is removed before renaming because the collection is looked up by name;
                // it is added back under the new name below unless commitLater is set.
                _dm.removeAuthorList(_al);
                _al.setName(nm);
            }

            _al.setType(this._type.getVal());
            _al.setMethod1(this._method1.getStringVal());
            _al.setMethod2(this._method2.getStringVal());
            _al.setMethod3(this._method3.getStringVal());
            _al.setMethod4(this._method4.getStringVal());

            if (!_commitLater)
                _dm.addAuthorList(_al);

            // Reached only when every step above succeeded.
            super.doOK();
        }catch(DiceException de){
            UIDMessageDialog.showErrorDialog(
                    UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
                    _title + " " + "Error", de.getMessage());
        }
    }

    public void commit(AuthorListCollection dm, AuthorList al) {
        // Adds the list only when both arguments are non-null; otherwise it does nothing.
        if (dm != null && al != null) {
             dm.addAuthorList(al);
        }
    }
    public AuthorList getAuthorList() {
        return _al;
    }
}
