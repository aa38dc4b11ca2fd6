package com.cisco.nm.dcm.app.me.library.guiobj.table;

import com.cisco.nm.dcm.app.me.library.guiobj.control.ColorCell;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The simple implementation of table cell renderer to set grid border and
 * striped rows background color.
 */
public class ITableCellRenderer extends DefaultTableCellRenderer {
  static final long serialVersionUID = 20050620123451L;

  /**
   * Cell states worked out in gridCellComponent; the order of checks there decides which one wins.
   */
  public static byte ROWNOTSELECTED = 0;
  public static byte ROWHEADERSELECTED = 1;
  public static byte ROWEDITED = 2;
  public static byte CELLSELECTED = 3;
  public static byte CELLEDITED = 4;
  public static byte ROWSELECTED = 5;

  boolean isBordered = true;
  boolean isWrapText = false;
  boolean hasRowHeader = true;
  ImageIcon vectorBtn = new ImageIcon(Util.getResourceName("images", "vectorBtn.gif"));
  ImageIcon rowEdited = new ImageIcon(Util.getResourceName("images", "rowEdited.gif"));
  /**
   * 0 picks the grid style and 1 the striped style; any other value leaves the renderer unchanged
   * from the last cell.
   */
  int rowStyle = 0; 
  Color stripeColor1 = SystemColor.info; 
  Color stripeColor2 = new Color(234, 240, 248);
  JCheckBox checkBox = new JCheckBox();
  Color clrROBkgnd = SystemColor.control;
  Color clrROFrgnd = Color.black;
      
  /**
   * Enable or disable the border.
   * @param enable the flag to enable or disable the border.
   */
  public void setEnableBorder (boolean enable) {
    isBordered = enable;
  }

  /**
   * Enable or disable wrap text in table cell.
   * @param wrap the flag to enable or disable wrapping text.
   */
  public void setWrapText (boolean wrap) {
    isWrapText = wrap;
    setVerticalAlignment(wrap ? JLabel.TOP : JLabel.CENTER);
  }
  
  /**
   * Set the editing row icon.
   * @param table - the ITable object to modify.
   * @return true - if the icon was changed
   */
  public boolean setEditingIcon (ITable table, int row) {
    // Returns false without side effects when the edited-row icon is already set, so the current
    // editing row is not reset again.
    if( getIcon()!=null && rowEdited.equals(getIcon()) ) return false;
    setIcon(rowEdited);
    table.setCurrentEditingRow(row);
    return true;
  }
    
  /**
   * Overwrites Table Cell Render Component
   */
  public Component getTableCellRendererComponent(JTable theTable,
                                                 Object     value,
                                                 boolean    isSelected,
                                                 boolean    hasFocus,
                                                 int        row,
                                                 int        col) {
      // Component cell values draw themselves; only the pane they show changes with selection.
      if(value instanceof ColorCell){
          ColorCell colorCell = (ColorCell)value;
          colorCell.setCurrentCellPane(isSelected? 
                  ColorCell.COMBOCELL: ColorCell.TEXTCELL);
          return (Component)value;
      }
      
      if(value instanceof Boolean){
          checkBox.setSelected(((Boolean)value).booleanValue());
          checkBox.setHorizontalAlignment(SwingConstants.CENTER);
          // Casts assume the table is an ITable with an ITableModel; any other table throws
          // ClassCastException.
          ITable table = (ITable)theTable;
          ITableModel tModel = (ITableModel)table.getModel();
  	      // A focused editable checkbox cell is marked as the editing cell so a click toggles it
  	      // directly.
  	      if(hasFocus && tModel.isCellEditable(row, col)) {
            theTable.setEditingRow(row);
            theTable.setEditingColumn(col);
  	      }
          return checkBox;
      }

      if(value instanceof DateCell){
          DateCell dateCell = (DateCell)value;
          dateCell.setCurrentCellPane(isSelected? 
                  DateCell.TEXTFLDCELL: DateCell.TEXTCELL);
          return (Component)value;
      }

      if(rowStyle == 0) {
        gridCellComponent (theTable, value, isSelected, hasFocus, row, col);
      } else if(rowStyle == 1) {
        stripeCellComponent (theTable, value, isSelected, hasFocus, row, col);
      }
      return this;
  }
  
