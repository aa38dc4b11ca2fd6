/*
 * A Swing tool bar button drawn from up to three images: the up image when idle, the down image
 * while hovered or pressed, and a disabled image when the button is switched off. Mouse events set
 * two flags, raised and mouse-entered. paintComponent picks one of three painters from these
 * flags: a flat image, a raised look with light top-left and dark bottom-right edges, or an inset
 * look with those colours swapped. Size and image placement come from the up image plus a border.
 * A mouse release notifies the ActionListener chain with the stored action command, and tooltip
 * display is handed to a shared CustomToolTipManager.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.util.Log;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/** 
 * ToolBarButton this is a generic button used by the tool bar of the uid engine. 
 * In this class three type of images are taken as input, one for when the button
 * is released, other for when the button is pressed, and the third for when the 
 * button is disabled.
 * Various methods are implemented to paint the borders around button, when it 
 * depressed, or released or enabled or disabled.
 */

public class ToolBarButton extends JComponent 
{
    protected Image imgUp = null;
    protected Image imgDn = null;
    protected Image imgDisabled = null;

    /**
     * When an up image is set, getPreferredSize overwrites and returns this same instance, so
     * every caller gets the same Dimension object.
     */
    protected Dimension prefSize = new Dimension(0,0);

    /**
     * Gap in pixels between the edge and the image on each side; getPreferredSize adds it twice
     * plus one pixel, and the painters offset the image by it plus one.
     */
    protected int m_borderthickness = 2;
    /**
     * Number of nested edge lines drawn by paintTopLeftLines and paintBottomRightLines.
     */
    protected int m_linepadding = 1;

    /**
     * Overwritten from the preferred size each time an edge painter runs, so they hold the last
     * painted size.
     */
    protected int width = 0, height = 0;				  // Dimensions of the toolbar button

    /**
     * Head of an AWTEventMulticaster chain; it is null while no listener is registered, and the
     * handlers check for that before firing.
     */
    protected ActionListener actionListener;

    private String m_actionCommand= null;


    private String  _text = null;
    private boolean m_isButtonRaised  = true; 		// used to track whether the button is raised or releaded
    private boolean m_isButtonEnabled = true;  		// used to see if the button has been enabled or disabled
    private boolean m_isMouseEnter    = false;  		// used to see whether the mouse has entered the button area
    /**
     * When false, setButtonEnabled is ignored and the button stays enabled; the two-image
     * constructors set it false.
     */
    private boolean m_canbedisabled   = true;  		// indicates whether the button can be disabled or enabled
    private boolean m_blackborder     = false;  		// paint the button, with a black border on the right and bottom sides
													// this is so that the button can be separated from it neighbour buttons.
    private CustomToolTipManager _toolMgr;		// Tooltip

    /**
     * Leaves all images null, so getPreferredSize falls back to JComponent's size and the image
     * painters draw nothing until images are set.
     */
    public ToolBarButton()
    {
    	super();
    	_toolMgr = CustomToolTipManager.sharedInstance();
    }

    /**
     * Two-image forms reuse the up image as the disabled image and pass canbedisabled false, so
     * setButtonEnabled has no effect on them.
     */
    public ToolBarButton(Image imageUp, Image imageDown)
    {
		this(imageUp, imageDown, imageUp, false, false);
    }

    public ToolBarButton(Image imageUp, Image imageDown, boolean blackborder)
    {
		this(imageUp, imageDown, imageUp, false, blackborder);
    }

    public ToolBarButton(Image imageUp, Image imageDown, Image imageDisabled)
    {
		this(imageUp, imageDown, imageDisabled, true, false);
    }

    public ToolBarButton(Image imageUp, Image imageDown, Image imageDisabled, boolean blackborder)
    {
		this(imageUp, imageDown, imageDisabled, true, blackborder);
    }

    /**
     * Each image setter ignores a null image and may block up to 100 ms while the image loads, see
     * waitForImage.
     */
    public ToolBarButton(Image imageUp, Image imageDown, Image imageDisabled, boolean canbedisabled, boolean blackborder)
    {
    	super();
    	_toolMgr = CustomToolTipManager.sharedInstance();
		setUpImage(imageUp);
		setDownImage(imageDown);
		setDisabledImage(imageDisabled);
		setCanBeDisabled(canbedisabled);
		setBlackBottomRightBorder(blackborder);
    }
    
    
    public void setActionCommand(String actioncommand)
    {
    		m_actionCommand = actioncommand;
    }
    
