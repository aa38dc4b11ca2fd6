/*
 * Builds the application's main frame: a menu bar, a toolbar with two drop-down buttons that
 * mirror the New and Open menus, and an MDI client in the centre. The constructor runs jbInit at
 * once to build the menus and wire their listeners, then queues moreInit on the event dispatch
 * thread to attach adapters and build the toolbar. Commands travel as strings: menu items either
 * call the MDI client directly or go through commandDispatcher, which handles a few commands and
 * hands the rest to the superclass. onCommand and enableLiveMenus share btnNew, which stays null
 * until moreInit has run.
 */
package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.explorer.browser.MDIClient;
import com.cisco.nm.dcm.app.me.explorer.container.StickyContainer;
import com.cisco.nm.dcm.app.me.library.guiobj.control.DualButton;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * The main frame for MadEye
 */
public class RhExplorer extends MeFrameBase
{
    static final long   		serialVersionUID                	= 20050620123451L;
	/**
	 * Loaded once, when the class loads; enableLiveMenus swaps iconOnline and iconOffline onto
	 * btnNew.
	 */
	static final ImageIcon		iconLogoSm							= new ImageIcon(Util.getResourceName("images/icon", "ieLogo_sm1.gif"));
	static final ImageIcon		iconLogoLg							= new ImageIcon(Util.getResourceName("images/icon", "ieLogo_lg1.gif"));
	static final ImageIcon		iconOnline							= new ImageIcon(Util.getResourceName("images/icon/toolbar", "liveMoreOn.gif"));
	static final ImageIcon		iconOffline							= new ImageIcon(Util.getResourceName("images/icon/toolbar", "liveMoreOff.gif"));

    JFrame                                     owner                = null;
    /**
     * Placed in the centre of paneBack by jbInit; receives the forwarded "Online Entroscope" and
     * "Offline Gastroscope" commands; getMDIClient exposes it as a StickyContainer.
     */
    MDIClient                                  mdiClient            = new MDIClient();
 
    //
    // Menus in menu bar
    //
    JMenu                                      muFile               = new JMenu();
    /**
     * Titled "Online Entroscope"; moreInit copies its items into btnNew's drop-down popup.
     */
    JMenu                                      muNew                = new JMenu();
    JMenuItem                                  miNewLifeline        = new JMenuItem();
    JMenuItem                                  miNewFileSystem      = new JMenuItem();
    JMenuItem                                  miNewRunningSystem   = new JMenuItem();
    JMenuItem                                  miNewDbConnection    = new JMenuItem();
    JMenuItem                                  miNewIndexTable      = new JMenuItem();
    JMenuItem                                  miNewEventTracer     = new JMenuItem();
    JMenuItem                                  miNewQuery           = new JMenuItem();
    JMenuItem                                  miNewMapping         = new JMenuItem();
    /**
     * Titled "Offline Gastroscope"; moreInit copies its items into btnOpen's drop-down popup.
     */
    JMenu                                      muOpen               = new JMenu();
    JMenuItem                                  miOpenLifeline       = new JMenuItem();
    JMenuItem                                  miOpenDoeLogger      = new JMenuItem();
    JMenuItem                                  miOpenEventFile      = new JMenuItem();
    JMenuItem                                  miOpenTextFile       = new JMenuItem();
    JMenuItem                                  miTelnet             = new JMenuItem();
    JMenuItem                                  miSave               = new JMenuItem();
    JMenuItem                                  miSaveAs             = new JMenuItem();
    JMenuItem                                  miPrintPreview       = new JMenuItem();
    JMenuItem                                  miPageLayout         = new JMenuItem();
    JMenuItem                                  miPrint              = new JMenuItem();
    JMenuItem                                  miFileExit           = new JMenuItem();
    JMenu                                      muHelp               = new JMenu();
    JMenuItem                                  miHelpAbout          = new JMenuItem();
    /**
     * Created only in moreInit, so it is null while jbInit and the rest of the constructor run.
     */
    DualButton									btnNew				= null;

