/*
 * Starts from the default list cell look, then styles each row from the ListElem at the same index
 * in the ListBD's value list. That element can set foreground, background and bold font, and
 * receives the selection flag.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ListBD;
import com.cisco.nm.uid.base.ListElem;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

class MyListCellRenderer extends DefaultListCellRenderer
{
  private ListBD _listBD;

  public MyListCellRenderer(ListBD listBD)
  {
      _listBD = listBD;
  }

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
      boolean cellHasFocus)
    {
     Component c = super.getListCellRendererComponent(list, value, index, isSelected,
        cellHasFocus);
     // Rows without a matching element keep the default look.
     if (_listBD != null && _listBD._value != null && _listBD._value.size() > index) {
        ListElem elem = (ListElem)_listBD._value.get(index);
        if (elem != null) {
            if (elem._color != null) {
                c.setForeground(elem._color);
            }
           if (isSelected) {
             // Only ever sets the element's flag to true; this renderer never clears it.
             elem._isSelected = isSelected;
             // set the background color when selected
             c.setBackground(list.getSelectionBackground());
           } else {
             // The element's background applies only to unselected rows, so selection colour
             // always wins.
             if (elem._bgColor != null) {
               c.setBackground(elem._bgColor);
             }
           }
           if (elem._isBold) {
            Font font = c.getFont();
            if (font != null){
                // Bold keeps the current font family and size; serif 12 is used when the component
                // has no font.
                c.setFont( new Font(font.getName(),
                                    Font.BOLD,
                                    font.getSize()) );
            }
            else{
                c.setFont( new Font("serif", Font.BOLD, 12 ) );
            }
           }
        }
     }
     return c;
    }
}
