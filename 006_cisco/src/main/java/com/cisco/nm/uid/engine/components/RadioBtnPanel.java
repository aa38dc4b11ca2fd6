/*
 * A panel that draws a framed group box. On the frame's top edge sit an optional title label and a
 * row of radio buttons, and inside the frame sits a CardLayout content panel, pnlContent. The
 * label and the buttons go on this panel, which has a null layout; they are placed by hand in the
 * constructor and again on every paint. The add, remove and layout methods are sent on to
 * pnlContent, so callers fill the content area, not the header. A radio selection is fired again
 * to registered ItemListeners with this panel as the source, and children added to or removed from
 * pnlContent are reported again to this panel's container listeners. The geometry code shares the
 * font metrics in fmt, the mutable m_insets and the last size in oldSize.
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

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class RadioBtnPanel extends JPanel implements ContainerListener,ItemListener, ItemSelectable {
    /**
     * Both border colours are derived again from the current background on each paint.
     */
    private Color panelBorderLighterColor = null;
    private Color panelBorderDarkerColor = null;
    private String [] strChoiceItems = null;

    private JRadioButton[] chcGroupRadio;
    private ButtonGroup btnGroup;
    private JLabel lblGroupLabel;
    private String m_strTitle = null;
    /**
     * Metrics of the one font chosen in the constructor. Every text width in the constructor and
     * in paintComponent is measured with it.
     */
    private FontMetrics fmt = null;
    private Font fntChkboxLabel;

	/**
	 * An AWTEventMulticaster chain of the registered listeners; it is null when none are
	 * registered.
	 */
	private ItemListener itemListener;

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
     * Floor for the height in getMinimumSize and getPreferredSize.
     */
    private int minHeight = 50;

    /**
     * Top 10, left 6, bottom 6, right 6. getInsets returns this very object, so changes made
     * through setInsets, or by any caller holding the returned Insets, change the frame and the
     * content bounds.
     */
    private Insets m_insets = new Insets(10,6,6,6);

    public JPanel pnlContent;
    /**
     * The size last used by sizeContentPanel; content bounds are computed again only when the size
     * differs from it or the call is forced.
     */
    private Dimension oldSize = new Dimension();
    private Vector cListeners = new Vector();

    public static final Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
    public static final Font boldFont = new Font("Dialog", Font.BOLD, 12);

	public static final Font smallFont = new Font("Dialog", Font.PLAIN, 11);
	public static final Font smallBoldFont = new Font("Dialog", Font.BOLD, 11);

	public static final Color Background = new Color(212, 208, 200);

    private Font fntChoiceLabel = null;

    private int intItemLength = 0;
    private int intItemLengthTmp = 0;
    private String strItemLength = null;
    private int intLongestChoiceItemWidth = 0;
    private String itemlength  = null;
    private int intLongestChoiceItemWidthPadding = 0;
    private int intLabelStringWidth = 0;
	private int m_TotalLableChoiceWidth = 0;
    private Point lblLocation = null;
    private Rectangle lblBounds = null;
    private Rectangle chcBounds = null;
	/**
	 * Leaves pnlContent, chcGroupRadio and fmt null. The overridden add, remove, layout and paint
	 * methods use these, so they expect the two-argument constructor.
	 */
	public RadioBtnPanel() {

	}

	/** Constructs a new Panel with the Choice list with the fntChoiceLabel. */
	public RadioBtnPanel(String strTitle, String[] chcItems) {
		// The super call sets this panel's own layout to null. this.setLayout would go to
		// pnlContent, which is still null here.
		super.setLayout(null);
		if (!Env.isCustomLookAndFeel) {
		  super.setBackground(Engine.Background);
		}

		m_strTitle = strTitle;

		if(m_strTitle != null) {
			// A colon is always appended to a non-null title, with no check for one already there.
			m_strTitle += ":";
		}
        strChoiceItems = chcItems;
		btnGroup = new ButtonGroup();
        chcGroupRadio = new JRadioButton[chcItems.length];
        boolean putBtnGrp = false;
        // A single button is left out of the ButtonGroup, so it can be cleared again like a
        // checkbox; setState and getState use it that way.
        if (chcItems.length > 1) {
          putBtnGrp = true;
        }

        for(int i = 0;i < strChoiceItems.length;i++)
        {
          chcGroupRadio[i] = new JRadioButton();
          chcGroupRadio[i].setText(chcItems[i]);
          if (!Env.isCustomLookAndFeel) {
            chcGroupRadio[i].setBackground(Engine.Background);
          }
          // If there is more than 1 radio button in the panel make them part of the
          // button group.
	      if (putBtnGrp) {
          btnGroup.add(chcGroupRadio[i]);
        }

        }

        // chcItems must be non-null. The font ends up as the last radio button's font, or as the
        // label's font when there is a title; fmt then measures all header text with that one
        // font.
        fntChoiceLabel = new Font("Dialog", Font.PLAIN, 12);
        strItemLength = "";
        for(int i = 0;i < strChoiceItems.length;i++)
        {
			fntChoiceLabel = chcGroupRadio[i].getFont();
            strItemLength = strItemLength + strChoiceItems[i];
        }

		if(m_strTitle != null)
		{
            lblGroupLabel = new JLabel(m_strTitle);
            if (!Env.isCustomLookAndFeel) {
              lblGroupLabel.setBackground(Engine.Background);
            }
            lblGroupLabel.setOpaque(false);
			fntChoiceLabel = lblGroupLabel.getFont();
		}

		fmt = getFontMetrics(fntChoiceLabel);

        intLongestChoiceItemWidth = fmt.stringWidth(strItemLength) + 20;
        intLongestChoiceItemWidthPadding = fmt.getMaxAdvance();

		if(m_strTitle != null)
		{
            intLabelStringWidth = fmt.stringWidth(m_strTitle);
		}

        m_ascent = fmt.getAscent();
        m_descent = fmt.getDescent();
        // The header row's height is the ascent plus the descent plus 2. Its y is that height
        // halved by integer division, minus 2: ascent 12 and descent 3 give a height of 17 and a y
        // of 6.
        m_stringHeight = m_ascent + m_descent + 2;
        m_stringWidth = intLabelStringWidth + 5;

        for(int i = 0; i < chcGroupRadio.length; i++)
        {
            super.add(chcGroupRadio[i]);
        }

		if(m_strTitle != null)
        {
          super.add(lblGroupLabel);
          // The title is placed at x=30, and its width is the measured title width plus 5.
          lblGroupLabel.setBounds(30,Math.round(m_stringHeight/2) - 2,m_stringWidth,m_stringHeight);

		}

		// The buttons start 32 pixels after the label width, and each is 30 pixels wider than its
		// text, with a 5-pixel gap between them. With m_stringWidth 45 and a first text of width
		// 30, the first button takes x=77, width 60, and the second starts at 142.
		int startingPos = m_stringWidth + 32;
        for(int i = 0;i < chcGroupRadio.length; i++)
		{
		  int radioTextWidth = fmt.stringWidth(chcGroupRadio[i].getText()) + 30;
          chcGroupRadio[i].setBounds(startingPos, Math.round(m_stringHeight/2) - 2, radioTextWidth, m_stringHeight);
		  startingPos += radioTextWidth + 5;
		}

		// The x just past the last button becomes the minimum width.
		minWidth = startingPos;

        pnlContent = new JPanel();
        // super.add is used because this class's add sends components into pnlContent itself.
        super.add(pnlContent);

        if(pnlContent != null)
		{
			pnlContent.setLayout(new CardLayout());
		}
		if (!Env.isCustomLookAndFeel) {
		  pnlContent.setBackground(getBackground());
		}
		// Forced, because oldSize starts out equal to the initial 0x0 size and an unforced call
		// would do nothing.
		sizeContentPanel(true);

        for(int i = 0; i < chcGroupRadio.length; i++)
        {
            // Item listeners are attached after every button is built and added.
            chcGroupRadio[i].addItemListener(this);
        }
    }

	//*************************************************************************
	/**
	   java.awt.Container
	   We need to listen to the pnlContent for events
	*/
	//*************************************************************************
	public synchronized void addNotify() {
		super.addNotify();
		// Forced sizing, now that the panel has a peer and may have a real size. pnlContent's
		// container events are relayed only from here until removeNotify.
		sizeContentPanel(true);

		if (pnlContent != null) {
			pnlContent.addContainerListener(this);
		}
	}

	//*************************************************************************
	/** java.awt.Container **/
	//*************************************************************************
	public synchronized void removeNotify() {
		if (pnlContent != null) {
			pnlContent.removeContainerListener(this);
		}
		super.removeNotify();
	}

	//*************************************************************************
	/** java.awt.Container **/
	//*************************************************************************
	public Component add(Component comp) {
		// All add variants go to pnlContent, so callers' components land in the card area, not the
		// header.
		pnlContent.add(comp);
		return comp;
	}

	//*************************************************************************
	/** java.awt.Container **/
	//*************************************************************************
	public Component add(String index, Component comp) {
		// The name reaches CardLayout as the card name; selectContent expects the cards to be
		// named "0", "1" and so on.
		pnlContent.add(index, comp);
		return comp;
	}

	//*************************************************************************
	/** java.awt.Container **/
	//*************************************************************************
	public void add(Component comp, Object constraints) {
		pnlContent.add(comp, constraints);
	}

	//*************************************************************************
	/** java.awt.Container **/
	//*************************************************************************
	public void remove(int index) {
		pnlContent.remove(index);
	}

	//*************************************************************************
	/** java.awt.Container **/
	//*************************************************************************
	public void remove(Component comp) {
		pnlContent.remove(comp);
	}

	//*************************************************************************
	/** java.awt.Container **/
	//*************************************************************************
	public void removeAll() {
		pnlContent.removeAll();
    }

    public Insets getInsets() {
      return m_insets;
    }

    //*************************************************************************
    public void setInsets(int top, int left, int bottom, int right) {
      // The change is applied to the shared m_insets, but sizeContentPanel only re-runs on a size
      // change or a forced call, so the content bounds may keep the old insets until then.
      m_insets.top = top;
      m_insets.left = left;
      m_insets.bottom = bottom;
      m_insets.right = right;
    }

    //*************************************************************************
    /** Ignored. */
    //*************************************************************************
    public void setInsets(Insets insets) {
    }

    //*************************************************************************
    public void update(Graphics g) {
		super.update(g);
	}

    //*************************************************************************
	public Dimension getPreferredSize() {
		// Height never goes below minHeight, and 50 is added to both width and height.
		Dimension p = getSize();
		// Each side is the larger of the minimum and pnlContent's preferred size, plus 50. With
		// minWidth 200 and a content size of 100x30, the result is 250x100.
		Dimension m = pnlContent.getPreferredSize();
		Dimension retVal = new Dimension(Math.max(minWidth, m.width),
			Math.max(minHeight, m.height));

		retVal.height += 50; // use INSETS instead
		retVal.width += 50; // use INSETS instead
		return retVal;
	}

    //*************************************************************************
	public Dimension getMinimumSize() {
		return new Dimension(minWidth, minHeight);
	}

    //*************************************************************************
	/** java.awt.Container **/
	//*************************************************************************
	public void setLayout(LayoutManager l) {
	  // The guard covers calls that come before pnlContent exists: JPanel's constructor calls
	  // setLayout while the field is still null.
	  if (pnlContent != null) {
	    pnlContent.setLayout(l);
	  }
	}

    //*************************************************************************
	/** java.awt.Container **/
	//*************************************************************************
	public LayoutManager getLayout() {
		return pnlContent.getLayout();
	}

	/** Adds a item listener to this panel*/
	public void addItemListener(ItemListener listener)
	{
		// Listeners are chained through AWTEventMulticaster; removing one that was never added
		// leaves the chain as it was.
		itemListener = AWTEventMulticaster.add(itemListener,listener);
	}

	/** Removes the item listener from this panel*/
	public void removeItemListener(ItemListener listener)
	{
		itemListener = AWTEventMulticaster.remove(itemListener,listener);
	}

	/** implements java.awt.ItemSelectable interface*/
	public Object[] getSelectedObjects()
	{
		int selIndex = getSelectedIndex();
		if (selIndex < 0)
			return null;
		// Returns the choice string of the first selected button, or null when none is selected.
		return new Object[] { strChoiceItems[selIndex] };
	}


    //*************************************************************************
    /** Returns the selected item's index or -1 if none is selected. */
    //*************************************************************************
    public int getSelectedIndex() {
      int selIndex = -1;
      for (int i=0; i < chcGroupRadio.length; i++) {
        if (chcGroupRadio[i].isSelected()) {
          selIndex = i;
          break;
        }
      }
      return selIndex;
    }

	/** Listens to the item events for RadioButtons and processes it.*/
	public void itemStateChanged(ItemEvent e)
	{
	  // Only SELECTED changes are passed on; a button losing selection inside the group sends
	  // nothing to this panel's listeners.
	  if(e.getStateChange() == ItemEvent.SELECTED)
	  {
		processEvent(e);
	  }
	}

    /** Handles component removed events generated by pnlContent.*/
	public void componentRemoved(ContainerEvent e)
	{
		// Each registered listener gets a new event whose source is this panel and whose child is
		// the component removed from pnlContent.
		if(e.getSource() == pnlContent)
		{
			// A listener added through addContainerListener gets each change with this panel as
			// source.
			for(int i=0;i<cListeners.size();i++)
				((ContainerListener)(cListeners.elementAt(i))).componentRemoved(new ContainerEvent(this,ContainerEvent.COMPONENT_REMOVED,e.getChild()));
		}
	}

	/** Handles component added events generated by pnlContent. */
	public void componentAdded(ContainerEvent e)
	{
		if(e.getSource() == pnlContent)
		{
			for(int i=0;i<cListeners.size();i++)
				((ContainerListener)(cListeners.elementAt(i))).componentAdded(new ContainerEvent(this,ContainerEvent.COMPONENT_ADDED,e.getChild()));
		}
	}

    //*************************************************************************
	public synchronized void addContainerListener(ContainerListener l) {
		if (pnlContent != null) {
			// The listener is only stored in cListeners, not registered on this container. It
			// therefore hears only pnlContent's changes, relayed while this panel is attached, and
			// is dropped when pnlContent is null.
			cListeners.addElement(l);
		}
	}

	//*************************************************************************
	/** java.awt.Container **/
	//*************************************************************************
	public synchronized void removeContainerListener(ContainerListener l) {
		if (pnlContent != null) {
			pnlContent.removeContainerListener(l);
			cListeners.removeElement(l);
		}
	}

    //*************************************************************************
    /**
    * This is called by the native container indirectly to cause the container
    * to layout.
    */
    //*************************************************************************
    public void doLayout() {
      // Only pnlContent is laid out here; the header children are placed by the constructor and by
      // paintComponent.
      sizeContentPanel(false);
      pnlContent.doLayout();
    }

	//*************************************************************************
    public void setBackground(Color c) {
      super.setBackground(c);  // change the background

	  // The same guard as setLayout, for calls made before pnlContent is created.
	  if (pnlContent != null) {
        pnlContent.setBackground(c);
	  }
    }

    //*************************************************************************
    public void select(int currItem) {
       // currItem must be a valid index into the buttons, or the array access throws.
       chcGroupRadio[currItem].setSelected(true);
    }

    //*************************************************************************
    public void selectContent(int cardIndex) {
	  // Expects pnlContent to still use CardLayout; a different layout set through setLayout makes
	  // this cast fail.
	  CardLayout cl = (CardLayout)pnlContent.getLayout();
      cl.show(pnlContent, Integer.toString(cardIndex));
    }

    //*************************************************************************
    public void setBounds(int x, int y, int width, int height) {
      super.setBounds(x, y, width, height);
      // Sizes the content area again whenever the bounds change size.
      sizeContentPanel(false);
    }

    //*************************************************************************
    /** Redirects item events to processItemEvent. */
    //*************************************************************************
	protected void processEvent(AWTEvent e)
	{
		if(e instanceof ItemEvent)
		{
			// Item events go to processItemEvent and return early, so they never reach the
			// superclass processing.
			processItemEvent((ItemEvent)e);
			return;
		}
		super.processEvent(e);
	}

	/** Redirects the event to the itemListener.
	   */
	public void processItemEvent(ItemEvent e)
	{
		if(itemListener != null)
			itemListener.itemStateChanged(new ItemEvent(this,e.getID(),e.getSource(),e.getStateChange()));
	}
	//************************************************************************
	/** Calculate the border darker and lighter colors according to the background color. */
	//************************************************************************
	protected void calculateBorderColors(Color c) {
		panelBorderLighterColor = ColorHelper.calculateLighterColor(c);
		panelBorderDarkerColor = ColorHelper.calculateDarkerColor(c);
	}

	//*******************************************************************************
	/** Paints the border and panels. */
	//*******************************************************************************

	public void paintComponent(Graphics g) {
	   if(g != null)
	   {
           try{
		      super.paintComponent(g);

			  if(m_strTitle != null) {
			    // The title is made opaque from the first paint on, so it fills its bounds with
			    // its background colour.
			    lblGroupLabel.setOpaque(true);
              }
		      sizeContentPanel(false);
		      Color currBackground = getBackground();
		      calculateBorderColors(currBackground);

		      g.setColor(currBackground);

              // Metrics and header positions are computed again on every paint with the same
              // arithmetic as in the constructor, so the header keeps its place even if the
              // panel's children were moved.
              intLongestChoiceItemWidth = fmt.stringWidth(strItemLength) + 20;
              intLongestChoiceItemWidthPadding = fmt.getMaxAdvance();
              if(m_strTitle != null) {
                intLabelStringWidth = fmt.stringWidth(m_strTitle);
              }
              m_ascent = fmt.getAscent();
              m_descent = fmt.getDescent();
              m_stringHeight = m_ascent + m_descent + 2;
              m_stringWidth = intLabelStringWidth + 5;

			  if(m_strTitle != null) {
			    lblGroupLabel.setBounds(30,Math.round(m_stringHeight/2) - 2,m_stringWidth,m_stringHeight);
                lblGroupLabel.repaint();
			  }

              int startingPos = m_stringWidth + 32;
              for(int i = 0;i < chcGroupRadio.length; i++)
              {
                int radioTextWidth = fmt.stringWidth(chcGroupRadio[i].getText()) + 30;
                chcGroupRadio[i].setBounds(startingPos, Math.round(m_stringHeight/2) - 2, radioTextWidth, m_stringHeight);
                startingPos += radioTextWidth + 5;
                chcGroupRadio[i].repaint();
		      }


              // The top border line stops 3 pixels before lblX: the title's x when there is a
              // title, otherwise the last button's x.
              int lblX = 0;
			  if(m_strTitle != null){
                lblLocation = lblGroupLabel.getLocation();
                lblX = lblLocation.x;
                lblBounds = lblGroupLabel.getBounds();
                int lblW = lblBounds.width;
			  }
			  else {
                lblLocation = chcGroupRadio[chcGroupRadio.length - 1].getLocation();
                lblX = lblLocation.x;
              }

              // Reading the last button assumes at least one choice item.
              chcBounds = chcGroupRadio[chcGroupRadio.length - 1].getBounds();
              int chcW = chcBounds.width;
              // With the default insets, m_left is 10 and m_top is 14.
              m_left = getInsets().left + 4;
              m_top = getInsets().top + 4;

              // With the default insets and a 300x200 panel, m_width is 288 and m_height is 188,
              // so the right line is drawn at x=287 and the bottom line at y=187.
              m_width = getSize().width - getInsets().left * 2;
              m_height = getSize().height - getInsets().bottom * 2;

			  // Paints the left line of the border panel.
		      g.setColor(panelBorderDarkerColor);
              // The left and top edges use the darker colour and the right and bottom edges the
              // lighter one, which gives the frame an etched look.
              g.drawLine(m_left, m_top, m_left, m_height - 1);

              // Paints the top line of the border panel.
                g.setColor(panelBorderDarkerColor);
                g.drawLine(m_left, m_top,(lblX - 3),m_top);
               //paint the right line of border
                g.setColor(panelBorderLighterColor);
                g.drawLine(m_width - 1,m_top + 1, m_width - 1,m_height  - 1);

			  // Paints the bottom line of the border panel.
			   g.setColor(panelBorderLighterColor);
				g.drawLine(m_left + 1, m_height - 1, m_width - 1 , m_height - 1);

		      // startingPos is now just past the last button.
		      m_TotalLableChoiceWidth = startingPos;
			   //paint a line from right of the choice to right of the border
			    g.setColor(panelBorderDarkerColor);
                // The top line continues from past the buttons to the right edge. When the buttons
                // reach or pass the edge, only a 2-pixel stub is drawn at the corner.
                if(m_TotalLableChoiceWidth < (m_width - 1)) {
                  g.drawLine(m_TotalLableChoiceWidth+m_left,m_top,m_width - 1,m_top);
                }
                else {
                  g.drawLine(m_width - 3,m_top,m_width - 1,m_top);
                }

                pnlContent.repaint();
			}

		      catch(Exception gex)
		      {
			     // Any failure during painting is printed and swallowed, so it does not propagate
			     // out of the paint call.
			     gex.printStackTrace();
		      }
			}
			}

    //*************************************************************************
	protected void sizeContentPanel(boolean force) {
		// With a size of 300x200 and the default insets, pnlContent gets the bounds (12, 26, 273,
		// 157).
		Dimension s = getSize();
		if (force || (!oldSize.equals(s))) {
			oldSize = s;

            // Fall back to default insets where none are set.
		    int insetLeft = getInsets().left;
		    int insetTop = getInsets().top;
		    int insetBottom = getInsets().bottom;
            // A zero inset falls back to the default value for that side, so insets of zero still
            // leave room for the header and the frame.
            if (getInsets().left == 0)
              insetLeft = 6;
            if (getInsets().top == 0)
		      insetTop = 10;
            if (getInsets().bottom == 0)
		      insetBottom = 6;

	        // The content's x is twice the left inset, and its y is twice the top inset plus 6.
	        // Its width loses four left insets plus 3, and its height loses seven bottom insets
	        // plus 1.
	        pnlContent.setBounds(insetLeft*2, insetTop*2 + 6, s.width - insetLeft * 4 - 3, s.height - insetBottom * 7 - 1);
        }
    }

    //*************************************************************************
    public void setState(boolean state) {
      // Uses only the first button, which holds the state in the single-item, checkbox-like case;
      // there must be at least one item.
      chcGroupRadio[0].setSelected(state);
    }

    //*************************************************************************
    public boolean getState() {
      return chcGroupRadio[0].isSelected();
    }
}
