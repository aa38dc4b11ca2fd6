import CoffeeTable.Grid.GridAttributes;
import CoffeeTable.Grid.GridEvent;
import CoffeeTable.Grid.GridListener;
import CoffeeTable.Grid.GridPanel;

import java.awt.Component;
import java.awt.Font;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Class Description: Listens for grid events and updates the row accordingly.
 *
 * 		Grid Events supported:
 * 			1. selection change
 * 			2. Sort column
 * 			3. key of the cell being edited
 */
public class TableActionListener implements GridListener, MouseListener, KeyListener
{
	ScrollableTable grid;
	int selectionColNumber = 1;
	int selectionColWidth = 17;

	/**
	 * Constructor
	 *
	 * @param grid grid to listen events.
	 **/
	public TableActionListener (ScrollableTable grid)
	{
		this.grid = grid;
	}

	/**
	 * Setup selection column information.
	 *
	 * @param nNumber selection number
	 * @param nSelectionColWidth selection width
	 **/
	public void setSelectionColInfo (int nNumber, int nSelectionColWidth)
	{
		selectionColNumber = nNumber;
		selectionColWidth = nSelectionColWidth;
	}

	/**
	 * Handles the grid resize column event.
	 *
	 * @param e grid event.
	 **/
	 public void gridResizeCol (GridEvent e)
	 {
		grid.setEvent (0);
		int col =e.getCol();

		/**
		 * Keep the selection column from growing past its fixed width.
		 **/
		if (col == selectionColNumber && grid.getSelectionType()!=0
			&& ((GridPanel)grid).getColWidth(selectionColNumber) > selectionColWidth)
		{
		    ((GridPanel)grid).setColWidth(selectionColNumber, selectionColWidth, true, true);
		}

		((GridPanel)grid).setAutoResizeColumns(false);

		int nFirstColumn = -1;

		/**
		 *  If selection is enabled, the first column is a selection column,
		 *  so the reported column number is shifted down by one.
		 */
		if (grid.getSelectionType()!=0)
		{
			col--;
			nFirstColumn = 1;
		}
		else
		{
			nFirstColumn = 0;
		}

		// After the shift, 0 is the selection column itself or a header position, and neither is
		// relayed as a column resize.
		if (col != 0)
		    grid.relayColumnResizeEvent(col);
	 }

	String _oldValue = null;
	/**
	 * Handles the grid cancel edit event.
	 *
	 * @param e grid event.
	 **/
	  public void gridCancelEdit(GridEvent e)
	  {
		  grid.setEvent (20);

		grid._bPasswordEditMode = false;

		// Threads waiting on the grid are woken only when the grid reports that one is waiting;
		// the caller must hold the grid's monitor, otherwise notifyAll throws.
		if (grid._bWaitObject)
		{
		    grid.notifyAll();
		}
	}

	/**
	 * Handles the grid click event.
	 *
	 * @param e grid event.
	 **/
	public void gridCellsClicked(GridEvent e)
	{
		grid.setEvent(20);

		int nCol = e.getCol();
		int nRow = e.getRow();

		// With selection enabled, column 1 is the selection column; clicks there toggle selection
		// and never reach the cell-click relay.
		if (grid.getSelectionType()!=0 && nCol == 1 )
		{
		    nRow = e.getRow();
		    int nCurrentSelection = 0;
		    int nNewSelection = 0;

		    // Row 0 is the header row; a data row toggles one selection, while a header click
		    // selects all rows, and only when the selection type is 2.
		    if (nRow > 0)
		    {
			nCurrentSelection = grid.isSelected (nRow);

			grid.handleClick (nRow);
			grid.submitSelectionToJS();

			nNewSelection = grid.isSelected (nRow);
			((GridPanel)grid).repaintCol(1);
		    }

		    else if (grid.getSelectionType() == 2)
		    {
			grid.handleAllRowSelectionClick();
			grid.submitSelectionToJS();
			((GridPanel)grid).repaintCol(1);

			// After a select-all the selection is taken as changed, so the event is relayed with
			// row 0.
			nNewSelection = 1;
		    }

		    // The selection change is relayed only when the state actually differed, so repeated
		    // clicks to the same state stay silent.
		    if (nCurrentSelection != nNewSelection)
			grid.relaySelectionChangeEvent (nRow);

		    return;
		}

		/**
		 * If selection is enabled, the first column is a selection column,
		 * so the reported column number is shifted down by one.
		 */
		if (grid.getSelectionType()!=0) nCol--;

		// Header clicks outside the selection column are not relayed as cell clicks.
		if (nRow > 0)
		    grid.relayCellClickedEvent(nRow, nCol);
	}

	public void gridCellsReleased (GridEvent e)
	{
		grid.setEvent(20);
	}

	public void gridCommitEdit (GridEvent e)
	{
		grid.setEvent (20);

		grid._bPasswordEditMode = false;
                String newText ;
		// The row tag is taken by the raw event row while the cell type is indexed by the raw
		// column, without the selection column shift used elsewhere.
		RowTag rowTag = (RowTag) ((GridPanel)grid).getRowTag(e.getRow());

		int row = e.getRow();
		int col = e.getCol();

		// Password cells keep their real value in the hidden text
                if (grid._colCellType[col] == 7)
		   { newText = ((GridPanel)grid).getHiddenCellText (col, row).trim();
		  }
		else
		   { newText = ((GridPanel)grid).getCellText (col, row).trim();
		   }

		// _oldValue is set only by gridStartEdit, so a commit that arrives without a preceding
		// start edit throws a NullPointerException here.
		if(!_oldValue.equals(newText))
		{
			// Only an actual change of the trimmed text marks the row edited, clears the sort
			// column and bolds the cell; re-committing the same value leaves all of these alone.
			rowTag.setEdit (e.getCol());
			((GridPanel)grid).setSortColumn(0);
			grid.setCurrentSortCol (0);
			GridAttributes ga = grid.getCellAttributes(e.getCol(),e.getRow());
			Font gaFont=ga.getFont();
			// The attributes are cloned before the bold font is set, so other cells sharing the
			// returned object keep their font.
			ga=(GridAttributes)ga.clone();
			ga.setFont(new Font(gaFont.getName(), Font.BOLD,gaFont.getSize()));
			((GridPanel)grid).setCellAttributes(e.getCol(),e.getRow(),ga,true);
			grid.submitSelectionToJS();
		}

		if (grid._bWaitObject)
		{
		    grid.notifyAll();
		}
	}

