/*
 * Draws a SelectorValue cell as its text in a label, plus a menu button built from the value's
 * _menuBtn when the renderer is created as editable, all inside one panel that is cleared and
 * refilled for every cell painted. Besides colors and a label width fixed from the value's sample
 * string, it picks the cell's tooltip: a per-row text from the column's ColumnBD if there is one,
 * otherwise the full text only when the column is too narrow to show it. The enabled flag, which
 * UIDJTable.setEnabled sets on this renderer, is copied onto the label and button on every paint.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.SelectorValue;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.components.MenuButton;
import com.cisco.nm.uid.engine.components.MenuButtonBuilder;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class SelectorCellRenderer extends DefaultTableCellRenderer
{
    /**
     * Fixed at construction; true adds a menu button to every rendered cell, false shows the text
     * alone.
     */
    boolean         _isCellEditable;
    private JLabel 	   _textComponent = new JLabel();
    /**
     * Rebuilt per cell when editable; otherwise this initial button is never added to the panel
     * but still receives selection colors and the enabled flag.
     */
    private MenuButton 	   _menuBtn       = new MenuButton(true);
    String                 gbc            = null;
    /**
     * Shared by every cell this renderer paints, so each call must rebuild its contents.
     */
    JPanel	           pnl            = new JPanel();
    GBC                    constraints    = null;

    public SelectorCellRenderer (boolean isCellEditable)
    {
        this._isCellEditable = isCellEditable;

        pnl.setLayout (new GridBagLayout());

        /* leave one pixel of space on the left of the cell */
        Border border = pnl.getBorder();

        // The one-pixel empty border goes outside any border the panel already has.
        if (border == null) {
            border = BorderFactory.createEmptyBorder(0, 1, 0, 0);
        } else {
            Border emptyBorder = BorderFactory.createEmptyBorder(0, 1, 0, 0);
	    border = BorderFactory.createCompoundBorder(emptyBorder, border);
	}

	pnl.setBorder(border);

        Engine.setDefaultBackground (pnl);
    }



    public Component getTableCellRendererComponent
                                        ( JTable table,
  					  Object value,
					  boolean isSelected,
					  boolean hasFocus,
					  int     row,
					  int     col)
    {
        String gbc = null;
        // Reset first; later branches set it again only when there is text to show.
        pnl.setToolTipText (null);

        if (value == null) {
            // A null value paints the renderer's own label instead of the panel.
            return this;
        }

	pnl.removeAll(); // to avoid adding the button twice
        gbc = "x=0,y=0,gw=1,gh=1,wx=1,wy=0,f=b";
	constraints = new GBC(gbc);
        pnl.add(_textComponent, constraints);

	SelectorValue   selVal    = (SelectorValue)value;
	MenuButtonBuilder menuBtnBuilder = null;
        
        if (selVal != null) {
            _textComponent.setText(selVal._selValue);

            // A fresh button per cell, since each value may describe a different menu.
            if (_isCellEditable) {
                menuBtnBuilder = new MenuButtonBuilder(selVal._menuBtn, true);
                _menuBtn = (MenuButton)menuBtnBuilder.createComponent();

                Dimension minSize = _menuBtn.getMinimumSize();
                // Keeps the built button's minimum width and sets a 16-pixel minimum height.
                _menuBtn.setMinimumSize (new Dimension (minSize.width, 16));

                if (Engine.isUnix)
                    _menuBtn.setBorder (BorderFactory.createEtchedBorder());

                _menuBtn.setMargin (new Insets(2, 2, 2, 2));

                gbc = "x=1,y=0,gw=1,gh=1,a=nw,wx=0,wy=0,f=n";
		constraints = new GBC(gbc);
                pnl.add (_menuBtn, constraints);
            }
	}
		
	// The view column is converted to a model index so the right ColumnBD is found after columns
	// are reordered; rows past the end of its tooltip vector get no tooltip, so with three
	// tooltips row 5 falls through to the clipping check.
	DlgTableModel  tableModel = (DlgTableModel)table.getModel();
	ColumnBD       columnBD = tableModel.getColumnBD
					(tableModel._tableBD._columngroup, table.convertColumnIndexToModel(col));
	String         toolTip = null;

	if (columnBD._toolTipVec.size() > row)
	    toolTip = (String)columnBD._toolTipVec.elementAt (row);

	// View index here, because the visible column width decides whether the text is clipped.
	TableColumn tableColumn = table.getColumnModel().getColumn(col);

	// A per-row tooltip wins; without one, setLabelToolTip shows the full text only if it does not
	// fit.
	if (selVal != null) {
	    if (toolTip == null){
		setLabelToolTip (_textComponent, tableColumn.getWidth());
	    } else {
		pnl.setToolTipText (toolTip);
	    }
	} else {
	    pnl.setToolTipText (null);
	}

        // Only the selected branch colors the button; when unselected it keeps the colors it was
        // built with.
        if (isSelected){
            _textComponent.setForeground (table.getSelectionForeground());
            _textComponent.setBackground (table.getSelectionBackground());
            pnl.setForeground (table.getSelectionForeground());
            pnl.setBackground (table.getSelectionBackground());

	    if (_menuBtn != null) {
	        _menuBtn.setForeground (table.getSelectionForeground());
	        _menuBtn.setBackground (table.getSelectionBackground());
	    }

        } else {
            _textComponent.setForeground (table.getForeground());
            _textComponent.setBackground (table.getBackground());
	    pnl.setForeground (table.getForeground());
	    pnl.setBackground (table.getBackground());
        }

        // Set text field size ...
        FontMetrics fontMetrics =
                _textComponent.getFontMetrics (_textComponent.getFont());
        // Label width is fixed for preferred, minimum and maximum alike: 100 pixels without a
        // sample string, otherwise its measured width plus 10, so a 50-pixel sample gives 60.
        Dimension size =
                _textComponent.getPreferredSize();
        size.width = (selVal._sampleString == null) ? 100 :
                 fontMetrics.stringWidth(selVal._sampleString) + 10;
        _textComponent.setPreferredSize (size);
        _textComponent.setMinimumSize(size);
        _textComponent.setMaximumSize (size);

	// Both parts follow this renderer's enabled flag, which UIDJTable.setEnabled toggles.
	boolean enabled = this.isEnabled();
	if (_menuBtn != null)
	    _menuBtn.setEnabled (enabled);

	_textComponent.setEnabled (enabled);
	
	// The constraint object is dropped once the panel has been filled.
	constraints = null;

        return pnl;
    }


    /**
     *  Set the "toolTip" text of this renderer.  If the label is too
     *  small to display the text the label is given, then the "toolTip"
     *  text is used.  Otherwise, the tool tip is turned off by setting
     *  the value to null.
     */
    private void setLabelToolTip (JLabel label, int width)
    {
        // Measured against the whole column width passed in and the label's current height, and
        // the result goes on the panel, not the label.
        String text = label.getText();
        Icon icon = label.isEnabled() ? label.getIcon() : label.getDisabledIcon();

        // With neither text nor icon, the panel's tooltip is left as the caller set it.
        if((icon == null) && (text == null))
		return;

	Rectangle paintIconR = new Rectangle();
	Rectangle paintTextR = new Rectangle();
	Rectangle paintViewR = new Rectangle();
	Insets    paintViewInsets = new Insets(0, 0, 0, 0);

	paintViewInsets = label.getInsets(paintViewInsets);
	paintViewR.x = paintViewInsets.left;
	paintViewR.y = paintViewInsets.top;
	paintViewR.width = width - (paintViewInsets.left +
				    paintViewInsets.right);
	paintViewR.height = label.getHeight() - (paintViewInsets.top +
				     paintViewInsets.bottom);

	FontMetrics fontMetrics =
		label.getFontMetrics(label.getFont());
	// Without font metrics nothing can be measured; here the label's tooltip is cleared, not the
	// panel's.
	if (fontMetrics == null) {
          label.setToolTipText (null);
	        return;
	}

	// Lays the label out in the given width and returns the text as it would be drawn, shortened
	// with an ellipsis when it does not fit.
	String clippedText = SwingUtilities.layoutCompoundLabel
	    (label,
	     fontMetrics,
	     text,
	     icon,
	     label.getVerticalAlignment(),
	     label.getHorizontalAlignment(),
	     label.getVerticalTextPosition(),
	     label.getHorizontalTextPosition(),
	     paintViewR,
	     paintIconR,
	     paintTextR,
	     label.getIconTextGap());

        // Any difference means the text was cut: a 200-pixel text in an 80-pixel column comes back
        // shortened, so the panel gets the full text as its tooltip.
        if (!text.equals(clippedText)) {
            pnl.setToolTipText (text);
        } else {
          pnl.setToolTipText (null);
        }
    }

} // class SelectorCellRenderer
