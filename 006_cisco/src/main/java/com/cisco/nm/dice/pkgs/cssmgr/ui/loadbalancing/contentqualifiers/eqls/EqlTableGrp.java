package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.eqls;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.Eql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.EqlController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.EqlsListener;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.Extension;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.collections.Checkpoint;

/**
 * This class contains  the table which displays the 
 * EQL name  and their descriptions which are present 
 * along with the "add , edit and delete" functions.
 *  The EqlGrp is also called from this class to 
 * show the details of the selected EQL in the table<br>
 */

public class EqlTableGrp extends GroupBD 
{
  /**
   * This is the controller used for calling the executor methods 
   */
  EqlController _eqlCtrl;

  /**
   * This is used for fetching and returning Eql objects 
   */  
  Eql _eql;
  /**
   * An extension of an EQL
   */
  Extension _extn;
  
  /**
   * The upper group is for the table of EQLS
   */
  private GroupBD _uppergroup;
  
  /**
   * The lower group is to display the details of the selected element 
   */

  private GroupBD _bottomgroup;

  /**
   *Stores buttons : add , edit and delete
   */
  private ButtonBD[] _btn;

  /**
   * The table of EQLS 
   */
  private EqlTable _table;
  
  /**
   * The details of the selected EQL is  displayed in this group 
   */
  private EqlGrp _eqlgrp;
  /**
   * Constructor of EqlTableGrp . Primarily calls the constructUI 
   * method to construct the EqlTableGrp template.
   * @param eqlCtrl is the controller for the EQLS
   */
  public EqlTableGrp( EqlController eqlCtrl ) 
  {
    _eqlCtrl = eqlCtrl;
    constructUI();
    setHelpTag( "content_qualifier_main" );
    // On an addition the whole table is rebuilt, then the new EQL is found by name, since its row
    // index depends on the table's order. On a removal only that one row is removed.
    _listener = new EqlsListener() { 
       public void elementAdded ( Eql e ) {
        _table.populateEqlTable();
        _table.setSelectedRow(_table._name.getRowIndex(e.getEqlName()));
       } 
       public void elementRemoved ( Eql e ) { 
         _table.removeRow(_table._name.getRowIndex(e.getEqlName())); 
         _table.refresh();
       }          
       // Both checks always allow, so this view never vetoes an addition or a removal.
       public Checkpoint checkAddElement ( Eql e ) 
       { return Checkpoint.allowQuietly(); }   
       public Checkpoint checkRemoveElement ( Eql e ) 
       { return Checkpoint.allowQuietly(); } 
    };
    // The listener is registered after constructUI so that _table exists when the first event
    // arrives.
    _eqlCtrl.addListener( _listener );
  }

  EqlsListener _listener;
  /**
   * This method creates the graphical items of 
   * the EQL table group like the table of EQLS 
   * etc. In addition , it creates buttons for performing 
   * operations like "add ,edit and delete" on the EQLS
   */
  private void constructUI()
  {
    _uppergroup = new GroupBD();
    _bottomgroup = new GroupBD();
    _table = new EqlTable( _eqlCtrl ) {
    public void g$onSelect() 
    {
      try {    
          int selectedRow = _table.getSelectedRow();   
          String selectedEql = null;  
          // Column 0 holds the EQL name. Any exception, as when no row is selected, is swallowed
          // by the catch below.
          selectedEql = ( _table.getValueAt( selectedRow, 0 ) ).toString() ;
          updatebottomgroup(selectedEql);
           // Edit and Delete become enabled only once a row is selected.
           _btn[1].setEnabled(true);
          _btn[2].setEnabled(true);
       }
       catch(Exception e)
       {
        // no EQL is selected
       }
      }
     };
    _table.populateEqlTable();
    _uppergroup.add(_table);
    _uppergroup.add(constructButtons());
    _bottomgroup.setLabel("Details") ;
    _bottomgroup.setBorderDepressed(true);
    _eqlgrp = new EqlGrp();
    _bottomgroup.add(_eqlgrp);
    GroupBD grp = new GroupBD();
    // Weights of 0.6 and 0.4 split the extra height between the EQL table and the details group.
    grp.add(
      _uppergroup ,
      new LayoutConstraints().
      setGridx( 0  ).
      setGridy( 0  ).
      setGridwidth( 1 ).
      setWeightx( 1.0 ).
      setWeighty(0.6 ).
      setAnchor( AnchorType.NORTHWEST).
      setFill(FillType.BOTH)
     );
   grp.add(
      _bottomgroup,
      new LayoutConstraints().
      setGridx( 0  ).
      setGridy( 1  ).
      setGridwidth( 1 ).
      setWeightx( 1.0 ).
      setWeighty( 0.4 ).
      setAnchor( AnchorType.NORTHWEST).
      setFill(FillType.BOTH) 
     ); 
    grp._label = "EQLs";
    add ( grp , GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(0,4,0,0));
    // This must come after constructButtons, because both branches use _btn, including g$onSelect
    // when row 0 is selected. Selecting row 0 fills the details; with no EQLs the details are
    // cleared and Edit and Delete are disabled.
    if( _eqlCtrl.getAllEqlNames() != null )
    {
      _table.setSelectedRow( 0 );
    }
    else
    {
      updatebottomgroup( null );
      _btn[1].setEnabled(false);
      _btn[2].setEnabled(false);
    }
  } 