	protected ImageIcon getLogoSmall() {
		return iconLogoSm;
	}

	protected ImageIcon getLogoLarge() {
		return iconLogoLg;
	}

	protected String getInitialTitle() {
		// The leading space is part of the title shown in the frame.
		return " " + getProductName();
	}
	
	protected String getProductName() {
		return "Cisco MadEye";
	}

	protected StickyContainer getMDIClient() {
		return mdiClient;
	}
	
	public int getMDIButtonGroupStartIndex() {
		// The MDI button group takes the toolbar slots strictly between Refresh and Help, so it
		// depends on moreInit adding those two buttons under those exact names; e.g. Refresh at
		// index 5 gives a start of 6.
		return toolBar.getComponentIndex(toolBar.getButton("Refresh")) + 1;
	}

	public int getMDIButtonGroupEndIndex() {
		// Together with the start index this gives an inclusive range; e.g. Help at index 9 gives
		// an end of 8.
		return toolBar.getComponentIndex(toolBar.getButton("Help")) - 1;
	}
	
	public void updateMDIBars(byte menuGroup) {
		// After the base update, Print... and Refresh are enabled only for menu group 1; moreInit
		// passes 0, so both start disabled.
		super.updateMDIBars(menuGroup);
		enableToolBarButton("Print...", menuGroup == 1);
		enableToolBarButton("Refresh", menuGroup == 1);
	}
	
	//
	// Override: from contianer command -> child command
	//
	protected void commandDispatcher(String cmd, String arg) {
		// Tests run in order and the first match wins. "Help" behaves like the About item.
		// Lifeline, Running System and File System become "Online Entroscope" commands on the MDI
		// client, and "Open Lifeline" becomes the "Offline Gastroscope" Lifeline command. Anything
		// else goes to the superclass. cmd must be non-null, because from the third test on it is
		// the receiver of equals.
		Logger.loglnAndPrintln("RhExplorer.commandDispatcher(): cmd = " + cmd);
		if ("Help".equals(cmd))
			onAbout();
		else if ("Page Setup...".equals(cmd))
			Util.setPageLayout();
		else if (cmd.equals("Lifeline") || cmd.equals("Running System") || cmd.equals("File System"))
			mdiClient.onCommand("Online Entroscope", cmd, null);
		else if (cmd.equals("Open Lifeline"))
			mdiClient.onCommand("Offline Gastroscope", "Lifeline", null);
		else
			super.commandDispatcher(cmd, arg);
	}
	
	public void onCommand(String cmd, String strData, Object objData) {
		// Unmatched commands are dropped, and objData is never passed on. "Options" acts only
		// while btnNew's big button is enabled; enableLiveMenus(true) disables that button, so
		// after "Options" with "Online Entroscope" later "Options" commands have no effect through
		// this path.
		if ( cmd.equals("Offline Gastroscope") || cmd.equals("Online Entroscope") )
			mdiClient.onCommand(cmd, strData, null);
		else if ( cmd.equals("Options") && btnNew.isBigButtonEnabled() ) 
			enableLiveMenus("Online Entroscope".equals(strData));
		else if (cmd.equals("Database Browser"))
			mdiClient.onCommand("Online Entroscope", "Database Browser", null);
		else if (cmd.equals("Running System"))
			mdiClient.onCommand("Online Entroscope", "Running System", null);
		
	}

	void setOwner(JFrame owner) { this.owner = owner; }

