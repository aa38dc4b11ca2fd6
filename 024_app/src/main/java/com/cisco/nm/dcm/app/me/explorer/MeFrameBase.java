/*
 * Provides an abstract Swing main window that builds a menu bar, a tool bar and a status bar of
 * several text boards, restores and saves its bounds through Logger persistence, and routes menu,
 * tool bar and adapter requests to a StickyContainer supplied by the subclass. Subclasses supply
 * the logos, title, product name, container and tool bar index range of the MDI button group, and
 * the constructor already calls some of these. Commands from Actions menu items, tool bar clicks,
 * the Refresh item and changeGui all reach commandDispatcher, which runs them later on the event
 * thread and forwards them to the container and the selected internal frame. Menu items are
 * tracked by label in menuList and window entries by title in wndSet, so lookups by name depend on
 * unique labels. Closing the window goes through onClose, which saves state in a fixed order and
 * exits only if every step succeeds.
 */
package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.explorer.container.ChildFrame;
import com.cisco.nm.dcm.app.me.explorer.container.StickyContainer;
import com.cisco.nm.dcm.app.me.explorer.toolbar.IToolBar;
import com.cisco.nm.dcm.app.me.explorer.toolbar.IToolBarOwner;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.border.OneLineBorder;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IButton;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextArea;
import com.cisco.nm.dcm.app.me.library.guiobj.frame.CornerResizer;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * MeFrameBase is the base class of all MDI frames for all Roundhouse apps.
 */
