/*
 * Builds a Swing check box or radio button for a boolean field descriptor, plus an optional
 * separate label, and keeps the descriptor's _value in step with the toggle.
 * createComponent(JPanel) places the toggle in the parent's grid. When BOOLEANREVERSE is set, it
 * first adds a label one column to the left. createComponent() builds the toggle itself; for a
 * BooleanGroupBD with a nested _comp, it puts toggle and nested component side by side in their
 * own GridBagLayout panel. Clicks flow in through itemStateChanged, which stores the state and
 * runs the descriptor's change hook, while setValue pushes a value the other way.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.library.BooleanGroupBD;
import com.cisco.nm.util.ParameterizedException;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

public class BooleanFieldBuilder extends ComponentBuilder implements ItemListener {
	private BooleanFieldBD _booleanFieldBD;
	/**
	 * Created by createComponent(); setValue, update, the setters and destruct all dereference it,
	 * so the toggle must be built first.
	 */
	JToggleButton _toggleBtn;
	/**
	 * Only set when the descriptor has an alias; the blank filler label created otherwise is not
	 * kept.
	 */
	JLabel _stringLabel;

	public BooleanFieldBuilder() {
		this(null);
	}

	public BooleanFieldBuilder(BooleanFieldBD booleanFieldBD) {
		super(booleanFieldBD);
		_booleanFieldBD = booleanFieldBD;
	}

	public void createLabelComponent(JPanel parent) {
		// Default inset spec handed through to the GBC string unless READONLY replaces it.
		createLabelComponent(parent, "i=4:2:2:2");
	}

	public void createLabelComponent(JPanel parent, String inset) {
		LayoutConstraints lc = _booleanFieldBD._layoutConstraints;
		String gbc = null;
		int x = 0;
		int y = 0;
		int gh = 0;
		int gw = 0;
		double weightx = 0;
		double weighty = 0;
		String fill = null;
		// With no layout constraints every grid value stays 0, and the label is added with the
		// parent's plain add() instead of a GBC.
		if (lc != null) {
			x = lc.gridx;
			y = lc.gridy;
			gh = lc.gridheight;
			gw = lc.gridwidth;
			weighty = lc.weighty;
			fill = getFill(lc.fill);
			// A read-only field overrides whatever inset the caller passed with a uniform 2 on
			// every side.
			if (_booleanFieldBD._options.contains(FieldOption.READONLY)) {
				inset = "i=2:2:2:2";
			}
		}
		GBC constraints = null;
		if (_booleanFieldBD._alias != null) {
			// Appends a colon only if missing, e.g. "Enabled" becomes "Enabled:" while "Enabled: "
			// is left alone; the descriptor itself is updated, so repeated calls never double the
			// colon.
			if (!_booleanFieldBD._alias.trim().endsWith(":")) {
				_booleanFieldBD._alias = new StringBuffer().append(_booleanFieldBD._alias).append(":").toString();
			}
			_stringLabel = new JLabel(_booleanFieldBD._alias, JLabel.LEFT);
			// A sample string fixes the label width to that string's pixel width while keeping the
			// natural height, so labels sharing the same sample line up in a column.
			if (_booleanFieldBD._sampleLabelString != null) {
				Dimension size = _stringLabel.getPreferredSize();
				FontMetrics fontMetrics = _stringLabel.getFontMetrics(_stringLabel.getFont());
				size.width = fontMetrics.stringWidth(_booleanFieldBD._sampleLabelString);
				_stringLabel.setPreferredSize(size);
				_stringLabel.setMinimumSize(size);
				_stringLabel.setMaximumSize(size);
			}

			// wx=0 and f=n keep the label from taking extra width or stretching; only the
			// descriptor's vertical weight is passed on.
			gbc = new StringBuffer().append("x=").append(x).append(",y=").append(y).append(",gw=").append(gw)
					.append(",gh=").append(gh).append(",a=nw,wx=0,wy=").append(Double.toString(weighty)).append(",f=n,")
					.append(inset).toString();
			constraints = new GBC(gbc);
			if (lc != null)
				parent.add(_stringLabel, constraints);
			else
				parent.add(_stringLabel);
		} else {
			// Label isn't being display, but we'll placed the blank label
			// to fill the grids.
			gbc = new StringBuffer().append("x=").append(x).append(",y=").append(y).append(",gw=").append(gw)
					.append(",gh=").append(gh).append(",a=nw,wx=0,wy=").append(Double.toString(weighty)).append(",f=n,")
					.append(inset).toString();
			constraints = new GBC(gbc);
			if (lc != null)
				parent.add(new JLabel(""), constraints);
			else
				parent.add(new JLabel(""));
		}
		constraints = null;
	}

	public Component createComponent(JPanel parent) {
		if (_booleanFieldBD == null) {
			return null;
		}
		// Unlike createLabelComponent, this path needs non-null layout constraints.
		LayoutConstraints lc = _booleanFieldBD._layoutConstraints;
		Component comp = null;
		String gbc = null;
		int x = lc.gridx;
		int y = lc.gridy;
		int gh = lc.gridheight;
		int gw = lc.gridwidth;
		// Weights are truncated to int, so 0.5 becomes 0 while 1.0 stays 1.
		int weightx = (int) lc.weightx;
		int weighty = (int) lc.weighty;
		String fill = getFill(lc.fill);
		// The label takes the original column and the toggle moves right, e.g. gridx 3 puts the
		// label at 3 and the toggle at 4.
		if (_booleanFieldBD._options.contains(FieldOption.BOOLEANREVERSE)) {
			createLabelComponent(parent);
			x++;
		}

		comp = createComponent();
		if (_booleanFieldBD instanceof BooleanGroupBD) {
			BooleanGroupBD boolGroup = (BooleanGroupBD) _booleanFieldBD;
			if (boolGroup._comp == null) {
				// A single-column width is widened to two columns, e.g. gw 1 becomes 2, while gw 3
				// stays 3.
				if (gw == 1) {
					gw = 2;
				}
				gbc = new StringBuffer().append("x=").append(x).append(",y=").append(y).append(",gw=").append(gw)
						.append(",gh=").append(gh).append(",a=c,wx=").append(Integer.toString(weightx)).append(",wy=")
						.append(Integer.toString(weighty)).append(",f=b,i=2:2:2:2").toString();
			} else {
				gbc = new StringBuffer().append("x=").append(x).append(",y=").append(y).append(",gw=").append(gw)
						.append(",gh=").append(gh).append(",a=nw,wx=1.0,wy=0.0,f=h,i=2:2:2:2").toString();
			}
		} else {
			if (gw == 1) {
				gw = 2;
			}
			gbc = new StringBuffer().append("x=").append(x).append(",y=").append(y).append(",gw=").append(gw)
					.append(",gh=").append(gh).append(",a=nw,wx=1.0,wy=0.0,f=h,i=2:2:2:2").toString();
		}
		// The constraints handed to add come from this string: the possibly shifted x, possibly
		// widened gw, truncated weights and the descriptor's own fill, anchored north-west.
		gbc = new StringBuffer().append("x=").append(x).append(",y=").append(y).append(",gw=").append(gw)
				.append(",gh=").append(gh).append(",a=nw,wx=").append(Integer.toString(weightx)).append(",wy=")
				.append(Integer.toString(weighty)).append(",f=").append(fill).append(",i=2:2:2:2").toString();

		parent.add(comp, new GBC(gbc));
		// Returns the parent panel, not the toggle or the group panel just added.
		return parent;
	}

	/**
	 * Returns a panel holding the toggle and the nested component when a BooleanGroupBD has _comp,
	 * otherwise the toggle.
	 */
	public Component createComponent() {
		if (_booleanFieldBD == null) {
			return null;
		}
		// RADIO selects a radio button; every other option set gets a check box.
		if (_booleanFieldBD._options.contains(FieldOption.RADIO)) {
			_toggleBtn = new UidRadioButton();
		} else {
			_toggleBtn = new UidCheckBox();
		}
		Engine.setDefaultBackground(_toggleBtn);
		// Under BOOLEANREVERSE the alias is shown by the separate label, so the toggle stays
		// textless.
		if ((_booleanFieldBD._alias != null) && (!_booleanFieldBD._options.contains(FieldOption.BOOLEANREVERSE))) {
			_toggleBtn.setText(_booleanFieldBD._alias);
		}
		// The listener is registered before the initial selection, so an initial true value fires
		// itemStateChanged and runs the change hook.
		_toggleBtn.addItemListener(this);
		_toggleBtn.setSelected(_booleanFieldBD._value);
		// Only the first matching case is applied. For example, a read-only field with _enable
		// false blocks mouse input but is not greyed out.
		if (_booleanFieldBD._options.contains(FieldOption.READONLY) || _booleanFieldBD._isReadOnly) {
			this.setReadOnly(true);
			_toggleBtn.setForeground(UIManager.getColor("checkBox.foreground"));
		} else if (_booleanFieldBD._options.contains(FieldOption.UNEDITABLE)) {

			this.setEditable(false);
			_toggleBtn.setForeground(UIManager.getColor("checkBox.foreground"));
		} else if (!_booleanFieldBD._enable) {
			this.setEnabled(false);
		} else if (!_booleanFieldBD._visibility) {
			this.setVisible(false);
		}
		if (_booleanFieldBD instanceof BooleanGroupBD) {
			BooleanGroupBD boolGroup = (BooleanGroupBD) _booleanFieldBD;
			if (boolGroup._comp != null) {
				JPanel panel = new JPanel();
				Engine.setDefaultBackground(panel);
				panel.setLayout(new GridBagLayout());

				// Default constraints are filled in only when the nested component has none; a
				// FieldBD then fills horizontally instead of both ways.
				if (boolGroup._comp._layoutConstraints == null) {
					boolGroup._comp._layoutConstraints = new LayoutConstraints();
					boolGroup._comp._layoutConstraints.setGridx(0).setGridy(0).setAnchor(AnchorType.NORTHWEST)
							.setInsets(2, 2, 2, 2).setGridheight(1).setGridwidth(1).setWeightx(1.0).setWeighty(1.0)
							.setFill(FillType.BOTH);
					if (boolGroup._comp instanceof FieldBD) {
						boolGroup._comp._layoutConstraints.setFill(FillType.HORIZONTAL);
					}
					boolGroup._comp.adjustConstraints();
				}

				Component comp = Engine.getInstance(boolGroup).createComponent(boolGroup._comp);
				LayoutConstraints lc = boolGroup._comp._layoutConstraints;

				String gbc = null;
				int x = lc.gridx;
				int y = lc.gridy;
				int gh = lc.gridheight;
				int gw = lc.gridwidth;
				int weightx = (int) lc.weightx;
				int weighty = (int) lc.weighty;
				String fill = getFill(lc.fill);
				// The toggle always sits in column 0 of the group panel and does not stretch.
				GBC constraints = new GBC("x=0,y=0,gw=1,gh=1,a=nw,wx=0.0,wy=1.0,f=n");
				panel.add(_toggleBtn, constraints);
				// The nested component's column is shifted by one to clear the toggle, e.g. the
				// default gridx 0 places it at column 1.
				gbc = new StringBuffer().append("x=").append(x + 1).append(",y=").append(y).append(",gw=").append(gw)
						.append(",gh=").append(gh).append(",a=nw,wx=").append(Integer.toString(weightx)).append(",wy=")
						.append(Integer.toString(weighty)).append(",f=").append(fill).append(",i=2:2:2:2").toString();
				constraints = new GBC(gbc);
				panel.add(comp, constraints);

				return panel;
			}
		}
		return _toggleBtn;
	}

	/**
	 * Non-Boolean input returns false and changes nothing. Otherwise the toggle is set and its
	 * state is copied back into _value; setting it can also fire itemStateChanged.
	 */
	public boolean setValue(Object value) {
		if (!(value instanceof Boolean)) {
			return false;
		}

		if (_booleanFieldBD._options.contains(FieldOption.READONLY)) {
			update((Boolean) value);
			modify();
		} else {
			update((Boolean) value);
			modify();
		}
		return true;
	}

	public void itemStateChanged(ItemEvent e) {
		try {
			// For read-only or non-editable fields, _value is resynced from the toggle and the
			// change hook is skipped.
			if (_booleanFieldBD._options.contains(FieldOption.READONLY) || !_booleanFieldBD._editable) {
				modify();
				return;
			}

			// A state change of 1 is ItemEvent.SELECTED; anything else is stored as false.
			if (e.getStateChange() == 1) {
				_booleanFieldBD._value = Boolean.valueOf(true);
			} else {
				_booleanFieldBD._value = Boolean.valueOf(false);
			}
			_booleanFieldBD.g$onChange();
		} catch (UIDException uidEx) {
			if (uidEx._paramEx != null) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _booleanFieldBD.getEngineIf().getMainFrame(),
						uidEx._title, uidEx._paramEx.getMessage());
			} else {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _booleanFieldBD.getEngineIf().getMainFrame(),
						uidEx._title, uidEx.getMessage());
			}
		} catch (ParameterizedException paramEx) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _booleanFieldBD.getEngineIf().getMainFrame(),
					"On Change Boolean Exception", paramEx.getMessage());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void update(Boolean b) {
		// Skipping an unchanged state avoids firing a redundant item event.
		if (_toggleBtn.isSelected() == b.booleanValue()) {
			return;
		}
		_toggleBtn.setSelected(b.booleanValue());
	}

	private void modify() {
		_booleanFieldBD._value = Boolean.valueOf(_toggleBtn.isSelected());
	}

	public void setEditable(boolean b) {
		// Radio buttons are left untouched. A READONLY check box cannot be made editable again,
		// and the flag is passed to enableEvent with the mouse event mask.
		if (!_booleanFieldBD._options.contains(FieldOption.RADIO)) {
			if ((b) && (_booleanFieldBD._options.contains(FieldOption.READONLY))) {
				return;
			}
			((UidCheckBox) _toggleBtn).enableEvent(AWTEvent.MOUSE_EVENT_MASK, b);
		}
	}

	public void setReadOnly(boolean b) {
		// The flag is inverted, since read-only means mouse events are switched off.
		if (_booleanFieldBD._options.contains(FieldOption.RADIO)) {
			((UidRadioButton) _toggleBtn).enableEvent(AWTEvent.MOUSE_EVENT_MASK, !b);
		} else {
			((UidCheckBox) _toggleBtn).enableEvent(AWTEvent.MOUSE_EVENT_MASK, !b);
		}
	}

	public void setEnabled(boolean b) {
		_toggleBtn.setEnabled(b);
	}

	public void setVisible(boolean b) {
		_toggleBtn.setVisible(b);
	}

	public Component getComponent() {
		return _toggleBtn;
	}

	public void destruct() {
		// After destruct the toggle is null, so any later call that touches it throws.
		_toggleBtn.removeItemListener(this);
		_toggleBtn = null;
		super.destruct();
	}
}
