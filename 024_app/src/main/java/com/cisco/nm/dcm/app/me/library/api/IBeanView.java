/*
 * Contract for a view that is given a data adapter and a GUI adapter, is initialized with a title
 * and attached object, refreshes from new data, keeps a data-change flag, and can save, commit,
 * cancel, clean up, change GUI elements and supply a printable.
 */
package com.cisco.nm.dcm.app.me.library.api;

import com.cisco.nm.dcm.app.me.util.DataAdapter;

public interface  IBeanView
{
    public void setAdapters(String modelID, String viewID, DataAdapter da, IGuiAdapter ga);
    public boolean initialize(String lpszTitle, Object attachedObj);
    public boolean onRefresh(Object data);
    public boolean isInitialized();
    public boolean hasDataChange();
    public void setDataChange(boolean isDataChange);
    public boolean saveData();
    public boolean commit(boolean doItAlways);
    public boolean cancel();
    public boolean finalCleanup();
    public boolean changeGui(String elementName, Object[] data);
    public IPrintable getPrintable();
}
