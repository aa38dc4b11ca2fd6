/*
 * Base builder that turns a ComponentBD into a Swing component: for the shared SEPARATOR
 * description it gives a JSeparator, and for any other description a JLabel with that
 * description's label. The panel version converts the description's layout constraints into a GBC
 * string and adds a separator to the given panel. Most state setters do nothing here, and
 * getComponent returns null, so visibility queries return false unless a subclass overrides
 * getComponent. The helpers below convert GridBag insets, fill and anchor values into the short
 * codes used in GBC strings.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.UIDEvent;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class ComponentBuilder {

	public ComponentBuilder() {
		this(null);
	}

	public ComponentBuilder(ComponentBD component) {
		_component = component;
	}

	public Component createComponent() {
		return createComponent(_component);
	}

	/**
	 * Needs a non-null description, since its constraints are read first. Only the SEPARATOR
	 * description is added to parent; for any other the constraints are built but nothing is
	 * added, and parent is returned either way.
	 */
	public Component createComponent(JPanel parent) {
		LayoutConstraints lc = _component._layoutConstraints;

		String gbc = null;

		// This is to handle the spacing with separators
		int x = lc.gridx;
		int y = lc.gridy;
		int gh = lc.gridheight;
		int gw = lc.gridwidth;
		// Weights are kept as doubles, so 0.5 stays 0.5. The anchor is always nw and the insets
		// are always 2:2:2:2, whatever lc holds.
		double weightx = lc.weightx;
		double weighty = lc.weighty;
		String f = getFill(lc.fill);
		String inset = "i=4:2:2:2";

		GBC constraints = null;
		// Example: gridx 0, gridy 3, one-by-one cell, weights 1.0 and 0.0 and horizontal fill give
		// x=0,y=3,gw=1,gh=1,a=nw,wx=1.0,wy=0.0,f=h,i=2:2:2:2.
		gbc = "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" + gh
				+ ",a=nw,wx=" + Double.toString(weightx) + ",wy=" + Double.toString(weighty) + ",f=" + f
					+ ",i=2:2:2:2";
		constraints = new GBC(gbc);
		if (_component == ComponentBD.SEPARATOR) {
			parent.add(new JSeparator(), constraints);
		}

		constraints = null;
		return parent;
	}

	public Component createComponent(ComponentBD component) {
		if (component == null) {
			return null;
		}

		JComponent comp = null;
		// Compares identity, so only the shared SEPARATOR instance becomes a separator.
		if (component == ComponentBD.SEPARATOR) {
			comp = new JSeparator();
		} else {
			comp = new JLabel(component._label);
		}
		return comp;
	}

	public void deleteComponent() {
		_component = null;
	}

	public void setEditable(boolean b) {
	};

	public void setEnabled(boolean b) {
	};

	public void setVisible(boolean b) {
	};

	public void setReadOnly(boolean b) {
	};

	/**
	 * The base getComponent returns null, so this and isShowing report false unless a subclass
	 * supplies its component.
	 */
	public boolean isVisible() {
		Component comp = getComponent();
		if (comp != null) {
			return comp.isVisible();
		}
		return false;
	}

	public boolean isShowing() {
		Component comp = getComponent();
		if (comp != null) {
			return comp.isShowing();
		}
		return false;
	}

	public java.awt.Rectangle getCellBounds(int index) {
		return null;
	}

	/**
	 * Clears the description's frame and engine links; the builder itself keeps the description
	 * until deleteComponent.
	 */
	public void destruct() {
		if (_component != null) {
			_component._frame = null;
			_component._engine = null;
		}
	}

	public void refresh() {
	}

	public String getInsets(Insets inset) {
		String strInset = null;
		// All-zero insets give null; Insets(5, 0, 5, 5) gives i=5:0:5:5, in the order top, left,
		// bottom, right.
		if (!inset.equals(new Insets(0, 0, 0, 0))) {
			strInset = "i=" + inset.top + ":" + inset.left + ":"
					+ inset.bottom + ":" + inset.right;
		}
		return strInset;
	}

	public String getFill(int fill) {
		// NONE and any unrecognised value map to n.
		String f = "n";
		if (fill == GridBagConstraints.HORIZONTAL) {
			f = "h";
		} else if (fill == GridBagConstraints.VERTICAL) {
			f = "v";
		} else if (fill == GridBagConstraints.BOTH) {
			f = "b";
		}
		return f;
	}

	public String getAnchor(int anchor) {
		// Any value not listed falls back to nw, the same code NORTHWEST gets.
		String a = "nw";
		if (anchor == GridBagConstraints.CENTER) {
			a = "c";
		} else if (anchor == GridBagConstraints.EAST) {
			a = "e";
		} else if (anchor == GridBagConstraints.WEST) {
			a = "w";
		} else if (anchor == GridBagConstraints.NORTH) {
			a = "n";
		} else if (anchor == GridBagConstraints.NORTHEAST) {
			a = "ne";
		} else if (anchor == GridBagConstraints.NORTHWEST) {
			a = "nw";
		} else if (anchor == GridBagConstraints.SOUTH) {
			a = "s";
		} else if (anchor == GridBagConstraints.SOUTHEAST) {
			a = "se";
		} else if (anchor == GridBagConstraints.SOUTHWEST) {
			a = "sw";
		}
		return a;
	}

	public void scrollTo(int index) {
	}

	public Component getComponent() {
		return null;
	}

	public void changeEvent(UIDEvent evt) {
	}

	/**
	 * Set by the constructor and cleared by deleteComponent.
	 */
	private ComponentBD _component = null;

}
