/*
 * Lays out print-preview pages in a grid whose column count follows the width of the enclosing
 * viewport, and hosts a transparent glass panel that covers the whole grid for magnify clicks. The
 * layout methods size every PreviewPage to the preferred size of the first page found. The
 * preferred size assumes one non-page child, the glass panel added by the constructor. Magnify
 * clicks and the Escape key are handed on to the owning PrintPreview or to an IOnCommand ancestor.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class PreviewContainer extends JPanel 
{	
	static final long serialVersionUID = 20050620123451L;
	
	protected static final int GAPH = 16;
	protected static final int GAPV = 12;
	 
	PrintPreview owner = null;
	protected JPanel paneGlass = new JPanel();
	
	/**
	 * Shown while magnifying, with a magnifier cursor whose hot spot sits at (6,6).
	 */
	void enableMagnify(boolean enable)
	{
		paneGlass.setVisible(enable);
		if(enable)
			paneGlass.setCursor(Util.createCursor("images/cursor", "magnifier1.gif",
													new Point(6,6), null));
		else
			paneGlass.setVisible(false);
	}
	/**
	 * Returns null when no page has been added yet, so callers must handle that case.
	 */
	Dimension getPageSize()
	{
		for(int c=0;c<getComponentCount();c++)
		{
			Component comp = getComponent(c);
			if(comp instanceof PreviewPage)
				return comp.getPreferredSize();	
		}
		return null;
	}
	void onGoback()
	{
		// Escape is reported to the nearest enclosing IOnCommand; with no such ancestor, nothing
		// happens.
		Component comp = SwingUtilities.getAncestorOfClass(IOnCommand.class, this);
		if(comp != null)
		{
			IOnCommand onCommand = (IOnCommand) comp;
			onCommand.onCommand(PrintPreview.GOBACK, null, null);
		}
	}
	
	public Dimension getMaximumSize()		{	return getPreferredSize();	}
	public Dimension getMinimumSize()		{	return getPreferredSize();	}
	public Dimension getPreferredSize() 
	{
		// The glass panel is not counted as a page.
		int noComps = getComponentCount()-1;
		if(noComps<1)
			return new Dimension(GAPH, GAPV);
		
		Dimension dc = getPageSize();
		int w = dc.width;
		int h = dc.height;

		Dimension dp = getParent().getSize();
		// At least one column is kept even when the viewport is narrower than one page. Example: a
		// 200x260 page in a viewport 500 wide gives (500-16)/216 = 2 columns; 5 pages then give 2
		// rows, raised to 3 because 2*2 < 5.
		int nCols = Math.max((dp.width-GAPH)/(w+GAPH), 1);
		int nRows = noComps/nCols;
		if(nRows*nCols<noComps)
			nRows++;
		
		// Continuing the example, the width is 2*216+16 = 448 and the height is 3*272+12 = 828,
		// before the insets are added.
		int ww = nCols*(w+GAPH)+GAPH;
		int hh = nRows*(h+GAPV)+GAPV;
		Insets ins = getInsets();
		return new Dimension(ww+ins.left+ins.right, hh+ins.top+ins.bottom);
	}
	public void doLayout()
	{
 		Vector vecComp = Converter.objectArrayToVector(getComponents());
 		if(vecComp == null)
 			return ;
 		
 		// Removes every non-page child from the copy, iterating backwards so that removals do not
 		// shift indexes still to be visited.
 		for(int v=vecComp.size()-1;v>=0;v--)
 		{
 			if(vecComp.get(v) instanceof PreviewPage)
 				;
 			else
 				vecComp.remove(v);
 		}
 		if(vecComp.size()<1)
 			return ;
 		
 		Dimension size = getPreferredSize();
 		// The glass panel spans the whole preferred area, so a click anywhere on the grid reaches
 		// its mouse listener.
 		paneGlass.setBounds(0, 0, size.width, size.height);

 		Insets ins = getInsets();
		int x = ins.left+GAPH;
		int y = ins.top+GAPV;
		Dimension dc = getPageSize();
		if(dc==null)
 			return ;
		
		int w = dc.width;
		int h = dc.height;
		Dimension dp = getParent().getSize();
		int noComps = vecComp.size();
		int nCols = Math.max((dp.width-GAPH)/(w+GAPH), 1);
		int nRows = noComps/nCols;
		if(nRows*nCols<noComps)
			nRows++;	
		int index = 0;
		// Fills the grid row by row and returns once every page has been placed, leaving the rest
		// of the last row empty.
		for(int k=0;k<nRows;k++)
		{
			for(int m=0;m<nCols;m++)
			{
				if(index>=noComps)
					return; 

				Component comp = (Component)(vecComp.get(index++));
				comp.setBounds(x, y, w, h);
				x += w+GAPH;
			}
			y += h+GAPV;
			x = ins.left+GAPH;
		}
	}

	public PreviewContainer(PrintPreview owner)
	{
		this.owner = owner;
		try 
		{
			 setBackground(new Color(134, 134, 134));

			 // Added before any page, so the panel holds index 0, which Swing paints on top and
			 // hit-tests first.
			 add(paneGlass);
			 paneGlass.setOpaque(false); 
			 paneGlass.addMouseListener(new MouseActions()
			{
				public void mousePressed(MouseEvent e)
				{	
					// Uses exact equality, so a press with a modifier key held does nothing. A
					// left press gives -1 and steps to a smaller zoom, while a right press gives
					// +1 and steps to a larger one.
					if(e.getModifiers()==InputEvent.BUTTON1_MASK)
						PreviewContainer.this.owner.onMagnify(-1);
					else if(e.getModifiers()==InputEvent.BUTTON3_MASK)
						PreviewContainer.this.owner.onMagnify(1);
				}
			});
			 paneGlass.setVisible(false); 

			 // Escape works anywhere in the focused window, not only when this panel has focus.
			 registerKeyboardAction( new AbstractAction()
			{
				static final long serialVersionUID = 20050620123451L;
				public void actionPerformed(ActionEvent e)
				{	
					onGoback();
				}
			},
			KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,  0),
			JComponent.WHEN_IN_FOCUSED_WINDOW );
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
}
