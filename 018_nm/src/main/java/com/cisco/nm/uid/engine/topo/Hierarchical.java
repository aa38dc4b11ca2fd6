/*
 * Wraps a JLoox hierarchical layout bound to one view. The constructor builds the layout and sets
 * its options. Each run() call refills the layout from the view's current graph, skipping links,
 * and then hands off to the library's run.
 */
package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxAbstractView;
import com.loox.jloox.LxComponent;
import com.loox.jloox.layout.LxHierarchicalLayout;

import java.awt.geom.Rectangle2D;

/**
 * Hierarchical layout.
 * Works in a view. Lays out all non-link components of the view's graph.
 */
public class Hierarchical implements LayoutInterface
{
   LxAbstractView _view = null;
   LxHierarchicalLayout _layout;
   
   public static final int DEF_WIDTH  = 200;
   public static final int DEF_HEIGHT = 200;
   
   /**
    * Layout initialization
    */
   private void createLayout() {
      
      _layout = new LxHierarchicalLayout(new Rectangle2D.Double(0, 0, DEF_WIDTH, DEF_HEIGHT)) {
         public synchronized int run() {
            // Clears the previous run's members, so nodes removed from the graph drop out and none
            // are added twice.
            removeAll();
            for (int i=0; i < _view.getGraph().getComponentCount(); i++) { 
               LxComponent comp = _view.getGraph().getComponent(i); 

               // add only non-LxAbstractLink objects
               if (!(comp instanceof LxAbstractLink)) {
                  add(comp);
               }
            }
            
            int ret = super.run();

            return ret;
         }
      };
   }
   

   /**
    *  Constructor - set params and create the layout
    */
    public Hierarchical(LxAbstractView view) 
    { 
       this._view = view;
       // Must come before the setters below, because _layout stays null until createLayout assigns
       // it.
       createLayout();

       _layout.setDirection(0);
       
       _layout.setStraightenPaths(true); 
       _layout.setVerticalSpacing(30.0);
    }
    
    
    public void run()
    {
       _layout.run();
    }

}
