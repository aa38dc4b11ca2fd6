/*
 * Renders a grid as a table embedded in a web page, and connects its row selection, sort arrow,
 * edit checks and events to JavaScript on that page. Per-row state lives in RowTag objects, looked
 * up by row number. The grid's own row selection is switched off, and a checkbox painted in column
 * 1 shows selection instead. setWorkWindow must run first: it stores the JavaScript window and
 * builds every callback name from the table name. Outgoing calls pass their arguments through the
 * static JSArgs array, which all instances share.
 */
import CoffeeTable.Grid.GridAttributes;
import CoffeeTable.Grid.GridEvent;
import CoffeeTable.Grid.GridPanel;

import com.cisco.nm.uii.taglib.table.ScrollableTableEscapeString;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

/**
 * Grid rows and columns are numbered from 1, with row 0 as the header. Row data vectors start at
 * 0, and the per-column arrays _colDataType and _colCellType are indexed directly by grid column
 * number.
 */
public class ScrollableTable extends GridPanel
{
    // initial maximum number of rows to be visible
    int     MAX_VISIBLE_ROW = 5;

    public boolean _bPasswordEditMode = false; 
 
    /**
     * These are the values of _nSelectionType. With SINGLE or MULTIPLE, drawCell paints a checkbox
     * in column 1; MULTIPLE also paints a select-all checkbox in the header of column 1.
     */
    public static final int NO_SELECTION        = 0;
    public static final int SINGLE_SELECTION    = 1;
    public static final int MULTIPLE_SELECTION  = 2;
    
    /**
     * These are the values for setEvent. drawHeaderCol tests only for COL_RESIZE_EVENT, and in
     * that case reuses the sort arrow it drew last time instead of choosing one from sortOrder.
     */
    public static final int COL_RESIZE_EVENT = 0;
    public static final int SORT_EVENT       = 1;
    public static final int OTHER_EVENT      = 20;
    
    /**
     * createRowSelectionHandler creates this only when a selection mode is set. handleClick uses
     * it as-is, so it must exist before clicks are handled.
     */
    RowSelectionHandler     _rowSelectionHandler = null;
    
    /**
     * Holds the last value passed to setEvent; -1 until then, which matches none of the event
     * constants.
     */
    private int _nLastEvent = -1;
    /**
     * Holds the sort arrow drawn on the previous header paint, which is reused while the last
     * event is a column resize.
     */
    Image   _lastSortImage = null;
    // there can be three types of selection.
    // No selection
    // Single selection ( checkbox ).
    // Multiple selection.
    // default is no selection.
    private int _nSelectionType = NO_SELECTION;
    
    /**
     * When true, isBlankValue lets validate accept whitespace-only text before any type check or
     * JavaScript callback runs.
     */
    private boolean _bAllowBlankValue = true;

    /**
     * getCellAttributes applies these background colours while _bChangeColor is true: odd row
     * numbers get _oddRowColor and even ones get _evenRowColor.
     */
    Color           _oddRowColor = new Color( 0xf0f0f0 );
    Color           _evenRowColor = new Color( 0xcecfce );
    private boolean _bChangeColor = true;
    
    /**
     * A value of 1 draws upArrow; any other value draws downArrow. The one-argument
     * setCurrentSortCol toggles it between 1 and -1.
     */
    int sortOrder;
    Image upArrow;
    Image     downArrow;
    Image     colEditIcon;

    /**
     * validate reads _colDataType[column], so the array must be longer than the highest column
     * number that can be edited.
     */
    String[]    _colDataType = null;

    int currentSortCol = 0;
    /**
     * drawHeaderCol reads this array for every header column once the first visible row is above
     * 0, and treats types 2, 5 and 7 as editable.
     */
    public int[]  _colCellType = null;

    /**
     * One checkbox is reused like a stamp. Its state, enabled flag and bounds are reset before
     * each paint, so it keeps no state between rows.
     */
    CheckboxEx   _paintingCheckbox = new CheckboxEx( "" );
    /**
     * This is the state of the select-all header checkbox. handleAllRowSelectionClick toggles it
     * and relaySelectionChangeEvent recomputes it.
     */
    public boolean _bSelectAllState = false;

    int         _nLastRowClipSize = 0;
    boolean      _bCheckboxesShiftedUp = false;

    /**
     * This is the browser window used for every JavaScript call. While it is null, callJavaScript
     * does nothing and returns null.
     */
    JSObject    workWindow;
    /**
     * These callback names are built from the table name in setWorkWindow. callJavaScript stays
     * quiet if the page does not define one of them.
     */
    String      _strEndEditValidationFunctionName;
    String      _strOnSelectionChangeFunctionName;
    String      _strOnCellClickedFunctionName;
    String      _strOnCellDoubleClickedFunctionName;
    String      _strOnResizeColumnFunctionName; 
    String      _strOnAppletInitializeFunctionName; 
    String      _strPreStartEditFunctionName;

    /**
     * This function receives the serialized selection string; its name is built as
     * set_<table>_selection.
     */
    String       selectionFunctionName;
    String       _strTableName;

    String       sortFunctionName;
    /**
     * This JavaScript function shows validation error messages to the user.
     */
    String       alertFunctionName="UII_alertError";
    
    /**
     * submitSelectionAfterPaint sets this flag, and paint clears it right after sending the
     * selection.
     */
    boolean      _bSubmitSelectionAfterPaint = false;
    boolean      _bEditableTable = false;

    /**
     * When true, submitSelectionToJS sends every column of each selected row instead of only its
     * key.
     */
    boolean     _bReturnCompleteRow = false;

    /**
     * One argument array is shared by every instance and every JavaScript call. Methods replace it
     * rather than clear it, so a call that sets no arguments of its own passes whatever the
     * previous call left there.
     */
    private static String [] JSArgs =
    {
        ""
    };

    /**
     * extractJSFunctionCall parses this function name from a cell's <javascript:...> text, and
     * handleCellClick then calls it.
     */
    private String _strJavascriptFunctionName;   
     
    public ScrollableTable()
    {}

    public ScrollableTable( int numRows, int numCols )
    {
      super(numRows, numCols);
    }
  
