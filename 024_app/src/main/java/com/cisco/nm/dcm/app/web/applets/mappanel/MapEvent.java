/*
 * Carries one map interaction to listeners: the acting element as source, an optional destination
 * element, one of seven type codes, an optional normalized area and the AWT event that caused it.
 */
package com.cisco.nm.dcm.app.web.applets.mappanel;

import java.util.EventObject;

public class MapEvent extends EventObject {
    public static final int DRAG_EVENT=0;
    public static final int DROP_EVENT=1;
    public static final int ACTIVATE_EVENT=2;
    public static final int SELECT_EVENT=3;
    public static final int MOVE_EVENT=4;
    public static final int CONNECT_EVENT=5;
    public static final int AREA_EVENT=6;

    protected int           type_;
    /**
     * Either {x1,y1,x2,y2} in normalized map coordinates, or null, as for select and activate
     * events.
     */
    protected double[]      area_;
    protected EventObject   sourceEvent_;
    protected Element       destination_;

    public MapEvent(Object src, Element destination, int type, double[] area, EventObject source_event) { super(src); destination_=destination; sourceEvent_=source_event; type_=type; area_=area; }
    
    // Accessor methods
    public Object getDestination() { return destination_; }
    public EventObject getSourceEvent() { return sourceEvent_; }
    public int getType() { return type_; }
    public double[] getArea() { return area_; }
}
