/*
 * Arranges the nodes of a view's graph in a hierarchy with the library's hierarchical layout,
 * leaving links out. The constructor stores the view and sets the layout up; each run first
 * refills the layout with the graph's current non-link components.
 */
package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxAbstractView;
import com.loox.jloox.LxComponent;
import com.loox.jloox.layout.LxHierarchicalLayout;

import java.awt.geom.Rectangle2D;

public class Hierarchical implements LayoutInterface
{
   LxAbstractView _view = null;	
   LxHierarchicalLayout _layout;
   public static final int DEF_WIDTH = 200;
   public static final int DEF_HEIGHT = 200;
   
   private void createLayout ()
   {
      _layout = new LxHierarchicalLayout(new Rectangle2D.Double(0, 0, DEF_WIDTH, DEF_HEIGHT))
      {	
         
         public synchronized int run()
         {
			// lay out the nodes only, links are left out
			removeAll();
			// The component list is rebuilt on every run so added or removed nodes are picked up;
			// this needs the view set by the constructor.
			for (int i=0; i< _view.getGraph().getComponentCount();i++)
			{
				LxComponent comp = _view.getGraph().getComponent(i);
				if ( !(comp instanceof LxAbstractLink)) 
					add(comp);
			}
    		
            int ret = super.run();
            
			return ret;
         }
      }; 
   }

   public void run()
   {         
      _layout.run();
   }

   public Hierarchical(LxAbstractView view)
   {
		_view = view;
		createLayout();
      _layout.setDirection(0);
                
      _layout.setStraightenPaths (true);
      _layout.setVerticalSpacing (30);
   } 
}
