/*
 * Lays out a topology graph described by a TopoGraphBD in a GridBagLayout, stacking downward from
 * the descriptor's grid cell: an optional gray title bar with an image and/or text, an optional
 * row of legend entries, then the graph component. The graph comes from a JLGraphEngine kept in a
 * field. Passing recreateGraph true releases any earlier engine and builds a fresh graph. Passing
 * false reuses the component remembered from the last true build, so a true build must come first.
 * destruct releases both the engine and the descriptor's graph.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.topo.JLGraphEngine;
import com.cisco.nm.uid.engine.util.CommonUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Builder class to create topology graph
 *
 */

public class TopoGraphBuilder extends ComponentBuilder {
    /**
     * Descriptor supplying the title, legends, graph and layout constraints; while it is null,
     * both build methods return null.
     */
    private TopoGraphBD _topoBD = null;
    /**
     * Graph component from the most recent build with recreateGraph true, reused when a later
     * build passes false.
     */
    private Component _prevComponent = null;
    /**
     * Engine that produced the current graph; getComponent and destruct reach the graph through
     * it.
     */
    JLGraphEngine _graphEngine = null;

    /**
     * With no descriptor, every build call returns null.
     */
    public TopoGraphBuilder() {
        this(null);
    }

    public TopoGraphBuilder(TopoGraphBD topoBD) {
        _topoBD = topoBD;
    }

    /**
     * Defaults to building a new graph.
     */
    public Component createComponent(JPanel parent) {
        return createComponent(parent, true);
    }

    /**
     * Defaults to building a new graph.
     */
    public Component createComponent() {
        return createComponent(true);
    }

    /**
     * Creates legend
     *
     * @param parent parent panel to contain the legend
     */
    public void createLegend(JPanel parent, int gx, int gy) {
        // Requires _topoBD._legends to be non-null; both callers check this before calling.
        String gbc = null;
        GBC constraints = null;
        JPanel legendPanel = new JPanel();
        Engine.setDefaultBackground(legendPanel);
        legendPanel.setLayout(new GridBagLayout());

        JLabel[] legLabel = new JLabel[_topoBD._legends.length];
        JLabel[] legValue = new JLabel[_topoBD._legends.length];
        //Create Legend header
        JPanel legTextPanel = new JPanel();
        legTextPanel.setLayout(new GridBagLayout());
        Engine.setDefaultBackground(legTextPanel);
        gbc = "x=0,y=0,gw=1,gh=1,a=nw,wx=0,wy=0,f=n";
        constraints = new GBC(gbc);
        // The header always sits in column 0 of the legend panel, ahead of the entries.
        legTextPanel.add(new JLabel("Legend:    "), constraints);
        if (Env.showPanel) {
            legTextPanel.setBorder(BorderFactory.createEtchedBorder());
        }
        gbc = "x=0,y=0,gw=1,gh=1,a=nw,wx=0,wy=0,f=n";
        constraints = new GBC(gbc);
        legendPanel.add(legTextPanel, constraints);
        //Create one panel per legend entry
        for (int i = 0; i < _topoBD._legends.length; i++) {

            JPanel panel = new JPanel();
            panel.setLayout(new GridBagLayout());
            Engine.setDefaultBackground(panel);
            //Add symbol
            legLabel[i] = new JLabel();
            legValue[i] = new JLabel();
            // Symbol, label and text are each optional; a missing part leaves its JLabel empty but
            // still adds it.
            if (_topoBD._legends[i]._symbol != null) {
                legLabel[i].setIcon(
                        (javax.swing.Icon) new ImageIcon(_topoBD._legends[i]._symbol));
            }
            if (_topoBD._legends[i]._label != null) {
                // A trailing colon is appended, so the label "Router" shows as "Router:".
                legLabel[i].setText((_topoBD._legends[i]._label + ":"));
            }
            //Add text
            if (_topoBD._legends[i]._text != null) {
                legValue[i].setText(_topoBD._legends[i]._text);
            }
            legValue[i].setForeground(Color.black);
            legLabel[i].setForeground(Color.black);
            gbc = "x=0,y=0,gw=1,gh=1,a=nw,wx=0,wy=0,f=n";
            constraints = new GBC(gbc);
            panel.add(legLabel[i], constraints);
            gbc =
                    "x=1,y=0,gw=0,gh=1,a=nw,wx=1,wy=0,f=b,i=0:2:0:0";
            constraints = new GBC(gbc);
            panel.add(legValue[i], constraints);
            // Entry i goes in column i+1 because column 0 holds the header. With three legends the
            // entries take columns 1, 2 and 3, and only the last gets wx=1, so it absorbs the
            // spare width and the entries stay packed to the left.
            int newGx = i + 1;
            if (newGx == _topoBD._legends.length) {
                // Add some info to force stretch horizontal

                gbc = "x=" + newGx + ",y=0,gw=1,gh=1,a=nw,wx=1,wy=0,i=0:0:5:0";
            } else {
                gbc = "x=" + newGx + ",y=0,gw=1,gh=1,a=nw,wx=0,wy=0,i=0:0:5:0";
            }
            constraints = new GBC(gbc);
            if (Env.showPanel) {
                panel.setBorder(BorderFactory.createEtchedBorder());
            }
            // An entry's own layout constraints, when present, replace the computed column
            // placement.
            if (_topoBD._legends[i]._layoutConstraints != null) {
                legendPanel.add(panel, _topoBD._legends[i]._layoutConstraints);
            } else {
                legendPanel.add(panel, constraints);
            }
        }
        // The whole legend occupies the single row at gx, gy chosen by the caller.
        gbc = "x=" + gx + ",y=" + gy +
                ",gw=0,gh=1,a=nw,wx=1,wy=0,f=h,i=2:2:2:2";
        constraints = new GBC(gbc);
        parent.add(legendPanel, constraints);

    }

