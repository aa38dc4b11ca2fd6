package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.eqls;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.Eql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.EqlController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * This class represents the dialog that is brought up 
 * in case of addition or edition of an EQL.
 *
 */

public class EqlDlg extends DialogBD
{

  /**
   * The EQL element which is to be added or edited 
   */
  private Eql _eql;

  /**
   * The controller used for performing the actions on the EQLS
   */
  private EqlController _eqlCtrl;

  /**
   *  This displays the name of the EQL
   */
  protected StringFieldBD   _eqlName;

  /**
   * This displays the Description of the EQL
   */
  protected StringFieldBD  _eqlDescrp;

  /**
   * this displays the Extension corresponding to the EQL
   */
  protected StringFieldBD _extn;

  /**
   *  this displays the Description for an extension
   */
  protected StringFieldBD _extnDescrp;

  /**
   * This is the group containing the button for adding an extension
   */
  private ButtonGroupBD _add;

   /**
   *  This is the group containing the button for removing an extension
   */
  private ButtonGroupBD _remove;

  /**
   * The button which when clicked adds the extension
   */
  private ButtonBD  _addBtn;
  
  /**
   * The button which when clicked removes the extension
   */
  private ButtonBD  _removeBtn;

  /**
   * This is the table which displays the Extension and their descriptions
   */
  private ExtensionTable _table;
  
  /**
   * This group contains all the components of the dialog
   */
  private GroupBD group;
  
  /**
   * This group contains all the StringFieldBDs and buttons
   * for the extension
   */ 
  private GroupBD extn;
  
  /**
   * This group contains all the StringFieldBDs needed for 
   * the addition of an extension
   */
  private GroupBD extnUpper = new GroupBD();
  
  /**
   * This variable indicates if this dialog is opened for
   * addition or editing of an EQL
   */
  private boolean _isEdit ;

  /**
   * Constructs the dialog
   * 
   * @param eql is the Eql which is to be added or edited
   * @param eqlCtrl is the controller used for performing actions on EQLS
   * @param isEdit indicates whether the EQL is to be added or edited
   */
  
  public EqlDlg ( Eql eql , EqlController eqlCtrl , boolean isEdit )
  {
    _eql = eql;
    _eqlCtrl = eqlCtrl;
    _isEdit =  isEdit;
    // _eql, _eqlCtrl and _isEdit must be set before this call, because the dialog build reads them
    // to fill the fields, pick the help tag and make the name read-only.
    constructUI();
    if( _isEdit ) {
      _title = "Edit EQL";
    } else {
      _title = "Add EQL";
    }
    setSize ( 500 , 450 );
 }

  /**
   * This method creates the graphical items of the dialog box like the EQL name text
   * field, extension description text field etc. and the dialog buttons.
   */
  private void constructUI() 
  {
    group = constructDialog();
    add ( group , GBCHelper.getGBC ( 0 , 0 , 1.0 , 0.9 , FillType.BOTH)); 
    constructDialogButtons();
  }

  /**
   * This method is used to create the contents of the dialog
   */
  
  private  GroupBD constructDialog()
  {
     // The extension entry area is enabled only while the name is non-empty, so extensions cannot
     // be added to an EQL without a name.
     _eqlName = new StringFieldBD() { 
           public void g$onChange() throws Exception {
           if (_eqlName.getStringVal().equals("") )
             {
              extnUpper.setEnabled(false);
             } 
          else { 
             extnUpper.setEnabled(true);
             } 
            }
          };
     _eqlName._alias = "Name";
     _eqlName.setWidth( "XXXXXXXXXXXXXXXXXX" );
     
     _eqlDescrp = new StringFieldBD();
     _eqlDescrp._alias = "Description";
     _eqlDescrp.setWidth( "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" );
     GroupBD topGroup = new GroupBD();
     topGroup.add(_eqlName, GBCHelper.getGBC(0,0,1.0, 0.0,FillType.HORIZONTAL));
     topGroup.add(_eqlDescrp, GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL));
     // Remove starts disabled and is enabled here on the first row selection.
     _table = new ExtensionTable() 
     {
             public void g$onSelect() 
             { 
                _remove.setEnabled(true);
             }
     };
     _extn = new StringFieldBD();
     _extn._alias = "Extension";
     _extn.setWidth( "XXXXXXXXXXXXXXX" );
     _extnDescrp = new StringFieldBD(); 
     _extnDescrp._alias = "Description";
     _extnDescrp.setWidth("XXXXXXXXXXXXXXX");
     
     _add = new  ButtonGroupBD(Orientation.HORIZONTAL );
     ButtonBD _addBtn = new ButtonBD() 
        {
            public void m$action() throws Exception 
            {
                // The extension goes into the Eql first and the table is rebuilt from it, so the
                // table always shows the Eql's own extensions. Both fields are then cleared for
                // the next entry.
                _eql.setExtension(_extn.getStringVal(),_extnDescrp.getStringVal());
                _table.populateExtensionTable( _eql );
                _table.refresh();
                _extn.setVal("");
                _extnDescrp.setVal("");
                extn.refresh();
            }
        };
      _addBtn.setImage(Util.getImageURL(imageNames[1]));
      _addBtn._label="Add...";
      _add.add(_addBtn);

