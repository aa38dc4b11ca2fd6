/*
 * Builds a Swing button from a ButtonBD description and wires its clicks to the description's
 * action. The description supplies the button's text, icons, enabled state and an optional fixed
 * width. Each click runs the action on a new background thread under a wait cursor, and clicks are
 * ignored while that thread is alive. Action failures become error dialogs on the engine's main
 * frame. createComponent must run before setEnabled or destruct, because both use the button it
 * stores; destruct removes every action listener and drops the button.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.ParameterizedException;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class ButtonBuilder extends ComponentBuilder {

	private ButtonBD _buttonBD;
	protected JButton _btn;
	/**
	 * The thread running the last click's action; a new click is dropped while this thread is
	 * still alive.
	 */
	protected Thread _runningThread;

	public ButtonBuilder() {
		this(null);
	}

	public ButtonBuilder(ButtonBD buttonBD) {
		super(buttonBD);
		_buttonBD = buttonBD;
	}

	public Component createComponent() {
		if (_buttonBD == null) {
			return null;
		}
		_btn = new JButton();
		Engine.setDefaultBackground(_btn);
		_btn.setEnabled(_buttonBD._enable);
		if (_buttonBD._label != null) {
			_btn.setText(_buttonBD._label);
		}
		if (_buttonBD._image != null) {
			_btn.setIcon(new ImageIcon(_buttonBD._image));
			// Only alignment value 0 changes anything, placing the text left of the icon; any
			// other value keeps Swing's default position.
			if (_buttonBD._hTxtAlign != null) {
				switch (_buttonBD._hTxtAlign.getValue()) {
				case 0:
					_btn.setHorizontalTextPosition(SwingConstants.LEFT);
					break;

				default:
					break;
				}
			}
		} else if (_buttonBD instanceof StdGroupButtonBD) {
			// Without an image, a group button takes its text from its type, replacing any label
			// set above.
			StdGroupButtonBD groupBtn = (StdGroupButtonBD) _buttonBD;
			_btn.setText(groupBtn._type.getDescr());
		}
		if (_buttonBD._disabledImage != null) {
			_btn.setDisabledIcon(new ImageIcon(_buttonBD._disabledImage));

		}

		// Add Action Listener to the Button
		final ButtonBD btnBD = _buttonBD;
		_btn.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// Ignore clicks while the previous action is still running
				if (_runningThread != null && _runningThread.isAlive())
					return;

				final Component comp = (Component) e.getSource();

				_runningThread = new Thread() {
					public void run() {
						threadSafeAction(comp);
					}

				};
				_runningThread.start();
			}

		});
		// A sample string fixes the button's width, and a per-client-type string from _clientSize
		// replaces it when one exists for the current client type.
		if (_buttonBD._sampleString != null) {
			_btn.getMinimumSize();
			Dimension prefSize = _btn.getPreferredSize();
			FontMetrics fontMetrics = _btn.getFontMetrics(_btn.getFont());
			String sampleString = _buttonBD._sampleString;
			ClientType type = Engine.getClientType();
			if (_buttonBD._clientSize != null && type != null) {
				String clientString = (String) _buttonBD._clientSize.get(type);
				if (clientString != null) {
					sampleString = clientString;
				}
			}
			// Width is the string's pixel width plus 15, so a 60-pixel string gives 75. Preferred,
			// minimum and maximum get the same size so layouts cannot stretch the button, and the
			// height stays at the preferred height.
			int width = fontMetrics.stringWidth(sampleString) + 15;
			prefSize.width = width;
			_btn.setPreferredSize(prefSize);
			_btn.setMinimumSize(prefSize);
			_btn.setMaximumSize(prefSize);

			// Reset the margin width
			Insets inset = _btn.getMargin();
			// Side margins are cut to 4 pixels, leaving more of the fixed width for the text.
			inset.left = 4;
			inset.right = 4;
			_btn.setMargin(inset);
		}

		return _btn;
	}

	/**
	 * Runs on the click's background thread. The wait cursor goes on the button's root window and
	 * is cleared after the action returns or one of the catches below handles its exception.
	 */
	final void threadSafeAction(Component comp) {
		Component parent = null;
		parent = SwingUtilities.getRoot(comp);
		parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			_buttonBD.i$action();
		} catch (UIDException uidEx) {
			// A UIDException that wraps a ParameterizedException shows the wrapped message under
			// the exception's title; otherwise it shows its own message.
			if (uidEx._paramEx != null) {
				UIDMessageDialog.showErrorDialog(
						0,
						_buttonBD.getEngineIf().getMainFrame(), uidEx._title,
						uidEx._paramEx.getMessage());
			} else {
				UIDMessageDialog.showErrorDialog(
						0,
						_buttonBD.getEngineIf().getMainFrame(), uidEx._title,
						uidEx.getMessage());
			}
		} catch (ParameterizedException paramEx) {
			// A ParameterizedException shows its message under a fixed title. A NullException is
			// dropped with no dialog, and any other exception is printed and shown by its
			// toString.
			UIDMessageDialog.showErrorDialog(
					0,
					_buttonBD.getEngineIf().getMainFrame(), "Button Exception",
					paramEx.getMessage());
		} catch (NullException nEx) {
		} catch (Exception ex) {
			ex.printStackTrace();
			UIDMessageDialog.showErrorDialog(
					0,
					_buttonBD.getEngineIf().getMainFrame(), "Button Exception",
					ex.toString());
		}
		parent.setCursor(null);
	}

	/**
	 * Adds the button to parent and returns parent, not the button. Default insets of 5, 0, 5, 5
	 * are written into the description's own constraints, so they persist for later builds.
	 */
	public Component createComponent(JPanel parent) {
		Component c = createComponent();
		if (c == null) {
			return null;
		}
		LayoutConstraints lc = _buttonBD._layoutConstraints;
		if (lc.insets == null)
			lc.insets = new Insets(5, 0, 5, 5);
		parent.add(c, (Object) lc);

		return parent;
	}

	public void setEnabled(boolean b) {
		_btn.setEnabled(b);
	}

	public Component getComponent() {
		return _btn;
	}

	public void destruct() {
		super.destruct();
		// The listener class is loaded by name on first use and cached in actionListenerClass for
		// later calls.
		ActionListener[] als = (ActionListener[]) _btn
				.getListeners(actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener"))
						: actionListenerClass);
		for (int i = 0; i < als.length; i++) {
			_btn.removeActionListener(als[i]);
		}
		_btn = null;
	}

	static Class actionListenerClass;

	/**
	 * A missing class is rethrown as NoClassDefFoundError with the same message.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

}
