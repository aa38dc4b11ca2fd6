/*
 * A JLabel drawn as a hyperlink: painted in a link color, underlined under its text while enabled,
 * and running an action when clicked. The action comes from a LinkLabelBD or a LinkImgTxt, and a
 * click calls i$action on the descriptor first if present. Entering the label saves the root
 * window's cursor and shows a hand; exiting or clicking restores the saved cursor.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.LinkImgTxt;
import com.cisco.nm.uid.base.LinkLabelBD;
import com.cisco.nm.uid.dapi.NullException;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class LinkLabel extends JLabel implements MouseListener {
	boolean _mouseOver= false;
	LinkLabelBD	_labelBD= null;
	LinkImgTxt	_linkImg= null;
    /**
     * Shared defaults; _linkColor copies LINK_COLOR when each label is built, so changing these
     * affects only labels built later.
     */
    public static Color LINK_COLOR= Color.blue;
    public static Color HOVER_COLOR= Color.red;
    Color		_linkColor= LINK_COLOR;
	/**
	 * Cursor saved on mouse entry and restored on exit or click; null until the first entry.
	 */
	Cursor		cursor;

	public LinkLabel(LinkLabelBD labelBD) {
		_labelBD = labelBD;
		addMouseListener(this);
	}

	public LinkLabel(LinkImgTxt linkImg) {
		this(linkImg, LINK_COLOR);
	}

	public LinkLabel(LinkImgTxt linkImg, Color linkColor) {
		_linkImg = linkImg;
        _linkColor= linkColor;
		addMouseListener(this);
	}

	@Override
    public void paint(Graphics g) {
        // The foreground is reset on every paint, so an outside setForeground call does not last.
        setForeground(_linkColor);
        super.paint(g);

		// The underline runs along the bottom edge of the text area, and only while enabled.
		Rectangle r= getTextRectangle();
		if (r != null) {
			int	width= 0;
			Icon icon= getIcon();
			if (icon != null)
				width= icon.getIconWidth();
			if (isEnabled()) {
				g.drawLine(r.x, r.y + r.height,
                           r.x + r.width, r.y + r.height);
            }
		}
	}

	@Override
    public Dimension getPreferredSize() {
        // Adds 5 pixels of height, giving space below the text where the underline is drawn.
        Dimension prefSize = super.getPreferredSize();
        prefSize.height = (prefSize.height + 5);
        return prefSize;
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension minSize = super.getMinimumSize();
        minSize.height = (minSize.height + 5);
        return minSize;
    }

    /**
     * Recomputes where the text is painted with SwingUtilities.layoutCompoundLabel, using the
     * label's size minus its insets. It returns null when there is neither text nor icon, or when
     * no Graphics is available because the label is not displayable.
     */
    private Rectangle getTextRectangle() {
		String text = getText();
		Icon icon = (isEnabled()) ? getIcon() : getDisabledIcon();

		if ((icon == null) && (text == null))
			return null;

		Rectangle paintIconR = new Rectangle();
		Rectangle paintTextR = new Rectangle();
		Rectangle paintViewR = new Rectangle();
		Insets paintViewInsets = new Insets(0, 0, 0, 0);
		paintViewInsets = getInsets(paintViewInsets);

		paintViewR.x = paintViewInsets.left;
		paintViewR.y = paintViewInsets.top;
		paintViewR.width = getWidth() - (paintViewInsets.left + paintViewInsets.right);
		paintViewR.height = getHeight() - (paintViewInsets.top + paintViewInsets.bottom);

        Graphics g= getGraphics();
        if (g == null)
            return null;

        SwingUtilities.layoutCompoundLabel( this, g.getFontMetrics(),
				text, icon,
				getVerticalAlignment(), getHorizontalAlignment(),
				getVerticalTextPosition(), getHorizontalTextPosition(),
				paintViewR, paintIconR, paintTextR, getIconTextGap());
        // The Graphics came from getGraphics, so it is disposed here after its font metrics are
        // used.
        g.dispose();

		return paintTextR;
	}

	/**
	 * Disabled labels ignore clicks. NullException from the action is dropped silently, and other
	 * exceptions are printed.
	 */
	public void mouseClicked(MouseEvent e) {
        if (! isEnabled())
            return;

        Component parent= SwingUtilities.getRoot(this);
        if (parent != null && cursor != null)
            parent.setCursor(cursor);

        if (_labelBD != null)
            try {
                _labelBD.i$action();
            } catch (NullException ex3) {}
            catch (Exception ex) {
                ex.printStackTrace();
            }
        else if (_linkImg != null)
            try {
                _linkImg.i$action();
            } catch (NullException ex3) {}
            catch (Exception ex) {
                ex.printStackTrace();
            }
    }

	public void mouseEntered(MouseEvent e) {
        if (! isEnabled())
            return;

		_mouseOver= true;
        Component parent= SwingUtilities.getRoot(this);
        if (parent != null) {
            cursor = parent.getCursor();
            // A saved wait cursor is replaced by the default one, so leaving the link does not
            // bring back a wait cursor.
            if (cursor.getType() == Cursor.WAIT_CURSOR)
                cursor = Cursor.getDefaultCursor();
            parent.setCursor(Cursor.getPredefinedCursor( Cursor.HAND_CURSOR));
        }
    }

	public void mouseExited(MouseEvent e) {
        if (! isEnabled())
            return;

        _mouseOver= false;
        Component parent= SwingUtilities.getRoot(this);
        if (parent != null)
            parent.setCursor(cursor);
    }

    public void mousePressed(MouseEvent e) {}

    public void mouseReleased(MouseEvent e) {}
}
