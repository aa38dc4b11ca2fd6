/*
 * Builds a JButton from a button descriptor and runs its action on a background thread instead of
 * the event-dispatch thread. createComponent sets text, icons and an optional fixed width and
 * installs a listener that starts threadSafeAction. That method shows a wait cursor on the
 * button's root window, calls the descriptor's i$action and reports failures in error dialogs.
 * _runningThread is shared across clicks, so a click arriving while the previous action thread is
 * alive is dropped.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.HAlign;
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
	 * Holds the most recent action thread; checked on each click to refuse overlapping runs.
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
			if (_buttonBD._hTxtAlign != null) {
				// Only LEFT alignment moves the text; every other alignment keeps the default text
				// position.
				switch (_buttonBD._hTxtAlign.getValue()) {
				case HAlign.LEFT_Val:
					_btn.setHorizontalTextPosition(SwingConstants.LEFT);
					break;
				default:
					break;
				}
			}
		} else if (_buttonBD instanceof StdGroupButtonBD) {
			StdGroupButtonBD groupBtn = (StdGroupButtonBD) _buttonBD;
			_btn.setText(groupBtn._type.getDescr());
		}
		if (_buttonBD._disabledImage != null) {
			_btn.setDisabledIcon(new ImageIcon(_buttonBD._disabledImage));
		}

		final ButtonBD btnBD = _buttonBD;
		_btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Dropping clicks while the earlier action runs keeps one action per button at a
				// time.
				if ((_runningThread != null) && _runningThread.isAlive()) {
					return;
				}

				final Component comp = (Component) e.getSource();
				_runningThread = new Thread() {
					public void run() {
						threadSafeAction(comp);
					}
				};
				_runningThread.start();
			}
		});

		// Fixes minimum, preferred and maximum width to the sample string's pixel width plus 15,
		// e.g. 60 pixels becomes 75. A client-type entry in _clientSize replaces the sample
		// string, and margins narrow to 4.
		if (_buttonBD._sampleString != null) {
			_btn.getMinimumSize();
			Dimension prefSize = _btn.getPreferredSize();
			FontMetrics fontMetrics = _btn.getFontMetrics(_btn.getFont());
			String sampleString = _buttonBD._sampleString;
			ClientType type = Engine.getClientType();
			String clientString;
			if (_buttonBD._clientSize != null && type != null
					&& ((clientString = (String) _buttonBD._clientSize.get(type)) != null)) {
				sampleString = clientString;
			}
			prefSize.width = fontMetrics.stringWidth(sampleString) + 15;
			_btn.setPreferredSize(prefSize);
			_btn.setMinimumSize(prefSize);
			_btn.setMaximumSize(prefSize);

			Insets inset = _btn.getMargin();
			inset.left = 4;
			inset.right = 4;
			_btn.setMargin(inset);
		}

		return _btn;
	}

	private void threadSafeAction(Component comp) {
		Component parent = null;
		// The wait cursor is set on the root window and cleared after every branch below, since
		// each exception is caught here; a NullException is swallowed without a dialog.
		parent = SwingUtilities.getRoot(comp);
		parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		try {
			_buttonBD.i$action();
		} catch (UIDException uidEx) {
			if (uidEx._paramEx != null) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _buttonBD.getEngineIf().getMainFrame(), uidEx._title, uidEx._paramEx
						.getMessage());
			} else {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _buttonBD.getEngineIf().getMainFrame(), uidEx._title,
						uidEx.getMessage());
			}
		} catch (ParameterizedException paramEx) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _buttonBD.getEngineIf().getMainFrame(), "Button Exception", paramEx
					.getMessage());
		} catch (NullException ex) {
		} catch (Exception ex) {
			ex.printStackTrace();
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _buttonBD.getEngineIf().getMainFrame(), "Button Exception",
					ex.toString());
		}

		parent.setCursor(null);
	}

	public Component createComponent(JPanel parent) {
		Component c = this.createComponent();
		if (c == null) {
			return null;
		}
		LayoutConstraints lc = _buttonBD._layoutConstraints;

		// Missing insets default to 5,0,5,5 and are stored in the descriptor's constraints, so
		// later builds reuse them.
		if (lc.insets == null) {
			lc.insets = new Insets(5, 0, 5, 5);
		}
		parent.add(c, lc);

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

		// remove any unremoved ActionListeners
		ActionListener[] als = _btn.getListeners(ActionListener.class);
		for (int i = 0; i < als.length; i++)
			_btn.removeActionListener(als[i]);

		_btn = null;
	}
}
