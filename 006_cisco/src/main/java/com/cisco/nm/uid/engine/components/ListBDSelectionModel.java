/*
 * A list selection model that will not select elements the ListBD marks as not selectable.
 * setSelectionInterval and addSelectionInterval both go through ensureSelectionMaintained. A
 * single index is selected only if it is selectable. A range is selected whole, and then its
 * non-selectable indices are removed.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ListBD;
import com.cisco.nm.uid.base.ListElem;

import javax.swing.DefaultListSelectionModel;

public class ListBDSelectionModel extends DefaultListSelectionModel {
	ListBD  _listBD;

	public ListBDSelectionModel(ListBD listBD) {
 		_listBD = listBD;
 	}

	// Check with BD - is element selectable
	protected boolean isSelectable( int index ) {
		boolean	selectable= false;

		if( _listBD._value != null && _listBD._value.size() > index ) {
			ListElem elem = (ListElem) _listBD._value.get(index);
			selectable = elem != null  &&  elem._isSelectable;
        }

		return selectable;
	}

	// Ensure non-selectable elements are not selected
	public void ensureSelectionMaintained( int index0, int index1, boolean add ) {
		// Only equal, non-negative indices count as a single selection; for example -1,-1 takes
		// the range path.
		boolean	oneSelection = index0 == index1  &&  index0 >= 0;
		int		n, start, end;

 		if( !oneSelection ) {
			if( add )
				super.addSelectionInterval( index0, index1 );
			else
				super.setSelectionInterval( index0, index1 );

			start = index0;
			end = index1;
			// Reversed ranges are normalised, for example 5,2 is pruned as 2 to 5.
			if( index0 > index1 ) {
				start = index1;
				end = index0;
			}

			// Pruning runs only when the whole range lies inside the list. For example, range 1 to
			// 3 with element 2 not selectable leaves 1 and 3 selected.
			if( start >= 0  &&  end <= _listBD._value.size() - 1 ) {
				for( n= start; n <= end; ++n ) {
					if( !isSelectable( n )) {
						super.removeSelectionInterval( n, n );
					}
				}
			}
		}
		else if( isSelectable( index0 )) {
			if( add )
				super.addSelectionInterval( index0, index1 );
			else
				super.setSelectionInterval( index0, index1 );
		}
	}

	public void setSelectionInterval(int index0, int index1) {
 		boolean add = false;

		ensureSelectionMaintained( index0, index1, add );
     }

	public void addSelectionInterval(int index0, int index1) {
		boolean add = true;

		ensureSelectionMaintained( index0, index1, add );
	}
}