    /**
     * Records the latest event code; drawHeaderCol checks it to decide whether to reuse the
     * previous sort arrow.
     */
    public void setEvent( int nEvent )
    {
        _nLastEvent = nEvent;
    }

    /**
     * @METHOD   : setSortImages
     * @PURPOSE  : Set sorting images on the table objects
     *               images are read/supplied by the caller
     * @param     : image - up arrow
     *              image - down arrow
     *                
     */
    public void setSortImages(Image imUpArrow, Image  imDnArrow)
    {
        upArrow   = imUpArrow;
        downArrow = imDnArrow;
    }


    /**
     * @METHOD   : setEditImage
     * @PURPOSE  : Set edit image on the table objects
     *               images are read/supplied by the caller
     * @param     : image
     */
    public void setEditImage( Image  imEdit)
    {
        colEditIcon   = imEdit;
    }

    /**
     * Sets both the column and the order directly, unlike the one-argument overload, which toggles
     * the order.
     */
    public void setCurrentSortCol(int col, int order)
    {
        currentSortCol = col;
        sortOrder = order;
    }

    public void setColorChange(boolean bColorChange)
    {
        _bChangeColor  = bColorChange;
    }

    /*
     * PURPOSE : Sets the column to be sorted; sorting the same column again toggles the sort order
     * 
     */

    public void setCurrentSortCol(int col)
    {
        // Example: with column 3 ascending (1), a second call with 3 makes the order -1 and a
        // third makes it 1 again. A call with 4 switches to column 4 and resets to ascending. Any
        // order other than 1, including the initial 0, becomes 1 when the same column is chosen
        // again.
        if ( currentSortCol == col ){
            if (sortOrder == 1)
                sortOrder = -1;
            else
                sortOrder = 1;
        }else{
            currentSortCol = col;
            sortOrder = 1;
        }
    }

    public int getCurrentSortCol()
    {
        return currentSortCol;
    }

    /**
     * Stores the given count plus 5, so 10 becomes 15.
     */
    public void setMaxVisibleRows(int rows)
    {
        //MAX_VISIBLE_ROW + 5 rows shown initially
        MAX_VISIBLE_ROW = rows + 5;

    }

    // Applies the 'selection' parameter of the scrollable table tag
    public void setSelection( String selectionParam )
    {
        // Null, empty or NONE (in any case) turns selection off, and SINGLE (in any case) gives
        // single selection. Every other value, including unknown words, gives multiple selection.
        // Column selection and drag selection are switched off in all cases.
        if( selectionParam == null || selectionParam.equals("") || selectionParam.equalsIgnoreCase("NONE") )
        {
            setRowSelection( false );
        }
        else if( selectionParam.equalsIgnoreCase("SINGLE") )
        {
            setRowSelection( true );
        }
        else
        {
            setMultipleSelection( true );
        }

        setColSelection( false );
        setDragSelect( false );
    }
    
    public void setRowSelection( boolean bSelection )
    {
        // The grid's own row highlighting is switched off on every call. Selection is tracked in
        // RowTag objects and shown by the checkboxes instead.
        super.setRowSelection( false );
        if(bSelection)
        {
            // Asking for single selection does not downgrade a table that is already set to
            // multiple selection.
            if(_nSelectionType != MULTIPLE_SELECTION)
                _nSelectionType =  SINGLE_SELECTION;
        }
        else
        {
            _nSelectionType = NO_SELECTION;
        }
    }
   
   public void setMultipleSelection( boolean mSelection )
   {
       // Passing false only turns off the grid's own selection and leaves _nSelectionType
       // unchanged.
       super.setRowSelection( false );
       super.setMultipleSelection( false );
       if( mSelection)
       {
           _nSelectionType =  MULTIPLE_SELECTION;
       }
   }

   public int getSelectionType()
   {
       return _nSelectionType;
   }

   // Overridding of super class implementation
   public GridAttributes getCellAttributes( int col, int row )
   {
     GridAttributes ga;
     // The alternating colours are set on clones, so the object returned by the superclass is left
     // unchanged. Row 1 counts as odd and row 2 as even.
     if( _bChangeColor )
     {
         ga = super.getCellAttributes(col, row);
         if( row % 2 == 1 )
         {
            ga = (GridAttributes)ga.clone();
            ga.setBackColor(_oddRowColor);
         }
         else
         {
            ga = (GridAttributes)ga.clone();
            ga.setBackColor(_evenRowColor);
         }
         return ga;
     }
     else
     {
         return super.getCellAttributes(col, row);
     }
   }

 
   public void drawHeaderCol ( Graphics g, int col, Rectangle aRect )
   {
    
    super.drawHeaderCol(g,col,aRect);

   
    // check if its the first column and the table should be displayed with check box      
    if(col == 1 && _nSelectionType == MULTIPLE_SELECTION)
    {
        // In multiple selection, the header of column 1 gets the select-all checkbox, drawn over
        // the whole current clip area.
        Rectangle theClip = g.getClipBounds();
       _paintingCheckbox.setState(_bSelectAllState);
       _paintingCheckbox.setEnabled( true ); 
       _paintingCheckbox.setBounds(theClip);
       _paintingCheckbox.paint( g );
    }  
    
  
    // Only the horizontal scroll offset is applied; the images are drawn at the fixed y positions
    // 5 and 2.
    Point scrollOffsetPoint = getScrollOffset();
    if (col == currentSortCol ){
	// xPos ends as this column's right edge measured from column 1: its own width plus the widths
	// of columns 1 to col-1. Example: with widths 50 and 80, col 2 gives 80 + 50 = 130, and with
	// no row header the arrow is drawn at x 118 before scrolling.
	int xPos = getColWidth(col);
	int imPos = xPos;
	for(int i = 1; i< col; i++)
	    xPos += getColWidth(i);
	Image image;
	// After a column resize, the arrow drawn last time is reused instead of being chosen from
	// sortOrder.
	if ( _lastSortImage != null && _nLastEvent == COL_RESIZE_EVENT)
	    image = _lastSortImage;
	else
	    if (sortOrder == 1)
		image = upArrow;
	    else
		image = downArrow;
	
	// The arrow sits 12 pixels left of the right edge when there is no row header, and 12 pixels
	// right of it when there is one.
	if(getRowHeaderWidth() == 0 )
	    g.drawImage(image,  xPos - 12 - scrollOffsetPoint.x, 5, this);
	else
	    g.drawImage(image,  xPos + 12 - scrollOffsetPoint.x, 5, this);

	// Remembers the arrow so the next paint after a resize can draw the same one.
	_lastSortImage = image;
    }  
    // if the column is an editable type (cell types 2, 5 and 7), paint an edit image
    
    int nY = getFirstVisibleCell().y;
    // Edit icons are drawn only while the first visible cell's row is above 0.
    if( nY > 0 )
    {
        int cellType = _colCellType[col];
	if (cellType == 2 || cellType == 5 || cellType == 7)
        {
            // xPos - imPos is the column's left edge, the sum of the widths of the columns before
            // it. With widths 50 and 80, column 2's icon lands at 55 without a row header or 82
            // with one, before scrolling.
            int xPos = getColWidth(col);
            int imPos = xPos;
            for(int i = 1; i< col; i++)
            {
                xPos += getColWidth(i);
            }
            if(getRowHeaderWidth() == 0 )
            {
                g.drawImage( colEditIcon,
                         xPos - imPos + 5 - scrollOffsetPoint.x,
                         2, this ); 
            }
            else
            {
                g.drawImage( colEditIcon,
                         xPos - imPos + 32 - scrollOffsetPoint.x,
                         2, this ); 
            }
        }
    } 
   }  