	/**
	 * Runs once, on the event dispatch thread, queued by the constructor. Each step follows the
	 * one before: MDI buttons, then the MDI client, then the toolbar in the order Open, New,
	 * Refresh, Help that the index methods rely on, then menus and live state. Any exception is
	 * printed and swallowed, and the steps after it are skipped, super.moreInit included.
	 */
	protected void moreInit()
	{
	    try
	    {
			setupMdiButtons();
			
	        // Adapters from Binder are attached before the client is initialised at the root path
	        // "/".
	        mdiClient.setAdapters("/", "MDI Client", Binder.getDataAdapter(), Binder.getGuiAdapter());
	        mdiClient.initialize("/", null);

	        toolBar.setOwner(this);
	        toolBar.setBarName("VIE");
	        toolBar.addSeparator();
	        // The Open button's drop-down is filled from muOpen, so both offer the same items.
	        JPopupMenu	popup	= new JPopupMenu();
	        Util.appendToPopupMenu(muOpen, popup, true);
	        DualButton	btnOpen	= new DualButton("Offline Gastroscope", 
	        		this,
	        	    "icon/toolbar/openMore.gif", 
	        	    "icon/toolbar/openMore_h.gif", 
	        	    "icon/toolbar/openMoreL_p.gif", 
	        	    "icon/toolbar/openMoreR_p.gif",
	        	    popup,
	        	    "Offline Gastroscope");
	        toolBar.insertComponent(-1, btnOpen);
	        toolBar.addBarSeparator();
	        // A new popup is needed for the second button; this one mirrors muNew, and its items
	        // are later toggled through btnNew.enableMenuItem.
	        popup	= new JPopupMenu();
	        Util.appendToPopupMenu(muNew, popup, true);
	        btnNew	= new DualButton("Database Browser", 
	        		this,
	        	    "icon/toolbar/liveMoreOff.gif", 
	        	    "icon/toolbar/liveMore_h.gif", 
	        	    "icon/toolbar/liveMoreL_p.gif", 
	        	    "icon/toolbar/liveMoreR_p.gif",
	        	    popup,
	        	    "Online Entroscope");
	        toolBar.insertComponent(-1, btnNew);
	        toolBar.addBarSeparator();
	        // The names "Refresh" and "Help" are looked up by string in the index methods, in
	        // updateMDIBars and in commandDispatcher, so renaming either breaks those lookups.
	        toolBar.addButton("Refresh", "Refresh", false, "icon/toolbar/refresh.gif", 
	                "icon/toolbar/refresh_p.gif", "icon/toolbar/refresh_h.gif", null);
	        toolBar.addBarSeparator();
	        toolBar.addButton("Help", "Help", false, "icon/toolbar/help.gif", 
	                "icon/toolbar/help_p.gif", "icon/toolbar/help_h.gif", null);
	        // With menu group 0, Print... and Refresh start disabled.
	        updateMDIBars((byte) 0);
	        showMdiButtons(false, null);
	        setTitle(getInitialTitle());
	        initialized = true;
	        writeStatusBar(2, "Ready", null);
	        
	        addMenuList(muFile);
	        addMenuList(muNew);
	        // Runs after btnNew exists, so the button gets the offline icon and its popup items
	        // are disabled together with the menu-bar items.
	        enableLiveMenus(false);
	        super.moreInit();
	        Logger.loglnAndPrintln(getProductName() + " started");
	    }
	    catch(Exception ex) { ex.printStackTrace(); }
	}

	/**
	 * Items are matched by display text, both in the frame's menus and in btnNew's popup. Passing
	 * true also disables btnNew's big button. Passing false does not re-enable it, so that half
	 * stays off once live mode has been turned on.
	 */
	public void enableLiveMenus(boolean enable) {
		enableMenuItem("Lifeline", enable);
		enableMenuItem("File System", enable);
		enableMenuItem("Index Table", enable);
		enableMenuItem("Event Tracer", enable);
		enableMenuItem("Querier", enable);		
		if ( btnNew != null ) {
			btnNew.setIcon(enable ? iconOnline : iconOffline);
			btnNew.enableMenuItem("Lifeline", enable);
			btnNew.enableMenuItem("File System", enable);
			btnNew.enableMenuItem("Index Table", enable);
			btnNew.enableMenuItem("Event Tracer", enable);
			btnNew.enableMenuItem("Querier", enable);
			if ( enable ) btnNew.enableBigButton(false);
		}
		enableToolBarButton("Lifeline", enable);
		enableToolBarButton("File System", enable);
	}
	
