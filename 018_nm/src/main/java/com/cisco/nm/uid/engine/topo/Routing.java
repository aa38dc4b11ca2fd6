/*
 * Wraps a JLoox routing layout over every component of one view's graph. Each run() resets the
 * routing options, sizes the area to the visible part of the view, and refills the layout with
 * nodes and links. It then runs the library layout and shifts link points lying left of or above
 * the origin. postLayoutProcess clamps any coordinate that is still negative to 0.
 */
package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxAbstractView;
import com.loox.jloox.LxComponent;
import com.loox.jloox.layout.LxRoutingLayout;

import java.awt.geom.Rectangle2D;

/**
 * Routing layout.
 * It works in complete view.
 */
public class Routing implements LayoutInterface
{
   LxAbstractView _view = null;
   /**
    * The anonymous subclass reads _view only inside run(), so the constructor has set it before
    * any use.
    */
   LxRoutingLayout _layout = new LxRoutingLayout() 
   {
	   public int run() 
	   {
		   _layout.setIgnoreOrthogonalLinkHit(true);
		   _layout.setLinkSpacing(15);
		   _layout.setDistanceToNode(15);
		   
		   // layout area is the visible part of the view, in graph coordinates
		   _layout.setWidth(_view.getVisibleRect().getWidth()  / _view.getZoomFactor());
		   // Example: a visible height of 600 at zoom 1.5 gives a layout height of 400.
		   _layout.setHeight(_view.getVisibleRect().getHeight()  / _view.getZoomFactor());
		   
		    _layout.removeAll();
		    _layout.setSimplified(true);
		    
		    // Links are added along with nodes here, unlike in Hierarchical, because they are what
		    // gets routed.
		    for (int i=0; i < _view.getGraph().getComponentCount(); i++) { 
		       LxComponent comp = _view.getGraph().getComponent(i); 
		       _layout.add(comp);
		    }
		    
		    int ret = super.run();
		    
		    /* 
		     * Handle absolute coordinates - if links intercept negative area, 
		     * move them and fix position in the graph (positive coordinates area)
		     */
		    LxComponent[] comps = this.getComponents();
		    
		    for (int i = 0; i < comps.length; i++) {
		       if (comps[i] instanceof LxAbstractLink) {
		           LxAbstractLink link = (LxAbstractLink)comps[i]; 
		           
		           double[] path = link.getPath();
	               Rectangle2D bounds = link.getStrokedBounds2D();
                   Rectangle2D b = link.getBounds2D();
                   // These measure how far the plain bounds start right of and below the stroked
                   // bounds, which is the stroke margin.
                   double xoff = b.getX()  - bounds.getX();
                   double yoff = b.getY()  - bounds.getY(); 
		           double xdiff = 0;
		           double ydiff = 0;
		           boolean replace = false;
		        
		           // Example: a stroked X of -5 gives an xdiff of 5.
		           if (bounds.getX() < 0) {
		               xdiff -= bounds.getX();
		               replace = true;
		           }
		           
		           if (bounds.getY() < 0) {
		               ydiff -= bounds.getY();
		               replace = true;
		           }
		           
		           if (replace) {
		               for (int j = 0; j < path.length; j++) {
	                       if (j % 2 == 0) {   // x value coord - index is whole and even                          
		                       // Only points below the margin move. Points at or below 0 shift by
		                       // the overflow plus the margin; points between 0 and the margin
		                       // shift by the margin alone. Example: with xoff 2 and xdiff 5, x -3
		                       // becomes 4, x 1 becomes 3, and x 2 stays.
		                       if (path[j] < xoff) {
	    	                       if (path[j] <= 0) {
	    	                           path[j] += xdiff + xoff;
	    	                       } else {
	    	                           path[j] += xoff;
	    	                       }
		                       }
		                   } else {            // y value coord - index is whole and odd
	                           if (path[j] < yoff) {
	    	                       if (path[j] <= 0) {
	    	                           path[j] += ydiff + yoff;
	    	                       } else {
                                       path[j] += yoff;
                                   }
	                           }
		                   }
		               }
		           
		               link.setPath(path);
		           }
		        }
		    }
		    return ret;
	   }
	 
	   /*
	    * Set negative link path coordinates to 0.
	    */
	   public void postLayoutProcess() 
	   {
           LxComponent[] comps = this.getComponents();
        
           for (int i = 0; i < comps.length; i++) {
              if (comps[i] instanceof LxAbstractLink) {
                LxAbstractLink link = (LxAbstractLink)comps[i]; 
                double[] path = link.getPath();
                boolean replace = false;
           
                // Both axes are clamped alike, and setPath is called only for links that changed.
                for (int j = 0; j < path.length; j++) {
                   if (path[j] < 0) {
                      path[j] = 0;
                      replace = true;
                   }
                }
               
                if (replace) {
                   link.setPath(path);
                }
             }
           }
       }
   };
	   

   /**
    * Only stores the view, because all routing options are applied inside run().
    */
   public Routing(LxAbstractView view) 
   { 
      this._view = view;
   }

     
   public void run()
   {
      _layout.run();
   }

}
