/*
 * Builds a panel that shows several child components side by side or stacked, each inside its own
 * scroll pane, with their vertical scroll bars linked. createComponent() asks the engine to build
 * each child from the BD's child list and places it in a grid-bag cell. It then couples the first
 * pane's vertical bar with each other pane's bar. createComponent(JPanel) adds that panel to a
 * parent grid, and destruct() strips the listeners from those bars.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.ListBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SynchronizedComponentBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeListener;

//-----------------------------------------------------------------------
public class SynchronizedComponentBuilder extends ComponentBuilder
{
	private SynchronizedComponentBD _syncCompBD;
	JPanel _panel;
	/**
	 * Each entry sits at the same index as its child description, and stays null when the engine
	 * returned no component for that child.
	 */
	ScrollPane[] _scrollPanes = null;
	
	//-------------------------------------------------------------------
	public SynchronizedComponentBuilder()
	{
		this(null);
	}
	
	//-------------------------------------------------------------------
	public SynchronizedComponentBuilder(SynchronizedComponentBD syncCompBD)
	{
		_syncCompBD = syncCompBD;
	}
	
	//-------------------------------------------------------------------
	public Component createComponent(JPanel parent)
	{
		LayoutConstraints lc = null;
		String gbc = null;
		String fill = null; 
		// A null result means the BD or its child list is missing, and nothing is added to the
		// parent.
		_panel = (JPanel) createComponent();
		if (_panel == null) return null;
		
		// The BD must carry layout constraints here, since they are read without a check.
		lc = _syncCompBD._layoutConstraints;
		int x = lc.gridx;
		int y = lc.gridy;
		int gh = lc.gridheight;
		int gw = lc.gridwidth;
		double weightx = lc.weightx;
		double weighty = lc.weighty;
		fill = getFill(lc.fill);
		
		gbc = "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" + gh +
		       ",a=nw,wx=" + Double.toString(weightx) + ",wy=" + Double.toString(weighty) +
		       ",f=" + fill + ",i=2:2:2:2";

		parent.add (_panel, new GBC(gbc));
		
		return parent;
	}

	//-------------------------------------------------------------------
	public Component createComponent()
	{
		if(!(_syncCompBD == null || _syncCompBD._compBDs == null)) {
			LayoutConstraints lc = null;
			String gbc = null;
			String fill = null; 
			int x, y, gh, gw;
			double weightx, weighty;
			
			_panel = new JPanel ();
			_panel.setLayout (new GridBagLayout());
			Engine.setDefaultBackground (_panel);
			if (Env.showPanel)
				_panel.setBorder (BorderFactory.createEtchedBorder ());
			// Sized to the full child list, so scrollTo can reach a pane by its child's index.
			_scrollPanes = new ScrollPane[_syncCompBD._compBDs.length];
			Orientation layoutMode = _syncCompBD._layoutMode;
	
			for (int i = 0; i < _syncCompBD._compBDs.length; i++) {
				Component c = _syncCompBD.getEngineIf().createComponent (_syncCompBD._compBDs[i]);
				
				if(c != null) {
					_scrollPanes[i] = new ScrollPane (c);
					if (Env.showPanel)
						_scrollPanes[i].setBorder (BorderFactory.createEtchedBorder ());
					_scrollPanes[i].setVerticalScrollBarPolicy (ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
					_scrollPanes[i].setHorizontalScrollBarPolicy (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
					
					lc = _syncCompBD._compBDs[i]._layoutConstraints;
					if (lc != null) {
						x = lc.gridx;
						y = lc.gridy;
						gh = lc.gridheight;
						gw = lc.gridwidth;
						weightx = lc.weightx;
						weighty = lc.weighty;
						fill = getFill(lc.fill);
					} else {
						// Children without constraints are placed by their index. In horizontal
						// mode child 2 lands at x=2,y=0, otherwise at x=0,y=2, each in one cell
						// with weights 1.0.
						if(layoutMode ==Orientation.HORIZONTAL) {
							x=i;
							y=0;
						} else {
							x=0;
							y=i;
						}
						gh=gw=1;
						weightx = 1.0;
						weighty = 1.0;
						fill = getFill(1);						
					}
					gbc = "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" + gh +
	                 ",a=nw,wx=" + Double.toString(weightx) + ",wy=" + Double.toString(weighty) +
	                 ",f=" + fill + ",i=2:2:2:2";
	
					// check for a title in case component is a ListBD
					if (_syncCompBD._compBDs[i] instanceof ListBD) {
						ListBD list = (ListBD) _syncCompBD._compBDs[i];
						// A titled list takes two rows. For a list at y=3, the title label goes at
						// y=3 with no vertical weight, and its scroll pane moves down to y=4.
						if (list._title != null) {
							gbc = "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" + gh +
	                 			",a=nw,wx=" + Double.toString(weightx) + ",wy=0,f=" +
	                 			fill + ",i=2:2:2:2";
							
							_panel.add (new JLabel (list._title), new GBC(gbc));
							gbc = "x=" + x + ",y=" + (y+1) + ",gw=" + gw + ",gh=" + gh +
							 ",a=nw,wx=" + Double.toString(weightx) + ",wy=" + Double.toString(weighty) +
							 ",f=" + fill + ",i=2:2:2:2";
						}
					}
					_panel.add (_scrollPanes[i], new GBC(gbc));
				}
			}
			
			 // synchronize the vertical scrollbars of the child components
	        JScrollBar mastervsb = null;
			// The first non-null pane's bar becomes the master. Each other bar and the master add
			// listeners to each other's models, so followers are linked only through the master.
			for (int i = 0; i < _scrollPanes.length; i++) {
				if (_scrollPanes[i] == null) continue;
	        	JScrollBar vsb = _scrollPanes[i].getVerticalScrollBar();
				if (mastervsb == null) { mastervsb = vsb; continue; }
	        	vsb.getModel().addChangeListener (new ScrollBarSynchronizer(mastervsb));
	        	mastervsb.getModel().addChangeListener (new ScrollBarSynchronizer(vsb));
	        }
			return _panel;
		}		
		
		return null;
	}
	
	/**
	 * Expects createComponent() to have filled the pane array, and removes every change listener
	 * on each bar model, not only those added there.
	 */
	public void destruct()
	{
		 // remove listeners on vertical scrollbars of the child components
        JScrollBar mastervsb = null;
		for (int i = 0; i < _scrollPanes.length; i++) {
			if (_scrollPanes[i] == null) continue;
        	JScrollBar vsb = _scrollPanes[i].getVerticalScrollBar();
			if (mastervsb == null) { mastervsb = vsb; continue; }
            // The cast needs each bar's model to be a DefaultBoundedRangeModel, which exposes its
            // listener list.
            ChangeListener[] cls = ((DefaultBoundedRangeModel) vsb.getModel()).getListeners(ChangeListener.class);
            if (cls != null)
	            for (int j = 0; j < cls.length; j++) {
	                vsb.getModel().removeChangeListener(cls[j]);
	            }
        }
		// No pane was built, so there is no master bar to clear.
		if (mastervsb == null) return;
		ChangeListener[] cls = ((DefaultBoundedRangeModel) mastervsb.getModel()).getListeners(ChangeListener.class);
        if (cls != null) {
            for (int i = 0; i < cls.length; i++) {
                mastervsb.getModel().removeChangeListener(cls[i]);
            }
        }
		
	}
	
	public Component getComponent ()
	{
		return _panel;
	}

	public void refresh ()
	{
		for (int i = 0; i < _syncCompBD._compBDs.length; i++) {
			_syncCompBD.getEngineIf().refresh (_syncCompBD._compBDs[i]);
		}
	}

	public void scrollTo (ComponentBD comp, int index)
	{
		for (int i = 0; i < _syncCompBD._compBDs.length; i++) {
			ComponentBD compBD = _syncCompBD._compBDs[i];
			// Children are matched by identity, and the cell bounds for the index are scrolled
			// into view in the pane at that child's slot.
			if (compBD == comp) {
				Rectangle r = compBD.getCellBounds (index);
				_scrollPanes[i].getViewport().scrollRectToVisible (r);
				break;
			}
		}
	}

    class ScrollPane extends JScrollPane {
        public ScrollPane (Component view) {
            super (view);
        }

        protected LayoutManager createLayoutManager () {
            return new GridBagLayout();
        }
    }

}
