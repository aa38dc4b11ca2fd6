/*
 * Base dialog that gives subclasses Escape-to-cancel handling, an optional initial focus control
 * and a wait-cursor toggle. Escape calls onCancel and sets a static lock shared by all DialogBase
 * instances, so the keys that follow are swallowed until a timer clears it. onCancel only hides
 * the dialog; subclasses override it to add their own cleanup.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.dlg;

import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.Timer;

public class DialogBase extends JDialog {
	
	static final long serialVersionUID = 20050620123451L;
	
	/**
	 * Static, so a lock set by Escape in one dialog also swallows keys in every other DialogBase.
	 */
	private static boolean keyLocked = false;
	private Timer timer = null;
	private WindowAdapter focusListener = null;
	protected JComponent initFocusedCtrl = null;

	protected DataAdapter getDA() {return Util.getDA();}
	protected IGuiAdapter getGA() {return Util.getGA();}
	
	public void setInitialFocusedControl(JComponent ctrl) {
		initFocusedCtrl = ctrl;
	}
	
	/**
	 * The first call that shows the dialog adds the focus listener; later calls reuse it.
	 */
	public void setVisible(boolean setV) {
		// windowOpened fires only the first time the window is shown, and the listener is added
		// only if a control is set at that call, so setInitialFocusedControl must come before the
		// first setVisible(true).
		if (setV && initFocusedCtrl != null && focusListener == null) {
			focusListener = new WindowAdapter() {
				public void windowOpened(WindowEvent evt) {
					initFocusedCtrl.grabFocus();
				}
			};
			addWindowListener(focusListener);
		}
		super.setVisible(setV);
	}
	
	protected void processKeyEvent(KeyEvent e) {
		// The lock is cleared only by the timer, and the timer is started by the first key event
		// that arrives while locked; that event and any within the next 150 ms are consumed.
		if (keyLocked) {
			e.consume();
			// Only one timer runs at a time; further locked keys do not restart it.
			if (timer == null) {
				timer = new Timer(150, new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						timer.stop();
						keyLocked = false;
						timer = null;
					}
				});
				timer.start();
			}
			return;
		}
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			keyLocked = true;
			e.consume();
			onCancel();
		} else {
			super.processKeyEvent(e);
		}
	}

	//methods
	public void onCancel() {
		super.setVisible(false);
	}
	
	public void setWaitCursor(boolean flag) {
		// Does nothing when no GUI adapter is set; otherwise it also writes slot 2 of the status
		// bar.
		if (Util.getGA() == null) return;
		if (flag) {
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			Util.getGA().writeStatusBar(2, "Wait...", Util.iconWait);
		} else {
			this.setCursor(Cursor.getDefaultCursor());
			Util.getGA().writeStatusBar(2, "Ready", null);
		}
	}
	
	//constructor
	public DialogBase() {
	}
	
	public DialogBase(Dialog owner) {
		super(owner);
	}
	
	public DialogBase(Frame owner) {
		super(owner);
	}
	
	public DialogBase(Frame owner, String title) {
    	super(owner, title);
	}
	
	public DialogBase(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}

}
