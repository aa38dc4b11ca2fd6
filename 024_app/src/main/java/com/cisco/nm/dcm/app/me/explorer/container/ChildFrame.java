package com.cisco.nm.dcm.app.me.explorer.container;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.library.api.IWaitCursor;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyVetoException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * This is an internal frame "sticker" window, acting as a container for one
 * MVC triad of backend (data adapter), bean view, and front end (bean editor)
 * object.
 * <p>
 * 
 * It is also a basic building block for window management facility, with each
 * sticker frame behaves just like a tab in terms of open, close, and maximize
 * within a StickyContainer (bound to specific tab/window frame).
 * <p>
 * 
 * This class implements IBeanView and IWaitCursor. Individual child
 * frame could choose to subclass this class to provide specific operation. Each
 * sub-classed child frame should override a minimum of three methods, namely:
 * onRefresh(), commit() and cancel().
 * 
 * 
 * @see IBeanView
 * 
 */
public class ChildFrame extends JInternalFrame implements IBeanView, IWaitCursor {
	static final long serialVersionUID = 20050620123451L;
	private String myName = "Unknown";
	Border border1;
	BorderLayout borderLayout1 = new BorderLayout();
	XYLayout xYLayout1 = new XYLayout();
	StickyContainer owner = null;
	protected DataAdapter data; // data a/s
	protected IGuiAdapter brow; // browser a/s -- GUI update
	protected boolean initialized = false;
	protected final NodeData myNodeData = new NodeData(); 

	public NodeData getMyNodeData() {return myNodeData;}
	/**
	 * Copies the source content into the existing final NodeData, so references handed out by
	 * getMyNodeData() stay valid.
	 */
	public void setMyNodeData(NodeData ndSrc) { myNodeData.replaceContent(ndSrc); }
	public String getMyNodeId() { return myNodeData.getId(); }
	public int getMyNodeType() { return myNodeData.getNodeType(); }
	public StickyContainer getMyOwner() { return owner; }
	public DataAdapter getDA() { return data; }
	public IGuiAdapter getGA() { return brow; }
	public boolean isStickerClosable() { return closable; }
	public String getStickerId() { return myName; }
	/**
	 * Requires setStickerAttr() to have set an owner first, otherwise this throws
	 * NullPointerException. The old id is removed before the new one is stored, so the owner's
	 * list holds this frame under exactly one key.
	 */
	public String setStickerId(String newStickerId) {
		String oldStickerId = getStickerId();
		if (oldStickerId != null) 
			owner.getStickerList().remove(oldStickerId); 
		myName = newStickerId;
		owner.getStickerList().put(newStickerId, this);
		return oldStickerId;
	}
	
	public void postMaximize() {
        try {
        	// this is the workaround to compensate for JInternalFrame not able
        	// to maximize beyond the desktop pane viewport area
        	//
        	int titleHeight = 18;
        	// The cast assumes a Basic look-and-feel UI; any other UI throws ClassCastException,
        	// which the catch below swallows, leaving the frame unresized.
        	BasicInternalFrameUI ui = (BasicInternalFrameUI)this.getUI();
        	JComponent comp = ui.getNorthPane();
        	if (comp != null)
        		titleHeight = comp.getHeight();
        	// Assumes the frame sits in an MDIDesktopPane; a null desktop or another pane type
        	// also ends in the catch.
        	JScrollPane sp = ((MDIDesktopPane)getDesktopPane()).manager.getScrollPane();
        	if (sp != null) {
            	Dimension size = sp.getSize();
                // Shifting up by the title height and growing by the same amount hides the title
                // bar above the viewport, e.g. a 800x600 viewport with an 18-pixel title gives
                // bounds (0,-18,800,618).
                super.reshape(0, -titleHeight, size.width, size.height + titleHeight);
                if (sp.getHorizontalScrollBar().isVisible())
                		sp.getHorizontalScrollBar().setValue(size.width);
                if (sp.getVerticalScrollBar().isVisible())
                	sp.getVerticalScrollBar().setValue(size.height);
            }
        } catch (Exception ex) { 
        	ex.printStackTrace(); 
        }
	}

	// IWaitCursor methods
	//
	public boolean isCursorWaiting() {
		// The wait state is shared through Util, so this reports any pending wait cursor, not only
		// ones set by this frame.
		return Util.getWaitCursorCount() > 0;
	}
	public void setWaitCursor(boolean enable) {
		Util.setWaitCursor(enable);
	}
	public void clearWaitCursorState() {
		Util.clearWaitCursorState();
	}
	public void setWaitCursorInfinitely() {
		Util.setWaitCursorInfinitely();
	}

