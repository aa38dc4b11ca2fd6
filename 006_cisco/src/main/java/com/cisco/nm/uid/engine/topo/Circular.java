/*
 * Lays out the non-link components of a JLoox view's graph on a circle that fits a given width and
 * height. For graphs with more than COMPONENT_THRESHOLD components, it also re-centres the drawing
 * in the enclosing viewport on every resize. The constructor needs the view to already sit inside
 * a JViewport and its graph to hold at least one component, because it always casts the parent and
 * uses component 0 as the star centre. run delegates to the overridden LxCircularLayout.run, which
 * rebuilds its member list from the graph on each call, so nodes added later are included.
 */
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

//
// Circular layout class built using JLoox.
//
public class Circular implements LayoutInterface
{
  /**
   * _width and _height bound the layout area and stay 0 until the constructor stores them.
   */
  LxAbstractView _view = null;
  LxCircularLayout _layout;
  int _width = 0;
  int _height = 0;

  /**
   * Graphs with this many components or fewer get no resize listener.
   */
  public static final int COMPONENT_THRESHOLD = 5;

  private void createLayout()
  {
    _layout = new LxCircularLayout(new Rectangle2D.Double(0, 0, _width, _height))
    {
      public synchronized int run()
      {
        // Membership is rebuilt from the graph on every run and links are skipped, so only nodes
        // are positioned.
        removeAll();
        for (int i=0; i< _view.getGraph().getComponentCount(); i++)
        {
          LxComponent comp = _view.getGraph().getComponent(i);
          if (!(comp instanceof LxAbstractLink))
            add(comp);
        }

        double w = 0;
        double h = 0;
        LxComponent[] comps = getComponents();
        for (int i=0; i<comps.length; i++)
        {
          Rectangle2D rect = comps[i].getStrokedBounds2D();
          if (rect.getWidth() > w)
            w = rect.getWidth();
          if (rect.getHeight() > h)
            h = rect.getHeight();
        }

        // Inset the area by half the largest node size so edge nodes stay inside, e.g. width 400
        // with the widest node 40 gives x=20 and width 380.
        setWidth(_width - w/2);
        setHeight(_height - h/2);
        setX(w/2);
        setY(h/2);

        int ret = super.run();

        return ret;
      }
    };
  }

  public Circular(LxAbstractView view, int width, int height)
  {
    _view = view;

    final JViewport vp = (JViewport) _view.getParent();

    //
    // Re-center the graph in the viewport whenever the viewport is resized.
    //
    if (_view.getGraph().getComponentCount() > COMPONENT_THRESHOLD)
    {
      vp.addComponentListener(new ComponentAdapter()
      {
        public void componentResized( ComponentEvent e )
        {
          // The part of the view currently visible, in view coordinates.
          Rectangle2D rect = new Rectangle2D.Double(vp.getViewPosition().getX(), vp.getViewPosition().getY(), vp.getExtentSize().getWidth(), vp.getExtentSize().getHeight());
          centerGraph(_view.getGraph(), rect);
        }

        private void centerGraph(LxAbstractGraph graph, Rectangle2D rect)
        {
          double w = 0;
          double h = 0;

          LxComponent[] comps = _layout.getComponents();
          for (int i=0; i<comps.length; i++)
          {
            Rectangle2D rect1 = comps[i].getStrokedBounds2D();
            if (rect1.getWidth() > w)
              w = rect1.getWidth();
            if (rect1.getHeight() > h)
              h = rect1.getHeight();
          }

          // Every component is grouped so the whole drawing moves as one and is then ungrouped,
          // with region recording off meanwhile.
          _view.setRecordRegionsEnabled(false);
          graph.selectAll();
          graph.groupSelection();
          // Relies on groupSelection leaving the new group at index 0.
          LxAbstractGroup group = (LxAbstractGroup) graph.getComponent(0);
          // Example: a visible rect at x=100 and width 600 with the widest node 40 gives cx = 100
          // + (600+20)/2 = 410.
          double cx = rect.getX() + (rect.getWidth() + w/2)/2;
          double cy = rect.getY() + (rect.getHeight() + h/2)/2;
          group.setCenter(cx, cy);
          group.ungroup();
          graph.unselectAll();
          _view.setRecordRegionsEnabled(true);

          _view.repaint();
        }
      });
    }

    // Stored before createLayout, which builds its rectangle from these values.
    _width = width;
    _height = height;

    createLayout();
    // Star mode places component 0 at the centre and arranges the rest around it.
    _layout.setStar(true);
    _layout.setStarCenter(_view.getGraph().getComponent(0));
    _layout.setBestFit(true);
    _layout.setProgressive(true);
  }

  public void run()
  {
    _layout.run();
  }
}
