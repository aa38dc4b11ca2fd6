/*
 * Declares seven callbacks, each receiving a MapEvent, that any implementing listener must
 * provide; extending EventListener marks it as a standard Java event listener.
 */
package com.cisco.nm.dcm.app.web.applets.mappanel;

import java.util.EventListener;

public interface MapListener extends EventListener {

  public void inDrag (MapEvent event);

  public void afterDrag (MapEvent event);

  public void actionEvent (MapEvent event);

  public void selectionChanged (MapEvent event);

  public void objectMoved (MapEvent event);

  public void objectConnected (MapEvent event);
  
  public void areaSelection (MapEvent event);

}
