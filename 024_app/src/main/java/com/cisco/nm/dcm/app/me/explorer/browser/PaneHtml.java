/*
 * Shows a node's data as HTML in a scrollable text pane. initialize switches the inner viewer to
 * HTML and passes its arguments on to it. onRefresh clears the viewer, stores any new NodeData and
 * loads that node's data object into the viewer. The menu entries this view reports are kept in
 * vecMenuItems, which initialize fills.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.border.OneLineBorder;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextPane;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.DefaultScrollBean;

import java.awt.Insets;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.JComponent;

public class PaneHtml extends DefaultScrollBean
	implements IDataView
{
	static final long serialVersionUID = 20050620123451L;

	ITextPane htmlViewer = new ITextPane();
	
	protected Vector vecMenuItems = new Vector();
	
	// Implement ==============================================================
	/* (non-Java-doc)
	 * @see com.cisco.nm.dcm.app.me.library.guiobj.pane.
	 * IDefaultScrollBean#initialize(String, Object)
	 */
	public boolean initialize(String strData, Object objData)
	{
		// The viewer is switched to HTML before its own initialize runs and before onRefresh sets
		// any content.
		htmlViewer.setContentType("text/html");
		initialized = true;
		htmlViewer.initialize(strData, objData);
		
		// "Copy" is the entry this view reports through getRelaventMenuItems; every call to
		// initialize appends it.
		vecMenuItems.add("Copy");
		
		FrameText.setPaneOfFocus(this, null, null);
		return initialized;
	}
	
	/* (non-Java-doc)
	 * @see com.cisco.nm.dcm.app.me.explorer.browser.IDataView#onRefresh(Object)
	 */
	public boolean onRefresh(Object newData)
	{
		try
		{
			// The viewer is cleared first; if newData is not a NodeData, the node data already
			// stored is loaded again.
			finalCleanup();
			if(newData instanceof NodeData)
				setMyNodeData((NodeData)newData);				
			
			htmlViewer.setContent(getMyNodeData().getDataObj());			
			return true;
		}
		catch( Throwable t)
		{
			// Any failure, including a node data that was never set, is printed and reported as
			// false instead of being thrown.
			t.printStackTrace();
			return false;
		}						
	}

	/* (non-Java-doc)
	 * @see com.cisco.nm.dcm.app.me.library.api.IFinalCleanable#finalCleanup()
	 */
	public boolean finalCleanup()
	{
		return htmlViewer.finalCleanup();
	}
		
	/* (non-Java-doc)
	 * @see com.cisco.nm.dcm.app.me.explorer.browser.IDataView#myView()
	 */
	public JComponent myView()
	{
		return this;
	}

	/* (non-Java-doc)
	 * @see com.cisco.nm.dcm.app.me.explorer.browser.IDataView#cloneView()
	 */
	public JComponent cloneView()
	{
		// The new pane is uninitialized and gets none of this pane's content.
		return new PaneHtml();
	}
	
	public Vector getRelaventMenuItems() {
		return vecMenuItems;
	}		

	// ImplementIOnCommand ====================================================
	/* (non-Java-doc)
	 * @see com.cisco.nm.dcm.app.me.library.api.IOnCommand#onCommand
	 *	(java.lang.String, java.lang.String, java.lang.Object)
	 */
	public void onCommand(String cmd, String strData, Object objData)
	{
	}	


	public PaneHtml() 
	{
		OneLineBorder one = new OneLineBorder(
			SystemColor.control, SystemColor.control, 
			SystemColor.control, SystemColor.control);
		// The control-coloured border keeps a one-pixel inset on the bottom and right only.
		one.setInsets(new Insets(0, 0, 1, 1));
		setBorder(one);

		this.getViewport().add(htmlViewer,  null);
	}
}