    /**
     * A row without a RowTag counts as disabled.
     */
    public boolean isRowEnabled ( int nRowNum )
    {
        RowTag rt = (RowTag ) getRowTag( nRowNum );
        if( rt == null ) 
        {
            return false;
        }
         return rt.isRowEnabled();
    }

    // PURPOSE : After painting , if the table object has been
    //           asked to submit the selected rows, then
    //           do that now after the paint() method completes.
    public void submitSelectionAfterPaint()
    {
        // Defers submitSelectionToJS until the next paint finishes. paint clears the flag
        // afterwards, so several requests made before one paint send the selection only once.
        _bSubmitSelectionAfterPaint = true;
    }

    public void paint( Graphics g )
    {
        super.paint( g );
        // The selection is sent only after super.paint has drawn the table.
        if( _bSubmitSelectionAfterPaint == true )
        {
            submitSelectionToJS();
            _bSubmitSelectionAfterPaint = false;
        }
    }

   /**
    * @METHOD   drawCell
    * @PURPOSE  Overridden this method to plugin the behaviour
    *              required by the Scrollable table.
    *              paints the checkbox for displaying the selection state,
    *              calls the super for normal cell painting
    */
    public void drawCell(Graphics g, Point cell, Rectangle aRect, boolean highlight)
    {
         // normal painting
         super.drawCell(g, cell, aRect, false);
         // painting specific to the checkboxes

         if (_nSelectionType != NO_SELECTION )
         if(cell != null && cell.x == 1 )
         { 
              // look if the row tag is selected, if so paint a X seleted tag
              RowTag rowTag = (RowTag)getRowTag( cell.y);
              // The column 1 checkbox mirrors the row tag's selected and enabled state. The
              // highlight argument is ignored and super.drawCell always gets false, so selection
              // shows only through the checkbox.
              if(rowTag != null )
             {     
                 _paintingCheckbox.setState(rowTag.isSelected());
                 _paintingCheckbox.setEnabled( rowTag.isRowEnabled() );
                 _paintingCheckbox.setBounds(aRect);
                 _paintingCheckbox.paint( g );

             }
         }
    }

    /**
     * Stores the window and builds every JavaScript function name from the table name. For table
     * t1, the selection function is set_t1_selection and the click handler is UII_t1_onCellClick.
     */
    public void  setWorkWindow(JSObject w, String tableName,
			       String sortFunc)
    {
        workWindow = w;
	_strTableName = tableName;
	selectionFunctionName = "set_" + tableName + "_selection";
	sortFunctionName = sortFunc;
        _strTableName = tableName;
        // for customised table
        _strEndEditValidationFunctionName = "UII_" + tableName + "_endEditValidation";
        // for event broadcast
        _strOnSelectionChangeFunctionName       = "UII_" + tableName + "_onSelectionChange";
        _strOnCellClickedFunctionName           = "UII_" + tableName + "_onCellClick";
        _strOnCellDoubleClickedFunctionName     = "UII_" + tableName + "_onCellDoubleClick";
        _strOnResizeColumnFunctionName          = "UII_" + tableName + "_onResizeColumn";
        _strOnAppletInitializeFunctionName      = "UII_" + tableName + "_onInitialize";
        _strPreStartEditFunctionName            = "UII_" + tableName + "_preStartEdit";
    }
    
    /**
     * In single mode, another selected row is cleared first. State 1 then selects the target row;
     * any other state deselects it only in multiple mode. Rows that are disabled or have no tag
     * are left as they are.
     */
    public void updateRowTag(int lastSelectedRowNumber,int state)
    { 
        // state = 1 selects the row; otherwise a multiple selection row is deselected
        
        if (getSelectionType() == SINGLE_SELECTION )
        {    
          int numRows = getNumRows();
          RowTag rowTag;

          for(int i = 1; i <= numRows; i++)
          {
              rowTag = (RowTag)getRowTag( i );
              // The loop stops at the first other selected row, since single mode holds at most
              // one selection. It reads the tag of every row it passes, so those rows need tags.
              if(( i != lastSelectedRowNumber )&& rowTag.isSelected())
              {
                  rowTag.setSelection( false );
                  break;
              }
          }
        }
        
        // set the selection state
        RowTag rowTag = (RowTag)getRowTag( lastSelectedRowNumber );

        if( rowTag != null &&  rowTag.isRowEnabled())
        { 
            // In single mode, a state other than 1 does not clear the selection, so a selected row
            // stays selected until another row is picked.
            if(state == 1 )
            {   
                rowTag.setSelection( true );
                
            }
            else
            { 
                if( getSelectionType() == MULTIPLE_SELECTION )
                {
                  rowTag.setSelection( false );
                  
                }
            }
        } 
    }