  /**
   * This method is used for constructing the buttons to be used by the EqlTableGrp 
   * add,edit,delete buttons are created;
   * these allow the user to add,edit and delete an Eql from the Table
   */
  private ButtonGroupBD constructButtons()
  {   
    ButtonGroupBD _buttons = new ButtonGroupBD( Orientation.HORIZONTAL);
    // Index 0 is Add, 1 is Edit and 2 is Delete. Other methods enable and disable buttons by these
    // indices.
    _btn = new ButtonBD[3];
    _btn[0] = new StdButtonBD( ButtonType.ADD )
      { 
       public void m$action() throws DiceException  
       {
         addEql();
       } 
    };
    
    _btn[1] = new StdButtonBD( ButtonType.EDIT )
     { 
      public void m$action() throws DiceException  
       {
         // A selected row of -1 means no row is selected, so an error dialog is shown instead of
         // opening the editor.
         if( _table.getSelectedRow() != -1)
         {
         editEql(_eqlCtrl.getEql(( _table.getSelectedRowValue() )[0].toString() ));
         } 
        else
         {
         UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,getEngineIf().getMainFrame(),"EQLs","No Row Selected");
         }
       }
    }; 
   
    _btn[2] = new StdButtonBD( ButtonType.DELETE )
     { 
       public void m$action() throws DiceException  
       {
         deleteEql();
       }
    };  
    _buttons.add( _btn );
   return _buttons;
  }

  /**
   * This method is used to update the bottom group with the details of the
   * named EQL, or to clear it when the name is null
   */ 
  private void updatebottomgroup( String name)
  {
      // A null name clears the details group.
      if( name == null )
      {       
       _bottomgroup._label = "Details" ;
        _eqlgrp.clearGroup();
        _bottomgroup.refresh();
      }
      else
      {
        _bottomgroup._label = new StringBuffer().append("Details of ").append( name).toString() ;
        try
        {
        _eql = _eqlCtrl.getEql(name); 
        }  
        catch(DiceException de)
        { 
          // the EQL could not be fetched, so the details are cleared
          _eql = null;
        }     	 
        if( _eql == null )
        {
          _eqlgrp.clearGroup();
        }
        else
        {
          _eqlgrp.updateDetails( _eql );
        }
        _bottomgroup.refresh();
      }
  }

  /**
   * This method is used for opening a new dialog for adding a new EQL
   */

  void addEql()
  {
   // A fresh Eql is passed in add mode. The table is not touched here; it is updated through the
   // controller listener.
   EqlDlg _dlg = new EqlDlg( new Eql(), _eqlCtrl , false );
   _dlg.open();
  }

  /**
   * This method is used for opening a new dialog for editing an EQL.
   * The selected row is taken from the table<br>
   * @param eql is the Eql which is to be edited<br>
   */
  void editEql( Eql eql )
  {
    int row = _table.getSelectedRow();
    String selectedEql = 
      ( ( _table.getValueAt( row , 0 ) ).toString() );
    // Passing true opens the dialog in edit mode, which makes the name read-only and calls editEql
    // on OK.
    EqlDlg _dlg = new EqlDlg( eql , _eqlCtrl,true ); 
    _dlg.open();
  }

  /**
   * This method is used  to delete an existing EQL 
   *@throws DiceException the exception is throw when the general 
   *errors are encountered while deleting an existing EQL
   */ 
  void deleteEql() throws DiceException
  {
     int row = 0;
     int max_row = 0;
     row = _table.getSelectedRow();
     if( row == -1 )
     {
       UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,getEngineIf().getMainFrame(),"EQLs","No Row Selected");
       return;
     }
     String todelete = ( _table.getValueAt( row , 0 ) ).toString() ;
     int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,getEngineIf().getMainFrame(),"EQLs","Are you sure that you want to delete "+ todelete);
     // The EQL is deleted only when the dialog returns 0.
     if( action == UIDMessageDialog.YES_CLICKED )
     {
       _eqlCtrl.deleteEql( todelete );
       // If no EQLs remain, the details are cleared and Edit and Delete are disabled.
       if (  _eqlCtrl.getAllEqlNames() == null) 
        {
          updatebottomgroup( null);
          _btn[1].setEnabled(false);
          _btn[2].setEnabled(false);
        }
       else
       {
          // max_row is the count after the deletion. Example: with 4 EQLs, deleting row 3 leaves
          // 3, so row equals max_row and row 2 is selected. Deleting row 1 selects row 1, which
          // now holds the former row 2.
          max_row =  _eqlCtrl.getAllEqlNames().length;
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
 }
  
}
