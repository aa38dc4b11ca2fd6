/*
 * An MDI child frame that shares the main frame's toolbar button group and can swap its content
 * between a main view and a print preview. The toolbar is fetched once and cached, and fetching it
 * makes this frame the current MDI child. initializePrintPreview inserts the preview controls into
 * the group and snapshots them in btnList. Each later activation puts those components back.
 * Toolbar and keyboard commands arrive as strings through onCommand. That method dispatches them
 * to the preview, close, magnify, print and refresh handlers, which swap the content pane, retitle
 * the frame and enable or disable the controls.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.frame;

import com.cisco.nm.dcm.app.me.explorer.container.ChildFrame;
import com.cisco.nm.dcm.app.me.explorer.toolbar.IToolBar;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.library.guiobj.control.FlatComboBox;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IButton;
import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.PrintPreview;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

public
class VChildFrame extends ChildFrame implements IOnCommand
{
    static final long serialVersionUID = 20050620123451L;

    /**
     * Components of this frame's part of the toolbar MDI group, captured by updateButtonArrayList
     * and reinserted by onFrameActivated.
     */
    protected ArrayList<Component> btnList = new ArrayList<Component>();

    protected IToolBar toolBar = null;
    
    /**
     * Border saved when the frame is maximized, so that restoring can put it back.
     */
    protected Border prevBorder = null;

    /**
     * theMainView is the frame's normal content; curMainView is whichever of theMainView or
     * printPreview is in the content pane now.
     */
    protected Component theMainView = null;
    protected IPrintable thePrintable = null;

    protected PrintPreview printPreview = null;
    protected Component curMainView = null;

    protected FlatComboBox comboZoom = null;

    protected MouseActions	previewMouseAction = null;

    public
    VChildFrame()
    {
    }
    
    public IGuiAdapter getGA()
    {
        return Util.getGA();
    }

    public void enableToolBarButton(String itemName, boolean enable)
    {
        VUtil.getMainFrame().enableToolBarButton(itemName, enable);
    }
    
    public void enableMenuButtonItem(String itemName, boolean enable)
    {
        VUtil.getMainFrame().enableMenuItem(itemName, enable);
        VUtil.getMainFrame().enableToolBarButton(itemName, enable);
    }

    /**
     * Takes an inclusive index range, so a start of 5 and an end of 8 captures 4 components; if
     * end is below start, the list ends up empty.
     */
    public void updateButtonArrayList()
    {
        int iStart = VUtil.getMainFrame().getMDIButtonGroupStartIndex();
        int iEnd = VUtil.getMainFrame().getMDIButtonGroupEndIndex();

        btnList.clear();
        IToolBar tBar = getToolBar();
        for (int i = iStart; i <= iEnd; i++) {
            btnList.add(tBar.getComponentAtIndex(i));
        }
    }

    /**
     * On the first call it clears the main frame's MDI button group and marks this frame as the
     * current child before asking the GUI adapter for the toolbar. Later calls return the cached
     * toolbar.
     */
    public IToolBar getToolBar()
    {
        if(toolBar != null) {
            return toolBar;
        }
        
        VUtil.getMainFrame().removeMDIButtonGroup();
        VUtil.getMainFrame().setCurMDIChild(this);
        toolBar = (IToolBar) getGA().getGuiObject("toolbar", null);
        return toolBar;
    }
    
    /**
     * A null name, or a name with no matching button, is ignored; otherwise the button's pressed
     * state is flipped.
     */
    public void toggleButtonPressed(String btnName)
    {
	if(btnName == null) {
	    return;
	}

	IButton btn = getToolBar().getButton(btnName);
	if(btn != null) {
	    btn.setPressed(!btn.isIconPressed());
	}
    }
    
    /**
     * Claims the main frame's MDI group for this frame, clears the sub-caption and returns the
     * index where this frame's buttons start.
     */
    protected int initializeMainframe(String whom)
    {
        VUtil.getMainFrame().removeMDIButtonGroup();
        VUtil.getMainFrame().setCurMDIChild(this);
        VUtil.getMainFrame().setSubCaption(null);
        return VUtil.getMainFrame().getMDIButtonGroupStartIndex();
    }
    
    /**
     * Refreshes only while the print preview is the view on screen.
     */
    public void onRefresh()
    {
	if(printPreview != null && printPreview.equals(curMainView)) {
	    printPreview.onRefresh(getTitle());
	}
    }
    
    public boolean onFrameActivated()
    {
        // Returns false without touching the toolbar when the frame is not initialized or is
        // already the current child, so its buttons are never inserted twice.
        if(isInitialized() == false || VUtil.getMainFrame().getCurMDIChild() == this) {
            return false;
        }
        
        VUtil.getMainFrame().removeMDIButtonGroup();
        VUtil.getMainFrame().setCurMDIChild(this);

        int index = VUtil.getMainFrame().getMDIButtonGroupStartIndex();
        // Inserting backwards at one fixed index keeps the order: with [A,B,C], C goes in, then B
        // before C, then A before B, giving A,B,C.
        for(int i = btnList.size() - 1; i >= 0; i--) {
	    getToolBar().insertComponent(index, btnList.get(i));
	}
	    
        getToolBar().validate();
        getToolBar().repaint();
	    
        // The main frame's sub-caption carries the title only while this frame is maximized.
        VUtil.getMainFrame().setSubCaption(isMaximum() ? getTitle() : null);
	
	// Reactivating a frame that shows its preview turns magnify back on and presses the Magnifier
	// button.
	if(printPreview != null && printPreview.equals(curMainView)) {
	    onPreviewMagnify(true);
	}

        return super.onFrameActivated();
    }
    
    /**
     * Clears this frame's window menu entry and the action menu items, and drops its sticker id
     * from the owner's list, before the superclass closes it.
     */
    public boolean onFrameClosing()
    {
        VUtil.getMainFrame().setWindowMenuItem(getStickerId(), false);
	VUtil.getMainFrame().setActionMenuItems(null);
        getMyOwner().getStickerList().remove(getStickerId());
        return super.onFrameClosing();
    }

    protected void registerKeyboardActions()
    {
	// Escape anywhere in the focused window sends the close-preview command; onClosePrintPreview
	// ignores it unless the preview is showing.
	registerKeyboardAction(new AbstractAction() {
		static final long serialVersionUID = 20050620123451L;

		public void actionPerformed(ActionEvent e) {
		    VChildFrame.this.onCommand("Close Preview and go back", null, null);
		}
	    }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
	      JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public void initializePrintPreview(Component mainView, IPrintable printable)
    {
	// Does nothing once the frame is initialized, so it must run during setup.
	if(isInitialized()) {
	    return;
	}

	theMainView = mainView;
	curMainView = mainView;
        thePrintable = printable;	

	comboZoom = new FlatComboBox();
	comboZoom.setPreferredSize(new Dimension(60, 20));
	comboZoom.setMaximumSize(new Dimension(60, 22));
	comboZoom.setName("comboZoom");
	comboZoom.setToolTipText("Zoom");

	// Each insert goes at the same index and pushes earlier ones right, so the final order is
	// Back, zoom combo, Magnifier, then the separator.
	int index = VUtil.getMainFrame().getMDIButtonGroupStartIndex();
	getToolBar().insertBarSeparator(index);
	getToolBar().insertButton(index, "Magnifier", "Magnifier", false, "icon/toolbar/magnifier.gif", "icon/toolbar/magnifier_p.gif", "icon/toolbar/magnifier_h.gif", null);
	getToolBar().insertComponent(index, comboZoom);
	getToolBar().insertButton(index, "Close Preview and go back", "Close Preview and go back", false, "icon/toolbar/back.gif", "icon/toolbar/back_p.gif", "icon/toolbar/back_h.gif", null);

	// Snapshots the new buttons for later activations, enables the Print menu items and leaves the
	// preview controls disabled until a preview is shown.
	updateButtonArrayList();
	enablePrintPreviewMenuButtons(true);
	enablePrintPreviewButtons(false);
    }
    
    public void setPrintable(IPrintable pr)
    {
        thePrintable = pr;
    }
    
    public IPrintable getPrintable()
    {
        return thePrintable;
    }
    
    public void onPrintPreview()
    {
	// Needs both a main view and a printable, and does nothing if the preview is already on
	// screen.
	if(theMainView == null || thePrintable == null) {
	    return;
	}

	if(curMainView instanceof PrintPreview) {
	    return; // Already Print preview scene!;
	}

        setWaitCursor(true);

	// The preview is created once, bound to the zoom combo, and starts with magnify on; later
	// calls reuse it and only refresh it.
	if(printPreview == null) {
	    printPreview = new PrintPreview(comboZoom);
	    onPreviewMagnify(true);
	}

	curMainView = printPreview;
        getContentPane().remove(theMainView);
        getContentPane().add(printPreview, BorderLayout.CENTER);

	if(printPreview.isInitialized() == false) {
	    // The title is read before the "Print Preview: " prefix is added below.
	    printPreview.initialize(thePrintable, getTitle(), true);
	} else {
	    printPreview.onRefresh(getTitle());
	}

	setTitle("Print Preview: " + getTitle());
	enablePrintPreviewButtons(true);

	validate();
	repaint();

	setWaitCursor(false);
    }

    public void onClosePrintPreview()
    {
	// Only acts while the preview is the current view.
	if(printPreview == null || printPreview.equals(curMainView) == false) {
	    return;
	}

	Util.setWaitCursor(true);

	// Magnify is turned off before the swap, so the Magnifier button is unpressed when the normal
	// view returns.
	if(printPreview.isMagnifying()) {
	    onPreviewMagnify(false);
	}

        getContentPane().remove(printPreview);
        getContentPane().add(theMainView, BorderLayout.CENTER);

        curMainView = theMainView;

	// Uses getLastStrPart with the same prefix that onPrintPreview adds to the title.
	setTitle(StringUtil.getLastStrPart(getTitle(), "Print Preview: "));

	enablePrintPreviewButtons(false);

	validate();
	repaint();

	Util.setWaitCursor(false);
    }

    /**
     * Expects printPreview to exist; it sets the preview's magnify mode and keeps the Magnifier
     * button's pressed look in step with it.
     */
    public void onPreviewMagnify(boolean enable)
    {
	printPreview.enableMagnify(enable);
	
	IButton btn = getToolBar().getButton("Magnifier");
	if(btn != null) {
	    btn.setPressed(enable);
	}
    }

    public void enablePrintPreviewMenuButtons(boolean enable)
    {
	enableMenuButtonItem("Print...", enable);
	enableMenuButtonItem("Print Preview", enable);
    }

    /**
     * Filter is enabled exactly when the preview controls are disabled. comboZoom must already
     * have been created by initializePrintPreview.
     */
    public void enablePrintPreviewButtons(boolean forPreview)
    {
	enableToolBarButton("Filter", !forPreview);

	enableToolBarButton("Magnifier", forPreview);
	enableToolBarButton("Close Preview and go back", forPreview);

	comboZoom.setEnabled(forPreview);
    }
    
    /**
     * Leaves any preview first, so printing always starts from the normal view.
     */
    public void onPrint()
    {
	onClosePrintPreview();

	if(thePrintable != null) {
	    Util.print(thePrintable);
	}
    }
    
    public void setMaximum(boolean maximize)
    {
        // Asking for the current state changes nothing, so the saved border is not overwritten by
        // the empty one.
        if(isMaximum == maximize) {
            return;
        }
        
        try {
            if(maximize) {
		prevBorder = getBorder();
                setBorder(BorderFactory.createEmptyBorder());
            } else if(prevBorder != null) {
		setBorder(prevBorder);
	    }
            
            // The sub-caption is set after the superclass changes state, and only once the frame
            // is initialized.
            super.setMaximum(maximize);	
            if(isInitialized()) {
		VUtil.getMainFrame().setSubCaption(getTitle());
            }

	    // Only maximizing shows the MDI buttons and stores "start.maximized" as "Yes"; restoring
	    // leaves the stored value alone.
	    if(maximize == true) {
		VUtil.getMainFrame().showMdiButtons(true, getFrameIcon());
		Logger.setPersist("start.maximized", "Yes");
	    }
        } catch(PropertyVetoException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * While maximized, any new title is mirrored to the main frame's sub-caption.
     */
    public void setTitle(String title)
    {
        super.setTitle(title);
        if(isMaximum() == false) {
            return;
        }
        
        VUtil.getMainFrame().setSubCaption(title);
    }

    public void onCommand(String cmd, String strData, Object objData)
    {
	// cmd must not be null here. The strings match the button names inserted in
	// initializePrintPreview, and unknown commands are ignored.
	if(cmd.equals("Refresh")) {

	    onRefresh();

	} else if(cmd.equals("Print...")) {
	    onPrint();
	} else if("Print Preview".equals(cmd)) {
	    onPrintPreview();
	} else if("Close Preview and go back".equals(cmd)) {
	    onClosePrintPreview();
	} else if("Magnifier".equals(cmd)) {
	    onPreviewMagnify(!printPreview.isMagnifying());
	}
    }
}