    /**
     * Passes the click to the selection handler, which createRowSelectionHandler must already have
     * created with a selection mode set.
     */
    public void handleClick( int lastSelectedRowNumber )
    {
       // that means row tag is present
       RowTag rowTag = (RowTag)getRowTag( lastSelectedRowNumber );
       if( rowTag != null )
       {
          _rowSelectionHandler.handleClick(rowTag);
       }
    }

    /**
     * This is the column that carries the row key in submitSelectionToJS. The default of 0 matches
     * no column, so no key column is added.
     */
    int _hiddenColNumber = 0;

    /*        
     * PURPOSE : This method sets the column where the hidden key is placed
     *       
     */

 
    public void setHiddenColNumber(int hiddenColNumber)
    {
        _hiddenColNumber = hiddenColNumber;
       
    }

    /**
     * These are the version codes passed to validateIP.
     */
    public static final int IPV4 = 0;
    public static final int IPV6 = 1;

    public static final String EDIT_TYPENONE = "none";

    public void setColDataType(String[] colDataType)
    {
        _colDataType = colDataType;
    }

    /**
     * Builds one string for the JavaScript selection function: rows are joined by ~, and the
     * columns of a full row are joined by |. A selected, unedited row contributes only its key
     * unless complete rows are requested; an edited row, or a selected row when complete rows are
     * requested, contributes its column values. Example: selected unedited rows with keys a and b
     * give a~b.
     */
    public void submitSelectionToJS()
    {
        int i;

        String serverData = "";
        String ROW_SEPARATOR = "~";
        String COLUMN_SEPARATOR = "|";
        int numRows = getNumRows();
        ScrollableTableEscapeString _escapeString = new ScrollableTableEscapeString() ;

        RowTag rowTag;
        for(i = 1; i <= numRows; i++)
        {
            rowTag = (RowTag)getRowTag( i );
             
                 
            if( rowTag != null )
            { 
               if( rowTag.isSelected() && !rowTag.isEdited() && !_bReturnCompleteRow )
               {
                  serverData = serverData + rowTag.getKey() + ROW_SEPARATOR;
	       }

               else if( rowTag.isEdited() || (rowTag.isSelected() && _bReturnCompleteRow))
               {   //now get all the modified data
                     
                   int numCols = getNumCols();
                    
                   int j = 1;
                   
                   // ignore the checkbox column
                   if( getSelectionType() != NO_SELECTION )
                   {
                       j = 2;
                   }
                   for(; j <= numCols; j++)
                   {
                       // send the hidden key column across
                        if ((_hiddenColNumber== j))
                            {
                            serverData = serverData + rowTag.getKey() + COLUMN_SEPARATOR ;

                            }
                       // Row data starts at 0 while grid columns start at 1, hence elementAt(j -
                       // 1).
                       Vector rowData = getRowData(i);
                            
                       int cellType = getCellAttributes(j, i).getCellType();
                       // cell types: 2 and 5 editable, 7 password editable, 6 image
                       if( cellType == 2 ||
			   cellType == 5)
                       {
                            
		           serverData = serverData + _escapeString.escape(rowData.elementAt(j - 1).toString()) + COLUMN_SEPARATOR ;
                       }
                       else if( cellType == 7)
                       {
                           serverData = serverData + _escapeString.escape(getHiddenCellText( j, i)) + COLUMN_SEPARATOR;
                       }
                       else if( cellType == 6)
                       {   
                           if( _bReturnCompleteRow )
                           {
                               serverData = serverData  + "IMAGE" + COLUMN_SEPARATOR ;
                           }
                           else
                           {
                               serverData = serverData  + COLUMN_SEPARATOR ;
                           }
                       }
                       else if( rowTag.getKey().equals( rowData.elementAt(j - 1) ) )
                       {
                           serverData = serverData + _escapeString.escape(rowTag.getKey()) +  COLUMN_SEPARATOR;
		       }
                       // In case of NON EDITABLE cell type, if the entire row is not 
                       // required, then simply send a blank.
                       else
                       if( _bReturnCompleteRow )
                       {
                          serverData = serverData + _escapeString.escape( rowData.elementAt(j - 1).toString() ) + COLUMN_SEPARATOR ;
                       } 
                       else 
                       {
                           serverData = serverData  + COLUMN_SEPARATOR ;
                       }

                   }
                    
                   // The trailing column separator is removed before the row separator is added,
                   // so x| becomes x~.
                   if( serverData.endsWith( COLUMN_SEPARATOR ))
                   {
                       serverData = serverData.substring( 0, serverData.length() - 1 );
                   }
                   serverData = serverData + ROW_SEPARATOR;
               }
           }
        }
            
        // The final trailing row separator is removed. If no rows qualify, an empty string is
        // still sent.
        if( serverData.endsWith( ROW_SEPARATOR ))
            serverData = serverData.substring( 0, serverData.length() - 1 );

        JSArgs = new String[1];
        JSArgs[0] = serverData;
     
        callJavaScript( selectionFunctionName, JSArgs ) ; 
    }

    /**
     * Returns the JavaScript result, or null when no window is set or the call throws. A failure
     * whose text contains the JSException unknown-name message, which appears when the page does
     * not define the function, is silent; other failures are printed to standard error.
     */
    public Object callJavaScript( String functionName, String[] args )
    { 
         Object retObject = null;
         try
         {
             if (workWindow != null)
             {
                 retObject =  workWindow.call( functionName, args );
             }
         }
         catch (Exception e)
         {    // this error is thrown if a corresponding JS function is not defined
             if( e.toString().indexOf( "netscape.javascript.JSException: Unknown name" ) == -1 )
             {
                 System.err.println("Error calling Javascript function '" + functionName + "' : "+ e);
             }
             return null;
         }
        return retObject;
    }
   
   /**
    * @METHOD   : getRowHeaderText
    * @PURPOSE  : RowHeader text is set to row number
    * @param   row : numbered from 1 to ..
    */  
    public String  getRowHeaderText(int row)
    {
        // Row 3 is labelled "3.".
        return row + ".";
    }

   /**
    * @METHOD   : validate
    * @PURPOSE  : verify that the given text can be stored in that cell
    *     for supported cell types. The text is also sent to the
    *     Javascript function
    *
    *      UII_<tablename>_endEditValidation(text, row, col)
    *
    *     a negative return value rejects the edit, zero lets the
    *     built-in validation for the column data type run.
    */

