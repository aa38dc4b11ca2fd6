/*
 * Base for typed table columns: each gets its own ColumnOptionSet, and the row-removal, row-move
 * and change hooks do nothing unless a subclass overrides them.
 */
package com.cisco.nm.uid.base;

public abstract class AbstractColumnBD extends LabeledTypedBD {
    public ColumnOptionSet _options;

    public AbstractColumnBD() {
	super();
	_options = new ColumnOptionSet();
    }

    protected void removeRow(int row) {}
    protected void   moveRow(int dst, int src) {}

    public void g$onChange(int selectedRow) throws Exception {}
}