  void gridCellComponent (JTable theTable, Object str,boolean isSelected,
                          boolean hasFocus, int row,int col)
  {
    ITable table = (ITable)theTable;
    ITableModel tModel = (ITableModel)table.getModel();
    // just get the attribute story of this cell from the model
    // supported attr == 
    //  "h"=> row is a master header row (e.g. row 5 is a master for row 6). 
    //  "t"=> just a simple header row style. Row is never editable.
    //  ""=> a regular selectable row with header row "strong".
    //  "r"=> this is a read-only style cell (must override getEdit in
    //        ITableModel to make right).
    //  "k"=> this is the weird case when a row is sharing a header row.
    //        First cell of row is a header, user selectable. 
    //        Other regular cells are also selectable, but not editable.
    //  "rb"=>this is a read-only style cell which pops up a Details
    //        dialog on left mouse-single-click.
    //  "b"=> gui button style cell which pops up a dialog on lft-mouse-click.
    //  "p"=> this style displays each cell's text as a "secret" password.
    //        Editable; note "p" effects only the display. The true cell value
    //        can be set or get with getValueAt and setValueAt.
    //        It's also not compitable with cell wrapping. Override at will...
    String attr = tModel.getCellAttribute (row, col);
    String text = str==null? "": str.toString();
    int editRow = table.getEditingRow();
    int editCol = table.getEditingColumn();
    int selRow = table.getSelectedRow();
    int selCol = table.getSelectedColumn();
    byte cellState=0;
    Color bkClr, fgClr;
    Border border;
            
    // While the row height is being adjusted, every cell draws as unselected.
    if (theTable instanceof ITable && ((ITable)theTable).isAdjustingHeight()) {
      isSelected = false;
      cellState = ROWNOTSELECTED; 
    } else if ((row==selRow) && (selCol==0)) {
      cellState = ROWHEADERSELECTED;
    } else if ((row==editRow) && (col==editCol)){
      cellState = CELLEDITED;
    } else if ((row==editRow) || (row==table.getCurrentEditingRow())) {
      cellState = ROWEDITED;
    } else if ((row==selRow) && (col==selCol)){
      cellState = CELLSELECTED;
    } else if ( (row==selRow) || isSelected) {
      cellState = ROWSELECTED;
    } else {
      cellState = ROWNOTSELECTED; 
    }
            
    // take care of colors and borders
    if ("h".equals(attr) || "t".equals(attr)) {
      //just this column should be header color if cellState is ROWHEADERSELECTED
      if ((cellState == ROWHEADERSELECTED) && (col != 0)) {
        bkClr = Color.black ;
        fgClr = table.getSelectionForeground();
      } else {
        bkClr = table.getTableHeader().getBackground() ;
        fgClr = table.getTableHeader().getForeground();
      }
      border = UIManager.getBorder("TableHeader.cellBorder");
      if ("t".equals(attr)) {
        text = "";
        if (cellState == ROWEDITED) {
          setEditingIcon (table, row);
          // The first edit marks a row modified, but a row still in state new keeps that state.
          if (!tModel.getRowState (row).equals("new")) {
            tModel.setRowState (row, "modified");
          }
        }
        else if (cellState == ROWNOTSELECTED) {
          setIcon (null);
        }
        else {
          setIcon (Util.iconSelected);
        }
      }
    } else {
      // Editable-style cells: white background, with a thick border on the selected or edited
      // cell.
      if (table.isEnabled() && !"r".equals(attr) && !"rb".equals(attr) 
                                                 && !"k".equals(attr)) {
        if (cellState == ROWHEADERSELECTED) { //user selectable header
          bkClr = table.getSelectionBackground();
          fgClr = table.getSelectionForeground();
        } else {
          bkClr = Color.white ;
          fgClr = Color.black;
        }
        if (cellState == CELLEDITED || cellState == CELLSELECTED) {
          border = BorderFactory.createLineBorder (Color.darkGray, 2);
        } else {
          border = BorderFactory.createEmptyBorder();
        }
      } else {
        // Read-only, detail and shared-header cells use the control colour, and the selection
        // colour when the row header is selected.
        if (cellState == ROWHEADERSELECTED || (!table.isEnabled() && isSelected)) {
          bkClr = table.getSelectionBackground();
          fgClr = table.getSelectionForeground();
        } else if ("r".equals(attr)) { 
          bkClr = clrROBkgnd;
          fgClr = clrROFrgnd;
        } else {
          bkClr = SystemColor.control;
          fgClr = Color.black; 
        }
        if (cellState == CELLSELECTED) { //a user selected cell
          border = BorderFactory.createLineBorder (Color.darkGray, 1);
        } 
        else {
          border = BorderFactory.createEmptyBorder();
        }
      }
    }
    
    // Button-style cells always show More... and the icon in place of the value.
    if ("b".equals(attr) || "rb".equals(attr)) {
      text = "More...";
      setIcon (Util.iconMore);
      setHorizontalAlignment (JLabel.CENTER);
    } else if (getHorizontalAlignment() == JLabel.CENTER) {
      // Undoes a button cell's centring and icon; an alignment a caller set, such as the row
      // header's RIGHT, stays.
      setHorizontalAlignment (JLabel.LEADING);
      if (!"t".equals(attr)) {
        setIcon (null);
      }
    }
    
    if ("p".equals(attr)) {
      // Shows one asterisk for each character, so a value of length 5 shows as *****.
      text = StringUtil.padString ("", '*', text==null ? 0 : text.length());
      setFont (table.getFont());
      setForeground(fgClr);
    } else if (isWrapText && text!=null && text.length()>0) {
      // Wrapped text goes through HTML with the foreground as six hex digits; the mask drops the
      // alpha, so white gives ffffff. Leading zeros are padded, so pure blue gives 0000ff.
      text = "<html><font face=\"Arial\" size=-1 color=\"#"
             + String.format("%06x", fgClr.getRGB()&0xffffff) + "\">" + text
             + "</font>";
    } else {            
      setFont (table.getFont());
      setForeground(fgClr);
    }
    setBackground(bkClr);
    setBorder (border);
    setText(text);
  }
  