    public boolean validate(String text, Point editCell)
    {
        
        // editCell.x is the column, used to index _colDataType, and editCell.y is the row. Blank
        // text is accepted before any callback runs when blanks are allowed.
        String dataType = _colDataType[editCell.x];
        if( isBlankValue( text ) )
	    return true;
 	    
        // The callback result drives each branch: a negative value rejects the edit, 0 runs the
        // built-in check, and a positive value accepts without it. Example: a callback returning 1
        // lets abc through a number column.
        int nRetValue = 0;
        boolean bRetValue = true;
     
        if (dataType.equalsIgnoreCase("number"))
        {
            try
            {
                nRetValue = customEndEditValidation( text, editCell.y, editCell.x );
                
                if( nRetValue == 0 )
                {
                    // Only the parse matters here; a NumberFormatException it throws is caught
                    // below.
                    Double number = Double.valueOf(text);
                    bRetValue = true;
                }
            }
            catch (NumberFormatException ex) 
            {
                // A number that cannot be parsed cancels the edit, posts grid event 1006 for the
                // cell and shows an alert, then returns false.
                endEdit(false);
                processGridEvent(new GridEvent( this, 1006, 0, editCell.x, editCell.y ));
                
                JSArgs = new String [1];
                JSArgs[0] = "Input [ " + text + " ] is not a valid number";
                callJavaScript( alertFunctionName, JSArgs ) ;
                return false;
            } 
            
            // A negative callback result cancels the edit.
            if( nRetValue < 0  || bRetValue == false )
            {
                endEdit( false );
                return false;
            }    
        }                
        
	   else if (dataType.equalsIgnoreCase("date"))
        {
             
            // A date goes through the callback first and then validateDate. A failed built-in
            // check shows an alert and cancels the edit.
            nRetValue = customEndEditValidation( text, editCell.y, editCell.x );
            
            if( nRetValue == 0 )
            {

                bRetValue = validateDate( text );  
                if( bRetValue == false )
                {
                    JSArgs = new String [1];
                    JSArgs[0] = "Input [ " + text + " ] is not a valid Date";
                    callJavaScript( alertFunctionName, JSArgs ) ;
                }
           }
             
            if( nRetValue < 0 || bRetValue == false  )
            {
                endEdit( false );
                return false;
            }    
        }
        else if( dataType.equalsIgnoreCase("ip") )
        {
            // Checked with version 0 (IPV4) in validateIP.
            nRetValue = customEndEditValidation( text, editCell.y, editCell.x );
            if( nRetValue == 0 )
            {
                bRetValue = validateIP( text, 0 );
                if( bRetValue == false )
                {
                    JSArgs = new String [1];
                    JSArgs[0] = "Input [ "+ text + " ] is not a valid IPV4 Address";
                    callJavaScript(alertFunctionName,JSArgs);
                }
            }
            if( nRetValue < 0 || bRetValue == false)
            {
                endEdit(false);
                return false;
            }
        }
        else if( dataType.equalsIgnoreCase("ipv6") )
        {
            // Checked with version 1 (IPV6) in validateIP.
            nRetValue = customEndEditValidation( text, editCell.y, editCell.x );
            if( nRetValue == 0 )
            {
                bRetValue = validateIP( text, 1 );
                if( bRetValue == false )
                {
                    JSArgs = new String [1];
                    JSArgs[0] = "Input [ " + text + " ] is not a valid IPV6 Address";
                    callJavaScript(alertFunctionName,JSArgs);
                }    
            }
            if( nRetValue < 0 || bRetValue == false)
            {
                endEdit(false);
                return false;
            }
        }
        else if( dataType.indexOf( "password" ) >= 0 )
        {
            // Password, text and centeredText columns get only the callback. These tests match
            // substrings case-sensitively, and a type name matched by no branch is accepted
            // without any callback.
            nRetValue = customEndEditValidation( text, editCell.y, editCell.x );
            if( nRetValue < 0 )
            {
                endEdit(false);
                return false;
            }
        }else if( dataType.indexOf( "text" ) >= 0 )
        {
            nRetValue = customEndEditValidation( text, editCell.y, editCell.x );
            if( nRetValue < 0 )
            {
                endEdit(false);
                return false;
            }
        }else if( dataType.indexOf( "centeredText" ) >= 0 )
        {
            nRetValue = customEndEditValidation( text, editCell.y, editCell.x );
            if( nRetValue < 0 )
            {
                endEdit(false);
                return false;
            }
        }

        return true;
    
    
    }
    
    /**
     * Calls UII_<table>_endEditValidation with the text and the two numbers in the order they are
     * passed, then converts the reply to an int. A null or non-numeric reply gives 0. Numbers are
     * truncated toward zero, so 2.7 gives 2 and -1.5 gives -1. JSArgs is reset to one element
     * afterwards.
     */
    private int customEndEditValidation( String strNewValue, int nCol, int nRow )
    {
        JSArgs = new String[3];
        JSArgs[0] = strNewValue;
        JSArgs[1] = String.valueOf( nCol );
        JSArgs[2] = String.valueOf( nRow );
        
        Object obj = callJavaScript( _strEndEditValidationFunctionName, JSArgs );
        int nRetValue = 0;
        
        try
        {
            if( null != obj )
            {
                Double number = Double.valueOf( obj.toString() );
                nRetValue = number.intValue();
            }
            else
            {
                nRetValue = 0;
            }
            
        } catch (NumberFormatException ex) 
        {
            nRetValue = 0;
        } 
        JSArgs = new String [1];
        return  nRetValue;
    }

   /**
    * @METHOD   : validateIPV4
    * @PURPOSE  : Validate the IPv4 value typed in by the user
    * @param   text : the text typed by the user
    */

    private boolean validateIPV4( String text)
    {
        StringTokenizer ipToken = new StringTokenizer(text,".");
        if( ipToken.countTokens() != 4)
        {
                return false;
        }
        else
        {
            while ( ipToken.hasMoreTokens() )
            {
                   try
                  {
                        int value = Integer.parseInt(ipToken.nextToken());

                        if( value < 0 || value > 255 )
                        {
                                return false;
                        }
                   }
                  catch(NumberFormatException ex)
                 {
                        return false;
                }
            }//end of while        
        }
        return true;
    }
   