public abstract class MeFrameBase extends JFrame
    implements IToolBarOwner, IOnCommand, IGuiAdapter
{
    /**
     * Fully qualified look-and-feel class names passed to UIManager.setLookAndFeel by
     * ChangeLookAndFeelAction; WINDOWS is also the starting value of currentLookAndFeel.
     */
    static final String MAC      = "com.sun.java.swing.plaf.mac.MacLookAndFeel";
    static final String METAL   = "javax.swing.plaf.metal.MetalLookAndFeel";
    static final String MOTIF   = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
    static final String WINDOWS  = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
    /**
     * Text given to the Actions menu in jbInit.
     */
    static final String ACTIONS = "Actions";
    
    // Roundhouse specific things:
    protected boolean initialized = false;
    /**
     * Overwritten in the constructor from the persisted key "run.as.sdi", which has no product
     * prefix, with this value as the default.
     */
    public boolean runAsSdi = false;             // false => run this app as MDI with left panel, true => run as SDI without left panel
    /**
     * Read in the constructor from "max.mdi.clients" in the same way as runAsSdi; nothing in this
     * class checks the count against it.
     */
    public int maxMdiClients = 6;                // maximum number of MDI clients (stickers) allowed in MDI container
    public String cpsVersion = "offline";        // string returned as getCpsVersion() for displaying
       
    //On screen existent windows set: key - title string
    protected Hashtable<String, Component> menuList = new Hashtable<String, Component>();
    /**
     * Maps each window title to the item setWindowMenuItem put in the Windows menu; its size going
     * from 0 to 1 and back to 0 decides when the separator is added and removed.
     */
    protected Hashtable<String, JMenuItem> wndSet = new Hashtable<String, JMenuItem>();
    /**
     * Only set and returned by the two accessors below; nothing else in this class reads it.
     */
    protected ChildFrame curMdiChild = null;   // contains currently active sticker

    /**
     * Changed only after a successful switch in ChangeLookAndFeelAction, and written under
     * "<product>.l&f" by savePersistency.
     */
    protected String currentLookAndFeel = WINDOWS;
    /**
     * Null while no viewer is open; onShowOutputViewer creates it and onCloseDebugViewer sets it
     * back to null.
     */
    protected FrameDebugViewer debugViewer = null; // debug message window

    protected JMenuBar menuBar = new JMenuBar();
    protected JMenu muActions = new JMenu();                 // Action menu pane, int next to File menu, intended for Actions menu
    protected JMenu muWindows = new JMenu();                 // Windows menu pane, it follows Actions
    protected IToolBar toolBar = new IToolBar( null );
    
    protected JPanel paneBack = new JPanel();

    /**
     * Fixed 53x20 pane that setupMdiButtons fills and appends to the menu bar.
     */
    protected JPanel paneMdiBtns = new JPanel();   // for MDI [minimize, restore, xClose] buttons
    protected JButton btnMinimize = new JButton();
    protected JButton btnRestore = new JButton();
    protected JButton btnXclose = new JButton();

    /**
     * Built in jbInit as a 22 pixel high strip at the bottom of paneBack.
     */
    protected JPanel statusBar = new JPanel();
    protected JPanel paneSBR = new JPanel();        //Status bar right pane
    protected JPanel paneSBL = new JPanel();        //Status bar left pane
    protected JLabel lbStatus = new JLabel();
    protected JLabel lbSbStatus = new JLabel();
    protected JLabel lbSbMsg3 = new JLabel();
    protected JLabel lbSbMsg2 = new JLabel();       // 2nd pane next to status bar to display msg
    protected JLabel lbSbMsg4 = new JLabel();
    protected CornerResizer lbSbResizer = new CornerResizer(this);
    /**
     * Main status board: writeStatusBar with MB_MAINBOARD writes here, and jbInit makes it
     * read-only.
     */
    protected ITextArea lbSbMsg = new ITextArea();

    /**
     * Takes the icon passed to showMdiButtons(true, icon) and is cleared when the buttons are
     * hidden.
     */
    protected JLabel lbIcon = new JLabel ();        // next to menu bar, it shows logo as shown in about dlg

    protected JMenu muView = new JMenu();
    protected JMenuItem miRefresh = new JMenuItem();
    protected JMenuItem miDebugViewer = new JMenuItem();
    protected JMenu menuLnF = new JMenu();
    protected JRadioButtonMenuItem miMetal = new JRadioButtonMenuItem();
    protected JRadioButtonMenuItem miWindows = new JRadioButtonMenuItem();
    protected JRadioButtonMenuItem miMotif = new JRadioButtonMenuItem();
    protected JRadioButtonMenuItem miMac = new JRadioButtonMenuItem();
    protected ButtonGroup lnfMenuGroup = new ButtonGroup();

    protected JMenuItem miTile = new JMenuItem();
    protected JMenuItem miCascade = new JMenuItem();
    protected JMenuItem miCloseAll = new JMenuItem();
    BorderLayout borderLayout1 = new BorderLayout();
    XYLayout xYLayout1 = new XYLayout();
    XYLayout xYLayout2 = new XYLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel paneSb2nd = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();

    
    // the following methods must be implemented by each app derived from Roundhouse:
    // =============================================================================
    protected abstract ImageIcon getLogoSmall();
    protected abstract ImageIcon getLogoLarge();                                        // use it to load logo for about box 
    protected abstract String getInitialTitle();                                        // it's the frame caption at starting time
    protected abstract String getProductName();                                         // It uniquely identifies the product, so it can be prefix for things like window locations.
    protected abstract StickyContainer getMDIClient();                                  // returns the MDI container object
    /**
     * Together with the end index, gives the inclusive range of tool bar components that
     * removeMDIButtonGroup deletes; an end below the start means there is no group.
     */
    public abstract int getMDIButtonGroupStartIndex();                                  // tool bar index
    public abstract int getMDIButtonGroupEndIndex();                                    // tool bar index

    // some readonly properties for derived classes
    public boolean isRunAsSdi() { return runAsSdi; }
    public int getMaxMdiClients() { return maxMdiClients; }
    public String getCpsTitle() { return "Cisco Roundhouse"; }
    public String getCpsVersion() { return cpsVersion; }
    public JMenu getWindowsMenu() { return muWindows; }
    public boolean isInitialized() { return initialized; }
    
    public void setCurMDIChild(ChildFrame curChild) {  curMdiChild = curChild; } 
    public ChildFrame getCurMDIChild() { return curMdiChild; } 
    /**
     * Does nothing here; updateMDIBars calls it with the same flag it uses for the Windows menu.
     */
    public void enableChildBars(boolean enable) { };
    /**
     * Blank or whitespace-only text resets the caption to the initial title; otherwise, for
     * example, "Node A" gives "<initial title> - [Node A]".
     */
    public void setSubCaption(String subCap) { 
    	if(subCap == null || subCap.trim().length() < 1)
    		setTitle( getInitialTitle() );
    	else
    		setTitle( getInitialTitle() + " - [" + subCap + "]" ); 
    }
    
    // handle menu items:
    protected void addMenuList(JMenu menu) {
    	// Registers each JMenuItem found directly in the menu under its label; separators fail the
    	// check and are skipped, and a later item with the same label replaces the earlier entry,
    	// so getMenuItem returns only the last one.
    	Component[] miArr = menu.getMenuComponents();
    	for(int i = 0; i < miArr.length; i++) {
    		if(miArr[i] instanceof JMenuItem) {
    			menuList.put(((JMenuItem)miArr[i]).getText(), miArr[i]);
    		} else if(miArr[i] instanceof JMenu) {
    			addMenuList((JMenu)miArr[i]);
    		}
    	}
    }
    
    /**
     * Unregisters by label in the same walk as addMenuList, so an item in another menu that shares
     * a label loses its entry too.
     */
    protected void removeMenuList(JMenu menu) {
    	Component[] miArr = menu.getMenuComponents();
    	for(int i = 0; i < miArr.length; i++) {
    		if(miArr[i] instanceof JMenuItem) {
    			menuList.remove(((JMenuItem)miArr[i]).getText());
    		} else if(miArr[i] instanceof JMenu) {
    			removeMenuList((JMenu)miArr[i]);
    		}
    	}
    }
    
    /**
     * Returns null for labels never registered through addMenuList, which enableMenuItem and
     * setMenuItemChecked then treat as no-ops.
     */
    public JMenuItem getMenuItem(String miName) {
    	Object obj = menuList.get(miName);
    	return 	obj == null ? null : (JMenuItem)obj;
    }
    
    public void enableMenuItem(String miName, boolean enable) {
    	JMenuItem mi = getMenuItem(miName);
    	if(mi != null)
    		mi.setEnabled(enable);
    }
    
    public void setMenuItemChecked(String miName, boolean check) {
    	JMenuItem mi = getMenuItem(miName);
    	// Only check box items react; a plain or radio item under that label is left unchanged.
    	if(mi instanceof JCheckBoxMenuItem)
    		((JCheckBoxMenuItem)mi).setSelected(check);
    }
    
    /**
     * Places three 16x14 buttons at x 0, 17 and 35 in the 53 pixel pane, so the last ends at 51
     * and leaves a 2 pixel margin. The glue added before the pane pushes it to the right end of
     * the menu bar. Each button asks the container to minimize, restore or close through
     * onMdiStickerShuffle, and any exception during setup is only printed.
     */
    protected void setupMdiButtons() {
        try {
        	paneMdiBtns.setAlignmentX(1.0F);
			paneMdiBtns.setLayout(xYLayout1);
			paneMdiBtns.setMaximumSize(new Dimension(53, 20));
			paneMdiBtns.setMinimumSize(new Dimension(53, 20));
			paneMdiBtns.setPreferredSize(new Dimension(53, 20));
			paneMdiBtns.add(btnMinimize, new XYConstraints(0, 3, 16, 14));
			paneMdiBtns.add(btnRestore,  new XYConstraints(17, 3, 16, 14));
			paneMdiBtns.add(btnXclose,   new XYConstraints(35 ,3 ,16 ,14));
			btnMinimize.setMargin(new Insets(0, 0, 2, 2));
			// The buttons do not take focus when clicked, so focus stays where it was.
			btnMinimize.setRequestFocusEnabled(false);
			btnMinimize.setIcon(new ImageIcon(Util.getResourceName("images/icon/toolbar","minimize.gif")));
			btnMinimize.addActionListener(new ActionListener() 
				{ public void actionPerformed(ActionEvent e) { getMDIClient().onMdiStickerShuffle(StickyContainer.MINIMIZE); } } );
			btnRestore.setMargin(new Insets(0, 0, 2, 2));
			btnRestore.setRequestFocusEnabled(false);
			btnRestore.setIcon(new ImageIcon(Util.getResourceName("images/icon/toolbar","restore.gif")));
			btnRestore.addActionListener(new ActionListener() 
				{ public void actionPerformed(ActionEvent e) { getMDIClient().onMdiStickerShuffle(StickyContainer.RESTORE); } } );
			btnXclose.setMargin(new Insets(0, 0, 2, 2));
			btnXclose.setRequestFocusEnabled(false);
			btnXclose.setIcon(new ImageIcon(Util.getResourceName("images/icon/toolbar","xclose.gif")));
			btnXclose.addActionListener(new ActionListener() 
				{ public void actionPerformed(ActionEvent e) { getMDIClient().onMdiStickerShuffle(StickyContainer.XCLOSE); } } );
			menuBar.add(Box.createHorizontalGlue());
			menuBar.add(paneMdiBtns);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
    }

    /**
     * Hiding resets the caption, asks the container to recompute its desktop size and clears the
     * menu bar icon; showing replaces the icon only when one is given, so showMdiButtons(true,
     * null) keeps the previous one.
     */
    public void showMdiButtons(boolean show, Icon icon)
    {
    	btnMinimize.setVisible(show);
    	btnRestore.setVisible(show);
    	btnXclose.setVisible(show);
    	if(!show) {
    		setTitle( getInitialTitle() );
    		getMDIClient().updateDesktopSize(); 
    		lbIcon.setIcon(null);
    	}
    	
    	if(show && icon != null) {
    		lbIcon.setIcon(icon);
    	} 
    }

    /**
     * Adding inserts a separator before the first window entry, then an item that shows the
     * sticker with that title when chosen; removing a title that has no entry does nothing.
     */
    public void setWindowMenuItem(final String title, boolean isAdd) {
    	if(isAdd) {
    		if(wndSet.size() < 1) 
    			muWindows.addSeparator();
    		JMenuItem mi = new JMenuItem(title);
    		mi.addActionListener(new ActionListener() 
    			{ public void actionPerformed(ActionEvent e) {  onShowWindow(title); }} );
    		muWindows.add(mi);
    		wndSet.put(title, mi);
    	} else {
    		Object mi = wndSet.get(title);  // existent menu items
    		if(mi != null) {
    			muWindows.remove((JMenuItem)mi);
    			wndSet.remove(title);
    			if(wndSet.size() < 1) {
    				// need to remove the separator and the pseudo title as well
    				muWindows.remove(3);
    				setTitle( getInitialTitle() );
    			}
    		}
    	}
    }

    // override this method for custom size, order of menu items, how many sections (separated by ---)
    public JMenu getActionMenu() { return muActions; }
    /**
     * A hidden Actions menu ignores the call. A non-null array is appended to the items already
     * there, so replacing the list takes a null call first; for example {"Open", "---", "Delete"}
     * adds two items split by a separator, each dispatching its own label as the command. Null
     * unregisters the labels and empties the menu.
     */
    public void setActionMenuItems(String[] arrActions) {
    	if(!muActions.isVisible()) return;
    	
    	if(arrActions != null) {
    		for(int v = 0; v < arrActions.length; v++) {
    			if("---".equals(arrActions[v])) {  // using "---" to add a separator
    				muActions.addSeparator();
    			} else {
    				final String action = arrActions[v];  //must be final
    				JMenuItem mi = new JMenuItem(action);
    				mi.addActionListener(new ActionListener() 
    					{public void actionPerformed(ActionEvent e) { commandDispatcher(action, null); }} );  
    				muActions.add(mi);
    			}
    		}
    		// Registers the new items by label so enableMenuItem and getMenuItem can find them.
    		addMenuList(muActions);
    	} else {
    		removeMenuList(muActions);
    		muActions.removeAll();
    	}
    }
    
    protected void onShowWindow(String title) { 
    	getMDIClient().showSticker(title, true);
    }

    /**
     * Clears the main status board and shows the wait cursor at once, then defers the work with
     * invokeLater so the cursor can repaint before the command runs. "Refresh" goes first to the
     * container's onRefresh; then every command, Refresh included, goes to the selected internal
     * frame if it implements IOnCommand. The finally block restores the cursor even when a handler
     * throws, and exceptions are only printed.
     */
    protected void commandDispatcher(final String cmd, final String arg) {
        writeStatusBar(MB_MAINBOARD, null, null);
        Util.setWaitCursor(true);
        SwingUtilities.invokeLater( new Runnable () { public void run() {
        try { 
        // 1. notify MDI client about it
            JInternalFrame childFrame = getMDIClient().getCanvas().getSelectedFrame();
            if(cmd.equals("Refresh")) { 
            	Logger.loglnAndPrintln("dispatching " + cmd + " to MDIClient...");
            	getMDIClient().onRefresh(cmd);
            }  // On Refresh, inform MDIClient
         // 2. notify the current active internal frame if it implements IOnCommand
            if(childFrame instanceof IOnCommand) { 
            	Logger.loglnAndPrintln("dispatching " + cmd + " to sticker " + childFrame.getName());   
                ((IOnCommand)childFrame).onCommand( cmd, arg, null );
            }
        } catch(Exception ex) { ex.printStackTrace(); }
        finally {
        	Util.setWaitCursor(false);
        }
        }
        }

        );
    }

    /**
     * Only group value 1 enables the Windows menu items and child bars; any other byte disables
     * them.
     */
    public void updateMDIBars(byte menuGroup) {
    	//note: MDI button shall be under the control of getMDIButtonGroupStartIndex() and getMDIButtonGroupEndIndex()
        Util.enableMenuItems(muWindows, menuGroup == 1); 
        enableChildBars(menuGroup == 1);  
    }
    
    /**
     * Deletes from the highest index down so each removal leaves the lower indices still to be
     * deleted in place; for example start 4 and end 6 delete 6, then 5, then 4.
     */
    public void removeMDIButtonGroup() {
    	int start = getMDIButtonGroupStartIndex(), end = getMDIButtonGroupEndIndex();
    	if(end < start) return;
    	
    	for(int index = end; index >= start; index--) {
    		toolBar.deleteComponent(toolBar.getComponent(index));
    	}
    	    	
        toolBar.validate();
        toolBar.invalidate();
        toolBar.repaint();
    }

    public void enableToolBarButton(final String btnName, final boolean enable)
    {
    	IButton btn = toolBar.getButton(btnName);
    	if(btn != null) {
    		btn.setEnabled(enable);
    	}
    }

    /**
     * Changes the pressed state only when it differs from the one asked for, so repeated calls
     * cause no extra toggles.
     */
    public void setButtonSelected(final String btnName, final boolean select)
    {
    	IButton btn = toolBar.getButton(btnName);
    	if(btn == null) return;
    	
    	if(!select && btn.isIconPressed()) {
    		btn.setPressed(false);
    	} else if(select && !btn.isIconPressed()) {
    		btn.setPressed(true);    		
    	}
    }
    
    /**
     * Flips the current pressed state; unknown button names are ignored.
     */
    public void onToggleButton(final String btnName) {
    	IButton btn = toolBar.getButton(btnName);
    	if(btn != null) {
    		btn.setPressed(!btn.isIconPressed());
    	}
    }
    
    public boolean shutdownDataAdapter() { return true; }
    
    protected void onRefresh() { };
    protected void onResize() { };

    /**
     * Shutdown runs in a fixed order: container data, frame persistence, container GUI state,
     * container cleanup, then lastCall. The first step returning false stops shutdown and returns
     * false, and the window stays open because jbInit set DO_NOTHING_ON_CLOSE. A Throwable from
     * any step is swallowed and the process still exits with status 0.
     */
    protected boolean onClose()
    {
        try
        {
            Logger.loglnAndPrintln("Terminating " + getProductName() + " at time as of: " +
                          Calendar.getInstance().getTime().toString());

            if(!getMDIClient().saveData()) { 
            	return false; 
            }
            if(!savePersistency()) { 
            	return false; 
            }

            // save persistent data for MDI client's etc.
            if(!getMDIClient().saveGuiPersistData()) { 
            	return false; 
            }
            if(!getMDIClient().finalCleanup()) { 
            	return false; 
            }

            lastCall();
        }
        catch (Throwable ex) { }
        System.exit(0);
        
        return true;
    }
 
    // save all persistent data
    protected boolean savePersistency() {
    	// When maximized only the flag is written, so the size and position stored on an earlier
    	// non-maximized close stay in place for the next start.
    	boolean maximized = ( getExtendedState() == JFrame.MAXIMIZED_BOTH );
    	
    	// Keys carry the product name as prefix, such as "<product>.width", matching the keys the
    	// constructor reads back.
    	Logger.setPersist(getProductName() + "." + "maximized", maximized);

    	if(!maximized) {
    		Dimension size = getSize();
    		Point loc = getLocation();
            Logger.setPersist(getProductName() + "." + "width", size.width);
            Logger.setPersist(getProductName() + "." + "height", size.height);
            Logger.setPersist(getProductName() + "." + "loc.X", loc.x);
            Logger.setPersist(getProductName() + "." + "loc.Y", loc.y);
        }
    	if(currentLookAndFeel != null) {
    		Logger.setPersist(getProductName() + "." + "l&f", currentLookAndFeel);
    	}
    	
    	return true;
    }

    /**
     * When the console exists, stops the debug viewer and copies its collected text into the log
     * before the viewer window is closed.
     */
    protected void lastCall()
    { 
        if (FrameDebugViewer.outConsole != null)
        {
        	Logger.loglnAndPrintln("\n");
            FrameDebugViewer.terminate();
            Logger.logln(FrameDebugViewer.outConsole.getText());
        }
        Logger.loglnAndPrintln("Existing " + getProductName() + " ... done");
        onCloseDebugViewer();
    }

    /**
     * A single 20 ms timer defers building the dialog so the wait cursor set first can appear; the
     * cursor is reset once setVisible returns.
     */
    protected void onAbout()
    {
        Util.setWaitCursor(true);
        Timer tm = new Timer(20, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AboutBox dlg = new AboutBox(MeFrameBase.this);
                dlg.setLocationRelativeTo(MeFrameBase.this); 
                dlg.setTitle(" About " + getProductName());
                dlg.setProductName(getProductName());
                dlg.setLogoIcon(getLogoLarge());
                dlg.setVisible(true);
                Util.setWaitCursor(false);
            }
        });
        tm.setRepeats(false);
        tm.start();
    } 

    /**
     * Shows the frame if hidden and fills the status boards with "Ready", a greeting for the hour,
     * the user name, and an online or offline board with a matching icon. Hours 0 to 11 give
     * morning, 12 to 18 afternoon and 19 to 23 evening, so at 18:59 the text starts "Good
     * afternoon".
     */
    public void killSplashScreen()
    {
        try {
        	if(!isVisible()) {
        		setVisible(true);
        	}
        	writeStatusBar(MB_STATUS, "Ready", null); 
        	// Only the first part of the login name, split at "@", is shown.
        	String user = StringUtil.getFirstStrPart(DlgLogin.userName, "@"); 
        	int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        	String greeting = "Good " + ( hour < 12 ? "morning" : (hour < 19 ? "afternoon" : "evening") ) + ", " + user + ".";
        	writeStatusBar(MB_MAINBOARD, greeting, null); 
        	writeStatusBar(MB_3RDBOARD, "User: " + user, null); 
        	writeStatusBar(MB_2NDBOARD, DlgLogin.isOnline ? getCpsTitle() : "Offline", 
        		new ImageIcon(Util.getResourceName("images/icon", DlgLogin.isOnline ? "online.gif" : "offline.gif")));
        }
        catch (Throwable ex) { ex.printStackTrace(); }
    }

    /**
     * With a viewer open, true brings it to the front and false closes it; with none open, true
     * creates one with console output enabled and false does nothing.
     */
    public void onShowOutputViewer(boolean show) {
    	Logger.loglnAndPrintln("onShowOoutputVieeer: " + show);
        if(debugViewer != null) {
            if(show) { debugViewer.toFront(); } 
            else { onCloseDebugViewer(); } 
        } else if(show) {
        	debugViewer = new FrameDebugViewer(this);
            debugViewer.enableConsoleOutput(true);
            debugViewer.setVisible(true);
        }
    }
    
    /**
     * Throwables from closing are ignored, and the field is reset to null only when onClosing
     * returns normally.
     */
    public void onCloseDebugViewer() {
        try { 
            if(debugViewer == null) { return; }
            debugViewer.onClosing();
            debugViewer = null;
        } catch(Throwable t) { } 	
    }

    protected void moreInit() {
    	// The debug viewer output is initialized only when Util.isDebug is false.
    	if(!Util.isDebug) {
    		FrameDebugViewer.initialize();
    	}
    }

    /**
     * Does nothing in this class.
     */
    public void onCommand(String cmd, String strData, Object objData) { }
    
    /**
     * Missing or disabled buttons are ignored. "Tile" and "Cascade" go straight to the container;
     * any other button name is sent through commandDispatcher as the command.
     */
    public void onToolBarButtonClick(JComponent theBar, String btnName) {
    	JButton btn = toolBar.getButton(btnName);
    	if(btn == null || !btn.isEnabled()) {
    		return;
    	}

        if(btnName.equals("Tile")) { getMDIClient().tile(); }
        else if(btnName.equals("Cascade")) { getMDIClient().cascade(); }
        else { commandDispatcher(btnName, null); }
    }

    /**
     * Maps a type string to a part of the frame; "MDI button" and any unknown type return null,
     * and input appears only in the error message.
     */
    public Object getGuiObject(String type, Object input) {
        try {
            if("main frame".equals(type)) 	return this;
            else if("main pane".equals(type)) return paneBack;
            else if("caption".equals(type))   return getTitle();
            else if("toolbar".equals(type))   return toolBar;
            else if("menu bar".equals(type))  return menuBar;
            else if("MDI button".equals(type)) { 
            	
            }
        }
        catch (Exception ex) { 
            showMsg(2, 0, "GuiAdapter.getGuiObject(): " + "type = " + type + ", " + "input = " + 
                input + ", error: " + Converter.stackTraceToString(ex, 150), null); 
        }
        return null;
    }

    /**
     * Any guiJob, known or not, returns true unless an exception occurs; "MDI button" acts only
     * when obj is a Boolean and passes a null icon, so showing keeps the current icon.
     */
    public boolean changeGui(String guiJob, Object obj)
    {

        Logger.loglnAndPrintln("GuiAdapter.changeGui(): guiJob = " + guiJob + ", obj = " + obj);
        try
        {
            if("MDI button".equals(guiJob)) { 
            	if(obj instanceof Boolean) { 
            		showMdiButtons(((Boolean)obj).booleanValue(), null); 
            	} 
            } 
            else if( "refresh".equals(guiJob) ) { 
            	commandDispatcher("Refresh", null);   // inform the active sticker for Refreshing
            }
            
            return true;
        }
        catch (Exception ex)
        {
            showMsg(2, 0, 
                "GuiAdapter.changeGui(): " + "guiJob = " + guiJob + ", " + "obj = " + obj + ", error: " + 
                Converter.stackTraceToString(ex, 150), null);
            return false;
        }
    }

    // parameters: msgType - see MsgBox values; dispType - 0: JOptionPane, 1: status bar,
    // 2: both, detailMsg - details going to log and status bar as well
    public int showMsg(int msgType, int dispType, String title, String detailMsg) {
        // dispType 1 writes only to the main status board and returns 0 without a dialog; 2 writes
        // there and also shows the dialog; any other value shows only the dialog and returns its
        // result.
        if(dispType == 1) { 
        	writeStatusBar(MB_MAINBOARD, title + " " + detailMsg, null);
        	return 0; 
        } else if(dispType == 2) { 
        	writeStatusBar(MB_MAINBOARD, title + " " + detailMsg, null);
        }
        
        return MsgBox.showMessage( msgType, title, detailMsg );
    }

    public void writeCursorLocation(int rowAt, int colAt) {
    	// Shows "row x column", so 3 and 7 give "3 x 7".
    	lbSbMsg4.setText(""+rowAt+" x "+colAt);
    }
    
    /**
     * Board numbers other than the four constants are ignored, and null text becomes empty. The
     * main board is a text area and takes no icon; the others always replace their icon, so
     * passing null removes an existing one.
     */
    public void writeStatusBar(int boardNo, String msg, Icon icon) {
    	if(boardNo == MB_MAINBOARD) { 
    		lbSbMsg.setText(msg == null ? "" : msg);
    	} else {
    		JLabel board = (boardNo == MB_STATUS) ? lbSbStatus : ((boardNo == MB_2NDBOARD) ? lbSbMsg2 : ((boardNo == MB_3RDBOARD) ? lbSbMsg3 : null));
    		if(board == null) { return; }
    		board.setText(msg == null ? "" : msg);
    		board.setIcon(icon);
    	}
    }
    
    // switches the look and feel of the given frame
    class ChangeLookAndFeelAction extends AbstractAction {

		static final long serialVersionUID = 20050620123451L;
    	JFrame topFrame;
    	String lookFeel;
    	protected ChangeLookAndFeelAction(JFrame topFrame, String lookFeel) {
    		super("ChangeTheme");
    		this.topFrame = topFrame;
    		this.lookFeel = lookFeel;
    	}
    	/**
    	 * Returns early when this look is already active. The field is updated only after the UI
    	 * tree update succeeds, so a failed switch leaves currentLookAndFeel unchanged.
    	 */
    	public void actionPerformed(ActionEvent e) {
    		if( currentLookAndFeel.equals(lookFeel) ) return;
    		try {
    			UIManager.setLookAndFeel(lookFeel);
    			// Only topFrame's component tree is refreshed; other open windows are not passed
    			// here.
    			SwingUtilities.updateComponentTreeUI(topFrame);
    			Toolkit.getDefaultToolkit().sync();
    			validate(); 
    			repaint();
    			currentLookAndFeel = lookFeel;
    		}
    		catch(Exception ex) {
    			Logger.loglnAndPrintln("Failed loading L&F: " + currentLookAndFeel);
    			ex.printStackTrace();
    		}
    	}
    }

    /**
     * getProductName and getLogoSmall run here while the base constructor executes, before the
     * subclass's own field initializers. Persisted settings are read first, then jbInit builds the
     * GUI, the frame registers itself as main window, GUI adapter and message parent, and bounds
     * are restored with defaults of 20,20 and 800x600. Any exception is printed and leaves the
     * frame only partly set up.
     */
    public MeFrameBase() {
    	setName(getProductName());
        try {
        	runAsSdi = Logger.getPersist("run.as.sdi", runAsSdi); // false => run this app as MDI with left panel, true => run as SDI without left panel
        	maxMdiClients = Logger.getPersist("max.mdi.clients", maxMdiClients); // maximum number of MDI clients (stickers) allowed in MDI container
        	
            jbInit();
            Util.setMainWindow(this);
            Binder.setGuiAdapter(this);
            MsgBox.setMsgParent(this);
            setIconImage( getLogoSmall().getImage() );
            
            int locX = Logger.getPersist(getProductName() + "." + "loc.X", 20);
            int locY = Logger.getPersist(getProductName() + "." + "loc.Y", 20);
            int width = Logger.getPersist(getProductName() + "." + "width", 800);
            int height = Logger.getPersist(getProductName() + "." + "height", 600);
            setSize(width, height);
            setLocation(locX, locY);
            // Maximizing after setSize and setLocation keeps the restored normal bounds for when
            // the frame leaves the maximized state.
            if(Logger.getPersist(getProductName() + "." + "maximized", false)) {
            	setExtendedState( JFrame.MAXIMIZED_BOTH );
            }
        }
        catch(Exception e) { e.printStackTrace(); }
    }
    
    private void jbInit() throws Exception
    { 
    	setJMenuBar(menuBar);
        getContentPane().add(paneBack, BorderLayout.CENTER);
        // Closing is handed to onClose through the listener below, so it can cancel shutdown.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() { 
        	public void windowClosing(WindowEvent e) { onClose(); }
        	// Reactivating this frame makes it the main window and message parent again.
        	public void windowActivated(WindowEvent e) { Util.setMainWindow(MeFrameBase.this); MsgBox.setMsgParent(MeFrameBase.this); }
        	public void windowStateChanged(WindowEvent e) { 
        	    if(e.getNewState() == JFrame.MAXIMIZED_BOTH) { Logger.setPersist(getProductName() + "." + "maximized", true); }
        	}
        });
      
        paneBack.setLayout(borderLayout1);
        paneBack.add(toolBar,  BorderLayout.NORTH);
        paneBack.add(statusBar, BorderLayout.SOUTH);
        statusBar.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));

        // The right status pane is 260 wide, and its cells are placed at fixed positions by the
        // XYLayout below.
        paneSBR.setPreferredSize(new Dimension(260, 10));
        paneSBR.setLayout(xYLayout2);
        paneSBL.setLayout(borderLayout4);
        paneSBL.setBorder(BorderFactory.createEmptyBorder(0, 6, 1, 1));
        lbStatus.setHorizontalAlignment(SwingConstants.RIGHT);
        lbStatus.setText("Status:");
        lbSbStatus.setHorizontalAlignment(SwingConstants.CENTER);
        lbSbStatus.setHorizontalTextPosition(SwingConstants.RIGHT);
        lbSbStatus.setBorder(new OneLineBorder());
        lbSbStatus.setIcon(Util.iconWait);
        lbSbStatus.setText("Wait...");
        lbSbMsg3.setHorizontalAlignment(SwingConstants.CENTER);
        lbSbMsg3.setBorder(new OneLineBorder());
        lbSbMsg2.setBorder(new OneLineBorder());
        lbSbMsg2.setHorizontalAlignment(SwingConstants.CENTER);
        lbSbMsg4.setHorizontalAlignment(SwingConstants.CENTER);
        lbSbMsg4.setBorder(new OneLineBorder());
        lbSbMsg4.setPreferredSize(new Dimension(70, 2));
        statusBar.setPreferredSize(new Dimension(10, 22));
        statusBar.setLayout(borderLayout2);
        toolBar.setBorder(BorderFactory.createEmptyBorder());
        toolBar.setFloatable(false);
        toolBar.setOwner(this);
        lbSbMsg.setBorder(new OneLineBorder());
        lbSbMsg.setBackground(SystemColor.control);
        lbSbMsg.setEditable(false);
        lbSbMsg.setFont(new java.awt.Font("SansSerif", 0, 12));

        statusBar.add(paneSBR, BorderLayout.EAST);
        statusBar.add(paneSBL, BorderLayout.CENTER);
        paneSBL.add(lbSbMsg, BorderLayout.CENTER);
        paneSBL.add(paneSb2nd,  BorderLayout.EAST);
        
        paneSb2nd.setLayout(borderLayout3);
        paneSb2nd.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
        paneSb2nd.setPreferredSize(new Dimension(280, 10));

        paneSb2nd.add(lbSbMsg2,  BorderLayout.CENTER);
        paneSb2nd.add(lbSbMsg4,   BorderLayout.WEST);
        // Cells from left to right: user board at 1 with width 120, the "Status:" label at 120,
        // the status board at 171 with width 66, then the resizer.
        paneSBR.add(lbSbMsg3,   new XYConstraints(1, 0, 120, 19));
        paneSBR.add(lbStatus,   new XYConstraints(120, 0, 48, 18));
        paneSBR.add(lbSbStatus, new XYConstraints(171, 0, 66, -1));
        // The 12 pixel resizer at x 248 ends exactly at the pane's 260 pixel preferred width.
        paneSBR.add(lbSbResizer, new XYConstraints(248, 7, 12, 12));

        miRefresh.setMnemonic('R');
        miRefresh.setText("Refresh");
        // F5 fires on key release, as the third argument is true.
        miRefresh.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0, true));
        miRefresh.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) { commandDispatcher("Refresh", null); }
        });
        miDebugViewer.setMnemonic('D');
             
        miDebugViewer.setText("Debug Viewer");
        // F10 fires on key press, as the third argument is false.
        miDebugViewer.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0, false));
        miDebugViewer.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) { onShowOutputViewer(true); }
        });

        lbIcon.setText(" ");
        lbIcon.setHorizontalTextPosition(SwingConstants.RIGHT);
        
        // The icon label is added to the menu bar before anything added later, so it comes first
        // in the bar.
        menuBar.add(lbIcon);
        muActions.setText(ACTIONS);
        muActions.setMnemonic('A');
       
        muWindows.setText("Windows");
        muWindows.setMnemonic('W');
       
        // These three items hold indices 0 to 2, which setWindowMenuItem relies on when it removes
        // its separator at index 3.
        muWindows.add(miTile);
        muWindows.add(miCascade);
        muWindows.add(miCloseAll);
        
        miTile.setMnemonic('T');
        miTile.setText( "Tile" );
        miTile.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) { getMDIClient().tile(); }
        });
        miCascade.setMnemonic('C');
        miCascade.setText( "Cascade" );
        miCascade.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) { getMDIClient().cascade(); }
        });
        miCloseAll.setMnemonic('A');
        miCloseAll.setText("Close All");
        miCloseAll.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) { getMDIClient().removeAllStickers(); }
        });
 
    } 

}
