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

public class GraphUtil
{
    public static final int X_SHIFT = 40;

    /**
     * Utility method for loading custom images
     *
     *  @param name  Name of the image
     */
	public static Image loadImageFromFile(String name)
	{
	    // This blocks until the image has loaded; the Button exists only to satisfy MediaTracker.
	    // On any exception the trace is printed and the image obtained so far, which may be null,
	    // is returned.
	    Image img= null;
		try
		{
        	URL url = GraphUtil.class.getResource(name);
        	img = Lx.getImage(url);
        	MediaTracker m = new MediaTracker(new Button());
        	m.addImage(img, 0);
        	m.waitForID(0);
		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}
		return img;
	}

	/**
	 * Adjusts the Location for the top level Origin
	 *
	 * @param graph    graph for which the location is to be set
	 * @param view     View to get the zoom factor
	 * @param w        Width of the view of the component
	 * @param h        Height of the view of the component
	 */
     public static void adjustPosition(LxGraph graph, LxAbstractView view, double w, double h)
     {
         // All components are grouped temporarily so they move together. The group is then added,
         // ungrouped and removed, leaving the components repositioned.
         LxGroup group = new LxGroup();
         LxComponent[] allComps = graph.getComponents();
         for(int i=0; i<allComps.length; i++){
            group.add(allComps[i]);
	     }
        double zoomFactor = view.getZoomFactor();
        double compWidth =   group.getBounds2D().getWidth();
        double compHeight = group.getBounds2D().getHeight();

        double xpos =  group.getLocation().getX();
        double ypos = group.getLocation().getY();
	    double finalxpos = xpos;
	    double finalypos = ypos;

        // Content smaller than the view is centred in graph units; for example, w=800, zoom=2 and
        // width=300 give x=(800-600)/4=50. Otherwise x falls back to X_SHIFT and y to 0.
        if(((compWidth)*(zoomFactor)) < w)
            finalxpos = ((w - (compWidth)*(zoomFactor))/(2*zoomFactor));
        else
            finalxpos  = X_SHIFT;

        if((compHeight*zoomFactor) < h)
        {
            finalypos = ((h - (compHeight)*zoomFactor)/(2*zoomFactor));
        }
        else
        {   finalypos = 0;
        }
        group.setLocation(finalxpos, finalypos);
        graph.add(group);
        group.ungroup();
        graph.remove(group);
        view.fitToGraph(0,0);
        view.repaint();
    }
}