   /**
    * @METHOD    : hasMultiple
    * @PURPOSE   : returns if Text has multiple tokens if specified
    * @param   : text - Input text
    *        : Token  - token to check for multiple
    */
    private boolean hasMultiple ( String strText, String strToken )
    {
        // Searches for a second match starting one character after the first, so overlapping
        // matches count. a:::b finds :: at 1 and again at 2 and returns true, as does a::b::c.
        int nIndex = strText.indexOf( strToken, 0);
        if( nIndex == -1 )
            return false;
        nIndex     = strText.indexOf( strToken, nIndex + 1);
        if(nIndex  == -1 )
            return false;
        else
            return true;

    }
    
  /**
    * @METHOD   : validStart
    * @PURPOSE  : Valid Start for IP DDRESS
    * @param   : text - Input text
    */
    private boolean validStart( String strText )
    {
        // A leading colon is allowed only as part of a leading ::, so ::1 passes and :1 fails.
        if( !strText.startsWith(":") )
            return true;
        else
        {
            if( strText.startsWith("::"))
                return true;
            else
                return false;
        }
    }

  /**
    * @METHOD   : validEnd
    * @PURPOSE  : Valid End for IP ADDRESS
    * @param   : text - Input text
    */
    private boolean validEnd    ( String strText )
    {
        // The same rule applies at the end: 1:: passes and 1: fails.
        if( !strText.endsWith(":") )
            return true;
        else
        {
            if( strText.endsWith("::"))
                return true;
            else
                return false;
        }
    }


  /**
    * @METHOD   : checkIPV4
    * @PURPOSE  : Support for Embedded IPV4
    * @param   : text - Input text
    */
    private boolean checkIPV4   ( String strText )
    {
        // Embedded IPv4 is accepted only in the form :: followed by a dotted address, such as
        // ::192.168.0.1. Any other text containing dots fails.
        if( !strText.startsWith("::"))
           return false;
        else 
        {
            return validateIPV4(strText.substring(2));
        }
    }

   /**
    * @METHOD   : validateIPV6
    * @PURPOSE  : Validate an IPv6 address, including embedded IPv4 after "::"
    * @param   text - Input text
    */

    private boolean validateIPV6( String strIP )
    {
        // More than one :: is rejected before any other check runs.
        if( hasMultiple( strIP, "::" ) )
            return false;

        if( !validStart( strIP ))
            return false;
        if( !validEnd  ( strIP ))
            return false;
       
        // Any dot sends the address to the embedded IPv4 check, which decides the result on its
        // own.
        int nIndex = strIP.indexOf(".");
        if( nIndex != -1 )
        { // has dots
            // do the embedded IPv4 validation..
            return checkIPV4(strIP);
        } 

        // StringTokenizer skips empty tokens, so :: adds no token. ::1 yields one token, and
        // 1:2:3:4:5:6:7:8 yields eight.
        StringTokenizer ipToken = new StringTokenizer( strIP, ":");
        int nNumOneColonToken   = ipToken.countTokens();
        
        if( nNumOneColonToken > 8 || nNumOneColonToken < 1 )
            return false;

        // Fewer than eight groups are valid only when :: stands for the missing ones, so 1:2:3
        // fails while 1::3 passes.
        if( ( nNumOneColonToken < 8 ) && ( strIP.indexOf("::") == -1 ) )
            return false;

        int nValue;

        while( ipToken.hasMoreTokens() )
        {
            String strToken = ipToken.nextToken();
            strToken.trim();
            try 
            {
                 // Each group is parsed as hexadecimal and must lie between 0 and ffff, so a group
                 // such as 12345 or g1 fails.
                 nValue = Integer.parseInt( strToken, 16 ) ;
            }
            catch(NumberFormatException nfe)
            {
                 return false;
            }
            
            if( nValue >= 0  && nValue <= 0xffff )
            { // we continue.. everything is fine
            }
            else
            {  // fail here.. 
                return false;
            }
        } //while 
        return true;

    }

  /**
    * @METHOD   isBlankValue
    * @PURPOSE  Returns true if the text is blank and blank values are allowed
    * @param   text - Input text
    */
    private boolean isBlankValue( String text )
    {
        // Whitespace-only text counts as blank; when _bAllowBlankValue is false, nothing counts as
        // blank.
        if( (text.trim()).equals("") && _bAllowBlankValue == true  )
	       return true;
        else
           return false;    
    }
    
