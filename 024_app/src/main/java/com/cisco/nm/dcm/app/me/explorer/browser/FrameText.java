/*
 * Hosts a text pane in a child frame and routes menu and toolbar commands to whichever data view
 * last took a mouse event. setPaneOfFocus is static: it finds the FrameText that encloses a view,
 * records the view, event and node in that frame's paneOfFocus, enables each main-menu action the
 * view lists as relevant, and opens a popup menu or sends a double-click command. onCommand then
 * goes to the recorded view, or to the text pane if none is recorded. onFrameActivated installs
 * ACTIONS in the main action menu with accelerators, and initialize loads the node data into the
 * pane only once.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.frame.VChildFrame;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class FrameText extends VChildFrame {
    static final long serialVersionUID = 20050620123451L;
    public static final String LBTNDBLCLICKED = "LBtn Double Clicked";

    public static final String FILE_EXT = ".txt";

    public String getFileExtension() {
        return FILE_EXT;
    }

    public void setFileName(String fn) {
        fileName = fn;
    }

    /**
     * Names of the commands put in the main action menu; "---" entries are also sent to the enable
     * loop in setPaneOfFocus.
     */
    protected String[] ACTIONS = {
        "Filter",
        "Find",
        "Find Next",
        "Correlate...",
        "---",
        "Select All",
        "Copy",
        "Paste",
        "---",
        "View Log Detail Only or All",
        "Grid Layout",
        "Text Layout",
        "Save As..." 
    };

    protected Border canvasBorder = null;
    protected PaneText textPane = new PaneText();
    protected SplitterUtil doc = new SplitterUtil(textPane);
    
    protected String fileName = null;
    protected String filePref = "";
    protected CURRENT_PANE paneOfFocus = new CURRENT_PANE();

    /**
     * Holds the view, mouse event and node of the latest setPaneOfFocus call; onCommand reads only
     * the view.
     */
    public static class CURRENT_PANE {
        IDataView pane = null;
        MouseEvent mouse = null;
        NodeData ndObj = null;
    }

    public static void setPaneOfFocus(IDataView pane, MouseEvent mouse, NodeData ndObj) {
        if (pane == null)
            return;
        // A view outside any FrameText is ignored, and so is a null view.
        Component frame = SwingUtilities.getAncestorOfClass(FrameText.class, pane.myView());
        if (frame == null)
            return;

        // current Mouse event source
        ((FrameText)frame).paneOfFocus.pane = pane;
        ((FrameText)frame).paneOfFocus.mouse = mouse;
        ((FrameText)frame).paneOfFocus.ndObj = ndObj;

        // With no mouse event the focus is still recorded, but menus and popups are left
        // unchanged.
        if (mouse == null)
            return;

        // Enable/Disable Main Menu Items
        Vector vec = pane.getRelaventMenuItems();
        // Each action is enabled only if the view lists it, so a view that lists just "Copy"
        // disables the other entries; a null list changes nothing.
        for (int v=0; vec != null && ((FrameText)frame).ACTIONS != null && v < ((FrameText)frame).ACTIONS.length; v++)
            VUtil.getMainFrame().enableMenuItem(((FrameText)frame).ACTIONS[v], vec.contains(((FrameText)frame).ACTIONS[v]));

        if (mouse.isPopupTrigger()) {
            JPopupMenu popup = new JPopupMenu();
            Util.appendToPopupMenu(VUtil.getMainFrame().getActionMenu(), popup, false);
            // Convert coords to the view
            mouse = SwingUtilities.convertMouseEvent((Component)mouse.getSource(), mouse, pane.myView());
            popup.show(pane.myView(), mouse.getX(), mouse.getY());
        }
        else if (mouse.getButton() == MouseEvent.BUTTON1) {
            // The double click passes through the frame's onCommand, which now sends it to the
            // view just recorded.
            if (mouse.getClickCount() == 2)
                ((FrameText)frame).onCommand(LBTNDBLCLICKED, null, pane.myView());
        }
    }

    public TextViewer getTextViewer() {
        return getTextPane().getTextViewer();
    }

    public PaneText getTextPane() {
        return textPane;
    }
    
    @Override
    public NodeData getMyNodeData() {
        return myNodeData;
    }
    
    public boolean initialize(String hostName, Object objData) {
    	// Repeated calls return true without loading the data again.
    	if (isInitialized())  {
    		return true;
    	}
        
      // The content of objData is copied into this frame's own NodeData; other types are ignored.
      if (objData instanceof NodeData)
            getMyNodeData().replaceContent((NodeData)objData);
        if (hostName != null) {
            getMyNodeData().setName(hostName);
        }
        // The main frame is set up first, then the pane is initialized and shown the node.
        initializeMainframe(null);
        doc.moreInit();
        doc.onNodeSelected(getMyNodeData(), null, false);
        
        initialized = true;
        return true;
    }
    
    @Override
    protected int initializeMainframe(String whom)
    {
        int index = super.initializeMainframe(whom) ;
        getToolBar().insertBarSeparator(index) ;
        
        // Each button is inserted at the same index, which pushes the earlier ones right. The
        // toolbar therefore reads View Log, Copy, Paste, Filter, Find, Find Next, with the
        // separator after them.
        getToolBar().insertButton(index, "Find Next", "Find Next (F3)", false, "icon/toolbar/findnext.gif", "icon/toolbar/findnext_p.gif", "icon/toolbar/findnext_h.gif", null);
        getToolBar().insertButton(index, "Find", "Find (Ctrl+F)", false, "icon/toolbar/find.gif", "icon/toolbar/find_p.gif", "icon/toolbar/find_h.gif", null);
        getToolBar().insertButton(index, "Filter", "Filter (Ctrl+G)", false, "icon/toolbar/filter.gif", "icon/toolbar/filter_p.gif", "icon/toolbar/filter_h.gif", null);
        getToolBar().insertButton(index, "Paste", "Paste (Ctrl+V)", false, "icon/toolbar/paste.gif", "icon/toolbar/paste_p.gif", "icon/toolbar/paste_h.gif", null);
        getToolBar().insertButton(index, "Copy", "Copy (Ctrl+C)", false, "icon/toolbar/copy.gif", "icon/toolbar/copy_p.gif", "icon/toolbar/copy_h.gif", null);
        getToolBar().insertButton(index, "View Log Detail Only or All", "View Log Detail Only or All (Ctrl+L)", 
        		false, "icon/toolbar/advanced.gif", "icon/toolbar/advanced_p.gif", "icon/toolbar/advanced_h.gif", null);
        
        updateButtonArrayList() ;
       
        // Returns the position past this frame's six buttons for subclasses to insert after; the
        // separator after them stays last, ahead of Help.
        return index+6 ;
        
    }

    public boolean onFrameActivated() {
   		// The action menu is cleared and then filled from ACTIONS, so the lookups below find items
   		// for this frame.
   		VUtil.getMainFrame().setActionMenuItems(null);
    			VUtil.getMainFrame().setActionMenuItems(ACTIONS);

        // Accelerator Keys
        JMenuItem mi = VUtil.getMainFrame().getMenuItem("Find");
        // An item that is missing from the menu is skipped. Each key matches the tooltip on its
        // toolbar button, for example Ctrl+F for Find.
        if (mi != null)
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK, false));
        if ((mi = VUtil.getMainFrame().getMenuItem("Filter")) != null)
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK, false));
        if ((mi = VUtil.getMainFrame().getMenuItem("Find Next")) != null)
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0, false));
        if ((mi = VUtil.getMainFrame().getMenuItem("Select All")) != null)
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK, false));
        if ((mi = VUtil.getMainFrame().getMenuItem("Copy")) != null)
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK, false));
        if ((mi = VUtil.getMainFrame().getMenuItem("Paste")) != null)
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK, false));
        if ((mi = VUtil.getMainFrame().getMenuItem("View Log Detail Only or All")) != null)
            mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK, false));
       
    	return super.onFrameActivated();
    }
    
    public boolean onFrameClosing() {
    	// A frame that was never initialized closes without cleaning up its pane.
    	if (!isInitialized())
    		return true;
        getTextPane().finalCleanup();
        return super.onFrameClosing();
    }
    
    public void onCommand(String command, String data, Object object) {
        // Commands go to the view of last mouse focus, and otherwise to the text pane.
        if (paneOfFocus.pane != null)
            paneOfFocus.pane.onCommand(command, data, object);
        else
            getTextPane().onCommand(command, data, object);
    }

    public FrameText() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        setIconifiable(true);
        this.getContentPane().setBackground(SystemColor.control);
        this.getContentPane().add(doc, BorderLayout.CENTER);
    }
}