    /**
     * Adds the title bar, legend and graph straight into the caller's panel and returns that same
     * panel. Unlike the no-parent overload, it creates no default layout constraints, so
     * _topoBD._layoutConstraints must already be set.
     */
    public Component createComponent(JPanel parent, boolean recreateGraph) {
        if (_topoBD == null) {
            return null;
        }
        LayoutConstraints layoutConstraints = _topoBD._layoutConstraints;
        String gbc = null;

        int gx = layoutConstraints.gridx;
        int gy = layoutConstraints.gridy;
        int gh = layoutConstraints.gridheight;
        int gw = layoutConstraints.gridwidth;
        double weightx = layoutConstraints.weightx;
        double weighty = layoutConstraints.weighty;
        String fill = "b";

        Component graph = null;
        if (recreateGraph) {
            // The old engine is released before it is replaced, so only one engine is held at a
            // time.
            if (_graphEngine != null) _graphEngine.release();
            _graphEngine = new JLGraphEngine(_topoBD._graph);
            graph = _graphEngine.createGraph();
            _prevComponent = graph;
        } else {
            // Reuses the earlier graph instead of rebuilding it from the descriptor.
            graph = _prevComponent;
        }

        GBC constraints = null;
        JLabel imgLabel = null;
        //Show title image
        if (_topoBD._titleImage != null) {
            // Image and title share one lazily created label, so one gray bar appears whether
            // either or both are set.
            if ( imgLabel == null) imgLabel = new JLabel();
            imgLabel.setIcon((javax.swing.Icon) new ImageIcon(_topoBD._titleImage));
        }
        //Show title
        if (_topoBD._title != null) {
            if ( imgLabel == null) imgLabel = new JLabel();
            imgLabel.setText(_topoBD._title);
        }
        if (imgLabel != null) {
            imgLabel.setHorizontalAlignment(JLabel.LEFT);
            imgLabel.setForeground(Color.white);
            imgLabel.setFont(CommonUtil.getFont(Font.BOLD));
            JPanel imgPanel = new JPanel();
            imgPanel.setLayout(new GridBagLayout());
            imgPanel.setBackground(Color.gray);
            imgPanel.add(imgLabel, new GBC("x=0,y=0,wx=1,wy=0,a=nw,f=h,i=4:4:4:4"));

            // The title bar takes the descriptor's own row, and each added bar pushes the graph
            // down. With gy=0, the title goes in row 0, the legend in row 1 and the graph in row
            // 2.
            gbc = "x=" + gx + ",y=" + gy +
                    ",gw=1,gh=1,a=nw,wx=1,wy=0,f=h";
            constraints = new GBC(gbc);
            parent.add(imgPanel, constraints);
            //Increase row index
            gy++;
        }

        //Show legend
        if (_topoBD._legends != null) {
            createLegend(parent, gx, gy);
            //Increase row index
            gy++;
        }
        // The graph takes the descriptor's grid size and weights, but fill is always "b" whatever
        // fill the descriptor holds.
        gbc = "x=" + gx + ",y=" + gy + ",gw=" + gw +
                ",gh=" + gh + ",a=nw,wx=" + Double.toString(weightx) + ",wy=" + Double.toString(weighty) +
                ",f=" + fill + ",i=2:2:2:2";
        constraints = new GBC(gbc);
        parent.add(graph, constraints);
        constraints = null;
        return parent;

    }