    public String getActionCommand()
    {
    		return m_actionCommand;
    }
    
    
    protected void setBlackBottomRightBorder(boolean blackborder)
    {
    	m_blackborder = blackborder;
    }
    
    protected boolean getBlackBottomRightBorder()
    {
    	return m_blackborder;
    }
    
    protected void setCanBeDisabled(boolean canbedisabled)
    {
		m_canbedisabled = canbedisabled;
    }
    
    protected boolean getCanBeDisabled()
    {
		return m_canbedisabled;
    }

    /**
     * Raised without hover gives the flat look, raised with hover gives the raised look, and not
     * raised gives the inset look whatever the hover flag; painting exceptions are logged, not
     * thrown.
     */
    protected void paintComponent(Graphics g)
    {
		if(g != null)
		{	
	    	try  {
		    	g.setColor(getBackground());

                if(isButtonRaised() && getMouseEnter() == false)
				{
					//Button is raised and the mouse has not entered the button boundary
					//Paint a normal button
		    		paintNormalButton(g);
				} 
				else if(isButtonRaised())
				{
		    		//Mouse has entered the button boundary
		    		//Paint a raised button now
					if(getMouseEnter())
						paintRaisedButton(g);
					else
						paintNormalButton(g);
				}
				else
				{
		    		//Mouse button has been pressed, and as the user moves in 
		    		//and out, the button is painted as 'depressed'
            		paintInsetButton(g);
				}

	    	} catch(Exception gex) {
	    		Log.println("Exception in paint() of ToolBarButton - "+gex.toString());
				gex.printStackTrace();
				}	finally {
	    		g.dispose();
				}
		} 
    }

    /**
     * Hover look: the top-left edge is lighter and the bottom-right edge is black when
     * m_blackborder is set, or darker otherwise; then come the background fill and the down image,
     * or the disabled image when off. The fill is sized from the up image, so the up image must be
     * set even though only the down image is checked for null.
     */
    protected void paintRaisedButton(Graphics g)
    {
		Point upper = findUpperLeft();                            // Get the coordinates        
		imgDn = getDownImage();
		Image imgFlat = isButtonEnabled() ? getDownImage() : getDisabledImage();

		if(g != null && imgDn != null)
		{
			try
			{
				g.setColor(getBackground());
				paintTopLeftLines(g, com.cisco.nm.uid.engine.util.ColorHelper.calculateLighterColor(getBackground()));

				if(getBlackBottomRightBorder())
					paintBottomRightLines(g, Color.black);
            	else
            		paintBottomRightLines(g, com.cisco.nm.uid.engine.util.ColorHelper.calculateDarkerColor(getBackground()));

				// Refilling the interior with the background erases the previous image; the area
				// starts 2 pixels in, one pixel before the image offset of borderthickness + 1,
				// which is 3 by default.
				g.setColor(getBackground());
            	g.clearRect(upper.x+2, upper.y+2, imgUp.getWidth(this), imgUp.getHeight(this));
            	g.fillRect(upper.x+2, upper.y+2, imgUp.getWidth(this)+1, imgUp.getHeight(this)+1);
            	g.drawImage(imgFlat, upper.x + m_borderthickness + 1, upper.y + m_borderthickness + 1, this);
			}
			catch(Exception gex)
			{
				Log.println("ToolBarButton paint() exception: " + gex.toString());
				gex.printStackTrace();
			}	
			finally
			{
				g.dispose();
			}
		}
    }

    /**
     * Flat look with no edge lines, only the up or disabled image at the border offset; unlike the
     * other painters it checks imgUp for null, not imgDn.
     */
    protected void paintNormalButton(Graphics g)
    {
		Point upper = findUpperLeft();                                    // Get the coordinates        
		Image imgFlat = isButtonEnabled() ? getUpImage() : getDisabledImage();

		if(g != null && imgUp != null)
		{
			try
			{
				g.setColor(getBackground());
            	g.drawImage(imgFlat, upper.x + m_borderthickness + 1, upper.y + 1 + m_borderthickness, this);
				}
				catch(Exception gex)
				{
	    			Log.println("ToolBarButton paint() exception: " + gex.toString());
		    		gex.printStackTrace();
				}	
				finally
				{
	    			g.dispose();
				}
		}
    }

