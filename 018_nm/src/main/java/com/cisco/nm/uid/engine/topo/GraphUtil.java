package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.Lx;
import com.loox.jloox.LxAbstractView;
import com.loox.jloox.LxComponent;
import com.loox.jloox.LxGraph;
import com.loox.jloox.LxGroup;

import java.awt.Button;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;

/**
 *  A wrapper to handle some of the JLoox idiosyncrasies.
 */
public class GraphUtil
{

   /**
    * Horizontal offset, in graph units, used when the graph is wider than the pane.
    */
   public static final int X_SHIFT = 40; // Don't put graph too close to pane border

   /**
    * Load Image from a classpath resource and wait until it is fully loaded.
    *
    * @param filePathAndName Resource path and name, relative to this class or absolute within the classpath
    *
    */
   public static Image loadImageFromFile(String filePathAndName)
   {
      Image img = null;
      try {
         // The path is resolved against this class's package unless it starts with "/".
         URL url = GraphUtil.class.getResource(filePathAndName);
         
         img = Lx.getImage(url);
            
         // MediaTracker needs some Component to track against; this unshown Button serves only
         // that purpose.
         MediaTracker m = new MediaTracker(new Button());
         m.addImage(img, 0);
         // Blocks until the image finishes loading or fails. If interrupted, the image returned
         // may be only partly loaded.
         m.waitForID(0);
      } catch (Exception e) {
         // Failures are only printed, so callers must be ready for a null or incomplete image.
         e.printStackTrace();
      }
      return img;
   }
   
   /**
    * Positions the whole graph inside the pane and fits the view to it.
    */
    public static void adjustPosition(LxGraph graph, LxAbstractView view, double paneWidth, double paneHeight)
    {
       LxComponent[] comps = graph.getComponents(); // all components
       // Moving the group moves every component together and keeps their relative positions.
       LxGroup group = new LxGroup();               // putting all components in a group makes working with it much easier
       
       for (int i = 0; i < comps.length; i++) {
          group.add(comps[i]);
       }

       /**
        * If the graph is smaller than the pane, center it.
        * Otherwise place it at X_SHIFT horizontally and 0 vertically.
        */
       double zoomFactor = view.getZoomFactor();
       double groupWidth = group.getBounds2D().getWidth();
       double groupHeight = group.getBounds2D().getHeight();
       
       double oldX = group.getLocation().getX();
       double oldY = group.getLocation().getY();
       double newX = oldX;
       double newY = oldY;
       
       if ((groupWidth * zoomFactor) < paneWidth) {
          // Pane sizes are in pixels and the group is in graph units, so the margin is divided by
          // the zoom. Example: pane 800, width 300, zoom 2 gives (800 - 600) / 4 = 50.
          newX = (paneWidth - (groupWidth * zoomFactor)) / (2 * zoomFactor);
       } else {
          newX = X_SHIFT;
       }
       
       if ((groupHeight * zoomFactor) < paneHeight) {
          newY = ((paneHeight - (groupHeight * zoomFactor)) / (2 * zoomFactor));
       } else {
          newY = 0;
       }
       
       group.setLocation(newX, newY);
       // The group is added to the graph only so that ungroup() can hand its members back to it.
       // Removing the empty group afterwards leaves only the moved components.
       graph.add(group);
       group.ungroup();
       graph.remove(group);

       view.fitToGraph(0, 0);
       view.repaint();
    }
}
