/*
 * Models an SNMP table as its row object, its columns, the subset that index it, and two maps
 * keyed by column name and by column OID in insertion order. One constructor takes a ready column
 * list and picks out index columns by their flag. The other starts from a mibble symbol: it finds
 * the table and row symbols, builds index columns from the row's index symbols, then builds one
 * column for each row child. getColumns and getChildren return the same list. Lists and maps are
 * handed out as they are; only the name and OID key lists are copies.
 */
package com.cisco.nm.pal.snmp.mib;

import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTable;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.percederberg.mibble.MibValueSymbol;

public class MibTableMbl extends BaseMibObject implements MibTable {
    /**
     * Set only by the list constructor; getRowName prefers the row object when there is one.
     */
    String rowName;
    private MibObject rowObject;
    HashMap<String, MibTableColumn> colMapByNames;
    HashMap<String, MibTableColumn> colMapByOids;
    List<MibTableColumn> cols;
    List<MibTableColumn> indexCols;

    public MibTableMbl(String mibName, String description, String name,
            String oid, MibObject parent, List<MibTableColumn> allCols,
            String rowEntryName) {
        super(mibName, description, name, oid, parent, null);
        this.rowName = rowEntryName;
        this.cols = allCols;
        // Index columns keep their order in allCols.
        this.indexCols = new ArrayList<MibTableColumn>(3);
        this.colMapByNames = new LinkedHashMap<String, MibTableColumn>();
        this.colMapByOids = new LinkedHashMap<String, MibTableColumn>();
        for (MibTableColumn col : cols) {
            if (col.isIndex()) {
                this.indexCols.add(col);
            }
            colMapByNames.put(col.getName(), col);
            colMapByOids.put(col.getOID(), col);
        }
    }

    public MibTableMbl(MibValueSymbol mvs) {
        this(null, mvs);
    }

    public MibTableMbl(MibObject parent, MibValueSymbol mvs) {
        super(parent, MibbleSymbolHelper.getTableSymbol(mvs));
        this.colMapByNames = new LinkedHashMap<String, MibTableColumn>();
        this.colMapByOids = new LinkedHashMap<String, MibTableColumn>();
        MibValueSymbol rowSymbol = MibbleSymbolHelper.getRowSymbol(mvs);
        if (rowSymbol != null) {
            this.rowObject = new BaseMibObject(this, rowSymbol);
            List<MibValueSymbol> indexs = MibbleSymbolHelper
                    .getIndexsymbols(rowSymbol);
            this.indexCols = new ArrayList<MibTableColumn>(indexs.size());
            // Index columns go into the maps first, so map order starts with them. An index symbol
            // that is not a child of this row appears in indexCols and the maps but not in cols.
            for (MibValueSymbol indexMvs : indexs) {
                MibTableColumn col = new MibTableColumnMbl(this, indexMvs, true);
                indexCols.add(col);
                colMapByNames.put(col.getName(), col);
                colMapByOids.put(col.getOID(), col);
            }
            this.cols = new ArrayList<MibTableColumn>(rowSymbol.getChildren().length);
            for (MibValueSymbol colSymbol : rowSymbol.getChildren()) {
                MibTableColumn col = createColumnDetails(colSymbol, indexs);
                cols.add(col);
                // A child that is also an index gets a second column object in cols, while the
                // maps keep the one built above.
                if (!col.isIndex()) {
                    colMapByNames.put(col.getName(), col);
                    colMapByOids.put(col.getOID(), col);
                }
            }
        } else {
            // Without a row symbol the table has no columns, and indexCols is an immutable empty
            // list.
            this.indexCols = Collections.emptyList();
            this.cols = new ArrayList<MibTableColumn>();
        }
    }

    private MibTableColumn createColumnDetails(MibValueSymbol symbol,
                                               List<MibValueSymbol> indexOids) {
        // A null index list means no column is an index.
        boolean isIndex = indexOids != null ? indexOids.contains(symbol)
                : false;
        return new MibTableColumnMbl(this, symbol, isIndex);
    }

    /**
     * A copy of the name keys, in insertion order.
     */
    public List<String> getColumnNames() {
        return new ArrayList<String>(colMapByNames.keySet());
    }

    public List<String> getColumnOids() {
        return new ArrayList<String>(colMapByOids.keySet());
    }

    public List<MibTableColumn> getColumns() {
        return cols;
    }

    public List<MibTableColumn> getIndexColumns() {
        return indexCols;
    }

    public String getRowName() {
        return (rowObject == null) ? rowName : rowObject.getName();
    }

    public MibObject getRowDetails() {
        return rowObject;
    }

    public Map<String, MibTableColumn> getTableAsNameMap() {
        return colMapByNames;
    }

    public Map<String, MibTableColumn> getTableAsOidMap() {
        return colMapByOids;
    }

    public List<? extends MibObject> getChildren() {
        return cols;
    }

}