  void stripeCellComponent (JTable theTable, Object str,boolean isSelected,
                            boolean hasFocus, int row,int col)
  {
    ITable table = (ITable)theTable;
    String attr = ((ITableModel)table.getModel()).getCellAttribute(row,col);
    Color bkClr, fgClr;
    
    if ( table.getSelectedRow()==row && !"t".equals(attr)) {
      bkClr = table.getSelectionBackground();
      fgClr = table.getSelectionForeground();
    } else if(col==0 && hasRowHeader) {
      bkClr = table.getTableHeader().getBackground() ;
      fgClr = table.getTableHeader().getForeground();
    } else {
      // Even rows get stripeColor1 and odd rows stripeColor2.
      bkClr = (row%2==0)? stripeColor1 : stripeColor2;
      fgClr = table.getForeground();
    }
    setFont(table.getFont());
    // Non-String values show their string form, and null shows empty text.
    if (str instanceof String) {
      setText((String)str);
    } else {
      setText(str==null ? "" : str.toString());
    }
    setBackground(bkClr);
    setForeground(fgClr);
  }
  
  /**
   * Class constructor. Create a default table cell renderer.
   */
  public ITableCellRenderer (boolean isBordered)
  {
    this.isBordered = isBordered;
    setOpaque(true);
  }

}
