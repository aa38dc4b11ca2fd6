package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * A panel whose content is framed and titled by a check box.
 */
public class CheckBoxPanel extends JPanel
    implements ContainerListener, ItemListener, ItemSelectable {

    private UidCheckBox chkGroupBox;
    private String m_strTitle = null;
    private ItemListener itemListener;
    private int m_stringHeight = 0;
    private int m_stringWidth = 0;
    private int m_ascent = 0;
    private int m_descent = 0;
    private int m_left = 0;
    private int m_top = 0;
    private int m_width = 0;
    private int m_height = 0;
    private Insets m_insets = new Insets(10, 6, 6, 6);
    public JPanel pnlContent;
    private Dimension oldSize = new Dimension();
    private Vector cListeners = new java.util.Vector();

    public final static Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
    public final static Font boldFont = new Font("Dialog", Font.BOLD, 12);
    public final static Font smallFont = new Font("Dialog", Font.PLAIN, 11);
    public final static Font smallBoldFont = new Font("Dialog", Font.BOLD, 11);
    public final static Color Background = new Color(212,208,200);

    /**
     * Creates a new CheckBoxPanel with an empty title.
     */
    public CheckBoxPanel()
    {
        this("");
    }


    /**
     * The constructor uses super.setLayout, super.setBackground and super.add because this class's
     * overrides forward to pnlContent, which does not exist yet.
     */
    public CheckBoxPanel(String strTitle)
    {
        // setup defaults
        super.setLayout(new GridBagLayout());
        super.setBackground(Background);
        // setup title bar defaults
        m_strTitle = strTitle;
        chkGroupBox = new UidCheckBox();
        chkGroupBox.setText(m_strTitle);
        Engine.setDefaultBackground(chkGroupBox);
        // super.add puts the check box on this panel itself. The plain add methods would place it
        // in the content panel.
        super.add(chkGroupBox, new GBC("x=0,y=0,gw=1,gh=1"));
        // Create a content panel
        super.add(pnlContent = new JPanel(),
                  new GBC("x=0,y=1,gw=0,gh=0,wx=1,wy=1,f=b"));
        if (pnlContent != null)
        {
            pnlContent.setLayout(new GridBagLayout());

        }

        pnlContent.setBackground(getBackground());
        // Forced because oldSize starts at 0x0, and an unsized panel would otherwise match it and
        // be skipped.
        sizeContentPanel(true);
        // Check box item events go through itemStateChanged and processEvent to processItemEvent,
        // which re-fires them with this panel as the source.
        chkGroupBox.addItemListener(this);
    }
    
    
/**
 * Once displayable, the content panel is re-sized. This panel also starts re-announcing its adds
 * and removes, and removeNotify undoes that.
 */
public synchronized void addNotify()
{
        super.addNotify();
        sizeContentPanel(true);

        // setup a listener to handle add/removes
        if (pnlContent != null)
        {
            // This registers directly on pnlContent, not through the override, so this panel never
            // ends up in cListeners.
            pnlContent.addContainerListener(this);
        }
}

    /**
     * Call removeContainerListener, and then call super.removeNotify.
     */
    public synchronized void removeNotify()
    {
        // Stop listening for add and removes
        if (pnlContent != null)
        {
            pnlContent.removeContainerListener(this);
        }
        super.removeNotify();
    }

    /**
     * Adds a Component to the content panel of the CheckbOX
     *
     * @param comp The component to add
     *
     * @return the added component
     *
     * @see java.awt.Container#add
     */
    public Component add(Component comp)
    {
            // Children go to the content panel; this panel's own children stay the check box and
            // pnlContent.
            pnlContent.add(comp);
            return comp;
    }

    /**
     * Adds a Component to the content panel of the Checkbox
     *
     * @param comp The component to add
     * @param constraints The constraints to use on the component
     *
     * @see java.awt.Container#add
     */
    public void add(Component comp, Object constraints)
    {
        pnlContent.add(comp, constraints);
    }

    /**
     * Removes a Component from the contant panel of the checkbox
     *
     * @param index The index of the component to remove.
     *
     * @see java.awt.Container#remove
     */
    public void remove(int index)
    {
        // The index counts pnlContent's children, not this panel's.
        pnlContent.remove(index);
    }


    /**
     * Removes a Component from the contant panel of the checkbox
     *
     * @param comp The component to remove.
     *
     * @see java.awt.Container#remove
     */
    public void remove(Component comp)
    {
        pnlContent.remove(comp);
    }

    /**
     * Removes all components added to the panel.
     *
     * @see java.awt.Container#removeAll
     */
    public void removeAll()
    {
        // Only the content is cleared; the check box stays.
        pnlContent.removeAll();
    }

    /**
     * Sets the insets for the panel, not used yet.
     *
     */
    public void setInsets(int top, int left,
                          int bottom, int right)
    {
        m_insets.top = top;
        m_insets.left = left;
        m_insets.bottom = bottom;
        m_insets.right = right;
    }

    /**
     * Sets the insets for the panel, not used yet.
     *
     */
    public void setInsets(Insets insets)
    {
        m_insets.top = insets.top;
        m_insets.left = insets.left;
        m_insets.bottom = insets.bottom;
        m_insets.right = insets.right;
    }

    /**
     * Updates the display
     *
     * @param g The graphics context
     */
    public void update(java.awt.Graphics g)
    {
        super.update(g);
    }

    /**
     * Returns the preferred size of the Checkbox.
     *
     * return The preferred size
     */
    public Dimension getPreferredSize()
    {
        // Takes the larger of the current size and the content's preferred size, adding 50 to each
        // side whenever the height differs from the last result. Example: size 0x0 and content
        // 200x100 give 250x150. Once the panel is 250x150, the next call returns 250x150 unpadded.
        Dimension p = this.getSize();
        Dimension m = pnlContent.getPreferredSize();
        Dimension retVal =  new Dimension(Math.max(p.width, m.width),
                                          Math.max(p.height, m.height));
        if(_oldSize != null)
        {
            if(_oldSize.height == retVal.height)
                return retVal;
        }
        retVal.height += 50;
        retVal.width += 50;
        _oldSize = new Dimension(retVal.width, retVal.height);
        return retVal;
    }

    /**
     * Last padded result, null until getPreferredSize first runs.
     */
    public Dimension _oldSize;

    /**
     * Returns the minimun size of the Checkbox
     *
     * @return The minimum size (100,50)
     */
    public Dimension getMinimumSize()
    {
        return new Dimension(100, 50);
    }

    /**
     * Returns the label
     *
     * @return the label
     */
    public String getLabel()
    {
        return chkGroupBox.getText();
    }

    /**
     * Sets the label
     *
     * @param label The label
     */
    public void setLabel(String label)
    {
        // An empty label changes only m_strTitle, which paintComponent uses to size the title; the
        // check box keeps its earlier text.
        if (label != null && label.length() == 0)
        {
            m_strTitle = "";
        }
        else
        {
            m_strTitle = label;
            chkGroupBox.setText(m_strTitle);
            invalidate();
            repaint();
        }
    }

    /**
     * Sets the layout
     *
     * @param l The layout
     */
    public void setLayout(LayoutManager l)
    {
        // The null check is needed because JPanel's constructor calls setLayout before pnlContent
        // is assigned.
        if (pnlContent != null)
            pnlContent.setLayout(l);
    }

    /**
     * Returns the layout
     *
     * @return the layout
     */
    public LayoutManager getLayout()
    {
        return pnlContent.getLayout();
    }

    /**
     * Returns the state of the Checkbox
     *
     * @return the state of the Checkbox
     * @see java.awt.Checkbox#getState
     */
    public boolean getState()
    {
        return chkGroupBox.isSelected();
    }

    /**
     * Sets the state of the Checkbox
     *
     * @see java.awt.Checkbox#setState
     */
    public void setState(boolean state)
    {
        chkGroupBox.setSelected(state);
    }

    /**
     * Add an ItemListener
     *
     * @param listener
     *
     * @see java.awt.Checkbox#addItemListener
     */
    public void addItemListener(ItemListener listener)
    {
        itemListener = AWTEventMulticaster.add(itemListener, listener);
    }

    /**
     * Remove an ItemListener
     *
     * @param listener
     *
     * @see java.awt.Checkbox#removeItemListener
     */
    public void removeItemListener(ItemListener listener)
    {
        itemListener = AWTEventMulticaster.remove(itemListener, listener);
    }


    /**
     * Returns the label when the Checkbox is checked, otherwise null.
     */
    public Object[] getSelectedObjects()
    {
        // The ItemSelectable contract returns null when nothing is selected.
        if (!getState())
            return null;
        return new Object[] { getLabel() };
    }


    public void itemStateChanged(ItemEvent e)
    {
        processEvent(e);
    }

    /**
     * Indicates that a component has been removed from the Checkbox
     *
     * @param e The ContainerEvent
     */
    public void componentRemoved(ContainerEvent e)
    {
        // Only events from the content panel are re-sent, each as a new event whose source is this
        // panel and whose child is unchanged.
        if (e.getSource() == pnlContent)
        {
            // We need to notify any listeners that we've been add or removed.
            for (int i = 0; i < cListeners.size(); i++)
            {
                ((ContainerListener)cListeners.elementAt(i)).
                    componentRemoved(new ContainerEvent(this,
                         ContainerEvent.COMPONENT_REMOVED,
                                                        e.getChild()));
            }
        }
    }

    /**
     * Indicates that a component has been added to the Checkbox
     *
     * @param e The ContainerEvent
     */
    public void componentAdded(ContainerEvent e)
    {
        if (e.getSource() == pnlContent)
        {
            for (int i = 0; i < cListeners.size(); i++)
            {
                // We need to notify any listeners that we've been add or removed.
                ((ContainerListener)cListeners.elementAt(i)).
                    componentAdded(new ContainerEvent(this,
                        ContainerEvent.COMPONENT_ADDED,
                                                      e.getChild()));
            }
        }
    }

    /**
     * Adds a ContainerListener
     *
     * @param l The ContainerListener
     */
    public synchronized void addContainerListener(ContainerListener l)
    {
        // The listener is kept in cListeners for the re-sent events. With no content panel it is
        // dropped.
        if (pnlContent != null)
        {
            cListeners.addElement(l);
        }
    }

    /**
     * Removes a ContainerListener
     *
     * @param l The ContainerListener
     */
    public synchronized void removeContainerListener(ContainerListener l)
    {
        if (pnlContent != null)
        {
            pnlContent.removeContainerListener(l);
            cListeners.removeElement(l);
        }
    }


    /**
     * super.doLayout is not called, so this panel's GridBagLayout is never applied.
     * sizeContentPanel and paintComponent set the child bounds instead.
     */
    public void doLayout()
    {
        sizeContentPanel(false);
        pnlContent.doLayout();
     }

    /**
     * Set the background color
     *
     * @param c the Color
     */
    public void setBackground(Color c)
    {
        super.setBackground(c);
        // JPanel construction may set the background before pnlContent is assigned.
        if (pnlContent != null)
        {
            pnlContent.setBackground(c);
        }
     }

    /**
     * Set the bounds, and adjust the content panels bounds as needed.
     *
     * @param x The top left X
     * @param y The top left Y
     * @param width The width of the Checkbox
     * @param height The height of the Checkbox
     */
    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
        sizeContentPanel(false);
    }


    /**
     * Item events stop here and never reach super.processEvent.
     */
    protected void processEvent(AWTEvent e)
    {
        if (e instanceof ItemEvent)
        {
            processItemEvent((ItemEvent)e);
            return;
        }
        super.processEvent(e);
     }

    /**
     * Listeners see this panel as the source and the check box as the item; with no listeners
     * nothing is sent.
     */
    public void processItemEvent(ItemEvent e) {
        if (itemListener != null) {
            // Re-fire the check box event with this panel as its source
            itemListener.itemStateChanged(new ItemEvent(this,e.getID(),(e.getSource()),e.getStateChange()));
 
        }
    }

    private java.awt.Color getShadowColor(java.awt.Component c)
    {
        return c.getBackground().darker();
    }

    private java.awt.Color getHighlightColor(java.awt.Component c)
    {
        return c.getBackground().brighter();
    }


    public void paintComponent(Graphics g)
    {
        if (g == null)
            return;

        Color currBackground;

        // Any exception while painting is printed, and the rest of the drawing is skipped.
        try {
            super.paintComponent(g);
            // Resize the panel to the size of this component.
            sizeContentPanel(false);

            currBackground = this.getBackground();
            
            g.setColor(currBackground);
            
            
            // Set the initial start point for the drawine
            
            if(this.getInsets().left == 0)
                m_left = 2;
            else
                m_left = this.getInsets().left+1;
            
            if(this.getInsets().top == 0)
                m_top = 2;
            else
                m_top = this.getInsets().top+1;
            
            // set the bounds for the drawing
            if(this.getInsets().left == 0)
                m_width = this.getSize().width - 4;
            else
                m_width = this.getSize().width - this.getInsets().bottom * 2;
            
            if(this.getInsets().bottom == 0)
                m_height = this.getSize().height - 4;
            else
                m_height = this.getSize().height - this.getInsets().bottom * 2;
            
           
            // Calculate the size required to print our string
            FontMetrics fmt = getFontMetrics(chkGroupBox.getFont());
            m_ascent = fmt.getAscent(); // Maximum ascent
            m_descent = fmt.getDescent();
            // 30 px are added to the text width for the check box beyond its text; a 60 px title
            // gives a 90 px check box.
            m_stringWidth = fmt.stringWidth(m_strTitle);
            m_stringWidth += 30;
            // For example, ascent 11 and descent 3 give a height of 16.
            m_stringHeight = m_ascent + m_descent + 2;
            
            // The check box is positioned here on every paint, at x=30.
            chkGroupBox.setBounds(30,m_top,m_stringWidth,m_stringHeight);
            chkGroupBox.repaint();
            
            Point pt = chkGroupBox.getLocation();
            int tmpLeft = pt.x;
            // Start the frame half way down the title text
            m_top += (m_stringHeight / 2);
            
                g.setColor(getShadowColor(this));
                g.drawRect(m_left, m_top, m_width-2, m_height-10);
                
                g.drawLine(m_left,m_height,m_width,m_height);
             
                g.setColor(getHighlightColor(this));
                g.drawLine(m_left+1, m_top+1, m_left+1, m_height-1);
                // The top highlight ends 2 px before the check box, leaving a gap for the title.
                g.drawLine(m_left+1, m_top+1, tmpLeft-2, m_top+1);
                g.drawLine(m_stringWidth, m_top+1, m_width-1, m_top+1);
                g.drawLine(m_width+1, m_top, m_width+1, m_height+1);
                g.drawLine(m_left, m_height+1, m_width+1, m_height+1);
                
                
            pnlContent.repaint();
        } catch (Exception gex) {
            gex.printStackTrace();
        }

     }


    /**
     * Resize the panel
     */
    protected void sizeContentPanel(boolean force)
    {
        Dimension s = this.getSize();
        // Keep the content panel sized to this panel; only resize when
        // forced or when the size has changed.
        if (force || (oldSize.width != s.width || oldSize.height != s.height))
        {
            oldSize = s;
            int insetLeft = this.getInsets().left;
            int insetTop = this.getInsets().top;
            int insetBottom = this.getInsets().bottom;
            // Zero insets fall back to 6 left, 10 top and 6 bottom; the right inset is not used.
            if((this.getInsets().left == 0))
                insetLeft = 6;
            if((this.getInsets().top == 0))
                insetTop = 10;
            if((this.getInsets().bottom == 0))
                insetBottom = 6;

            // Example with zero insets at 300x200: x=12, y=26, width 300-24-3=273, height
            // 200-42-1=157.
            pnlContent.setBounds(insetLeft*2, (insetTop*2)+6,
                s.width-(insetLeft*4)-3,
                s.height-(insetBottom*7)-1);

        }
    }


    /**
     * Only the check box changes; this panel and the content panel keep their enabled state.
     */
    public void setEnabled(boolean b)
    {
        if (chkGroupBox != null)
        {
            chkGroupBox.setEnabled(b);
        }
    }


    /**
     * The check box gets !b for both its mouse and key event masks; its selected state is left
     * alone.
     */
    public void setReadOnly(boolean b)
    {
        chkGroupBox.enableEvent(AWTEvent.MOUSE_EVENT_MASK,!b);
        chkGroupBox.enableEvent(AWTEvent.KEY_EVENT_MASK,!b);
    }
}
