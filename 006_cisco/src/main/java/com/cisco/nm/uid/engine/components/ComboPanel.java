/*
 * Draws a grouping frame whose top edge holds a title label and a combo box, with a content panel
 * inside that uses CardLayout so that each combo index can show its own card. The constructor
 * fills the combo box, measures the title and the longest item with a 12-point Dialog font, and
 * places the label, combo box and content panel by absolute bounds. The add, remove and layout
 * overrides send their work to pnlContent, so callers add cards as if adding to this panel. Combo
 * selections reach itemStateChanged and are re-sent by processItemEvent, with this panel as
 * source, to listeners registered through addItemListener. paintComponent places the title
 * controls again and draws the frame lines around the gap they take.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.util.ColorHelper;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ComboPanel extends JPanel implements ContainerListener,
		ItemListener, ItemSelectable {

	private Color panelBorderLighterColor = null;

	private Color panelBorderDarkerColor = null;

	private String[] strChoiceItems = null;

	private JComboBox chcGroupChoice;

	private JLabel lblGroupLabel;

	private String m_strTitle = null;

	/**
	 * Metrics of fntChoiceLabel, taken once in the constructor and used again by paintComponent,
	 * so the title area follows that font and not the panel's current font.
	 */
	private FontMetrics fmt = null;

	private Font fntChkboxLabel;

	/**
	 * Chain of listeners built by AWTEventMulticaster; null while none are registered.
	 */
	private ItemListener itemListener;

	/**
	 * Title text height, computed as ascent + descent + 2; for example, ascent 12 and descent 3
	 * give 17.
	 */
	private int m_stringHeight = 0;

	private int m_stringWidth = 0;

	private int m_ascent = 0;

	private int m_descent = 0;

	private int m_left = 0;

	private int m_top = 0;

	private int m_width = 0;

	private int minWidth = 0;

	private int m_height = 0;

	/**
	 * Returned with minWidth (0) by getMinimumSize, so the minimum is always 0 x 50.
	 */
	private int minHeight = 50;

	/**
	 * Top 10 and 6 elsewhere; getInsets returns this same object, which is read both for the frame
	 * lines and for placing pnlContent.
	 */
	private Insets m_insets = new Insets(10, 6, 6, 6);

	public JPanel pnlContent;

	/**
	 * Size that sizeContentPanel last acted on; unless it is forced, that method does nothing
	 * while the size is unchanged.
	 */
	private Dimension oldSize = new Dimension();

	/**
	 * Container listeners that receive pnlContent's add and remove events again, with this panel
	 * as source.
	 */
	private Vector cListeners = new Vector();

	public static final Font defaultFont = new Font("Dialog", Font.PLAIN, 12);

	public static final Font boldFont = new Font("Dialog", Font.BOLD, 12);

	public static final Font smallFont = new Font("Dialog", Font.PLAIN, 11);

	public static final Font smallBoldFont = new Font("Dialog", Font.BOLD, 11);

	public static final Color Background = new Color(212, 208, 200);

	private Font fntChoiceLabel = null;

	/**
	 * Character count of the longest item; because the comparison is strict, strItemLength keeps
	 * the first of equally long items.
	 */
	private int intItemLength = 0;

	private int intItemLengthTmp = 0;

	private String strItemLength = null;

	/**
	 * Pixel width of strItemLength plus 20; the font's maximum advance
	 * (intLongestChoiceItemWidthPadding) is added again to size the combo box.
	 */
	private int intLongestChoiceItemWidth = 0;

	private String itemlength = null;

	private int intLongestChoiceItemWidthPadding = 0;

	private int intLabelStringWidth = 0;

	/**
	 * Label width + combo width + 25, which is where the dark top border starts again to the right
	 * of the title controls.
	 */
	private int m_TotalLableChoiceWidth = 0;

	private Point lblLocation = null;

	private Rectangle lblBounds = null;

	private Rectangle chcBounds = null;

	public ComboPanel() {
	}

	public ComboPanel(String strTitle, String[] chcItems) {
		super();
		// super.setLayout is needed because this class's setLayout forwards to pnlContent; a null
		// layout means the label, combo box and content panel keep the bounds set by hand.
		super.setLayout(null);
		if (!Env.isCustomLookAndFeel) {
			super.setBackground(Engine.Background);
		}
		m_strTitle = strTitle;
		// A null title becomes "" so that stringWidth and the JLabel below get a string.
		if (m_strTitle == null)
			m_strTitle = "";

		strChoiceItems = chcItems;
		chcGroupChoice = new JComboBox();
		strItemLength = "";
		// A null array throws NullPointerException here. Example: items "A", "Disabled", "Enabled"
		// leave strItemLength = "Disabled" (8 characters).
		for (int j = 0; j < strChoiceItems.length; j++) {
			chcGroupChoice.addItem(strChoiceItems[j]);
			intItemLengthTmp = strChoiceItems[j].length();
			if (intItemLengthTmp > intItemLength) {
				intItemLength = intItemLengthTmp;
				strItemLength = strChoiceItems[j];
			}
		}

		fntChoiceLabel = new Font("Dialog", Font.PLAIN, 12);

		if (m_strTitle != null) {

			lblGroupLabel = new JLabel(m_strTitle);
			if (!Env.isCustomLookAndFeel) {
				lblGroupLabel.setBackground(Engine.Background);
			}
			lblGroupLabel.setOpaque(false);
		}

		fmt = getFontMetrics(fntChoiceLabel);
		intLongestChoiceItemWidth = fmt.stringWidth(strItemLength) + 20;
		intLongestChoiceItemWidthPadding = fmt.getMaxAdvance();
		intLabelStringWidth = fmt.stringWidth(m_strTitle);
		m_ascent = fmt.getAscent();
		m_descent = fmt.getDescent();
		// m_stringHeight / 2 is integer division, so a height of 17 gives a label y of 8 before
		// Math.round sees it.
		m_stringHeight = m_ascent + m_descent + 2;
		m_stringWidth = intLabelStringWidth + 5;

		if (m_strTitle != null) {
			// super.add is required because this class's own add methods put components into
			// pnlContent.
			super.add(lblGroupLabel);
			lblGroupLabel.setBounds(30, Math.round(m_stringHeight / 2),
					m_stringWidth, m_stringHeight);
		}
		super.add(chcGroupChoice);
		lblGroupLabel.setBounds(30, Math.round(m_stringHeight / 2),
				m_stringWidth, m_stringHeight);
		// The combo box starts 2 pixels right of the label's right edge (30 + m_stringWidth) and 2
		// pixels higher than the label.
		chcGroupChoice.setBounds(m_stringWidth + 32, Math
				.round(m_stringHeight / 2)
				- 2,
				intLongestChoiceItemWidth + intLongestChoiceItemWidthPadding,
				m_stringHeight);
		super.add(pnlContent = new JPanel());
		if (pnlContent != null) {
			// selectContent casts this layout back to CardLayout, so it must stay a CardLayout for
			// that method to work.
			pnlContent.setLayout(new CardLayout());
		}
		if (!Env.isCustomLookAndFeel) {
			pnlContent.setBackground(getBackground());
		}

		// Forced because oldSize and the current size are both still 0 x 0, and an unforced call
		// would skip the placement.
		sizeContentPanel(true);
		// Attached after the items are added, so the selection made when the first item enters the
		// combo box is not forwarded.
		chcGroupChoice.addItemListener(this);
	}

	/**
	 * Listening to pnlContent starts when the panel gets a native peer and stops in removeNotify,
	 * so forwarding to cListeners happens only while the panel is displayed.
	 */
	public synchronized void addNotify() {
		super.addNotify();
		sizeContentPanel(true);
		if (pnlContent != null)
			pnlContent.addContainerListener(this);
	}

	public synchronized void removeNotify() {
		if (pnlContent != null)
			pnlContent.removeContainerListener(this);
		super.removeNotify();
	}

	public Component add(Component comp) {
		pnlContent.add(comp);
		return comp;
	}

	/**
	 * Under CardLayout the string becomes the card name; selectContent looks cards up by decimal
	 * index, so names "0", "1" and so on pair cards with combo items.
	 */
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

	/**
	 * Only the stored values change; pnlContent moves the next time sizeContentPanel runs with a
	 * changed size or force, and the frame lines move at the next paint.
	 */
	public void setInsets(int top, int left, int bottom, int right) {
		m_insets.top = top;
		m_insets.left = left;
		m_insets.bottom = bottom;
		m_insets.right = right;
	}

	public void update(Graphics g) {
		super.update(g);
	}

	/**
	 * Width is content width (minWidth is 0), and height is at least the current height less 50.
	 * Then 50 is added to each. For example, content 200x100 and current height 80 give 250x150.
	 */
	public Dimension getPreferredSize() {
		Dimension currentSize = getSize();
		Dimension contentSize = pnlContent.getPreferredSize();

		Dimension retVal = new Dimension(Math.max(minWidth, contentSize.width),
				Math.max(currentSize.height - 50, contentSize.height));

		// Compensate for the group border and content area insets
		retVal.height += 50;
		retVal.width += 50;

		return retVal;

	}

	public Dimension getMinimumSize() {
		return new Dimension(minWidth, minHeight);
	}

	/**
	 * JPanel's constructor calls setLayout before pnlContent is assigned, and the null check lets
	 * that call pass without effect.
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
	 * Adds the specified item listener to receive item events from this item
	 * selectable.
	 * 
	 * @param listener
	 *            the item listener
	 */
	public void addItemListener(ItemListener listener) {
		itemListener = AWTEventMulticaster.add(itemListener, listener);
	}

	/**
	 * Removes the specified item listener so that the item listener no longer
	 * receives item events from this component.
	 * 
	 * @param listener
	 *            the item listener
	 */
	public void removeItemListener(ItemListener listener) {
		itemListener = AWTEventMulticaster.remove(itemListener, listener);
	}

	/**
	 * Returns the currently selected objects of the combo box
	 */
	public Object[] getSelectedObjects() {
		return chcGroupChoice.getSelectedObjects();
	}

	/**
	 * Returns the currently selected index of component
	 */
	public int getSelectedIndex() {
		return chcGroupChoice.getSelectedIndex();
	}

	/**
	 * Forwards item events of the combo box to the registered
	 * <code>ItemListener</code> objects.
	 * 
	 * @param e
	 *            the item event to process
	 */
	public void itemStateChanged(ItemEvent e) {
		// Sends the combo box's event through processEvent, which routes every ItemEvent to
		// processItemEvent.
		processEvent(e);
	}

	public void componentRemoved(ContainerEvent e) {
		// Only events from pnlContent are forwarded; each stored listener, in order, gets a new
		// event whose source is this panel and whose child is the same.
		if (e.getSource() == pnlContent) {
			for (int i = 0; i < cListeners.size(); i++)
				((ContainerListener) cListeners.elementAt(i))
						.componentRemoved(new ContainerEvent(this,
								ContainerEvent.COMPONENT_REMOVED, e.getChild()));
		}
	}

	public void componentAdded(ContainerEvent e) {
		if (e.getSource() == pnlContent) {
			for (int i = 0; i < cListeners.size(); i++)
				((ContainerListener) cListeners.elementAt(i))
						.componentAdded(new ContainerEvent(this,
								ContainerEvent.COMPONENT_ADDED, e.getChild()));
		}
	}

	/**
	 * Ignored while pnlContent is null. Otherwise l is kept in cListeners for the re-sent
	 * events.
	 */
	public synchronized void addContainerListener(ContainerListener l) {
		if (pnlContent != null) {
			// The listener is not passed to super; the same listener added twice is stored twice
			// and called twice.
			cListeners.addElement(l);
		}
	}

	public synchronized void removeContainerListener(ContainerListener l) {
		if (pnlContent != null) {
			pnlContent.removeContainerListener(l);
			// removeElement drops only the first matching entry.
			cListeners.removeElement(l);
		}
	}

	public void doLayout() {
		// The label and combo box keep their manual bounds; only pnlContent is resized, and only
		// if the size changed, before its cards are laid out.
		sizeContentPanel(false);
		pnlContent.doLayout();
	}

	public void setBackground(Color c) {
		super.setBackground(c);
		// The check covers calls made before the constructor has created pnlContent.
		if (pnlContent != null) {
			pnlContent.setBackground(c);
		}
	}

	public void select(int index) {
		chcGroupChoice.setSelectedIndex(index);
	}

	public void selectContent(int index) {
		// Setting the combo box fires an item event that is forwarded to listeners; then the card
		// named by the index is shown, for example index 2 shows card "2".
		if (getSelectedIndex() != index)
			select(index);
		CardLayout cardLayout = (CardLayout) pnlContent.getLayout();
		cardLayout.show(pnlContent, Integer.toString(index));
	}

	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		sizeContentPanel(false);
	}

	/**
	 * Processes events on this panel. If the event is an instance of
	 * <code>ItemEvent</code>, it invokes the <code>processItemEvent</code>
	 * method. Otherwise, it calls its superclass's <code>processEvent</code>
	 * method.
	 * 
	 * @param e
	 *            the event
	 * @see java.awt.event.ItemEvent
	 * @see Component#processEvent(AWTEvent)
	 */
	protected void processEvent(AWTEvent e) {
		if (e instanceof ItemEvent) {
			processItemEvent((ItemEvent) e);
		} else {
			super.processEvent(e);
		}
	}

	/**
	 * Dispatches item events to any registered <code>ItemListener</code>
	 * objects, with this panel as the source.
	 * 
	 * @param e
	 *            the item event
	 * @see java.awt.event.ItemEvent
	 * @see java.awt.event.ItemListener
	 */
	public void processItemEvent(ItemEvent e) {
		// Copied to a local so that a listener removed between the null check and the call cannot
		// leave a null reference.
		ItemListener listener = itemListener;
		if (listener != null) {
			// The item passed is the combo box itself, not the chosen string; listeners read the
			// choice through getSelectedIndex or getSelectedObjects.
			listener.itemStateChanged(new ItemEvent(this, e.getID(), e
					.getSource(), e.getStateChange()));
		}
	}

	/**
	 * Recomputed from the background on each paint, so the frame lines follow background changes.
	 */
	protected void calculateBorderColors(Color c) {
		panelBorderLighterColor = ColorHelper.calculateLighterColor(c);
		panelBorderDarkerColor = ColorHelper.calculateDarkerColor(c);
	}

	public void paintComponent(Graphics g) {
		
		if(g!=null){
			// Any exception during painting is printed and not passed on.
			try {
				
				super.paintComponent(g);

				if (m_strTitle != null) {
					lblGroupLabel.setOpaque(true);
				}
	
				sizeContentPanel(false);
	
				// calculate Border Colors
				Color currBackground = getBackground();
				calculateBorderColors(currBackground);
				g.setColor(currBackground);
	
				// Lay out the group label and the combo box
				intLongestChoiceItemWidth = fmt.stringWidth(strItemLength) + 20;
				// As in the constructor, every measurement uses fmt, the 12-point Dialog metrics
				// taken at construction.
				intLongestChoiceItemWidthPadding = fmt.getMaxAdvance();
				intLabelStringWidth = fmt.stringWidth(m_strTitle);
				m_ascent = fmt.getAscent();
				m_descent = fmt.getDescent();
				m_stringHeight = m_ascent + m_descent + 2;
				m_stringWidth = intLabelStringWidth + 5;
	
				if (m_strTitle != null) {
					lblGroupLabel.setBounds(30, Math.round(m_stringHeight / 2),
							m_stringWidth, m_stringHeight);
					lblGroupLabel.repaint();
	
				}
	
				chcGroupChoice.setBounds(
						m_stringWidth + 32,
						Math.round(m_stringHeight / 2) - 2,
						intLongestChoiceItemWidth
								+ intLongestChoiceItemWidthPadding, m_stringHeight);
				chcGroupChoice.repaint();
				// x of the label, or of the combo box without a title; the dark top line runs from
				// the frame's left edge to 3 pixels before it.
				int lblX = 0;
	
				if (m_strTitle != null) {
					lblLocation = lblGroupLabel.getLocation();
					lblX = lblLocation.x;
					lblBounds = lblGroupLabel.getBounds();
					int lblW = lblBounds.width;
				} else {
					lblLocation = chcGroupChoice.getLocation();
					lblX = lblLocation.x;
				}
	
				lblBounds = lblGroupLabel.getBounds();
				int lblW = lblBounds.width;
				chcBounds = chcGroupChoice.getBounds();
				int chcW = chcBounds.width;
	
				// Example: a 300 x 200 panel with the default insets gives m_left 10, m_top 14,
				// m_width 288 and m_height 188, so the right line is at x 287 and the bottom line
				// at y 187.
				m_left = getInsets().left + 4;
				m_top = getInsets().top + 4;
				m_width = getSize().width - getInsets().left * 2;
				m_height = getSize().height - getInsets().bottom * 2;
	
				// 2D border color
				g.setColor(panelBorderDarkerColor);
				g.drawLine(m_left, m_top, m_left, m_height - 1);
				g.setColor(panelBorderDarkerColor);
				g.drawLine(m_left, m_top, lblX - 3, m_top);
	
				// lighter right and bottom edges
				g.setColor(panelBorderLighterColor);
				g.drawLine(m_width - 1, m_top + 1, m_width - 1, m_height - 1);
				g.setColor(panelBorderLighterColor);
				g.drawLine(m_left + 1, m_height - 1, m_width - 1, m_height - 1);
	
				m_TotalLableChoiceWidth = lblW + chcW + 25;
	
				// top edge to the right of the label and combo box
				g.setColor(panelBorderDarkerColor);
				// If the title controls are wider than the frame, only a 2-pixel stub is drawn at
				// the top-right corner.
				if (m_TotalLableChoiceWidth < m_width - 1) {
					g.drawLine(m_TotalLableChoiceWidth + m_left, m_top, m_width - 1, m_top);
				} else {
					g.drawLine(m_width - 3, m_top, m_width - 1, m_top);
				}
	
				pnlContent.repaint();
	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	protected void sizeContentPanel(boolean force) {
		// Example: the default insets on a 300 x 200 panel place pnlContent at (12, 26) with size
		// 273 x 157; the right inset is never read.
		Dimension size = getSize();
		if (force || oldSize.width != size.width || oldSize.height != size.height) {
			// getSize returns a new Dimension on each call, so the stored value is not changed by
			// later resizing.
			oldSize = size;
			int insetLeft = getInsets().left;
			int insetTop = getInsets().top;
			int insetBottom = getInsets().bottom;

			// fall back to default insets when none are set so the content
			// area still looks good
			if (getInsets().left == 0) {
				insetLeft = 6;
			}
			if (getInsets().top == 0) {
				insetTop = 10;
			}
			if (getInsets().bottom == 0) {
				insetBottom = 6;
			}

			pnlContent.setBounds(insetLeft * 2, insetTop * 2 + 6, size.width
					- insetLeft * 4 - 3, size.height - insetBottom * 7 - 1);

		}
	}

}
