/*
 * Stand-in for the CoffeeTable AWT grid (commercial, not served): see GridPanel.
 */
package CoffeeTable.Grid;

import java.util.EventListener;

/** Receives the events of a GridPanel. */
public interface GridListener extends EventListener {

    void gridCellsClicked(GridEvent e);

    void gridCellsReleased(GridEvent e);

    void gridDoubleClicked(GridEvent e);

    void gridSortColumn(GridEvent e);

    void gridStartEdit(GridEvent e);

    void gridCancelEdit(GridEvent e);

    void gridCommitEdit(GridEvent e);

    void gridResizeCol(GridEvent e);

    void gridResizeRow(GridEvent e);

    void gridSelChanged(GridEvent e);
}