	/**
	 * The menu's enabled flag records whether it is in the bar. An enabled menu is removed and
	 * disabled; a disabled one is enabled and inserted at index 4. With the five menus jbInit adds
	 * (File, View, Actions, Windows, Help), index 4 is Help's slot, so the menu lands just before
	 * Help.
	 */
	public void toggleMenu(JMenu menu)
	{
	    if(menu.isEnabled())
	    {
	        menuBar.remove(menu);
	        menu.setEnabled(false);
	    }
	    else
	    {
	        menu.setEnabled(true);
	        menuBar.add(menu, 4);	// before the Help menu
	    }

	    // Without validate and repaint the menu bar would not lay itself out again after the add
	    // or remove.
	    menuBar.validate();
	    menuBar.repaint();
	}
	//Construct the frame
	public RhExplorer()
	{
	    // jbInit runs on the constructing thread. moreInit is queued with invokeLater, so it runs
	    // on the event dispatch thread after the constructor returns. If jbInit throws, the
	    // exception is printed and moreInit is never queued.
	    try
	    {
	        jbInit();
	        // Finish the initialization later on the event dispatch thread
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run() { moreInit(); }
			});
	    }
	    catch(Exception e)
	    { e.printStackTrace(); }
	}

	//Component initialization
	private void jbInit() throws Exception
	{
	    // Menu order here fixes the indices that toggleMenu uses to insert before Help.
	    paneBack.add(mdiClient, BorderLayout.CENTER);
	    menuBar.add(muFile);
	    menuBar.add(muView);
	    menuBar.add(muActions);
	    menuBar.add(muWindows);
	    menuBar.add(muHelp);
	    muFile.setMnemonic('F');
	    muFile.setText("File");
	    muFile.add(muNew);
	    muFile.add(muOpen);
	    muFile.addSeparator();
	    muFile.add(miSave);
	    muFile.add(miSaveAs);
	    muFile.addSeparator();
	    muFile.add(miPageLayout);
	    muFile.add(miPrintPreview);
	    muFile.add(miPrint);
	    muFile.addSeparator();
	    muFile.add(miFileExit);
	    muNew.setMnemonic('N');
	    muNew.setText("Online Entroscope");
	    muNew.add(miNewDbConnection);
	    muNew.add(miNewMapping);
	    muNew.add(miNewRunningSystem);
	    muNew.add(miNewLifeline);
	    muNew.add(miNewFileSystem);
	    muNew.add(miNewQuery);
	    muOpen.setMnemonic('O');
	    muOpen.setText("Offline Gastroscope");
	    muOpen.add(miOpenLifeline);
	    muOpen.add(miOpenEventFile);
	    muOpen.add(miOpenDoeLogger);
	    muOpen.addSeparator();
	    muOpen.add(miOpenTextFile);
	    muOpen.add(miTelnet);
	    miNewLifeline.setText("Lifeline");
	    miNewLifeline.setMnemonic('L');
	    // The New and Open items call the MDI client directly, with the menu's title as the
	    // command and the item's text as the data, bypassing commandDispatcher.
	    miNewLifeline.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	    	    getMDIClient().onCommand("Online Entroscope", "Lifeline", null);
	        }
	    });
	    miNewFileSystem.setText("File System");
	    miNewFileSystem.setMnemonic('F');
	    miNewFileSystem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	    	    getMDIClient().onCommand("Online Entroscope", "File System", null);
	        }
	    });
	    miNewRunningSystem.setText("Running System");
	    miNewRunningSystem.setMnemonic('R');
	    miNewRunningSystem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	    	    getMDIClient().onCommand("Online Entroscope", "Running System", null);
	        }
	    });
	    miNewDbConnection.setText("Database Browser");
	    miNewDbConnection.setMnemonic('D');
	    miNewDbConnection.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	    		getMDIClient().onCommand("Online Entroscope", "Database Browser", null);
	        }
	    });
	    miOpenLifeline.setText("Lifeline");
	    miOpenLifeline.setMnemonic('L');
	    miOpenLifeline.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	    		getMDIClient().onCommand("Offline Gastroscope", "Lifeline", null);
	        }
	    });
	    miSave.setMnemonic('S');
	    miSave.setText("Save");
	    // commandDispatcher has no case for Save, Save As..., Print Preview or Print..., so these
	    // reach the superclass's dispatcher.
	    miSave.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	    		commandDispatcher("Save", null);
	        }
	    });
	    miSaveAs.setMnemonic('A');
	    miSaveAs.setText("Save As...");
	    miSaveAs.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	    		commandDispatcher("Save As...", null);
	        }
	    });
	    miPageLayout.setMnemonic('L');
	    miPageLayout.setText("Page Setup...");
	    miPageLayout.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	    		// The menu item sends Page Setup... to the MDI client, whereas a "Page Setup..."
	    		// command reaching commandDispatcher calls Util.setPageLayout instead.
	    		mdiClient.onCommand("Page Setup...", null, null);
	        }
	    });
	    miPrintPreview.setMnemonic('W');
	    miPrintPreview.setText("Print Preview");
	    miPrintPreview.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            commandDispatcher("Print Preview", null);
	        }
	    });
	    miPrint.setMnemonic('P');
	    miPrint.setText("Print...");
	    miPrint.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            commandDispatcher("Print...", null);
	        }
	    });
	    miFileExit.setText("Exit");
	    miFileExit.setMnemonic('X');
	    miFileExit.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	    		onClose();
	        }
	    });
	    muView.setMnemonic('V');
	    muView.setText("View");
	    // miRefresh, miDebugViewer, menuLnF and the look-and-feel items come from the base class;
	    // this method only arranges and labels them.
	    muView.add(miRefresh);
	    muView.add(miDebugViewer);
	    muView.addSeparator();
	    muView.add(menuLnF);
	    menuLnF.setText("Look & Feel");
	    menuLnF.add(miMetal);
	    menuLnF.add(miWindows);
	    menuLnF.add(miMotif);
	    menuLnF.add(miMac);
	    // The four look-and-feel items are added to lnfMenuGroup together.
	    lnfMenuGroup.add(miMetal);
	    lnfMenuGroup.add(miWindows);
	    lnfMenuGroup.add(miMotif);
	    lnfMenuGroup.add(miMac);
	    miMetal.setMnemonic('M');
	    miMetal.setText("Metal Flavor");
	    // Each action receives this frame and the fully qualified look-and-feel class name it
	    // applies.
	    miMetal.addActionListener(new ChangeLookAndFeelAction(this,
	            "javax.swing.plaf.metal.MetalLookAndFeel"));
	    // Only the check mark is set here; the look and feel itself is not changed by this line.
	    miWindows.setSelected(true);
	    miWindows.setMnemonic('W');
	    miWindows.setText("Windows Flavor");
	    miWindows.addActionListener(new ChangeLookAndFeelAction(this,
	            "com.sun.java.swing.plaf.windows.WindowsLookAndFeel"));
	    miMotif.setMnemonic('F');
	    miMotif.setText("Motif Flavor");
	    miMotif.addActionListener(new ChangeLookAndFeelAction(this,
	            "com.sun.java.swing.plaf.motif.MotifLookAndFeel"));
	    // The Mac item keeps its listener but is disabled, so it cannot be chosen from the menu.
	    miMac.setEnabled(false);
	    miMac.setMnemonic('C');
	    miMac.setText("Mac Flavor");
	    miMac.addActionListener(new ChangeLookAndFeelAction(this,
	            "com.sun.java.swing.plaf.mac.MacLookAndFeel"));
	    muHelp.add(miHelpAbout);
	    muHelp.setMnemonic('H');
	    muHelp.setText("Help");
	    miHelpAbout.setText("About");
	    miHelpAbout.addActionListener(new java.awt.event.ActionListener()
	    {
	        // Same handler that the "Help" command reaches through commandDispatcher.
	        public void actionPerformed(ActionEvent e) { onAbout(); }
	    });
	}
}
