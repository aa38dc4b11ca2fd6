/*
 * Edits the records of a ColumnAttr source as a RecordTableBean. It opens a nested record dialog
 * for columns that hold a sub-table. initialize sizes the control area from the header count and
 * drops the index list when no initial index is given. onMore saves any pending edit and then
 * passes the current table name and row index down as ancestry. After the nested dialog, it merges
 * the edited sub-table back into the current row's column.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.editor;

import com.cisco.nm.dcm.app.me.library.apd.ColumnAttr;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.awt.Dimension;

public class RecordEditor extends RecordTableBean {
	static final long serialVersionUID = 20050620123451L;

	public boolean initialize(ColumnAttr dataSrc, int selIndex) {
		// Returns false for a null source or one with no index columns, leaving this editor
		// unconfigured.
		if(dataSrc == null || dataSrc.indexCols == null || dataSrc.indexCols.size() < 1) return false;

		this.dataSrc = dataSrc;

		setNodeData(dataSrc.nd);

		int w = dataSrc.vHeader.length;
		innerTableType = 1;
		initialIndex = selIndex;
		// The number of control rows depends on the header count w: up to 12 it is w, from 13 to
		// 20 it is 10, and above 20 it is 12. For example, w=8 gives 8, w=15 gives 10 and w=25
		// gives 12.
		maxControlRows = (w > 12 && w <= 20 ? 10 : (w > 20 ? 12 : w));
		if(!initializeGeometry() ) return false;

		if(selIndex < 0) paneUp.remove( paneULeft ); // no index list when no initial index is given

		resetIndexContent();

		return true;
	}
	
	public Dimension getRealSize() {
		Dimension size = new Dimension(ctrlPaneSize);
		// With no index list, only 10 pixels are added to the control pane width; otherwise the
		// list's preferred width is added.
		if(initialIndex < 0) size.width += 10;
		else size.width += paneULeft.getPreferredSize().width;

		return size;
	}
	
	protected void onMore(String colName, Object obj) {
		// Does nothing unless a record is selected and the column value is a ColumnAttr.
		if (curIndex < 0 || !(obj instanceof ColumnAttr)) return;

		// An edit in progress (status 1) is saved first; if that save fails, the nested dialog is
		// not opened.
		if(getEditingStatus() == 1) {
			if(!saveCurrentRecord()) return;
		}

		if(curRowIndex == null) return;

		ColumnAttr ca = (ColumnAttr)obj;
		if(!DtUtil.getTableAttributes(ca)) return;
				
		DlgRecordEditor dlg = new DlgRecordEditor();

		DataSet ans = (DataSet)ancestor.clone();
		// The nested editor's ancestor set is a clone of this editor's, with this table's name
		// mapped to the current row index added.
		ans.put(dataSrc.dt.getTableName(), curRowIndex);
		dlg.getRecordEditor().setAdapters(getModelId(), getBeanId(), getDA(), getGA());
		dlg.getRecordEditor().setAncestor(ans);
		if (!dlg.initialize(getDA(), ca, 0)) {
			dlg.dispose();
			return;
		}
		dlg.setLocationRelativeTo(getParent());
		dlg.setTitle(ca.dispName);
		dlg.show();
		dlg.dispose();

		// hasDataChange is read after show and dispose have returned.
		if (dlg.hasDataChange) {
			try {
				// First merges the edited ca.dt into ca.origDt, then stores origDt in the current
				// row's column; hasDataChangeHistory is set only if both calls succeed, and an
				// exception is reported together with the selected index and the field name.
				DataTableUtil.addToTable(ca.origDt, ca.dt); // updated data stored in 'dt'
				DataTableUtil.setTableObject(dataSrc.dt, curRowIndex, colName, ca.origDt);
				hasDataChangeHistory = true;
			} catch(Exception ex) {
				ex.printStackTrace();
				getGA().showMsg(0, 0, 
						"Updating data error (index = " + listRecords.getSelectedValue() + ", field = " + colName + ")", null);
			}
		}
	}
	
	public void onCommand(String cmd, String colName, Object objData) {
		// Only the exact command "More..." opens a nested editor; every other command goes to the
		// superclass.
		if (cmd.equals("More...")) onMore(colName, objData);
		else super.onCommand(cmd, colName, objData);
	}
	
}