    /**
     * Pressed look: dark top-left and light bottom-right edges, the reverse of paintRaisedButton,
     * make the image appear sunk; m_blackborder is not consulted here.
     */
    protected void paintInsetButton(Graphics g)
    {
		Point upper = findUpperLeft();                          // Get the coordinates
		imgDn = getDownImage();
		Image imgFlat = isButtonEnabled() ? getDownImage() : getDisabledImage();
		    
		if (g != null && imgDn != null)
		{
			try
			{
				g.setColor(getBackground());

				paintTopLeftLines(g, com.cisco.nm.uid.engine.util.ColorHelper.calculateDarkerColor(getBackground()));
				paintBottomRightLines(g, com.cisco.nm.uid.engine.util.ColorHelper.calculateLighterColor(getBackground()));

            	g.clearRect(upper.x+2, upper.y+2, imgUp.getWidth(this), imgUp.getHeight(this));
            	g.setColor(getBackground());
            	g.fillRect(upper.x+2, upper.y+2, imgUp.getWidth(this)+1, imgUp.getHeight(this)+1);
            	g.drawImage(imgFlat, upper.x + m_borderthickness + 1, upper.y + m_borderthickness + 1, this);
           	} 
            catch(Exception gex) 
            {
                Log.println("ToolBarButton paint() exception: " + gex.toString());
                gex.printStackTrace();
            } 
            finally 
            {
                g.dispose();
            }
		}
    }

    /**
     * Centres the preferred box within the actual size, halving each dimension separately: a 60x42
     * component with a 29x29 preferred size gives (30-14, 21-14) = (16, 7). The edge lines are
     * drawn from the origin, not from this point, so they surround the image only at the preferred
     * size.
     */
    protected Point findUpperLeft()
    {
		Dimension imgSize = getSize();
		Dimension prefSize = getPreferredSize();
		return new Point(imgSize.width/2 - prefSize.width/2, imgSize.height/2 - prefSize.height/2);
    }

    protected Image getUpImage() 
    {  
    	return imgUp;
    }

    /**
     * A null argument keeps the previous image. A width of -1 or 0 means AWT does not yet know the
     * size, so the image is loaded through waitForImage first.
     */
    protected void setUpImage(Image image) 
    {
		if(image != null)
		{
			imgUp = image;
			if(imgUp.getWidth(null) <= 0) waitForImage(this, imgUp);
		}
    }

    protected Image getDownImage() 
    {  
    	return imgDn; 
    }

    protected void setDownImage(Image image)
    {
		if(image != null)
		{
			imgDn = image;
			if(imgDn.getWidth(null) <= 0) waitForImage(this, imgDn);
		}
    }

    protected Image getDisabledImage()
    {  
    	return imgDisabled;
    }

    protected void setDisabledImage(Image image)
    {
		if(image != null)
		{
			imgDisabled = image;
			if(imgDisabled.getWidth(null) <= 0) waitForImage(this, imgDisabled);
		}
    }

    protected int getBorderThickness()
    {
    	return m_borderthickness;
    }


    protected int getLinePadding()
    {
    	return m_linepadding;
    }

    
	