   /**
    * @METHOD   validateDate
    * @PURPOSE  To validate the data type  .ex: dd/mm/yyyy.hh:mm
    * @param   text - Input text
    */
    private boolean validateDate(String text)
    {
        // The text is passed through SortRow.convertDate and must then split on / into exactly
        // three parts: day, month and year.
        String strDate = SortRow.convertDate(text) ;
        StringTokenizer stDate = new StringTokenizer(strDate,"/");
        int day=0,mon=0,year=0;;
        try
        {
            if(stDate.countTokens() != 3)
                return false;
            day = new Integer(stDate.nextToken()).intValue(); 
        
            // the month may be given as a name or as a number
            String strMon = stDate.nextToken(); 
	        // A month longer than two characters is converted from a name by SortRow.getMonth; a
	        // shorter one is parsed as a number.
	        if( strMon.length() > 2 )
	        {    
		        mon = SortRow.getMonth(strMon);
	        }
            else
                 mon = new Integer(strMon).intValue();
          
	        year = new Integer(stDate.nextToken()).intValue();
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        // The day must be 1 to 31 and the month 1 to 12 before the per-month limit is checked,
        // which also keeps anDaysInMonth[mon - 1] in range.
        if(day < 1 ||  day > 31 || mon < 1 || mon> 12)      
            return false;

        int[] anDaysInMonth = {31,28,31,30,31,30,31,31,30,31,30,31};
       
        int nAdj = 0;

        // February gets one extra day in leap years, so 29/02/2000 passes and 29/02/2001 fails.
        if( mon == 2 && isLeapYear(year) )
           nAdj = 1;    
        if( day > anDaysInMonth[mon - 1] + nAdj)
            return false;     

            
        return true;
    }
   
   /**
    * @METHOD   : isLeapYear
    * @PURPOSE  : Returns true if its a leap year
    * @param   nYear : year to be tested
    */  

    private boolean isLeapYear( int nYear)
    {
        // Follows the Gregorian rule: a year divisible by 4 is a leap year, except centuries not
        // divisible by 400. 2000 and 2024 are leap years; 1900 is not.
        if( !( nYear % 4 == 0  ))
	        return false;
        if( ( nYear % 400 ) == 0 )
	        return true;
        if( ( nYear % 100 ) == 0 )
	        return false;

        return true;
    }
   
   /**
    * @METHOD   : validateIP
    * @PURPOSE  : Validate the IP value typed in by the user
    * @param   text : the text typed by the user
    */ 
   
    private boolean validateIP( String text, int version)
    {
        // IPV4 uses the same dot-and-range rules as validateIPV4, IPV6 goes to validateIPV6, and
        // any other version code is accepted.
        StringTokenizer ipToken = new StringTokenizer(text,".");
        
        if( version == IPV4 )
        {
            if( ipToken.countTokens() != 4)
            {
                return false;
            }
            else
            {
                while ( ipToken.hasMoreTokens() )
                {
                    try
                    {
                        int value = Integer.parseInt(ipToken.nextToken());
                        if( value < 0 || value > 255 )
                        {
                            return false;
                        }
                    }
                    catch(NumberFormatException ex)
                    {
                        return false;
                    }
                }//end of while        
            }
            return true;
        } 
        else if( version == IPV6 )
        {
            return validateIPV6( text );
        }
        return true;
    } // end of IP validate


   /**
    * @METHOD   : debug
    * @PURPOSE  : For Debugging.
    */ 
   
    public  void debug(String s)
    {
        // switch to turn on the debugging mode
        boolean debug = false;
        // The local switch is false, so nothing is printed unless it is changed here.
        if( debug )
        {
           System.out.println(s);
        }
    }
    
    public boolean handleCellClick( MouseEvent evt, int nCol, int nRow )
    {
        // Process it to find out what action is intended.

        String strCellText = "";
        // Cell text is read only for body cells; header clicks keep empty text and fall through to
        // the superclass.
        if( nRow > 0
            && nCol > 0 )
        {
            strCellText = getCellText( nCol, nRow );
        }
        
        // Header clicks (row 0) skip the enabled check. A click in a disabled row is swallowed by
        // returning false, and a body row must have a tag here.
        if( nRow != 0 )
        {
            RowTag rt = (RowTag)getRowTag( nRow );
            if( !rt.isRowEnabled() )
            {
                return false;
            }
        }
        
        // When the cell text contains <javascript:name(args)> after at least one other character,
        // the click calls that function instead of the normal click handling; 12 is the length of
        // <javascript:. Example: Edit<javascript:doIt('a', 3)> calls doIt with a and 3.
        int nIndex = strCellText.indexOf( "<javascript:" );
        if( nIndex > 0 )
        {
            if( extractJSFunctionCall( strCellText.substring( nIndex + 12 ) ) )
            {
                callJavaScript( _strJavascriptFunctionName, JSArgs );
                
                JSArgs = new String [1];
            }
            return false;
        }
        else 
        {
           return super.handleCellClick( evt, nCol, nRow );
        }
    }
    
    private boolean extractJSFunctionCall( String strStatement )
    {
        // The function name is everything before the first (, and the arguments lie between it and
        // the last ). Arguments are split on every comma, including commas inside quotes, and the
        // scratch array holds at most 15 of them.
        int nIndex              = strStatement.indexOf( "(" );
        int nLastIndex          = strStatement.lastIndexOf(")");
        _strJavascriptFunctionName     = strStatement.substring( 0, nIndex );
        
        String strArgs          = strStatement.substring( nIndex + 1, nLastIndex ).trim();
        
        int nNumArguments = 0;
        
        //First get the number of arguments
        nLastIndex = strArgs.indexOf( ',' );
        String [] astrArgs = new String[15];
        int nLoop = 0;
        while( nLastIndex  != -1 ) 
        {
            astrArgs[nLoop] = formatArgument( strArgs.substring( 0, nLastIndex).trim() );
            nNumArguments++;
            nLoop++;
            strArgs         = strArgs.substring( nLastIndex + 1 );
            nLastIndex      = strArgs.indexOf( ',' );
        }
        
        if( strArgs.length() > 0 )
        {
            astrArgs[nLoop] = formatArgument( strArgs.trim() );
            nNumArguments++;
        }
        
        // With no arguments, JSArgs is left as it was, so the call receives the previous array.
        if( nNumArguments > 0 )
        {    
            JSArgs = new String[nNumArguments];
        }
        
        for( nLoop = 0; nLoop < nNumArguments; nLoop++ )
        {
            JSArgs[nLoop] = astrArgs[nLoop];
        }
        return true;
    }
    
    /**
     * Returns the text between the first and last single quote. Unquoted text comes back as it is,
     * and a lone quote gives an empty string. Examples: 'abc' gives abc, 3 gives 3, and x'y'z
     * gives y.
     */
    private String formatArgument( String strArgument )
    {
        int nIndex = strArgument.indexOf( "'" );
        if( nIndex == -1 )
        {
            return strArgument;
        }
        
        int nLastIndex = strArgument.lastIndexOf( "'" );
        if( nLastIndex == -1 )
        {
            return strArgument;
        }
        if( nLastIndex == nIndex )
        {
            return "";
        }
        
        return strArgument.substring( nIndex + 1, nLastIndex );
    }        

    // The following boolean is set ONLY when waitForEditComplete() is called
    public boolean _bWaitObject = false;
    
    /**
     * Blocks the calling thread on this table's monitor until another thread calls notify or
     * notifyAll on it. _bWaitObject is true for the whole wait, so other code can tell that a
     * thread is waiting. An interrupt is printed and ends the wait.
     */
    public synchronized void waitForEditComplete()
    {
        _bWaitObject = true;
        
        try
        { 	
            wait(); 
        }
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
        _bWaitObject = false;
    }
        
    public void sortRows( int nCol, int nSortOrder )
    {
        // After sorting, the grid data, which must be a SortRow when it is set, has its skip-sort
        // flag cleared for later sorts.
        super.sortRows(nCol, nSortOrder);
        // reset skip sort back to false for further action
        SortRow sr = (SortRow)getGridData();
        if( sr != null )
        {
            sr.skipSort(false);
        }
    }
    
    public void markTableAsEditable()
    {
        _bEditableTable = true;
    }
    
    public void setSelectedRowTag( RowTag rt )
    {
        if( _rowSelectionHandler != null )
        {
            _rowSelectionHandler.setSelectedRowTag( rt );
        }    
    }
    
    /**
     * Must run after the selection mode is set. SINGLE gives the handler true, MULTIPLE gives it
     * false, and NO_SELECTION leaves the handler null.
     */
    public void createRowSelectionHandler()
    {
        if( _nSelectionType != NO_SELECTION )
        {
            _rowSelectionHandler = new RowSelectionHandler( (  _nSelectionType == SINGLE_SELECTION ) ?  true : false );    
        }
    }
    
    /**
     * Toggles the select-all state and applies it through setSelectionEx to every row that has a
     * tag, disabled rows included.
     */
    public void handleAllRowSelectionClick()
    {
        _bSelectAllState = !_bSelectAllState;
        int numRows = getNumRows();
        RowTag rowTag = null;
 
        for(int i = 1; i <= numRows; i++)
        {
            rowTag = (RowTag)getRowTag( i );
            if( rowTag != null)
            {
                rowTag.setSelectionEx( _bSelectAllState );
            }
        }
    } 
       
    public void relaySelectionChangeEvent( int nRow )
    {
        
        // In multiple mode, the select-all flag is recomputed as true only when every tagged row
        // is selected, and column 1 is then repainted.
        if( _nSelectionType == MULTIPLE_SELECTION && nRow != 0 )
        {
            int numRows = getNumRows();
            RowTag row = null;
            _bSelectAllState = true;
            
            for ( int i= 1; i<= numRows; i ++)
            {
                row = (RowTag)getRowTag( i );
                if ( row !=null && !row.isSelected() ) 
                { 
                    _bSelectAllState = false;
		            break;
                }  
            }
            repaintCol( 1 );
        }

        boolean bFireEvent = true;
        // Row 0 always fires the event; any other row fires it only when enabled, and that row
        // needs a tag.
        if( nRow != 0 )
        {
            RowTag rowTag = (RowTag)getRowTag( nRow );
            bFireEvent = rowTag.isRowEnabled();
        }
        if( bFireEvent )
        {
            JSArgs = new String[1];
            JSArgs[0] = String.valueOf(nRow);
            callJavaScript( _strOnSelectionChangeFunctionName, JSArgs );
        }
    }

    public void relayCellClickedEvent( int nRow, int nCol )
    {
        // Sends the row and then the column as strings, then resets JSArgs.
        JSArgs = new String[2];
        JSArgs[0]    = String.valueOf(nRow);
        JSArgs[1]    = String.valueOf(nCol);
        callJavaScript( _strOnCellClickedFunctionName, JSArgs );
	    JSArgs = new String[1];
    }
  
    public void relayCellDoubleClickedEvent( int nRow, int nCol )
    {
        JSArgs = new String[2];
        JSArgs[0]    = String.valueOf(nRow);
        JSArgs[1]    = String.valueOf(nCol);   
        callJavaScript( _strOnCellDoubleClickedFunctionName, JSArgs );
        JSArgs = new String[1];
    }

    public void relayColumnResizeEvent( int nCol )
    {
        JSArgs = new String[1];
        JSArgs[0] = String.valueOf(nCol);
        callJavaScript( _strOnResizeColumnFunctionName, JSArgs );
        JSArgs = new String[1];
    }
    
    public void relayAppletInitializeEvent()
    {
        // Passes null as the argument list, so the JavaScript function receives no arguments.
        callJavaScript( _strOnAppletInitializeFunctionName, null );
    }

    /**
     * Asks the page whether editing may start. A missing function, a null reply or a non-numeric
     * reply counts as 1 and allows the edit. 0 or a negative number, such as -1, blocks it, and
     * since replies are truncated, 0.5 also blocks it.
     */
    public boolean relayPreStartEditEvent(int nRow, int nCol, String strKey)
    {
        JSArgs = new String[3];
        JSArgs[0] = String.valueOf(nRow);
        JSArgs[1] = String.valueOf(nCol);
        JSArgs[2] = strKey;
        Object obj=callJavaScript( _strPreStartEditFunctionName, JSArgs );
        JSArgs = new String[1];
        int nRetValue = 1;
        try
        {
            if( null != obj )
            {
                Double number = Double.valueOf( obj.toString() );
                nRetValue = number.intValue();
            }
            else
            {
                nRetValue = 1;
            }
            
        } catch (NumberFormatException ex) 
        {
            nRetValue = 1;
        } 
        
        return nRetValue > 0;
    }
    
    /**
     * Switches submitSelectionToJS to full-row output for selected rows.
     */
    public void returnCompleteRow()
    {
        _bReturnCompleteRow = true;
    }
    
    /**
     * Returns null when the row has no tag.
     */
    public String getKey( int nRow )
    {
        RowTag rowTag = (RowTag)getRowTag( nRow );
        if( rowTag == null )
        {
            return null;
        }
        return rowTag.getKey();
    }
    
    /**
     * Returns 1 for selected, 0 for not selected and -1 when the row has no tag. isEdited and
     * isEnabled follow the same scheme, giving the page numeric answers.
     */
    public int isSelected( int nRow )
    {
        RowTag rowTag = (RowTag)getRowTag( nRow );
        if( rowTag == null )
        {
            return -1;
        }
        return ( rowTag.isSelected() ) ? 1 : 0;
    }
    
    public int isEdited( int nRow )
    {
        RowTag rowTag = (RowTag)getRowTag( nRow );
        if( rowTag == null )
        {
            return -1;
        }
        return ( rowTag.isEdited() ) ? 1 : 0;
    }
    
    public int isEnabled( int nRow )
    {
        RowTag rowTag = (RowTag)getRowTag( nRow );
        if( rowTag == null )
        {
            return -1;
        }
        return ( rowTag.isRowEnabled() ) ? 1 : 0;
    }
}
