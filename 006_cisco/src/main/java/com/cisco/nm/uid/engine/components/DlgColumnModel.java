/*
 * A table column model that moves each newly added column to the view position stored for its
 * model index in the shared static map TableBuilder._mapView.
 */
package com.cisco.nm.uid.engine.components;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

class DlgColumnModel extends DefaultTableColumnModel
{

        TableBuilder _table;

   DlgColumnModel(TableBuilder table)
   {
        _table = table;
   }

   public void addColumn(TableColumn tc)
   {


        super.addColumn(tc);

        int columnCount = getColumnCount();

        int modelIndex = tc.getModelIndex();

        // Look up the stored view position for this model column
        Integer newViewIndex = (Integer) TableBuilder._mapView.get(new Integer(modelIndex));

        // moveColumn takes view indexes, and modelIndex stands in for the new column's current
        // place. For example, a map of {2 to 0} moves the third added column to the front. A
        // target of 5 while only 3 columns exist is skipped.
        if ((newViewIndex != null) && (newViewIndex.intValue() < columnCount))
                moveColumn(modelIndex, newViewIndex.intValue());
   }


}