    /**
     * Draws linepadding nested lines along the top and left of the preferred-size box; with
     * padding 1 and 29x29, the top line runs (0,0)-(28,0) and the left line (0,1)-(0,28).
     */
    protected void paintTopLeftLines(Graphics g, Color c)
    {
        int linepadding = getLinePadding();
        g.setColor(c);
        int x = 0, y = 0;
		width = getPreferredSize().width;
		height = getPreferredSize().height;

        for(int i = 0; i < linepadding; i++)
        {
		    g.drawLine(x + i,                   y + i, 
		    		   x + width  - (i + 1),    y + i);
		    g.drawLine(x + i,                   y + i + 1, 
		    		   x + i,                   y + height - (i + 1));
        }
    }
    

    
    /**
     * Mirrors paintTopLeftLines, counting i from 1; with padding 1 and 29x29, the bottom runs
     * (0,28)-(28,28) and the right (28,0)-(28,28), so corners (28,0) and (0,28) take this colour
     * because it is painted second.
     */
    protected void paintBottomRightLines(Graphics g, Color c)
    {
        int linepadding = getLinePadding();
        g.setColor(c);

		width = getPreferredSize().width;
		height = getPreferredSize().height;
		int x = 0;
        int y = 0;

        for(int i = 1; i <= linepadding; i++) 
        {
            g.drawLine(x + i - 1,   y + height - i, x + width - i,       y + height - i);
		    g.drawLine(x + width - i,  y + i - 1,   x + width - i,       y + height - i);
        }
    }

    /**
     * Adds the border on both sides plus one pixel to the up image size: a 24x24 image with border
     * 2 gives 24 + 4 + 1 = 29. While the image size is unknown getWidth returns -1, giving 4.
     */
    public Dimension getPreferredSize()
    {
		int borderthickness = getBorderThickness();

		if(imgUp == null)
		{
			Log.println("ToolBarButton image is null........");
			return super.getPreferredSize();
		}

		prefSize.width  = imgUp.getWidth(this) + 2 * borderthickness + 1;
		prefSize.height = imgUp.getHeight(this) + 2 * borderthickness + 1;
		return prefSize;
    }

    public Dimension getMinimumSize()
    {
    	return new Dimension(60, 42);
    }

    /**
     * Blocks for at most 100 ms; if loading takes longer it returns anyway and the image size may
     * still be unknown. An interrupt is only logged.
     */
    protected void waitForImage(Component component, Image image)
    {
		MediaTracker tracker = new MediaTracker(component);

		try
        {
		    tracker.addImage(image, 0);
		    tracker.waitForID(0, 100);
            }
            catch(InterruptedException iex)
            {
                Log.printStackTrace(iex);
            } 
    }
    
    public boolean isButtonRaised()
    {
    	return m_isButtonRaised;
    }
    
    public boolean isButtonEnabled()
    {
    	return m_isButtonEnabled;
    }
  
    /**
     * Clearing the hover flag here means callers wanting the hover look afterwards must set it
     * again, as the release handler does.
     */
    public void setButtonRaised(boolean state)
    {
    	m_isButtonRaised = state;
    	setMouseEnter(false);
    	repaint();
    }
    
    /**
     * Turns off mouse and key delivery like setButtonEnabled(false), but leaves the enabled flag
     * unchanged, so paintNormalButton still picks the up image.
     */
    public void paintDisabledButton(Graphics g)
    {
		disableEvents(AWTEvent.MOUSE_EVENT_MASK);
		disableEvents(AWTEvent.KEY_EVENT_MASK);
		repaint();
		paintNormalButton(g);
    }
    
    /**
     * Ignored when m_canbedisabled is false; otherwise disabling also makes each painter use the
     * disabled image.
     */
    public void setButtonEnabled(boolean state)
    {
		if(getCanBeDisabled())
		{
		    m_isButtonEnabled = state;
		    
		    if(state == false)
		    {
				disableEvents(AWTEvent.MOUSE_EVENT_MASK);
				disableEvents(AWTEvent.KEY_EVENT_MASK);
		    }
		    else
		    {
				enableEvents(AWTEvent.MOUSE_EVENT_MASK);
				enableEvents(AWTEvent.KEY_EVENT_MASK);
		    }
		    repaint();
		}
    }
    
    protected boolean getMouseEnter()
    {
    	return m_isMouseEnter;
    }
    
    protected void setMouseEnter(boolean ismouseenter)
    {
    	m_isMouseEnter = ismouseenter;
    }
    
    public boolean isFocusable()
    {
    	return true;
    }

