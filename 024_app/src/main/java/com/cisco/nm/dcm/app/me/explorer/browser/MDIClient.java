/*
 * Hosts the application's internal child frames in a sticky container and opens them from menu
 * commands. onCommand first checks the frame limit, then opens the database browser, a lifeline
 * zip package, or files picked in a chooser. openFile, diskLifeline, liveDbBrowser and
 * dbXmlBrowser each build a NodeData and pass it with a frame to createViewer, which initializes
 * the frame, adds its Window menu entry and registers it as a sticker under the node id.
 * frameExists uses those ids to bring an open frame forward instead of opening a duplicate. The
 * static wait dialog is shared by all instances and driven only through setWaitLogo.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.explorer.container.ChildFrame;
import com.cisco.nm.dcm.app.me.explorer.container.StickyContainer;
import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.border.OneLineBorder;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DlgFileChooser;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DlgWait;
import com.cisco.nm.dcm.app.me.library.guiobj.frame.VChildFrame;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;

public class MDIClient
	extends StickyContainer {
	static final long serialVersionUID = 20050620123451L;
	/**
	 * Key under which setLastLiveFrameType persists the node type of the last viewer created, for
	 * the types it accepts.
	 */
	public static final String LAST_LIVE_FRAME_TYPE = "MDICLient.last.live.frame.type";
	/**
	 * Persist key for the parent directory of the last lifeline package that opened without error;
	 * diskLifeline writes it.
	 */
	static final String LAST_LIFELINE_DIR = "MDICLient.last.lifeline.dir";

	/**
	 * File-format codes passed to openFile as fileType. VECTOR and DATATABLE make openFile reject
	 * a loaded object that is not a Vector or a DataTable. INKRAEVENT makes it load through the
	 * event reader. TEXTFILE adds no check.
	 */
	byte VECTOR = 1;
	byte DATATABLE = 2;
	byte TEXTFILE = 3;
	byte INKRAEVENT = 4;

	/**
	 * Null while no wait dialog is showing; setWaitLogo creates, updates and ends it.
	 */
	public static DlgWait dlgWait = null;

	ImageIcon iconDoeLog = new ImageIcon(Util.getResourceName("images/icon",
		"doelogger.gif"));
	ImageIcon iconCpsMgmt = new ImageIcon(Util.getResourceName("images/icon",
		"cpsbrowser.gif"));
	ImageIcon iconCBuffer = new ImageIcon(Util.getResourceName("images/icon",
		"cbuffer.gif"));
	ImageIcon iconSysLog = new ImageIcon(Util.getResourceName("images/icon",
		"log.gif"));
	ImageIcon iconIndTable = new ImageIcon(Util.getResourceName("images/icon",
		"indtable.gif"));
	ImageIcon iconLifeline = new ImageIcon(Util.getResourceName("images/icon",
		"lifeline.gif"));
	ImageIcon iconText = new ImageIcon(Util.getResourceName("images/icon",
		"text.gif"));
	ImageIcon iconQuery = new ImageIcon(Util.getResourceName("images/icon",
		"analyzer.gif"));
	ImageIcon iconCorrelator = new ImageIcon(Util.getResourceName(
		"images/icon/palette", "address_sm.gif"));

	static String DB_HW_HOST = "HwHost Table";
	static String DB_HW_CARD = "HwCard Table";
	static String DB_SW_PKG = "SwPkg Table";
	static String DB_ID_TABLE = "SrcID Table";

	/**
	 * cmd selects the mode and sData the item; oData is only logged. The frame-limit check comes
	 * first, so no command opens a frame while the limit is reached.
	 */
	public void onCommand(String cmd, String sData, Object oData) {
		Logger.loglnAndPrintln("MDIClient.onCommand(): cmd=" + cmd + ", sData="
			+ sData + ", oData=" + oData);

		if (isMaxFramesReached()) {
			return;
		}

		if ("Online Entroscope".equals(cmd)) {
			if ("Database Browser".equals(sData)) {
				liveDbBrowser();
			} else {
				VUtil.toBeDeveloped();
			}
		} else if ("Offline Gastroscope".equals(cmd)) {
			if (sData == null || "Lifeline".equals(sData)) {
				diskLifeline(null);
				return;
			} else if ("Telnet/SSH".equals(sData)) {
				VUtil.toBeDeveloped();
				return;
			}
			// Example: sData "Event File" gives ".inkra" and INKRAEVENT, and "Any Text File" gives
			// ".txt" and TEXTFILE. Any other item gives "UNKNOWN" and -1, which matches no format
			// check in openFile.
			String ext = ("Event File".equals(sData) ? ".inkra" :
				("Any Text File".equals(sData) ? ".txt" : "UNKNOWN"));
			byte fileType = ("Any Text File".equals(sData) ? TEXTFILE :
				("Event File".equals(sData) ? INKRAEVENT : -1));
			openFile(null, sData, ext, fileType, "");
		} else if ("Test".equals(cmd)) {
		}
	}

	/**
	 * Each VChildFrame sticker is asked to close. The first refusal returns false at once, so
	 * later frames are not asked and nothing is saved. A null entry ends the scan early.
	 */
	public boolean saveData() {

		Enumeration stickers = getStickerList().elements();
		ChildFrame sticker;
		while (stickers.hasMoreElements()) {
			sticker = (ChildFrame) stickers.nextElement();
			if (sticker == null) {
				break;
			} else if (sticker instanceof VChildFrame) {
				if (!((VChildFrame) sticker).onFrameClosing()) {
					return false;
				}
			}
		}

		saveGuiPersistData();
		return true;
	}

	/**
	 * A container that was never initialized has nothing to release, so true is returned without
	 * running the base cleanup.
	 */
	public boolean finalCleanup() {
		if (!isInitialized()) {
			return true;
		}
		return super.finalCleanup();
	}

	//--------------------------------------------------------------------------

	boolean isMaxFramesReached() {
		// A null list counts as not full. Example: with a limit of 10 and 10 open stickers, the
		// warning is shown and true is returned.
		Hashtable list = getStickerList();
		if (list != null && list.size() >= VUtil.getMainFrame().getMaxMdiClients()) {
			Util.getGA().showMsg(1, 0, "The maximum number of frames is reached. (max=" + VUtil.getMainFrame().getMaxMdiClients() + ")",
				"Close other frames and try again.");
			return true;
		}
		return false;
	}

	/**
	 * For a missing id, bringToFront false returns false, but bringToFront true returns the
	 * frame-limit result. A caller passing true therefore also stops when no new frame may be
	 * opened. Any exception yields false.
	 */
	boolean frameExists(String stickerId, boolean bringToFront) {
		try {
			ChildFrame frame = getSticker(stickerId);
			if (frame != null) {
				if (bringToFront) {
					frame.toFront();
				}
				return true;
			} else if (!bringToFront) {
				return false;
			}
			return isMaxFramesReached();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * A null fList is filled from a multi-select chooser filtered by extension. Each sticker id is
	 * the prefix followed by the file's absolute path, so the same file with the same prefix maps
	 * to one frame.
	 */
	void openFile(File[] fList, String whom, String extension, byte fileType,
				  String prefix) {

		try {
			if (fList == null) {
				DlgFileChooser chooser = new DlgFileChooser();
				chooser.initialize("Open " + whom, null, StringUtil.getLastStrPart(
					extension, "."), whom + " File (*" + extension + ")");
				chooser.setMultiSelectionEnabled(true);
				if (chooser.showOpenDialog(Util.getMainWindow()) != chooser.APPROVE_OPTION) {
					return;
				}
				fList = chooser.getSelectedFiles();
			}
			if (fList == null || fList.length < 1) {
				return;
			}

			Util.setWaitCursor(true);
			for (int f = 0; f < fList.length; f++) {
				// Directories and paths that are not regular files are skipped without a message.
				if (!fList[f].isFile()) {
					continue;
				}

				String fname = fList[f].getAbsolutePath();
				String stickerId = prefix + fname;

				Object fileObj = null;
				// The file's own extension, not the requested one, decides loading. A .cisco or
				// .txt file is passed on as a File for the viewer to read. Any other file is read
				// by the event reader when fileType is INKRAEVENT, or otherwise by
				// FileUtil.readFromFileObject.
				String ext = StringUtil.getLastStrPart(fname, ".").toLowerCase();
				if ("cisco".equalsIgnoreCase(ext) || "txt".equalsIgnoreCase(ext)) {
					fileObj = new File(fname);
				} else {
					fileObj = (fileType == INKRAEVENT ?
							   EventSucker.readInkraEvents(fname, "Grid Layout") :
							   FileUtil.readFromFileObject(fname));
				}

				// A null result, or the wrong class for VECTOR or DATATABLE, reports a format
				// error and moves on to the next file.
				if (fileObj == null ||
					(fileType == VECTOR && !(fileObj instanceof Vector)) ||
					(fileType == DATATABLE && !(fileObj instanceof DataTable))) {
					Util.getGA().showMsg(2, 0,
										 stickerId + " has wrong file format.", null);
					continue;
				}

				// An already-open file is brought forward instead. Once the limit is reached, each
				// remaining file hits the same check and is skipped with a warning.
				if (frameExists(stickerId, true)) {
					continue;
				}
				// Before each frame except the one for the last file, the stickers are shuffled
				// with RESTORE.
				if (f < fList.length - 1) {
					onMdiStickerShuffle(StickyContainer.RESTORE);
				}
				createFrame(whom, stickerId, fileObj, ext);
			}
			Util.setWaitCursor(false);
		} catch (Exception ex) {
			Util.setWaitCursor(false);
			ex.printStackTrace();
			Util.getGA().showMsg(0, 0,
								 Converter.stackTraceToString(ex, 120), null);
		}
	}

	/**
	 * Wraps the object in a NodeData keyed by the sticker id with no model node. Only the text,
	 * event and lifeline sources get a FrameText viewer; any other whom creates nothing.
	 */
	public void createFrame(String whom, String stickerId, Object fileObj,
							String ext) {
		try {
			NodeData nd = new NodeData();
			nd.setId(stickerId);
			nd.setDataObj(fileObj);
			nd.setModelNodeId(null);
			if ("Any Text File".equals(whom) || "Event File".equals(whom) ||
				"Lifeline".equals(whom)) {
				// Only .cisco files get edit mode 1 on the node; every other file keeps the
				// NodeData default.
				if ("cisco".equalsIgnoreCase(ext)) {
					nd.setEditMode((byte) 1);
				}
				nd.setIcon(iconText);
				FrameText frame = new FrameText();
				frame.setFileName(stickerId);
				createViewer(nd, frame);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Both messages null closes the dialog and clears the wait cursor. Otherwise the first call
	 * creates and starts the dialog, and later calls replace only the messages that are non-null.
	 */
	public static void setWaitLogo(String msg1, String msg2) {
		if (msg1 == null && msg2 == null) {
			Util.setWaitCursor(false);
			if (dlgWait != null) {
				dlgWait.end();
			}
			dlgWait = null;

		} else if (dlgWait == null) {
			Util.setWaitCursor(true);
			dlgWait = new DlgWait(msg1);
			dlgWait.setMessage2(msg2);

			Rectangle rect = Util.getMainWindow().getBounds();
			Dimension size = dlgWait.getSize();
			// Centres the dialog horizontally and places its bottom edge at the window's vertical
			// middle. Example: a window at y=0 with height 800 and a dialog 100 high gives y=300.
			dlgWait.setLocation(rect.x + (rect.width - size.width) / 2,
								rect.y + rect.height / 2 - size.height);
			dlgWait.start();

		} else {
			if (msg1 != null) {
				dlgWait.setMessage1(msg1);
			}
			if (msg2 != null) {
				dlgWait.setMessage2(msg2);
			}
		}

	}

	//--------------------------------------------------------------------------

	void liveDbBrowser() {
		try {
			// A fixed id allows only one database browser; a second request brings the open one
			// forward.
			String stickerId = "Database Browser";
			if (frameExists(stickerId, true)) {
				return;
			}
			Util.setWaitCursor(true);

			NodeData nd = new NodeData();
			nd.setId(stickerId);
			nd.setIcon(PaneMList.iconDb);
			createViewer(nd, new FrameDatabase());
			Util.setWaitCursor(false);

		} catch (Exception ex) {
			Util.setWaitCursor(false);
			ex.printStackTrace();
			Util.getGA().showMsg(0, 0,
								 Converter.stackTraceToString(ex, 120), null);
		}
		createFrame("Database Browser", "Database Browser", null, "");
	}

	void dbXmlBrowser() {
		// A fixed id allows only one mapper frame. The dialog must report isOK before a frame is
		// built.
		String stickerId = "DB/Pojo-XML Mapper";
		if (frameExists(stickerId, true)) {
			return;
		}

		try {
			Util.setWaitCursor(true);

			DlgDbXml dlg = new DlgDbXml();
			if (!dlg.initialize()) {
				Util.setWaitCursor(false);
				Util.getGA().showMsg(0, 0,
									 "Cannot connect to database engine", null);
			}
			dlg.setLocationRelativeTo(this);
			dlg.setVisible(true);
			if (!dlg.isOK) {
				Util.setWaitCursor(false);
				return;
			}

			NodeData nd = new NodeData();
			nd.setId(stickerId);
			nd.setIcon(PaneMList.iconDb);
			// With no dbName the node gets type 512 and the pojo location as its note; otherwise
			// it gets type 2048 and the database name. The XML location is stored in either case.
			nd.setNodeType(dlg.dbName == null ? 512 : 2048);
			nd.setNote(dlg.dbName == null ? dlg.pojoLocation : dlg.dbName);
			nd.setNote1(dlg.xmlLocation);

			createViewer(nd, new FrameRmoXml());
			Util.setWaitCursor(false);
		} catch (Exception ex) {
			Util.setWaitCursor(false);
			ex.printStackTrace();
			Util.getGA().showMsg(0, 0,
								 Converter.stackTraceToString(ex, 120), null);
		}
		createFrame("DB-XML Editor", stickerId, null, "");

	}

	/**
	 * A null id lets the user choose the package, and its absolute path becomes the id. A given id
	 * is used directly as the file path and skips the duplicate check.
	 */
	void diskLifeline(String stickerId) {
		try {
			if (stickerId == null) {
				File file = prompChooseOpenFile("Open Lifeline", null, "zip", "Lifeline Package");
				if (file == null) {
					return;
				}
				stickerId = file.getAbsolutePath();
				if (frameExists(stickerId, true)) {
					return;
				}
			}
			Util.setWaitCursor(true);

			File file = new File(stickerId);
			ZipStore zipstore = new ZipStore();
			// A non-null return from initialize is an error message; it is shown and no frame is
			// created.
			String error = zipstore.initialize(file);
			if (error != null) {
				Util.setWaitCursor(false);
				Util.getGA().showMsg(0, 0, error, null);
				return;
			}

			Logger.setPersist(LAST_LIFELINE_DIR, file.getParent());

			NodeData nd = new NodeData();
			nd.setId(stickerId);
			nd.setModelNodeId(zipstore.getRootPath());
			nd.setDataObj(zipstore);
			nd.setIcon(iconLifeline);
			// Node type 4 is not among the types setLastLiveFrameType keeps, so a lifeline frame
			// leaves the stored type unchanged.
			nd.setNodeType(4);
			createViewer(nd, new FrameLifeline());
			Util.setWaitCursor(false);
		} catch (Exception ex) {
			Util.setWaitCursor(false);
			ex.printStackTrace();
			Util.getGA().showMsg(0, 0,
								 Converter.stackTraceToString(ex, 120), null);
		}

	}

	//--------------------------------------------------------------------------

	public File prompChooseOpenFile(String title, String iniFname, String ext,
									String description) {
		// The dialog accepts both files and directories. Cancel or any exception returns null.
		try {
			DlgFileChooser chooser = new DlgFileChooser();
			chooser.setFileSelectionMode(chooser.FILES_AND_DIRECTORIES);
			chooser.initialize(title, iniFname, ext, description);
			if (chooser.showOpenDialog(Util.getMainWindow()) != chooser.APPROVE_OPTION) {
				return null;
			}
			return chooser.getSelectedFile();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public String promptChooseSaveFile(String iniFname, String ext,
									   String choice) {
		// Returns the chosen path as given by getPath, or null on cancel or any exception.
		try {
			DlgFileChooser chooser = new DlgFileChooser();
			chooser.initialize("Save As...", iniFname, ext, choice);
			if (chooser.showSaveDialog(Util.getMainWindow()) != chooser.APPROVE_OPTION) {
				return null;
			}
			return chooser.getSelectedFile().getPath();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * A chosen directory returns its absolute path, and a chosen file returns its parent
	 * directory. Cancel or any exception returns null.
	 */
	public String promptChooseDirectory(String initDir) {
		try {
			DlgFileChooser chooser = new DlgFileChooser();
			chooser.initialize("Select Directory", initDir, "", "");
			chooser.setDirectoryChooser();

			if (chooser.showOpenDialog(Util.getMainWindow()) == chooser.
				APPROVE_OPTION) {
				File file = chooser.getSelectedFile();
				if (file.isDirectory()) {
					return file.getAbsolutePath();
				} else {
					return file.getParent();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	void createViewer(NodeData nd, VChildFrame cFrame) {
		// Does nothing if either argument is null. A failure is reported with up to 200 characters
		// of stack trace. The finally block clears the wait cursor on every path.
		if (nd == null || cFrame == null) {
			return;
		}
		try {
			Util.setWaitCursor(true);
			String stickerId = nd.getId();
			cFrame.setFrameIcon(nd.getIcon());
			// The Window menu entry is added after the frame is initialized and before it is registered.
			cFrame.initialize(stickerId, nd);
			VUtil.getMainFrame().setWindowMenuItem(stickerId, true);
			createSticker(stickerId, cFrame, true);
			if (cFrame.isMaximum()) {
				VUtil.getMainFrame().setSubCaption(stickerId);
			}

			setLastLiveFrameType(nd.getNodeType());

		} catch (Exception ex) {
			ex.printStackTrace();
			Util.getGA().showMsg(0, 0,
								 "Creating " + nd.getId() + " fail. ",
								 Converter.stackTraceToString(ex, 200));
		} finally {
			Util.setWaitCursor(false);
		}
	}

	void setLastLiveFrameType(int type) {
		// only these node types are remembered as the last live frame type
		if (type != 8 && type != 16 && type != 17 && type != 128) {
			return;
		}
		// Example: type 16 is stored, while types 4, 512 and 2048 return without touching the
		// stored value.
		Logger.setPersist(LAST_LIVE_FRAME_TYPE, type);
	}

	//--------------------------------------------------------------------------

	void moreInit() {
		// invokeLater closes the splash screen on the event thread after the events already
		// queued, so it runs after construction has finished.
		VbUtil.setMdi(this);
		SwingUtilities.invokeLater(new Runnable() {
								   public void run() {
			VUtil.getMainFrame().killSplashScreen();
		}
	});
}

/**
 * Persists nothing and always returns true, so saveData succeeds whenever every frame agrees to
 * close.
 */
public boolean saveGuiPersistData() {
	return true;
}

//--------------------------------------------------------------------------

public void internalFrameOpened(InternalFrameEvent e) {
	super.internalFrameOpened(e);
	// The MDI bars switch to state 1 when the sticker list holds exactly one frame after the base
	// handling.
	if (getStickerList().size() == 1) {
		VUtil.getMainFrame().updateMDIBars((byte) 1);
	}
}

public void internalFrameClosed(InternalFrameEvent e) {
	super.internalFrameClosed(e);
	// Once the list is empty, the MDI buttons are removed, the bars are set to state 0 and no MDI
	// child stays current.
	if (getStickerList().size() == 0) {
		VUtil.getMainFrame().removeMDIButtonGroup();
		VUtil.getMainFrame().updateMDIBars((byte) 0);
		VUtil.getMainFrame().setCurMDIChild(null);
	}
}

//--------------------------------------------------------------------------

public void comingSoon() {
	Util.getGA().showMsg(1, 0, "Coming soon.", null);
}

public void openAViewer(final String whom, final String session) {
	// Brings an open frame with id whom forward, or opens a new FrameText for it.
	ChildFrame frame = getSticker(whom);
	if (frame != null) {
		try {
			frame.toFront();
		} catch (Exception ex) {
		}
	} else {
		System.gc();
		NodeData nd = new NodeData();
		nd.setId(whom);
		nd.setIcon(iconText);

		frame = new FrameText();
		createViewer(nd, (FrameText) frame);
	}

	if (session == null) {
		return;
	}

	// Runs only when session is non-null. It finds the frame again by id and waits for its
	// selected view to become a TextViewer, then registers that view, or null, as the event viewer
	// and writes the session.
	Thread th = new Thread() {
		public void run() {
			ChildFrame frame = getSticker(whom);
			Component comp = ( (FrameText) frame).doc.getSelectedView();

			long tm = 0;
			// The selected view is polled once a second. Example: after five failed polls tm
			// reaches 5000, the loop stops and a null viewer is registered.
			while (!(comp instanceof TextViewer) && tm < 5 * 1000) {
				tm += 1000;
				Util.sleep(1000);
				comp = ( (FrameText) frame).doc.getSelectedView();
			}
			VbUtil.setEventViewer(
				((comp instanceof TextViewer) ? (TextViewer) comp : null));

			VbUtil.writeViewer(session);
		}
	};
	th.setPriority(Thread.MAX_PRIORITY);
	th.start();
}

public MDIClient() {
	try {
		// jbInit sets the borders and background, then moreInit registers the client and closes
		// the splash screen. An exception from either is only printed.
		jbInit();
		moreInit();
	}
	catch (Exception e) {
		e.printStackTrace();
	}
}

private void jbInit() throws Exception {
	setBorder(new OneLineBorder(Color.darkGray, Color.darkGray, Color.white,
								Color.white));
	canvas.setBackground(Color.gray);
	canvas.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
}
}