    /**
     * Builds into a new panel instead of a caller's panel. When the descriptor has no constraints,
     * it stores defaults at cell 0,0 with both weights 1.0 and fill BOTH in the descriptor, so
     * later builds see them too.
     */
    public Component createComponent(boolean recreateGraph) {
        if (_topoBD == null) {
            return null;
        }
        if (_topoBD._layoutConstraints == null) {
            _topoBD._layoutConstraints = new LayoutConstraints();
            _topoBD._layoutConstraints.setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH);
        }
        LayoutConstraints layoutConstraints = _topoBD._layoutConstraints;
        String gbc = null;

        int gx = layoutConstraints.gridx;
        int gy = layoutConstraints.gridy;
        int gh = layoutConstraints.gridheight;
        int gw = layoutConstraints.gridwidth;
        double weightx = layoutConstraints.weightx;
        double weighty = layoutConstraints.weighty;
        String fill = "b";

        GBC constraints = null;
        // Every part is added here and this panel is returned, so the caller places it as one
        // unit.
        JPanel topPanel = new JPanel(); // Parent Panel
        topPanel.setLayout(new GridBagLayout());
        Component graph = null;
        if (recreateGraph) {
            if (_graphEngine != null) _graphEngine.release();
            _graphEngine = new JLGraphEngine(_topoBD._graph);
            graph = _graphEngine.createGraph();
            _prevComponent = graph;
        } else {
            // With false and no earlier true build, there is no stored component to reuse.
            graph = _prevComponent;
        }
        JLabel imgLabel = null;
        //Add title image
        if (_topoBD._titleImage != null) {
            if ( imgLabel == null) imgLabel = new JLabel();
            imgLabel.setIcon((javax.swing.Icon) new ImageIcon(_topoBD._titleImage));
        }

        //Add title
        if (_topoBD._title != null) {
            if ( imgLabel == null) imgLabel = new JLabel();
            imgLabel.setText(_topoBD._title);
        }
        if (imgLabel != null) {
            imgLabel.setHorizontalAlignment(JLabel.LEFT);
            imgLabel.setForeground(Color.white);
            imgLabel.setFont(CommonUtil.getFont(Font.BOLD));
            JPanel imgPanel = new JPanel();
            imgPanel.setLayout(new GridBagLayout());
            imgPanel.setBackground(Color.gray);
            imgPanel.add(imgLabel, new GBC("x=0,y=0,wx=1,wy=0,a=nw,f=h,i=4:4:4:4"));
            gbc = "x=" + gx + ",y=" + gy +
                    ",gw=1,gh=1,a=nw,wx=1,wy=0,f=h";
            constraints = new GBC(gbc);
            topPanel.add(imgPanel, constraints);
            //Increase row index
            gy++;
        }

        //Add legend
        if (_topoBD._legends != null) {
            createLegend(topPanel, gx, gy);
            //Increase row index
            gy++;
        }

        gbc = "x=" + gx + ",y=" + gy + ",gw=" + gw +
                ",gh=" + gh + ",a=nw,wx=" + Double.toString(weightx) + ",wy=" + Double.toString(weighty) +
                ",f=" + fill + ",i=2:2:2:2";
        constraints = new GBC(gbc);
        // Added last, in the row after any title and legend.
        topPanel.add(graph, constraints);
        constraints = null;
        return topPanel;

    }

    /**
     * Releases the engine first, then destructs the descriptor's graph, then clears the engine
     * reference so getComponent returns null afterwards.
     */
    public void destruct() {
        if (_graphEngine != null) {
            _graphEngine.release();
        }
        if (_topoBD != null && _topoBD._graph != null) {
            _topoBD._graph.destruct();
        }
        _graphEngine = null;
        super.destruct();
    }

    /**
     * Asks the engine for the graph rather than using the stored component; returns null before
     * the first build with recreateGraph true and after destruct.
     */
    public Component getComponent() {
        if (_graphEngine != null) {
            return _graphEngine.getComponent();
        }
        return null;
    }
}
