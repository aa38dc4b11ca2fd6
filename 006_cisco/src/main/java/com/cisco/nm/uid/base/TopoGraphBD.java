/*
 * Component describing a topology graph view: a GraphBD with legends and an optional title and
 * title image, set through public fields or setLegend.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.uid.base.topo.GraphBD;

import java.net.URL;

public class TopoGraphBD extends ComponentBD
{
   public Legend[] _legends;
   public GraphBD  _graph;
   public URL      _titleImage = null;
   public String   _title      = null;
   
   public TopoGraphBD()
   {
   }
   
   public void setLegend(Legend[] legends)
   {
      _legends = legends;
   }
}