      _remove = new  ButtonGroupBD(Orientation.HORIZONTAL );
      ButtonBD _removeBtn = new ButtonBD() 
        {
            public void m$action() throws Exception 
           {
              // After a removal the selection keeps the same index, or moves up one if the last
              // row was removed. Example: with 3 rows, removing row 2 leaves 2 rows, so row equals
              // max_row and row 1 is selected. Removing row 0 selects row 0, which now holds the
              // former row 1.
              int max_row = 0;
              int row =  _table.getSelectedRow();
              // Column 0 holds the extension name, which is the key passed to removeExtension.
              String toremove = (_table.getSelectedRowValue())[0].toString();
              _eql.removeExtension( toremove );
              // The Eql and the table are updated separately here, instead of rebuilding the table
              // from the Eql.
              _table.removeRow( row );
              _table.refresh();
              max_row = _table.getRowCount();
              if ( max_row == 0 )
              {
                _remove.setEnabled( false );
              }
              else
              {
                if( row == max_row )
                {
                  _table.setSelectedRow( --row );
                }
                else
                {
                  _table.setSelectedRow( row );
                }
             } 
            }
        };
       _removeBtn.setImage(Util.getImageURL(imageNames[1]));
       _removeBtn._label="Remove...";
       _remove.add(_removeBtn);
       // Remove stays disabled until a row is selected in the table.
       _remove.setEnabled(false);
       extnUpper.add(_extn,GBCHelper.getGBC(0,0,1,1,1.0,0.0,FillType.HORIZONTAL));
       extnUpper.add(_extnDescrp,GBCHelper.getGBC(0,1,1,1,1.0,0.0,FillType.HORIZONTAL));
       extnUpper.add(_add,GBCHelper.getGBC(2,1,1,1,1.0,0.0,FillType.NONE).setAnchor(AnchorType.SOUTHEAST));
       extn = new GroupBD();
       extn._label = "Extension";
       extn.add(extnUpper,GBCHelper.getGBC(0,0,1,1,1.0,0.0,FillType.HORIZONTAL));
       extn.add(_table,GBCHelper.getGBC(0,1,1,1,1.0,1.0,FillType.BOTH));
       extn.add(_remove,GBCHelper.getGBC(0,2,1,1,1.0,0.0,FillType.NONE).setAnchor(AnchorType.NORTHEAST));
       GroupBD _group = new GroupBD();
       _group.add(topGroup,GBCHelper.getGBC(0,0,1.0, 0.0, FillType.HORIZONTAL).setInsets(0, 7, 0, 0));
       _group.add(extn,GBCHelper.getGBC(0,2,2,1,1.0,1.0,FillType.BOTH));
       // This must run after all fields, extnUpper and the table exist, since it writes to every
       // one of them.
       updateDetails();
       _group.refresh();
       return _group;
  }

  /**
   * This method is used to update the details present in the dialog
   * by populating the EQLName and its description from the Eql to be
   * added/edited and populating the extension corresponding to the EQL
   */  
  public void updateDetails()
  {
      // The fields are filled from _eql. In edit mode the name is read-only, so the EQL is passed
      // back to editEql under its existing name.
      _eqlName.setVal( _eql.getEqlName() );
      _eqlDescrp.setVal( _eql.getEqlDescr() );
      _table.populateExtensionTable( _eql );
      _table.refresh();
      if ( _isEdit )
      { 
        _eqlName._options.incl(FieldOption.READONLY);
      }
      else
      {
        _eqlName._options.excl(FieldOption.READONLY);
      }   
      // A null or empty name disables extension entry, the same rule the name field's change
      // handler applies.
      if(  _eqlName.getStringVal()!=null   && ! _eqlName.getStringVal().equals("")  )
      {
        extnUpper.setEnabled(true);
      }
      else
      {
        extnUpper.setEnabled(false);
      } 
  }

  /**
   * This method copies the name and description of the EQL
   * present in the Dialog into the Eql
   * @throws DiceException the exception is thrown when the general 
   * errors are encountered while setting the Eql
   */ 
  
  private void getEql() throws DiceException
  {
      // Only the name and description are copied here. Extensions are written into _eql directly
      // by Add and Remove as they happen.
      _eql.setEqlName( _eqlName.getStringVal() );
      _eql.setEqlDescr( _eqlDescrp.getStringVal() );
  }

  /**
   * This method is used to construct the dialog buttons  
   */
  
  private void constructDialogButtons()
  {
     _buttons = new ButtonBD[3];
     _buttons[0] = new StdButtonBD ( ButtonType.OK );
     _buttons[1] = new StdButtonBD (ButtonType.CANCEL);
     
     _buttons[2] = new StdButtonBD ( ButtonType.HELP );
     // The help tag depends on whether the dialog adds or edits an EQL.
     if( !_isEdit )
     {
       _buttons[2].setHelpTag( "EQLS_DIALOG_ADD" );
     }
     else
     {
       _buttons[2].setHelpTag( "EQLS_DIALOG_EDIT" );
     }
  }
  
  /**
   * This method is used to get the name of the Eql
   * @return name of the Eql
   */

  public String getEQLName()
  {
    // This matches the name field only after getEql has run, which happens in doOK.
    return _eql.getEqlName();
  }

  /**
   * The method is used to add/modify the Eql when OK is clicked
   */
  public void doOK()
  {
    try
    {
      // The field values are copied into _eql before the controller call, so addEql or editEql
      // sees what the user typed.
      getEql();
      if( !_isEdit )
      {
        _eqlCtrl.addEql( _eql );
      }
      else
      {
        _eqlCtrl.editEql( _eql );
      }
    }
    catch(DiceException de)
    {
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"EQL Error",de.getMessage());
      // On a DiceException the error is shown and super.doOK is skipped, so the dialog stays open
      // for correction.
      return;
    }
    super.doOK();
  }
  /**
   * This array contains  the icon names for images to be loaded 
   */
  static String[] imageNames = {
    "images/arrowup_bigblue.gif",
    "images/arrowdown_bigblue.gif"    
  };

 
}