	public void gridDoubleClicked (GridEvent e)
	{
		grid.setEvent (20);
	}

	public void gridResizeRow (GridEvent e)
	{
		grid.setEvent (20);
	}

	public void gridSelChanged (GridEvent e)
	{
		grid.setEvent (20);
	}

	/**
	 * Handles a grid event when a column is being sorted.
	 *
	 * @param evt grid event
	 **/
	  public void gridSortColumn (GridEvent evt)
	  {
		  grid.setEvent (1);
		  int col = evt.getCol();

		  // Custom-sorted columns hand sorting to the page script, passing "sort" and
		  // "table:header" and skipping the local sort bookkeeping.
		  if ( ((SortRow)((GridPanel)grid).getGridData()).colSortType[col].equalsIgnoreCase("custom"))
		  {
			String[] param = new String[2];
			param[0] = "sort";
			param[1] = grid._strTableName + ":" + new String (((GridPanel) grid).getColHeaderText(col));

			grid.callJavaScript (grid.sortFunctionName, param);
			return;
		  }

		  int oldCol = grid.getCurrentSortCol ();
		  grid.setCurrentSortCol (col);

		  ((GridPanel)grid).setColHeaderText(col, ((GridPanel)grid).getColHeaderText(col)+"");

		  // The previous sort column's header is rewritten too, so both headers refresh; 0 means
		  // no earlier sort column.
		  if (oldCol > 0 && oldCol != col)
			  ((GridPanel)grid).setColHeaderText(oldCol, ((GridPanel)grid).getColHeaderText(oldCol)+"");

	  }

	/**
	 * Handles the grid start edit event.
	 *
	 * @param e GridEvent
	 **/
	  public void gridStartEdit (GridEvent e)
	  {
		  // Reset first so a vetoed or non-password edit never leaves the clear-on-first-input
		  // behaviour armed from a previous cell.
		  _bFirstTimeEdit = false;
		grid.setEvent (20);

		int row = e.getRow();
		int col = e.getCol();

		RowTag rowTag = (RowTag) ((GridPanel)grid).getRowTag(row);
		String strKey = "";

		if (rowTag!= null)
		{
		    strKey = rowTag.getKey();
		}

		/**
		 * If selection is enabled, the first column is a selection column,
		 * so the column number is shifted down by one.
		 **/
		int nCol = col;
		if (grid.getSelectionType()!=0) nCol = col - 1;

		boolean bReturn = true;
		/**
		 * The 'preStartEdit' event is called before the cell in the table is
		 * editable and gives the code an opportunity to cancel permission
		 * to edit the cell.
		 */
		bReturn = grid.relayPreStartEditEvent (row, nCol, strKey);
		if (!bReturn)
		{
		    ((GridPanel) grid).endEdit(false);
		    return;
		}

		grid._bPasswordEditMode = false;

		// Password cells: the editor text is cleared on the first click or key press

            if (grid._colCellType[col] == 7)
            { 	
	          _oldValue =  ((GridPanel)grid).getHiddenCellText (col, row).trim();
                  grid._bPasswordEditMode = true;
                  // The flag arms the first click or key press in the editor to clear the shown
                  // text, so the user types a fresh password rather than editing the masked one.
                  _bFirstTimeEdit = true;
                  Component editor = ((GridPanel)grid).getEditor();
                  if(editor != null)
                  {
                  	// Listeners are added on every password edit start; if the same editor
                  	// instance is reused, it collects one extra registration each time.
                  	editor.addMouseListener(this);
			editor.addKeyListener(this);
                  }
                 // Password cells return here, having already stored their old value from the
                 // hidden text.
                 return;
            }
            else 
               {_oldValue = ((GridPanel)grid).getCellText(col,row).trim();}    
	  }
	
           public void mouseClicked (MouseEvent e)
           {
		TextField editor = (TextField)e.getComponent();
		// Only the first input after a password edit begins clears the text; the flag is cleared
		// at once so later input is kept.
		if(editor != null && _bFirstTimeEdit)
		{
			editor.setText("");
			_bFirstTimeEdit = false;
		}
           }
           public void mousePressed(MouseEvent e)
           {
           	TextField editor = (TextField)e.getComponent();
		if(editor != null && _bFirstTimeEdit)
		   { editor.setText("");
		     _bFirstTimeEdit = false;
		    }
           }
           public void mouseReleased(MouseEvent e)
           {
           }
           public void mouseEntered(MouseEvent e)
           {
           }
           
           public void mouseExited(MouseEvent e)
           {
           }	
         
           public void keyTyped(KeyEvent e)
           {
           }

            public void keyPressed(KeyEvent e)
           {
           	TextField editor = (TextField) e.getComponent();
		if(editor != null && _bFirstTimeEdit)
		  {editor.setText("");
		   _bFirstTimeEdit= false;
		  }
		
           }
       
	    public void keyReleased(KeyEvent e)
	   {
	   }
	 
	boolean _bFirstTimeEdit = false;
}