    /**
     * Enabling these masks lets processEvent receive mouse and key events even with no
     * MouseListener or KeyListener registered.
     */
    public void addActionListener(ActionListener l)
    {
		actionListener = AWTEventMulticaster.add(actionListener, l);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		enableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    /**
     * Turns mouse and key delivery off on every call, whether or not other listeners remain in the
     * chain.
     */
    public void removeActionListener(ActionListener l)
    {
		actionListener = AWTEventMulticaster.remove(actionListener, l);
		disableEvents(AWTEvent.MOUSE_EVENT_MASK);
		disableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    /**
     * Every MouseEvent, motion events included, goes to processMouseEvent, which is why
     * MOUSE_MOVED is handled there.
     */
    protected void processEvent(AWTEvent e)
    {
		if(e instanceof ActionEvent)
		{
		    processActionEvent((ActionEvent)e);
		    return;
		}

		if(e instanceof MouseEvent)
		{
		    processMouseEvent((MouseEvent)e);
		    return;
		}

		if(e instanceof KeyEvent)
		{
		    processKeyEvent((KeyEvent)e);
		} 
		else 
		{
		    super.processEvent(e);
	    	}
    }

    /**
     * Listeners get a fresh ACTION_PERFORMED event carrying getActionCommand(), not the incoming
     * event's command or id, so fireAction's fallback text reaches no listener.
     */
    protected void processActionEvent(ActionEvent e)
    {
		if(actionListener != null)
			actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));

		super.processEvent(e);
    }

    /**
     * A press shows the inset look and takes focus only when the button is enabled. Press, move,
     * enter and exit are passed to the tooltip manager whatever the enabled state.
     */
    protected void processMouseEvent(MouseEvent e)
    {
		switch(e.getID())
		{
	    	case MouseEvent.MOUSE_PRESSED:
				if(isButtonEnabled()) 
				{
					setButtonRaised(false);
					repaint();
					requestFocus();
				}
				else
				{
					setButtonRaised(true);
					repaint();
				}
				_toolMgr.mousePressed(e);
				break;

			case MouseEvent.MOUSE_RELEASED:
		    
				if(isButtonEnabled())
				{
		    		// setButtonRaised clears the hover flag, so it is set again here to keep the
		    		// hover look after the click.
		    		setButtonRaised(true);
		    		setMouseEnter(true);
                    repaint();
				}
	    
				// Fires on each release that reaches this handler, whether or not the button is
				// enabled and wherever the pointer was released.
				if(actionListener != null)
					actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));
	    
            	break;

			case MouseEvent.MOUSE_MOVED:
				_toolMgr.mouseMoved(e, getToolTipText());
				break;
				
			case MouseEvent.MOUSE_ENTERED:
				if(isButtonEnabled()) 
				{
					setMouseEnter(true);
					repaint();
                }
				_toolMgr.mouseEntered(e, getToolTipText());
				break;
		    
			case MouseEvent.MOUSE_EXITED:
				if(isButtonEnabled())
				{
					setMouseEnter(false);
					repaint();
				}
				_toolMgr.mouseExited(e);
				break;
            }

		super.processMouseEvent(e);
    }

    protected void processKeyEvent(KeyEvent e)
    {
		switch(e.getID())
		{
		    case KeyEvent.KEY_PRESSED:
				if(e.getKeyChar() == KeyEvent.VK_SPACE)
				{
			    }
			
			break;
        }
		
		// Passing the event on keeps registered KeyListeners working.
		super.processKeyEvent(e);
    }

//------------- Start: compatibility functions -----------------

    public void setInGroup(boolean b)	{ }
	
    public void setSticky(boolean b)	{ }
	
    /**
     * The text is used only by fireAction, as the fallback command when no action command is set.
     */
    public void setText(String text)  {	_text = text; }
	
	/**
	 * Depressed is the inverse of raised, so setDepressed(true) shows the inset look and clears
	 * the hover flag.
	 */
	public void setDepressed(boolean b)	{ setButtonRaised(!b); }
	
    public boolean isDepressed()	{ return (! isButtonRaised()); }
	
    /**
     * Goes through processActionEvent, so listeners are notified just as on a mouse release.
     */
    public void fireAction() 
	{
		// Create the action event
		ActionEvent ae = new ActionEvent(this, 0, 
		(getActionCommand() == null) ? _text : getActionCommand());
		processActionEvent(ae);
	}
    
//------------- End:   compatibility functions -----------------
}
