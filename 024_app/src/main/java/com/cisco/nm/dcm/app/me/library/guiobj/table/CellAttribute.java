package com.cisco.nm.dcm.app.me.library.guiobj.table;

import java.awt.Dimension;

/**
 * The table model interface for cell attributes.
 */
public interface CellAttribute
{
    /**
     * Returns the extent of the attribute grid, width as columns and height as rows.
     */
    public Dimension getSize();

    public void setSize(Dimension dim);

    public void addColumn();

    public void addRow();

    public void insertRow(int row);
}
