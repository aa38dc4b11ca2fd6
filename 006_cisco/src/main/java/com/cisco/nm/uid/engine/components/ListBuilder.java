/*
 * Builds a Swing JList from a ListBD descriptor and keeps the two in step. The panel variant
 * reuses the no-arg builder, then adds the list to the parent with grid constraints taken from the
 * descriptor's layout constraints. A selection listener copies the list's selection back into each
 * element's _isSelected flag and then calls the descriptor's g$onSelect hook. loadData works the
 * other way, pushing element reprs and a flagged selection into the list; it runs at creation, on
 * a type 101 event and on refresh. Most accessors use _list without a null check, so they need
 * createComponent to have run first.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.ListBD;
import com.cisco.nm.uid.base.ListElem;
import com.cisco.nm.uid.base.ListEvent;
import com.cisco.nm.uid.base.UIDEvent;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListBuilder extends ComponentBuilder
{
    private ListBD _listBD;
    JList _list;

    public ListBuilder() {
	this(null);
    }

    public ListBuilder(ListBD listBD) {

        _listBD = listBD;
    }
    
    /**
     * Returns null when there is no descriptor; otherwise it returns the parent panel, not the
     * list.
     */
    public Component createComponent(JPanel parent) {
	if (_listBD == null) {
	    return null;
	}
        
	LayoutConstraints lc = _listBD._layoutConstraints;
	String gbc = null;

	int x = lc.gridx;
	int y = lc.gridy;
	int gh = lc.gridheight;
	int gw = lc.gridwidth;
	double weightx = lc.weightx;
	double weighty = lc.weighty;
	String f = getFill(lc.fill);

	// The cast holds because the no-arg builder returns the new JList whenever the descriptor is
	// non-null, which was checked above.
	_list = (JList) createComponent();
	gbc = "x=" + x
	    + ",y=" + y
	    + ",gw=" + gw
	    + ",gh=" + gh
	    + ",a=nw,wx=" + Double.toString(weightx)
	    + ",wy=" + Double.toString(weighty)
	    + ",f=" + f
	    + ",i=2:2:2:2";
	parent.add(_list, new GBC(gbc));
	return parent;
    }

    public Component createComponent() {

        if (_listBD == null) {
            return null;
        }

	_list = new JList();
	_list.setSelectionModel(new ListBDSelectionModel(_listBD));
	_list.setCellRenderer(new MyListCellRenderer(_listBD));
        _list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
		// Nothing is copied while a selection gesture is still adjusting, or when the event
		// reports no changed range.
		if (e.getValueIsAdjusting() || e.getFirstIndex() == -1) {
		    return;
		}
		ListElem elem;
		// Only the reported range is re-read, and each flag is set from the list's own state, so
		// deselected rows are cleared as well as selected rows set.
		for (int i = e.getFirstIndex();
		     i <= e.getLastIndex();
		     i++) {
		    elem = _listBD.getElem(i);
		    if (elem != null) {
			elem._isSelected = 
			    ((JList)e.getSource()).isSelectedIndex(i);
		    }
		}
		// A failing hook is printed and absorbed, so the exception does not leave the selection
		// listener.
		try {
		    _listBD.g$onSelect();
		}
		catch (Exception ex) {
		    ex.printStackTrace();
		}
	    }
	});
	
	// Without a descriptor mode, the list keeps its default selection mode.
	if (_listBD._selectionMode != null) {
	    _list.setSelectionMode(_listBD._selectionMode.getValue());
	}
	loadData();

	return _list;
    }

    /**
     * Leaves the list untouched when the descriptor has no values. If several elements are
     * flagged, selIndex ends at the last one, so flags on rows 1 and 3 select only row 3. Null
     * elements become null entries.
     */
    private synchronized void loadData() {
	String elems[] = null;
	int selIndex = -1;
	
	if (_listBD._value != null) {
	    int size = _listBD._value.size();
	    ListElem listElems[] = new ListElem[size];
	    _listBD._value.copyInto(listElems);
	    elems = new String[size];
	    for (int i = 0; i < size; i++) {
		if (listElems[i] != null) {
		    elems[i] = listElems[i]._repr;
		    if (listElems[i]._isSelected) {
			selIndex = i;
		    }
		}
	    }
	    
	    _list.setListData(elems);
	    _list.setSelectedIndex(selIndex);
	}
    }

    public void processEvent(UIDEvent event) {
        if (_list == null) {
            return;
	}

        ListBD listBD = (ListBD)event.getSource();
        if (event instanceof ListEvent) {
            ListEvent lstEvent = (ListEvent)event;
            switch(lstEvent.getID()) {
	    // A single-row change only repaints. The list data is not reloaded.
	    case 100:
                int row = lstEvent._rowNo;
		ListElem elem = (ListElem) _listBD._value.get(row);
		_list.repaint();
                break;
	    case 101:
		refresh();
                break;
            }
        }
    }

    public void refresh() {
	if (_list != null) {
	    loadData();
	}
    }

    /**
     * The same index is passed as both ends, so this gives the bounds of that one cell.
     */
    public Rectangle getCellBounds(int index) {
	return _list.getCellBounds(index, index);
    }

    public int[] getSelectedIndices() {
	return _list.getSelectedIndices();
    }

    public void clearSelection() {
	_list.clearSelection();
    }

    public void setSelectedRow(int row) {
	_list.setSelectedIndex(row);
    }

    public void setSelectedRows(int[] row) {
	_list.setSelectedIndices(row);
    }

    public void scrollTo(int index) {
	if (_list != null) {
	    _list.ensureIndexIsVisible(index);
	}
    }

    public Component getComponent() {
	return _list;
    }
}
