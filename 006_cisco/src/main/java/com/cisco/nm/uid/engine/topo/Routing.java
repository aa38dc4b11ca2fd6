/*
 * Routes the links of a view's graph around its nodes with the library's routing layout, sized to
 * the visible part of the view. After routing, link path points pushed into negative coordinates
 * are shifted back. postLayoutProcess sets any remaining negative coordinate to 0.
 */
package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxAbstractView;
import com.loox.jloox.LxComponent;
import com.loox.jloox.layout.LxRoutingLayout;

import java.awt.geom.Rectangle2D;

public class Routing implements LayoutInterface 
{
	
   LxAbstractView _view = null;	
   
   LxRoutingLayout _layout = new LxRoutingLayout()
   {	
      public int run()
      {
		 _layout.setIgnoreOrthogonalLinkHit(true);
		 _layout.setLinkSpacing(15);
		 _layout.setDistanceToNode(15); 
		 // Area in graph units: visible pixels divided by the zoom, e.g. 800 pixels at zoom 2
		 // gives width 400.
		 _layout.setWidth(_view.getVisibleRect().getWidth()/_view.getZoomFactor());
		 _layout.setHeight(_view.getVisibleRect().getHeight()/_view.getZoomFactor());              
         _layout.removeAll();
	     _layout.setSimplified(true);

		 // Unlike the hierarchical layout, links are added too so they can be routed.
		 for (int i=0; i< _view.getGraph().getComponentCount();i++)
         {
			 LxComponent comp = _view.getGraph().getComponent(i);
			 _layout.add(comp);
         }
		 
		 
		 int ret = super.run();
		 LxComponent[] comps = getComponents();		

		 // shift link paths that extend into negative coordinates
		 for (int i=0;i < comps.length;i++)
		 {
			 if ( (comps[i] instanceof LxAbstractLink) )
			 {
				 LxAbstractLink link = (LxAbstractLink)comps[i];
				 double[] path = link.getPath();
				 Rectangle2D bounds = link.getStrokedBounds2D();
				 Rectangle2D b = link.getBounds2D();
				 // xoff and yoff are the gap between the plain and stroked bounds. Coordinates
				 // below that gap move right or down by it, plus xdiff or ydiff when at or below
				 // 0. E.g. stroked x -4 and plain x -3 give xoff 1 and xdiff 4, so path x -3
				 // becomes 2 and 0.5 becomes 1.5.
				 double xoff = b.getX() - bounds.getX();
				 double yoff = b.getY() - bounds.getY();
				 double xdiff = 0;
				 double ydiff = 0;
				 boolean replace = false;
				 if (bounds.getX() < 0)
				 {
					 xdiff -= bounds.getX();
					 replace = true;
				 }
				 if (bounds.getY() < 0)
				 {
					 ydiff -= bounds.getY();
					 replace = true;
				 }
				 if (replace)
				 {
					 for (int j = 0; j < path.length; j++)
					 {
						 // The path alternates x and y values, so even indices hold x.
						 if (j % 2 == 0)
						 {
							 //X coordinates
							 if (path[j] < xoff)
							 {
								 if (path[j] <= 0)
									 path[j] += xdiff + xoff;
								 else
									 path[j] += xoff;
							 }
						 }
						 else
						 {
							 if (path[j] < yoff)
							 {
								 if (path[j] <= 0)
									 path[j] += ydiff + yoff;
								 else
									 path[j] += yoff;
							 }
						 }
					 }
					 link.setPath(path);
				 }
			 }
		 }
         return ret;
      }
      
      
      public void postLayoutProcess() {
		LxComponent[] comps = getComponents();

		 for (int i=0;i < comps.length;i++)
		 {
			 if ( (comps[i] instanceof LxAbstractLink) )
			 {
				 LxAbstractLink link = (LxAbstractLink) comps[i];
				 double[] path = link.getPath();
				 boolean replace = false;
				 for (int j = 0; j < path.length; j++)
				 {
					 if (path[j] < 0)
					 {
						 //Clamp negative path coordinates to zero
						 path[j] = 0;
						 replace = true;
					 }
				 }
				 if (replace)
					link.setPath(path);
 
			 }
		 }
	  }
   };


   public void run()
   {
      _layout.run();
   }
   
   public Routing(LxAbstractView view) 
   {
		_view = view; 
   }
}
