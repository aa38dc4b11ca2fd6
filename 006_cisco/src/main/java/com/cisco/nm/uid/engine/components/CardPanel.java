/*
 * Wraps an inner pnlContent that uses CardLayout and redirects add, remove, layout and
 * container-listener calls to it. Callers treat this panel as a card container while its own
 * GridBagLayout keeps a single stretched cell. selectContent shows the card named by the decimal
 * index, so cards must be added under names like "0", "1". Content bounds are recomputed on resize
 * through sizeContentPanel, called from doLayout, setBounds and paint. Container events from
 * pnlContent are re-sent to listeners registered here, with this panel as their source.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.Vector;

import javax.swing.JPanel;

public class CardPanel extends JPanel implements ContainerListener {
	private Color panelBorderLighterColor = null;
	private Color panelBorderDarkerColor = null;
	private String strChoiceItems[] = null;
	private String m_strTitle = null;
	private FontMetrics fmt = null;
	private int m_stringHeight = 0;
	private int m_stringWidth = 0;
	private int m_ascent = 0;
	private int m_descent = 0;
	private int m_left = 0;
	private int m_top = 0;
	private int m_width = 0;
	private int minWidth = 0;
	private int m_height = 0;
	private int minHeight = 50;
	/**
	 * Returned directly by getInsets and changed in place by setInsets(int...), which moves the
	 * content offset on the next resize.
	 */
	private Insets m_insets = new Insets(0, 0, 0, 0);
	public JPanel pnlContent;
	private Dimension oldSize = new java.awt.Dimension();
	/**
	 * Listeners registered through addContainerListener; they are not attached to pnlContent
	 * directly.
	 */
	private java.util.Vector cListeners = new java.util.Vector();

	public static final Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
	public static final Font boldFont = new Font("Dialog", Font.BOLD, 12);
	public static final Font smallFont = new Font("Dialog", Font.PLAIN, 11);
	public static final Font smallBoldFont = new Font("Dialog", Font.BOLD, 11);

	public static final Color Background = new Color(212, 208, 200);

	public CardPanel() {
		// Uses super.setLayout because the overridden setLayout redirects to pnlContent, which is
		// still null here and would be ignored.
		super.setLayout(new GridBagLayout());
		super.setBackground(Engine.Background);

		GBC constraints = null;
		String gbc = null;
		gbc = "x=0,y=0,gw=1,gh=1,a=nw,wx=1.0,wy=1.0,f=b";
		constraints = new GBC(gbc);
		// super.add is needed because the overridden add forwards to pnlContent, which does not
		// exist until this call.
		super.add(pnlContent = new JPanel(), constraints);

		if (pnlContent != null)
			pnlContent.setLayout(new CardLayout());

		pnlContent.setBackground(getBackground());

		// Forced, because the cached oldSize and the current size are both empty at construction.
		sizeContentPanel(true);
	}

	public synchronized void addNotify() {
		super.addNotify();

		sizeContentPanel(true);

		// The panel listens to pnlContent only while displayable; removeNotify detaches it, so
		// events are forwarded only in that span.
		if (pnlContent != null)
			pnlContent.addContainerListener(this);
	}

	public synchronized void removeNotify() {
		if (pnlContent != null)
			pnlContent.removeContainerListener(this);

		super.removeNotify();
	}

	/**
	 * Everything added lands in pnlContent. For selectContent to find a card, use add(String,
	 * Component) with a numeric name.
	 */
	public Component add(Component comp) {
		pnlContent.add(comp);
		return comp;
	}

	public Component add(String index, Component comp) {
		pnlContent.add(index, comp);
		return comp;
	}

	public void add(Component comp, Object constraints) {
		pnlContent.add(comp, constraints);
	}

	public void remove(int index) {
		pnlContent.remove(index);
	}

	public void remove(Component comp) {
		pnlContent.remove(comp);
	}

	public void removeAll() {
		pnlContent.removeAll();
	}

	public Insets getInsets() {
		return m_insets;
	}

	public void setInsets(int top, int left, int bottom, int right) {
		m_insets.top = top;
		m_insets.left = left;
		m_insets.bottom = bottom;
		m_insets.right = right;
	}

	public void setInsets(Insets insets) {
	}

	public void update(Graphics g) {
		super.update(g);
	}

	public Dimension getPreferredSize() {
		return super.getPreferredSize();
	}

	public Dimension getMinimumSize() {
		return super.getMinimumSize();
	}

	/**
	 * Replaces the content panel's layout; anything other than a CardLayout makes selectContent's
	 * cast throw.
	 */
	public void setLayout(LayoutManager l) {
		if (pnlContent != null) {
			pnlContent.setLayout(l);
		}
	}

	public LayoutManager getLayout() {
		return pnlContent.getLayout();
	}

	/**
	 * Listeners added here get each event from pnlContent with this panel as source.
	 */
	public void componentRemoved(ContainerEvent e) {
		// Only events from pnlContent are forwarded, each rebuilt with this panel as source so
		// listeners see the outer container.
		if (e.getSource() == pnlContent) {
			for (int i = 0; i < cListeners.size(); i++)
				((ContainerListener) cListeners.elementAt(i)).componentRemoved(new ContainerEvent(this,
						ContainerEvent.COMPONENT_REMOVED, e.getChild()));
		}
	}

	public void componentAdded(ContainerEvent e) {
		if (e.getSource() == pnlContent) {
			for (int i = 0; i < cListeners.size(); i++)
				((ContainerListener) cListeners.elementAt(i)).componentAdded(new ContainerEvent(this,
						ContainerEvent.COMPONENT_ADDED, e.getChild()));
		}
	}

	public synchronized void addContainerListener(ContainerListener l) {
		if (pnlContent != null) {
			cListeners.addElement(l);
		}
	}

	public synchronized void removeContainerListener(ContainerListener l) {
		if (pnlContent != null) {
			// Removes the listener from both pnlContent and the local list, covering either place
			// it may have been registered.
			pnlContent.removeContainerListener(l);
			cListeners.removeElement(l);
		}
	}

	public void doLayout() {
		sizeContentPanel(false);
		pnlContent.doLayout();
	}

	public void setBackground(Color c) {
		super.setBackground(c);
		if (pnlContent != null)
			pnlContent.setBackground(c);
	}

	public void select(int index) {
	}

	static int cnt = 0;

	public void selectContent(int index) {
		// Card names are decimal strings, e.g. index 2 shows card "2"; CardLayout.show ignores a
		// name with no matching card.
		CardLayout cl = (CardLayout) pnlContent.getLayout();
		cl.show(pnlContent, Integer.toString(index));
	}

	public void setBounds(int x, int y, int width, int height) {
		// Resizes the content as soon as the bounds change instead of waiting for the next layout
		// pass.
		super.setBounds(x, y, width, height);
		sizeContentPanel(false);
	}

	public void paintComponent(Graphics g) {

		if (g == null)
			return;
		try {
			super.paintComponent(g);
			// Each paint rechecks the size and repaints the content; any exception during painting
			// is printed rather than propagated.
			sizeContentPanel(false);
			pnlContent.repaint();
		} catch (Exception gex) {
			gex.printStackTrace();
		}
	}

	protected void sizeContentPanel(boolean force) {
		Dimension s = this.getSize();
		// The cached oldSize makes repeated calls cheap when nothing changed. A 200x100 panel with
		// left 5 and top 3 insets gives content bounds (5, 3, 200, 100).
		if (force || oldSize.width != s.width || oldSize.height != s.height) {
			oldSize = s;
			int insetLeft = getInsets().left;
			int insetTop = getInsets().top;
			int insetBottom = getInsets().bottom;
			pnlContent.setBounds(insetLeft, insetTop, s.width, s.height);
		}
	}

}
