/*
 * Lists the device's certificate maps (shown as certificate ACLs) in a sortable three-column table
 * of name, entry count and trustpoint count, with Assign, Add, Edit and Delete buttons and a
 * details group below for the selected map. The constructor only fetches the certificate map
 * model, so init must run before any refresh or handler, since those use the table, buttons and
 * details group that init creates. Selecting a row fills the details group and enables the three
 * row-bound buttons. The dialog handlers rebuild the table from the model when something changed,
 * keeping the sort order and choosing a row again. The fields selectedRow and rowCount carry the
 * selection and the model size between these steps.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.text.MessageFormat;
import java.util.Vector;

public class CertificateMapsGrp extends GroupBD 
{
   /**
    * Sample text that setWidth uses to size the entry-count column; its width comes from its 25
    * characters, not from their value.
    */
   private static final String CACL_MAIN_TABLE_ENTRY_COUNT_WIDTH = "1234567890123456789012345";
   // Button ids
   private static final int ASSIGN_BTN = 0;
   private static final int ADD_BTN    = 1;
   private static final int EDIT_BTN   = 2;
   private static final int DELETE_BTN = 3;

   Device             _device;
   CertificateMapModel _dm;
   TableBD              tab;
   StringColumnBD     name;
   IntegerColumnBD    entryCount;
   IntegerColumnBD    usageCount;
   GroupBD             tabGrp;
   ButtonGroupBD       btnGrp;
   CertificateMapGrp detailsGrp;
   
   ButtonBD[] btns;
   /**
    * Column whose sort is restored on refresh, with sortOrder 1 meaning ascending as sortTable
    * reads it.
    */
   ColumnBD   sortedColumn;
   int        sortOrder;
   /**
    * Row index shared by the handlers, refreshTable and setRowSelection; -1 when a named map was
    * not found.
    */
   int        selectedRow;
   /**
    * Model size, recomputed by setRowSelection and onDelete and read by refreshTable right after
    * setRowSelection.
    */
   int        rowCount;

   public CertificateMapsGrp( Device device )
   {
      _device = device;
      _dm = DMHelper.getCertMapDM( device );
   }

   /**
    * Order matters: the table and buttons must exist before they are placed in groups, and the
    * details group is created before layout so the select handler can update it.
    */
   public void init()
   {
      LayoutConstraints lc  = null;
      
      createTable();
      createButtons();
      
      setHelpTag("view_cmaps");

      // main group
      tabGrp = new GroupBD(); 
      tabGrp.add( tab );
      ((GroupBD)tabGrp)._label = "Certificate ACLs";

      // create the buttonGroup
      btnGrp = new ButtonGroupBD( Orientation.HORIZONTAL );
      btnGrp.add( btns );
      // add buttonGroup
      {
         lc = new LayoutConstraints();
         lc.setInsets(3,0,3,10);
         lc.setAnchor( AnchorType.EAST );
         tabGrp.add( btnGrp, lc );
      }
	  detailsGrp = new CertificateMapGrp( _device );

      lc = new LayoutConstraints();
      lc.setGridx( 0 );
      lc.setGridy( 0 );
      lc.setWeightx( 1.0 );
      // The table group and details group share spare height 0.6 to 0.4, so the table gets the
      // larger part when the panel grows.
      lc.setWeighty( 0.6 );
      lc.setFill( FillType.BOTH );
      add( tabGrp, lc );
      lc = new LayoutConstraints();
      lc.setGridx( 0 );
      lc.setGridy( 1 );
      lc.setWeightx( 1.0 );
      lc.setWeighty( 0.4 );
      lc.setFill( FillType.BOTH );
      add( detailsGrp, lc );
   } 

   void createTable()
   {
       tab = new TableBD()
       {
          public void g$onSelect() 
	      {
		     // Stores the selection and looks the map up by the name in that row, so the details
		     // group always shows the model's map for that name.
		     selectedRow = getSelectedRow();
		     String mapName = name.getVal(getSelectedRow());
			 
			 detailsGrp.update( _dm.getCertificateMap( mapName ) );
			 btns[ EDIT_BTN ].setEnabled( true );
			 btns[ DELETE_BTN ].setEnabled( true );
			 btns[ ASSIGN_BTN ].setEnabled( true );
          }

          public void g$onDisplay() {}
		 
          //for doubleclick on table; replicate the effect of EDIT_BUTTON.	
		  public void m$action() throws Exception
		  {
			 onEdit();
		  }

       };

       // Columns are added to tab in this order, so name is column 0; all three are sortable.
       name       = createStringColumn(  "Name", true );
	   entryCount = createIntegerColumn( "Number of ACL Entries", true );
       usageCount = createIntegerColumn( "Number of Trustpoints (Use Count)", true );
       
       entryCount.setWidth( CACL_MAIN_TABLE_ENTRY_COUNT_WIDTH );
       tab.add( name );
       tab.add( entryCount );
       tab.add( usageCount );
   }

   public void clearTable()
   {
       name.clear();
       entryCount.clear();
       usageCount.clear();
   }
   
   /**
    * Rows are written by index in model order, overwriting whatever the columns hold, so callers
    * run clearTable first to drop rows left over from a longer list.
    */
   public void updateTable()
   {
      Vector certMaps = _dm.getCertificateMaps();
      CertificateMap map = null;
	  int count = certMaps.size();
	  int mapEntryCount = 0;
	  int trustpointCount = 0;
      
      for( int idx=0; idx<count; idx++ )
	   {
          // Counts are reset for each map so a null trustpoints or entries list shows 0, not the
          // previous map's count; e.g. 3 entries and null trustpoints gives 3 and 0.
          trustpointCount = 0;
          mapEntryCount   = 0;
	      map = (CertificateMap)certMaps.elementAt( idx );
	  
	      if( map.getTrustpoints() != null )
	         trustpointCount = map.getTrustpoints().size();

	      if( map.getEntries() != null )
	         mapEntryCount = map.getEntries().size();

	      name.setVal( idx, map.getName() );
          entryCount.setVal( idx, new Integer( mapEntryCount ) );
          usageCount.setVal( idx, new Integer( trustpointCount ) );
	   }
   }

   /*
    *  Refresh table with the given selected map name:
	*
	*  - preserve previous sorting (by name ascending if the table is not sorted);
	*  - search row with the given map name; if none is found, the selection index becomes -1.
	* 
	*  If the map name is null, the row selected before the refresh is selected again;
	*  if that row no longer exists, the first row is selected.
	*/
   public void refreshTable( String selectedMapName )
   {  
      if((sortedColumn = tab.getSortedColumn()) == null)
      {
         sortedColumn = name;
         sortOrder = 1;
      } 
      else	
         sortOrder = sortedColumn.getSortState();

      // Clear, refill and then sort, so the rows are rebuilt in model order before the saved sort
      // is applied again.
      clearTable();
      updateTable();
      sortTable();
      if( selectedMapName != null )
      {
         // The name is searched in the sorted column, and the first matching row wins.
         int[] rows = name.getRowIndices(selectedMapName);
	     selectedRow = (rows == null || rows.length <= 0)? -1 : rows[0];
	  }
      tab.refresh();
      setRowSelection();

	  // rowCount was just set by setRowSelection from the model size.
	  if ( rowCount == 0 )
      {
	     // no element in the table, clear the detail panel.
         detailsGrp.update(null);
		 btns[ ASSIGN_BTN ].setEnabled(false);
		 btns[ EDIT_BTN ].setEnabled(false);
		 btns[ DELETE_BTN ].setEnabled(false);
	  }
   }   
   
   public void refreshTable() 
   {
      refreshTable( null /* no value is given */ );
   }
   
   /*
    *  Select the row as the given selectionIdx and update details group accordingly.
	*  If the given selectionIdx is negative, clear the details group and disable the buttons.
	*/
   public void refreshTable( int selectionIdx )
   {
      // Columns are refilled in model order and not sorted here, so selectionIdx is taken as a row
      // in that order.
      clearTable();
      updateTable();
      refresh();

      if( selectionIdx >= 0 )
      {
	     tab.setSelectedRow( selectionIdx );
         String mapName = name.getVal( selectionIdx );
  		 detailsGrp.update( _dm.getCertificateMap( mapName ) );
		 btns[ EDIT_BTN ].setEnabled( true );
		 btns[ DELETE_BTN ].setEnabled( true );
		 btns[ ASSIGN_BTN ].setEnabled( true );
	   }
	   else
	   {
	      // it may be an invalid selectionIdx (-1 etc); set
		  // the detail panel as null since we have no idea to select which row.
          detailsGrp.update(null);
          btns[ EDIT_BTN ].setEnabled(false);
          btns[ DELETE_BTN ].setEnabled(false);
		  btns[ ASSIGN_BTN ].setEnabled( false );
	   }
   }


   void createButtons()
   {
      // Label order must match the button id constants, since the loop index chooses both the case
      // and the label.
      String[] btnLabels = { "Assign to Trustpoints...", "Add...", "Edit...", "Delete" };

	  btns = new ButtonBD[ 4 ];
	  for( int idx=0; idx<btnLabels.length; idx++ )
	  {
	     switch( idx )
		 {
		   case ASSIGN_BTN:
			  btns[ idx ] = new ButtonBD()
              {
                  public void m$action() throws Exception
                  {
                     onAssign();
                  }
              };
			  // Row-bound buttons start disabled and are enabled only once a row is selected; Add
			  // stays enabled.
			  btns[ idx ].setEnabled( false );
			  break;
			  
	   	   case ADD_BTN:
			  btns[ idx ] = new ButtonBD()
              {
                  public void m$action() throws Exception 
                  {
                     onAdd();
                  }
              };
			  break;
			  
		   case EDIT_BTN:
			  btns[ idx ] = new ButtonBD()
              {
                  public void m$action() throws Exception
                  {
                     onEdit();
                  }
              };
			  btns[ idx ].setEnabled( false );
			  break;
			  
		   case DELETE_BTN:
			  btns[ idx ] = new ButtonBD()
              {
                  public void m$action() throws Exception
                  {
                     onDelete();
                  }
              };
			  btns[ idx ].setEnabled( false );
			  break;
		 }
		 
		 btns[ idx ].setLabel( btnLabels[ idx ] );
	  }

   }
   
   /**
    * Works on the current table selection; with no row selected it does nothing, and it refreshes
    * only when the dialog reports changes, keeping selectedRow.
    */
   void onAssign() throws Exception
   {
      selectedRow = tab.getSelectedRow();
      if( selectedRow >= 0 )
      {
		  String mapName = name.getVal( selectedRow );
		  CertificateMapAssignDlg dlg = new CertificateMapAssignDlg( _device, _dm.getCertificateMap( mapName ) );
          dlg.open();
          if( dlg.isDirty )
             refreshTable();
	  }
   }
   
   /**
    * An Edit dialog opened with a null map is used to create one; on action 0 the table is
    * refreshed and the new map's name is selected.
    */
   void onAdd() throws Exception
   {
      CertificateMapEditDlg dlg = new CertificateMapEditDlg( _device, null );
      dlg.open();
      if( dlg.getAction() == 0 )
      {
		 String selectedMapName = dlg.map.getName();
		 refreshTable( selectedMapName );
	  }
   }
   
   /**
    * Same flow as onAssign but opens the edit dialog; a double-click on the table also ends up
    * here.
    */
   void onEdit() throws Exception
   {
      selectedRow = tab.getSelectedRow();
      if( selectedRow >= 0 )
      {
		  String mapName = name.getVal( selectedRow );
		  CertificateMapEditDlg dlg = new CertificateMapEditDlg( _device, _dm.getCertificateMap( mapName ) );
          dlg.open();
          if( dlg.isDirty )
             refreshTable();
	  }
   }

   /**
    * Asks for confirmation before deleting the selected map; e.g. for map m1 with trustpoints the
    * text reads "Certificate ACL m1 is associated with Trustpoints. Are you sure you want to
    * delete m1?".
    */
   void onDelete() throws Exception
   {
      selectedRow = tab.getSelectedRow();
      if( selectedRow >= 0 )
      {
         String mapName = name.getVal( selectedRow );
		 String confirmMsg = MessageFormat.format( "Are you sure you want to delete {0}?", new String[] { mapName } );
		  
		 // If the selected cert acl is assigned to trustpoint, prepend a warning message. 
		 if( _dm.getCertificateMap( mapName ).getTrustpoints().size() > 0)
		    confirmMsg = new StringBuffer( MessageFormat.format( "Certificate ACL {0} is associated with Trustpoints. ", 
																 new String[] { mapName } ) ).
			                 append( confirmMsg ).toString();
		 						
		 int confirmStatus = UIDMessageDialog.showErrorDialog( UIDMessageDialog.QUESTION,
                                                               null, 
			                                                   "Delete Certificate ACL", 
															   confirmMsg );  

         if(confirmStatus == UIDMessageDialog.YES_CLICKED)
         {
	        // The row is removed from the table directly instead of rebuilding it; if the deleted
	        // row was the last one, the selection moves up, e.g. 3 rows, delete row 2, rowCount 2,
	        // selectedRow becomes 1.
	        _dm.deleteCertificateMap( mapName );
	        rowCount = _dm.getCertificateMaps().size();
		    tab.removeRow( selectedRow );
			if( selectedRow > rowCount-1 )
	           --selectedRow;
		    tab.refresh();
		    setRowSelection();
         }
	  }
   }
   
   StringColumnBD createStringColumn( String alias, boolean isSortable )
   {
      return createStringColumn(alias, null, isSortable );
   }
   
   /**
    * Label and alias are both the given text; the sample string only sets column width when given.
    */
   StringColumnBD createStringColumn( String alias, String sampleStr, boolean isSortable )
   {
      StringColumnBD col = new StringColumnBD();
      col._label = alias;
      col._alias = alias;
      if( isSortable )
         col._options.incl(ColumnOption.SORTABLE);
      if( sampleStr != null )
         col._sampleString = sampleStr;
      return col;
   }
   
   IntegerColumnBD createIntegerColumn( String alias, boolean isSortable )
   {
      IntegerColumnBD col = new IntegerColumnBD();
      col._label        = alias;
      col._alias        = alias;
      if( isSortable )
         col._options.incl( ColumnOption.SORTABLE );
      return col;
   }

   /**
    * Recounts maps from the model; a selection past the end goes back to row 0, and an empty table
    * clears the details group and disables the row-bound buttons.
    */
   void setRowSelection(){

      rowCount = _dm.getCertificateMaps().size();
   
      if( selectedRow >= rowCount )
         selectedRow = 0;

      if( rowCount > 0)
         tab.setSelectedRow( selectedRow ); 
      else
	  {
	     // set the detail panel to be null if no row in the cert acl table.
	     detailsGrp.update(null);
         btns[DELETE_BTN].setEnabled(false);
         btns[ASSIGN_BTN].setEnabled(false);
         btns[EDIT_BTN].setEnabled(false);
	  }
   }
   
   /**
    * sortOrder 1 sorts ascending; any other value sorts descending.
    */
   void sortTable()
   {
      if (sortedColumn != null)
	     sortedColumn.sort( tab, (sortOrder == 1) );
   }
   
}
