/*
 * File chooser that starts in a persisted directory and stores the directory again after an
 * approved open or save. initialize sets the filter, title and starting directory or file, and
 * both show methods call saveCurrentDir on approval. Save dialogs ask before replacing an existing
 * file, and a directory picked while a file is selected keeps that file's name. Helpers reach the
 * chooser's inner components by index paths or accessible child indices to focus, hide or disable
 * them.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.dlg;

import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.SimpleFileFilter;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.StringTokenizer;

import javax.accessibility.Accessible;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

public class DlgFileChooser extends JFileChooser {
	static final long serialVersionUID = 20050620123451L;
	
    /**
     * Key under which the last used directory is persisted.
     */
    public static String CURRENT_DIR = "DlgFileChooser.cur.dir";
	private Timer timer = null;
	
	JPanel paneBottom = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JButton btnDelete = new JButton();
	JPanel paneBack = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneUpper = new JPanel();
	
	IGuiAdapter getGA() {return Util.getGA();}

	public void initialize(String title, String filePath, String suffix, String desp) {
		// Falls back to Logger.getHubDir() when nothing has been persisted.
		String curDir = Logger.getPersist(CURRENT_DIR, Logger.getHubDir());
		SimpleFileFilter filter = new SimpleFileFilter(suffix, desp);
		String defFilePath = curDir;
		String defFileName = filePath;
		if (defFileName != null && defFileName.length() > 0) {
			// A trailing separator marks filePath as a directory, so "/data/" becomes current
			// directory "/data" with no file name; otherwise the name is joined to the persisted
			// directory, so "out.txt" under "/home/u" selects "/home/u/out.txt".
			if (defFileName.endsWith(File.separator)) {
				defFilePath = defFileName.substring(0, defFileName.length() - 1);
				defFileName = null;
			} else {
				defFilePath = defFilePath + File.separator + defFileName;
			}
		}
		File defFile = new File(defFilePath);
		
		setAccessory(null);
		addChoosableFileFilter(filter);
		setFileFilter(filter);
		//currentDir only for directory
		if (getFileSelectionMode() == DIRECTORIES_ONLY) {
			setCurrentDirectory(defFile);
		} else {
			if (defFileName != null && defFileName.length() > 0) {
				setSelectedFile(defFile);
			} else {
				setCurrentDirectory(defFile);
			}
		}
		setDialogTitle(title);
		setPreferredSize(new Dimension(580, 400));
	}
	
	public int showOpenDialog(Component par) {
		int ret = super.showOpenDialog(par);
		// Cancel or error leaves the persisted directory unchanged.
		if (ret == APPROVE_OPTION) saveCurrentDir();
		return ret;	
	}

	void setDefaultButton(final String compToken) {
		// compToken is an index path in the form getComponentByIndex accepts.
		final Container cont = getComponentByIndex(compToken);
		if (cont == null) return;
		cont.requestFocus();
		if (cont instanceof JButton) {
			// A button is given focus once more after 500 ms through a one-shot timer.
			timer = new Timer(500, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					timer.stop();
					((JButton) cont).grabFocus();
				}
			});
			timer.start();
		}
	}
	
	public void setDirectoryChooser() {
		setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	}

	public int showSaveDialog(Component par) {
		int ret = super.showSaveDialog(par);
		if (ret == APPROVE_OPTION) saveCurrentDir();
		return ret;
	}
	
	public void approveSelection() {
		if (getDialogType() == SAVE_DIALOG) {
			File file = getSelectedFile();
			// Returning without calling super keeps the chooser open so the user can pick another
			// name.
			if((file != null) && file.exists()) {
				int choice = getGA().showMsg(3, 0, 
								"The file " + file.getName() + " already exists.",
								"Do you want to replace it?");
				if(choice != JOptionPane.YES_OPTION) return;
			}
		}
		super.approveSelection();
	}
		
	void saveCurrentDir() {
		// Any Throwable is ignored, so a failed persist never changes the dialog's result.
		try {
			File dir = getCurrentDirectory();
			if (dir == null) return;
			String path = dir.getAbsolutePath();
			// Falls back to the parent when the current directory is not a directory; a null path
			// is not stored.
			if (!dir.isDirectory()) {
				path = dir.getParent();
			}
			if (path != null)
				Logger.setPersist(CURRENT_DIR, path);			
		} catch(Throwable t) {
		}	
	}

    public void setSelectedFile(File file) {
    	File currentFile = getSelectedFile();
    	// When a file is selected and the new selection is a directory, the file name is carried
    	// over, so "report.txt" plus "/tmp" gives "/tmp/report.txt".
    	if (currentFile != null && (!currentFile.isDirectory())
    		&& file != null && file.isDirectory()) {
    		file = new File(file.getPath() + File.separator + currentFile.getName());
    	}
        super.setSelectedFile(file);
    }
    
	/**
	 * Empty hook run by the Delete button; subclasses supply the behaviour.
	 */
	protected void onDelete() {
	}
    
	public Container getComponentByIndex(String stInd) {
		// Each comma-separated token is a child index, applied from the chooser downward: "0,1,1"
		// takes child 0, then its child 1, then that one's child 1. Tokens are converted with 0 as
		// the fallback, and an index out of range throws from getComponent.
		StringTokenizer tok = new StringTokenizer(stInd, ",");
		Container comp = this;
		while (comp != null && tok.hasMoreTokens()) {
			int index = Converter.stringToInt(tok.nextToken(), 0);
			comp = (Container) comp.getComponent(index);
		}
		return comp;
	}
	
	//index = 0,1,1...
	public void removeChooserComponent(String stInd) {
		Container comp = getComponentByIndex(stInd);
		if (comp == null) return;
		// Hides the component; it stays in the hierarchy.
		comp.setVisible(false);
	}
	
	public void removeChooserComponent(int index) {
		// The index counts accessible children of the chooser's second component; the child is
		// both disabled and hidden.
		JPanel pane = (JPanel) getComponent(1);
		if (pane == null) return;
		Accessible comp = pane.getAccessibleContext().getAccessibleChild(index);
		if (comp == null) return;
		comp.getAccessibleContext().getAccessibleComponent().setEnabled(false);
		comp.getAccessibleContext().getAccessibleComponent().setVisible(false);
	}

	public void enableChooserComponent(int index, boolean enFlag) {
		JPanel pane = (JPanel) getComponent(1);
		if (pane == null) return;
		Accessible comp = pane.getAccessibleContext().getAccessibleChild(index);
		if (comp == null) return;
		// Only toggles the enabled state and leaves visibility alone.
		comp.getAccessibleContext().getAccessibleComponent().setEnabled(enFlag);
	}
	
	protected void processKeyEvent(KeyEvent e) {
		// The Escape event is still passed on after hiding.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) setVisible(false);
		super.processKeyEvent(e);
	}
	
	public DlgFileChooser(String curDir) {
		super(curDir);
		try {
			jbInit();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public DlgFileChooser() {
		try {
			jbInit();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
	    // Builds a Delete button inside its own panels; the button calls onDelete.
	    setBorder(BorderFactory.createEmptyBorder(5,15,5,15));
		btnDelete.setMnemonic('D');
		btnDelete.setText("Delete");
		btnDelete.setToolTipText("Delete selected files");
		btnDelete.setMargin(new Insets(0, 0, 0, 0));
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onDelete();
			}
		}
		);
		paneBottom.setMinimumSize(new Dimension(60, 100));
		paneBottom.setPreferredSize(new Dimension(60, 100));
		paneBottom.setLayout(xYLayout1);
		paneBottom.add(btnDelete, new XYConstraints(16, 71, 74, 28));
		paneBack.setLayout(borderLayout1);
		paneBack.setMinimumSize(new Dimension(100, 100));
		paneBack.setPreferredSize(new Dimension(100, 200));
		paneBack.add(paneUpper, BorderLayout.CENTER);
		paneBack.add(paneBottom, BorderLayout.SOUTH);
	}
}
