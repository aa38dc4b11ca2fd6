/*
 * Holds numeric constants shared by the topology views: widths and heights for the main graph, the
 * submap graph and its popup, a split-pane height for errors, a link-count threshold and an
 * aggregated thickness.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

public class TopoConstants {

    public static final int GRAPH_WIDTH = 443;

    public static final int GRAPH_HEIGHT = 460;

    public static final int SUBMAP_GRAPH_WIDTH = 480;

    public static final int SUBMAP_GRAPH_HEIGHT = 400;

    public static final int SUBMAP_POPUP_WIDTH = 500;

    public static final int SUBMAP_POPUP_HEIGHT = 600;

    public static final int Split_Pane_ERR_HEIGHT = 390;

    public static final int LINK_COUNT_THERESHOLD = 5;

    public static final int AGGREGATED_THICKNESS = 6;
}
