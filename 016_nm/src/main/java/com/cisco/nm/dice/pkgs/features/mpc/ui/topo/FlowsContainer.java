/*
 * Provides the "Flows" content group for one Device and holds an optional InterfaceView that is
 * torn down whenever the UI is rebuilt. A one-shot Swing timer rebuilds the content when it fires,
 * by clearing, reconstructing and refreshing it.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class FlowsContainer extends ContentGroupBD {

  Device _device;
  public static final int TIMER_DELAY = 20;
  private Timer _timer;
  public NodeBD _currNode;
  public LinkBD _currLink;
  public int _selVlan = -1;

  //interface
  InterfaceView _interfaceView;
  boolean _vfwShown = false;


  public FlowsContainer(Device device) {
    super(Descr.getInstance().getResource("mpc/images/flow16.gif"), "Flows");
    _device = device;
    constructUI();
    // The delay is TIMER_DELAY milliseconds. setRepeats(false) and the stop call make each start
    // fire only once.
    _timer = new Timer(TIMER_DELAY, new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        clear();
        constructUI();
        refresh();
        _timer.stop();
      }

    });
    _timer.setRepeats(false);
  }

  public void constructUI() {
    // Rebuilding consists only of destruct, which drops the current interface view.
    destruct();
  }

  public void g$onDisplay() throws Exception {
    super.g$onDisplay();

    // Reset the redraw request of the interface view
    if (_interfaceView != null) {
      // A pending redraw request on the view is cleared only after the base class has displayed
      // the content.
      if (_interfaceView._redrawGraph) {
        _interfaceView._redrawGraph = false;
      }
    }
  }

  public void destruct() {
    if (_interfaceView != null) {
      // Nulling the field makes a second destruct do nothing and lets g$onDisplay skip the view.
      _interfaceView.destruct();
      _interfaceView = null;
    }
  }
}
