package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.LxAbstractGraph;
import com.loox.jloox.LxAbstractGroup;
import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxAbstractView;
import com.loox.jloox.LxComponent;
import com.loox.jloox.layout.LxCircularLayout;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JViewport;

/**
 * Circular layout of a JLoox graph.
 *
 */
public class Circular implements LayoutInterface {

  LxAbstractView _view = null;

  LxCircularLayout _layout;

  int _width =0;

  int _height =0;

	// Node count above which the graph is re-centered when the viewport is resized.
	 public static final int COMPONENT_THRESHOLD = 5;


  private void createLayout() {

     _layout = new LxCircularLayout(
          new Rectangle2D.Double(0, 0, _width, _height)) {

          /**
           * Overrides LxCircularLayout.run() to adjust the location
           * of nodes so that they all fit within view area.
           *
           */
          public synchronized int run() {
              //resets the nodes contained in this layout algorithm.
              removeAll();

              /*
               * get all nodes in the graph and add them
               *
              */
            for (int i =0; i < _view.getGraph().getComponentCount(); i++) {
              LxComponent comp = _view.getGraph().getComponent(i);
              // Links are left out, so the layout places only nodes.
              if (!(comp instanceof LxAbstractLink))
                add(comp);
            }

            /*
             * before running this algorithm adjust the size
             * and location of the layout area w.r.t. the component size.
             *
             */
              double w = 0;
              double h = 0;
              // Finds the largest width and the largest height, which may come from different
              // nodes. With no nodes both stay 0 and the area is unchanged.
              LxComponent[] comps = getComponents();
              for (int i = 0; i < comps.length; i++) {
                   Rectangle2D rect = comps[i].getStrokedBounds2D();
                   if (rect.getWidth() > w)
                        w = rect.getWidth();
                   if (rect.getHeight() > h)
                        h = rect.getHeight();
              }

              // Shrinks the area by half the largest node size and shifts its origin by the same
              // amount. E.g. a 400x300 area at (0,0) with a 40x20 largest node becomes 380x290 at
              // (20,10).
              setWidth(_width - w / 2);
              setHeight(_height - h / 2);
              setX(w / 2);
              setY(h / 2);

             /*
             * now run the algorithm
             *
            */
              int ret = super.run();
              return ret;
          }
     };


}

/**
 * Creates a circular layout for a given graph and given view.
 * @param view The view of the graph to be laid out.
 */
public Circular(LxAbstractView view, int width, int height) {
     
   _view = view;

   // The view must sit directly in a JViewport, or this cast throws ClassCastException.
   final JViewport vp = (JViewport)_view.getParent();

   // Decided once, from the count at construction time, which counts links as well as nodes.
   // Components added later never register the listener.
   if (_view.getGraph().getComponentCount() >COMPONENT_THRESHOLD){
       vp.addComponentListener(new ComponentAdapter() {
           public void componentResized(ComponentEvent e) {
               Rectangle2D rect = new Rectangle2D.Double(vp.getViewPosition().getX(),
                                                        vp.getViewPosition().getY(),
                                                        vp.getExtentSize().getWidth(),
                                                        vp.getExtentSize().getHeight());
               centerGraph(_view.getGraph(), rect);
          }

          /**
           * Center Graph after resize of view port.
           * @param graph
           * @param rect
           */
          private void centerGraph(LxAbstractGraph graph, Rectangle2D rect) {
              double w = 0;
              double h = 0;
              // Uses the nodes collected by the layout's last run(); before the first run()
              // nothing has been added, and w and h stay 0.
              LxComponent[] comps = _layout.getComponents();
              for (int i = 0; i < comps.length; i++) {
                   Rectangle2D rect1 = comps[i].getStrokedBounds2D();
                   if (rect1.getWidth() > w)
                        w = rect1.getWidth();
                   if (rect1.getHeight() > h)
                        h = rect1.getHeight();
              }

              // Region recording stays off while the temporary group is built and dissolved, and
              // is turned back on before the repaint.
              _view.setRecordRegionsEnabled(false);
              // Groups everything so one setCenter() moves the whole graph; component 0 is then
              // taken as that group.
              graph.selectAll();
              graph.groupSelection();
              LxAbstractGroup group = (LxAbstractGroup)graph.getComponent(0);
              // E.g. a viewport at x=100, 600 wide, with a 40-wide largest node gives cx = 100 +
              // (600 + 20) / 2 = 410.
              double cx = rect.getX() + (rect.getWidth() + w / 2) / 2.0; 
              double cy = rect.getY() + (rect.getHeight() + h / 2) / 2.0; 
              group.setCenter(cx,cy);
              group.ungroup();
              graph.unselectAll();
              _view.setRecordRegionsEnabled(true);
              _view.repaint();
          }
      });

   }

    // Must be set before createLayout(), which builds the layout area from _width and _height.
    _width = width;
    _height = height;
    createLayout();
    _layout.setStar(true);
    // The star centre is whatever component sits at index 0 of the graph.
    _layout.setStarCenter(_view.getGraph().getComponent(0));
    _layout.setBestFit(true);
    _layout.setProgressive(true);
}

  public void run() {
    _layout.run();
  }
}
