package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxAbstractView;
import com.loox.jloox.LxComponent;
import com.loox.jloox.layout.LxSpringLayout;
import com.loox.jloox.layout.LxSpringNodeConstraints;

/**
 * Spring layout.
 * Works in a view. Lays out the non-link components of the view's graph
 * connected by their links as springs.
 */
public class SpringLayout implements LayoutInterface
{
   LxAbstractView     _view = null;
   LxSpringLayout _layout;
   
   /**
    * Layout initialization
    */
   private void createLayout() {
      
      // _layout inside run() refers to this same instance.
      _layout = new LxSpringLayout() {
         public int run() {
            
            _layout.removeAll();
            double width = 0.0;
            for (int i=0; i < _view.getGraph().getComponentCount(); i++) { 
               LxComponent comp = _view.getGraph().getComponent(i); 

               // Every component, links included, is scattered randomly within 400x400 before each
               // run, so repeated runs give different results.
               comp.setLocation(400 * Math.random(), 400 * Math.random());
               if (!(comp instanceof LxAbstractLink)) {
                  _layout.add(comp);
                  // Node constraints are replaced on every run.
                  _layout.setNodeConstraints(comp, new LxSpringNodeConstraints(false, 100.0));
                  width += comp.getWidth();
               }
            }
            
            double nbNode = (double) _layout.getComponentCount();
            // Square side = 10 * sqrt(n) * average node width. Example: 16 nodes averaging 40 wide
            // give 10 * 4 * 40 = 1600. With no nodes the size is 0.
            double size = nbNode > 0 ? Math.sqrt(nbNode) * 5.0 * (width / nbNode) * 2.0 : 0.0;
            _layout.setSize(size, size);
            int ret = super.run();            
            return ret;
         }
      };
   }
   

   /**
    *  Constructor - set params and create the layout
    */
   public SpringLayout(LxAbstractView view) 
    { 
       this._view = view;
       createLayout();

       /**
        * Position settings
        * Vrt:
	    *	VERTICAL_ALIGNMENT_TOP = 1;
        *	VERTICAL_ALIGNMENT_MIDDLE = 2;
        *	VERTICAL_ALIGNMENT_BOTTOM = 3;
        * Hrz: 
        *	HORIZONTAL_ALIGNMENT_LEFT = -1;
        *	HORIZONTAL_ALIGNMENT_CENTER = 0;
        *	HORIZONTAL_ALIGNMENT_RIGHT = 1;
        *
        * Set to center/bottom
        */
       _layout.setHorizontalAlignment(0);
       _layout.setVerticalAlignment(3);
       
       // Node sizes are taken into account, and the edge length is derived automatically rather
       // than fixed.
       _layout.setUseObjectsSizes(true);
       _layout.setAutoEdgeLength(true);
       // The layout is offset 10 units from the origin.
       _layout.setX(10.0);
       _layout.setY(10.0);
    }
    
    /**
     * Run the layout.
     */
    public void run()
  {
       _layout.run();
  }

}
