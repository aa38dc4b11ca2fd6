/*
 * Builds a master-detail screen for the sticky groups of one SGType: a StickyTable with Add, Edit
 * and Delete buttons on top, and a "Details" panel below that is rebuilt for whichever row is
 * selected. Selecting a row passes that row's ID to updatebottomgroup, which discards the old
 * detail panel and calls constructDetails to lay out read-only fields for the group's type. When
 * static sticky is supported, constructDetails also adds a StaticTable. Add, edit and delete open
 * a StickyDlg or a confirmation dialog, then refill the table and reselect a row. Details for ID 0
 * are the blank layout for the screen's own type.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.sticky;

import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class StickyScreen
    extends GroupBD
{
    /**
     * Used as the screen label when the type is SGType.header.
     */
    public static final String HEADER_STICKY_GROUPS    = "Header Sticky Groups";
    StickyModel   _sgModel;
    SystemModel   _sysModel;
    SGType        _sgType;
    StickyData     _std;
    StickyTable   _table;
    StaticTable   _staticTbl;
    GroupBD       _uppergroup;
    GroupBD       _bottomgroup;
    GroupBD       _detailsgroup;
    ComboFieldBD  _masktype;
    IntegerFieldBD   _sid;
    IntegerFieldBD   _timeout;
    NetmaskComboField _mask;
    StringFieldBD _name;
    StringFieldBD _value;
    StringFieldBD _type;
    StdButtonBD   _add;
    StdButtonBD   _edit;
    StdButtonBD   _delete;
    GroupBD       detailGrp;
    LabelBD       _insert;
    IntegerFieldBD   _offset;
    IntegerFieldBD   _length;
    StringFieldBD    _secCkName;
    /**
     * Read once in the constructor; decides whether constructDetails adds the static sticky table
     * below the fields.
     */
    boolean       _staticStickySupported;      
    /**
     * Read once in the constructor; decides whether the cookie layout shows the insert, offset,
     * length and secondary cookie name fields.
     */
    boolean       _isOffLenSupported;

    public StickyScreen(StickyModel sgModel, SGType sgType)
    {
        
        _sgModel 				= sgModel;
        _sgType 				= sgType;
        // Both support flags are read here, before constructUI, because the first details panel is
        // built inside constructUI and depends on them.
        _sysModel 				= (SystemModel)Descr.getInstance()._device.getModel(SystemModel.class);
        _staticStickySupported 	= _sysModel.isSupported(); 
        _isOffLenSupported		= _sysModel.isCSM4_1_FeaturesSupported();
        
        constructUI();
        // Label and help tag follow the screen type; a type matching none of these branches keeps
        // the default label.
        if(sgType == SGType.all)
        {
            setLabel("Sticky Groups");
            setHelpTag("view_sticky_grp_root");
        }
        else if(sgType == SGType.cookie)
        {
            setLabel("Cookie Sticky Groups");
            setHelpTag("view_cook_sticky_grp");
        }
        else if(sgType == SGType.netmask)
        {
            setLabel("Netmask Sticky Groups");
            setHelpTag("view_netmask_sticky_grp");
        }
        
        else if(sgType == SGType.header)
        {
            setLabel(HEADER_STICKY_GROUPS);
            setHelpTag("view_header_sticky_grp");
        }
        else if (sgType == SGType.ssl)
        {
            setLabel("SSL Sticky Groups");
            setHelpTag("view_ssl_sticky_grp");
        }
        
    }

    /**
     * Selects the first row when the model holds at least one group of this type. Any exception
     * from the lookup or the selection is ignored.
     */
    public void g$onDisplay()
    {
        try
        {
            int maxRow = _sgModel.getKeySet(_sgType).length;
            if (maxRow >= 1)
                _table.setSelectedRow(0);
        }
        catch (Exception ex)
        {
        }
    }
   


    public void constructUI()
    {
        _uppergroup = new GroupBD();
        _bottomgroup = new GroupBD();
        _bottomgroup.setLabel("Details");
        _bottomgroup.setBorderDepressed(true);

        // The table subclass ties row selection to the details panel, and its m$action to the edit
        // dialog.
        _table = new StickyTable(_sgModel,_sgType)
        {
            @Override
            public void g$onSelect()
            {

                try
                {
                    int id;
                    int selectedRow = _table.getSelectedRow();
                    if(selectedRow != -1)
                    {      
                        // The group ID is read as text from the first column of the selected row
                        // and parsed. A parse failure is swallowed by the catch below, leaving the
                        // details unchanged.
                        id = Integer.parseInt(_table.getSelectedRowValue()[0].toString());
                        
                        updatebottomgroup(id);
                    }
                    else
                        updatebottomgroup(0);
                }
                catch(Exception e){}
                _delete.setEnabled(true);
                _edit.setEnabled(true);
            }

            @Override
            public void m$action()
            {
                StickyScreen.this.editSticky();
            }

        };

        _uppergroup.add(_table);
        _table.populateStickyTable();
        

        _uppergroup.add(constructButtons());

        // put everything together
        add(_uppergroup, new LayoutConstraints()
            .setGridx(0)
            .setGridy(0)
            .setWeighty(0.7)
            .setWeightx(1.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.BOTH));
        add(_bottomgroup, new LayoutConstraints()
            .setGridx(0)
            .setGridy(1)
            .setWeighty(0.3)
            .setWeightx(0.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.BOTH));

            // An empty table has no selection, so nothing has built the details yet; id 0 builds
            // the blank layout.
            if (_table.getSelectedRow() == -1) // when table has no entries
            updatebottomgroup(0); // then forcibly update bottomgroup

    }





    /**
     * Edit and Delete start disabled; a selection, a successful add or a delete that leaves rows
     * enables them.
     */
    ButtonGroupBD constructButtons()
    {
        _add = new StdButtonBD(ButtonType.ADD)
        {
            @Override
            public void m$action()
            {
                StickyScreen.this.addSticky();
            }
        };
        _edit = new StdButtonBD(ButtonType.EDIT)
        {
            @Override
            public void m$action()
            {
                StickyScreen.this.editSticky();
            }
        };
        _edit.setEnabled(false);
        _delete = new StdButtonBD(ButtonType.DELETE)
        {
            @Override
            public void m$action()
            {
                StickyScreen.this.deleteSticky();
            }
        };
        _delete.setEnabled(false);
        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD [] _btn = {_add,_edit,_delete};
        buttons.add(_btn);              
      return buttons;
    }

    /**
     * With id 0 the current group is cleared and the fields stay empty. populate becomes true only
     * when the model holds the ID, and it then drives both the field layout and the StaticTable
     * contents.
     */
    GroupBD constructDetails(int id)
    {

        _detailsgroup = new GroupBD();
        _detailsgroup._layoutMode = Orientation.HORIZONTAL;

        boolean populate = false;
        if(id == 0)
            _std = null;
        else
            if (_sgModel.isStickyExist(id))
            {
                _std  =(StickyData) _sgModel.getStickyObject(id);
                populate = true;
            }


        // With static sticky support, the fields sit above a static sticky table that takes the
        // remaining space; otherwise only the fields are shown.
        if(_staticStickySupported)
        {
            _detailsgroup.add(construct_uppergroup(populate), new LayoutConstraints()
                .setGridx(0)
                .setGridy(0)
                .setWeighty(0.0)
                .setWeightx(0.0)
                .setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.HORIZONTAL));
            _detailsgroup.add(construct_lowergroup(populate), new LayoutConstraints()
                .setGridx(0)
                .setGridy(1)
                .setWeighty(1.0)
                .setWeightx(1.0)
                .setGridheight(1)
                .setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.BOTH));
        }
        else
            _detailsgroup.add(construct_uppergroup(populate));

        
        return _detailsgroup;
    }

    /**
     * Each call creates new field objects, which populateDetails then fills. The layout follows
     * the stored group's type when populating, or else the screen's type, and SGType.all uses the
     * cookie layout. For example, a netmask group gets Mask Type and Timeout on the left and the
     * mask on the right, while an ssl group gets only Timeout.
     */
    GroupBD construct_uppergroup(boolean populate)
    {
        GroupBD uppergroup = new GroupBD();
        uppergroup._layoutMode = Orientation.HORIZONTAL;;    

        _sid = new IntegerFieldBD();
        _sid.setAlias("Sticky ID");
        _sid.setWidth("XXXX");
        _sid._options.incl(FieldOption.READONLY);


        _type = new StringFieldBD();
        _type.setAlias("Type");
        _type.setWidth("XXXXXXXX");
        _type._options.incl(FieldOption.READONLY);

        _name = new StringFieldBD();
        _name.setAlias("Name");
        _name.setWidth("XXXXXXXXXXXXXXXXXXXXXXXX");
        _name._options.incl(FieldOption.READONLY);

        _value = new StringFieldBD();
        _value.setAlias("Value");
        _value.setWidth("XXXXXXXXXXXXXXXXXXXXXXXX");
        _value._options.incl(FieldOption.READONLY);

        _timeout = new IntegerFieldBD();
        _timeout.setAlias("Timeout");
        _timeout.setWidth("XXXXXXXX");
        _timeout._options.incl(FieldOption.READONLY);

        _masktype = new ComboFieldBD();
        _masktype.setAlias("Mask Type");
        _masktype.add(new String[] { "both", "source","destination"});
        _masktype.setWidth("XXXXXXXXXXXXX");
        _masktype._options.incl(FieldOption.READONLY);

        _mask = new NetmaskComboField();


        _mask._options.incl(FieldOption.READONLY);

        _insert = new LabelBD();
        _insert.setText("Insert Cookie");
        // Starts as unticked; populateDetails switches to the tick image when the group's insert
        // flag is set.
        _insert.setImage(Descr.getInstance().getResource("images/setup/notick.gif"));
		

        _offset = new IntegerFieldBD();
        _offset.setAlias("Offset");
        _offset.setWidth("XXXXXXXX");
        _offset._options.incl(FieldOption.READONLY);

        _length = new IntegerFieldBD();
        _length.setAlias("Length");
        _length.setWidth("XXXXXXXX");
        _length._options.incl(FieldOption.READONLY);

        _secCkName = new StringFieldBD();
        _secCkName.setAlias("Secondary Cookie Name");
        _secCkName.setWidth("XXXXXXXXXXXXXXXXXXXXXXXX");
        _secCkName._options.incl(FieldOption.READONLY);

        GroupBD leftgroup, rightgroup;
        leftgroup = new GroupBD();
        rightgroup = new GroupBD();
        
        leftgroup.add(_sid);
        rightgroup.add(_type);
        // This initial value is always overwritten just below.
        SGType type = SGType.all;
        if(!populate)
            type = _sgType;
        else
            type = _std.getType();
        if((type == SGType.cookie) || (type == SGType.all))
        {
            leftgroup.add(_name);
            rightgroup.add(_timeout);
            if(_isOffLenSupported)
            {
            	leftgroup.add(_insert);
            	leftgroup.add(_offset);
            	rightgroup.add(_secCkName);
            	rightgroup.add(_length);
            }
        }
        else if(type == SGType.netmask)
        {
            leftgroup.add(_masktype);
            leftgroup.add(_timeout);

            rightgroup.add(_mask);
        }
        else if(type == SGType.header)
        {
            leftgroup.add(_name);
            leftgroup.add(_offset);

            rightgroup.add(_timeout);
            rightgroup.add(_length);
        }
        else if (type == SGType.ssl)
            leftgroup.add(_timeout);
        uppergroup.add(leftgroup);
        uppergroup.add(rightgroup);

        // populateDetails must run after the fields above are created, since it writes into these
        // new instances.
        if(populate)
            populateDetails();

        return uppergroup;
    }


    /**
     * The StaticTable type is the stored group's type when populating. A blank panel uses cookie
     * for both the cookie and all screens, and the screen's own type otherwise.
     */
    GroupBD construct_lowergroup(boolean populate)
    {
        GroupBD staticgroup = new GroupBD();


        staticgroup.setLabel("Static Sticky");

        if(populate)
            _staticTbl = new StaticTable(_sgModel,_std,_std.getType(),populate);
        else
        if (_sgType == SGType.cookie)
            _staticTbl = new StaticTable(_sgModel,null,SGType.cookie,populate);
        else
            if (_sgType == SGType.all)
                _staticTbl = new StaticTable(_sgModel,null,SGType.cookie,populate);
            else
                _staticTbl = new StaticTable(_sgModel,null,_sgType,populate);

        staticgroup.add(_staticTbl);
        
        return staticgroup;
    }



    /**
     * ID, type description and timeout are set for every type. The cookie extras are filled only
     * under the same support flag that added them to the layout.
     */
    void populateDetails()
    {
        SGType type = _std.getType();
        _sid.setVal(_std.getID());
        _type.setVal(type.getDescr());
        if(type.equals(SGType.cookie))
        {
            _name.setVal(_std.getName());
            if(_isOffLenSupported)
            {
            	if(_std.getInsert())
            		_insert.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
            	else
            		_insert.setImage(Descr.getInstance().getResource("images/setup/notick.gif"));
            	_offset.setVal(_std.getOffset());
            	_length.setVal(_std.getLength());
            	_secCkName.setVal(_std.getSecCookieName());
            }
        }
        if(type.equals(SGType.netmask))
        {
            // The mask type shows the base address description, which should match one of the
            // combo options "both", "source" or "destination".
            _masktype.setVal(_std.getbaseAddress().getDescr());
            _mask.setVal(_std.getMask().toString());
        }
        if(type.equals(SGType.header))
        {
            _name.setVal(_std.getName());
            _offset.setVal(_std.getOffset());
            _length.setVal(_std.getLength());
        }
        _timeout.setVal(_std.getTimeout());
    }



    // add sticky group
    void addSticky()
    {
        // The dialog receives a fresh StickyData, the screen's type and false, whereas the edit
        // path passes true. An action of 0 counts as confirmed: the table is refilled and the new
        // group's row is found by looking up its ID in the ID column.
        StickyDlg add    = new StickyDlg(Descr.getInstance()._device ,_sgModel,
            new StickyData(), _sgType,false);
        add.open();
        if(add.getAction() == 0)
        {        
            _table.populateStickyTable();
            _table.setSelectedRow(_table._id.getRowIndex(new Integer(add._std.getID())));
            _delete.setEnabled(true);
            _edit.setEnabled(true);
        }
    }





    // edit sticky group
    void editSticky()
    {
        // The dialog receives the cloneStickyData() result of the stored group, with that group's
        // own type. On confirmation the table is refilled and the same row index is reselected.
        int row = -1;
        int id  = 0;

        if((row = _table.getSelectedRow()) == -1)
            return;
        id =  Integer.parseInt(_table.getValueAt(_table.getSelectedRow(),0).toString()); 

        StickyData temp = (StickyData)_sgModel.getStickyObject(id);
        StickyDlg edit = new StickyDlg(Descr.getInstance()._device,_sgModel,temp.cloneStickyData(), temp.getType(),true);
        edit.open();
       
        if(edit.getAction() == 0)
        {
            _table.populateStickyTable();
            _table.setSelectedRow(row);
        }
    }









    // delete sticky group
    void deleteSticky()
    {
        // Deletes the selected group after a yes/no question. After a successful delete, the
        // selection moves to the previous row, so deleting row 3 selects row 2, while deleting row
        // 0 reselects the new row 0. When no groups of this type remain, the details reset to
        // blank and Edit and Delete are disabled.
        int row = -1;
        int sticky_id = 0;
        int action;

        if((row = _table.getSelectedRow()) == -1)
            return;
        sticky_id = Integer.parseInt(_table.getValueAt(row,0).toString());

        // ask for confirmation before deleting
        action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                                            this.getEngineIf().getMainFrame(),
                                            "Delete Sticky Group ", "Delete Sticky Group "+sticky_id+" ?");

        // Only an explicit No cancels; any other dialog result goes on to the delete.
        if(action == UIDMessageDialog.NO_CLICKED)
            return;
        try
        {
            _sgModel.deleteStickyGroup(sticky_id);
        }
        catch(Exception ex)
        {
            // A failed delete shows the exception message and returns before the table is
            // refilled, so the list and selection stay as they were.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(),
                                        "Delete Sticky Group ", ex.getMessage());
            return;
        }



        _table.populateStickyTable();
        int maxRow = _sgModel.getKeySet(_sgType).length;
        if (maxRow >= 1)
        {
            if (row == 0)
                _table.setSelectedRow(row);
            else
            {
                row--;
                _table.setSelectedRow(row);
            }
        }
        else
            updatebottomgroup(0);
        _delete.setEnabled(maxRow >= 1);
        _edit.setEnabled(maxRow >= 1);
       
    }

    /**
     * The previous detail group is released through the engine's clearInstance before the panel is
     * cleared. A new one is then built for the given ID, where 0 means blank, and the panel is
     * refreshed.
     */
    void updatebottomgroup(int id)
    {
        if (detailGrp != null)
        {
             _bottomgroup.getEngineIf().clearInstance(detailGrp);
             detailGrp = null;
        }
        _bottomgroup.clear();
        detailGrp = constructDetails(id);
         _bottomgroup.add(detailGrp);;
        _bottomgroup.refresh();
    }
}