	//----------------------------------------------------
	
	/**
	 * Construct and initialize an initially non-set (i.e. without any specific
	 * node ID) sticker.
	 */
	public ChildFrame() {
		  try  {
		    jbInit();
		  } catch (Exception e) {
		    e.printStackTrace();
		  }
	}  
	
	/**
	 * Sets fields directly without touching the owner's sticker list; setStickerId() is the method
	 * that keeps that list in step.
	 */
	public void setStickerAttr(StickyContainer owner, String stickerId,
			boolean closable) {
		this.owner = owner;
		this.myName = stickerId;
		this.closable = closable;
	}
	
	//-----------------------------------------------
	// Toolbar event handlers
	
	public void onToolBarButtonClick(JComponent theBar, String btnName) {
	}

	public void onToolBarMenuSelect(JComponent theBar, String cmd, String subCmd) {
	}
	
	//-----------------------------------------------
	// event handler methods

	public boolean onFrameActivated() {
		VUtil.writeStatusBar1(getStatusBarMsg());
		return true;
	}
	public boolean onFrameClosing() {
		VUtil.writeStatusBar1("");
		euthanasia();
		return true;
	}
	/**
	 * Left empty so that calls to dispose() do not tear the frame down; euthanasia() is the path
	 * that really disposes it.
	 */
	public void dispose() {
	}
	protected void euthanasia() {
		super.dispose();
	}
	public String getStatusBarMsg() {
		return "";
	}

	//-----------------------------------------------
	
	public boolean commit(boolean restartAgain) {
		return true;
	}
	public boolean cancel( ) {
		return true;
	}	
	public void setAdapters(String nodeId, String beanId,
		DataAdapter data, IGuiAdapter browser) {	
		myNodeData.setId(nodeId);
		this.data = data;
		this.brow = browser;
	}
	public boolean changeGui(String guiJob, Object[] obj) {
		return true;
	}
	public void setDataChange(boolean changed) {
	}
	public boolean hasDataChange() {
		return false;
	}
	public boolean saveData() {
		return true;

	}
	public IPrintable getPrintable() {
		return null;
	}
	public boolean initialize(String nodeId, Object objData) {
		return true;
	}
	public boolean isInitialized() {
		return initialized;
	}
	public boolean onRefresh(Object newData) {
		return true;
	}
	public boolean finalCleanup() {
		return true;
	}

	
	//------------------------------------------------------

	public void reshape(int x, int y, int w, int h) {
   		// While maximized, every reshape request is replaced by the viewport-filling bounds, so
   		// callers cannot move or size a maximized frame.
   		if (isMaximum())
   			postMaximize();
   		else
        	super.reshape(x, y, w, h);
	}	
	@Override
	public void setIcon(boolean b) throws PropertyVetoException {
		// Returns early when the state is unchanged, so no "icon" change event fires for a no-op
		// call; this override only flips the flag and fires events.
		if (isIcon == b)
			return;
		Boolean oldValue = isIcon ? Boolean.TRUE : Boolean.FALSE;
		Boolean newValue = b ? Boolean.TRUE : Boolean.FALSE;
		isIcon = b;
		firePropertyChange("icon", oldValue, newValue);
	}		
	public void toFront() {
		try {
			super.toFront();
			if (isMaximum())
				return;
			// Keeps every sticker in the layer consistent: if any sibling is maximized, the frame
			// brought forward is maximized too. Any exception here, including a null owner, is
			// silently ignored.
			JInternalFrame[] fList = getMyOwner().getCanvas().getAllFramesInLayer(StickyContainer.FIRST_LAYER);
			for (int v = 0; fList != null && v < fList.length; v++) {
				if (fList[v].isMaximum()) {
					this.setMaximum(true);
					return;	// short circuit
				}
			}
		} catch (Exception ex) {}
	}
		
	private void jbInit() throws Exception  {
	    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	    this.setResizable(true);  
	    this.setClosable(true);  
	    this.setMaximizable(true);  
	    this.setTitle("Hello World!");
	    this.setVerifyInputWhenFocusTarget(false);
	    // Closing is handled by the listener below, which routes through onFrameClosing() so
	    // subclasses can clean up before disposal.
	    this.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
	    addInternalFrameListener (new InternalFrameAdapter() {
	    	  public void internalFrameActivated(InternalFrameEvent e) {
	    		  onFrameActivated();
	    	  }
	    	  public void internalFrameClosing(InternalFrameEvent e) {
	    		  onFrameClosing();
	    	  }
	      }
	    );
	}
}
