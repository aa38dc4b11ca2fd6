/*
 * Gathers neighbor entries from three discovery engines into one array. The constructor rejects a
 * null AGI and initialises each engine with it. Each getNeighbors overload turns its argument into
 * an int array of method ids and passes it to getNeighbors(int[]). That method runs the engine for
 * each recognised id and joins the results. A null id array stands for every id in
 * NeighborAG.methodList.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.xms.xdi.ags.AGI;
import com.cisco.nm.xms.xdi.ags.neighbor.MethodIf;
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborAG;
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborEntry;
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborRetrieverIf;

import java.util.Vector;

public class NeighborRetrieverImpl
    implements NeighborRetrieverIf {

  private AGI _agi;

  private GeneralCDPEngine _cdpEngine = new GeneralCDPEngine();
  private GeneralIlmiEngine _ilmiEngine = new GeneralIlmiEngine();
  private GeneralElmiEngine _elmiEngine = new GeneralElmiEngine();

  /**
   * The engines are created with the object, but they are only given the AGI here. eval is called
   * on them later, so it runs after this setup.
   */
  public NeighborRetrieverImpl(AGI agi) throws Exception{

    if (agi == null) throw new Exception("invalid AGI parameter");

    _agi = agi;

    _cdpEngine.init(_agi);
    _ilmiEngine.init(_agi);
    _elmiEngine.init(_agi);
  }

  public NeighborEntry[] getNeighbors() throws Exception {
    // The null tells getNeighbors(int[]) to use every method id listed in NeighborAG.methodList.
    return (getNeighbors((int[])null));
  }

  public NeighborEntry[] getNeighbors(MethodIf method) throws Exception{

    return getNeighbors(method.getId());

  }

  public NeighborEntry[] getNeighbors(MethodIf[] methods) throws Exception {

    // A null or empty array returns null and queries nothing, unlike getNeighbors(), which queries
    // every listed method.
    if (methods == null || methods.length == 0) return null;

    int[] m = new int[methods.length];
    for (int i=0; i<methods.length; i++){
      m[i] = methods[i].getId();
    }
    return getNeighbors(m);
  }

  public NeighborEntry[] getNeighbors(int method) throws Exception {
    int[] m = new int[1];
    m[0] = method;
    return getNeighbors(m);

  }

  public NeighborEntry[] getNeighbors(int[] methods) throws Exception{

    _agi.$descr._log.debug(
                          SnmpHelper.getMsgHeader(_agi.$dc.toString()) + 
                          " to retrieve neighbors of " + methods
                        );


    Vector vCDPNeighbors = null;
    Vector vIlmiNeighbors = null;
    Vector vElmiNeighbors = null;

    int[] m = methods;
    if (methods == null)
        m = NeighborAG.methodList.getIDs();

    // Ids that match no case are ignored. A repeated id runs its engine again, and the later
    // result replaces the earlier one.
    for (int i=0; m != null && i<m.length; i++){

      // method ids: 1 = CDP, 2 = ELMI, 4 = ILMI
      switch (m[i]){

      case 1:

          vCDPNeighbors = _cdpEngine.eval();
          
          break;

      case 4:

          vIlmiNeighbors = _ilmiEngine.eval();
          break;
      case 2:
    	  vElmiNeighbors = _elmiEngine.eval();
          break;
      default:

          break;

      }

    }

      // Engines that were not run, or that returned null, count as zero. For example, CDP with 3
      // entries, ILMI not run and ELMI with 2 entries give a total of 5.
      int totalSize = (vCDPNeighbors!=null?vCDPNeighbors.size():0) +
                      (vIlmiNeighbors!=null?vIlmiNeighbors.size():0) +
                      (vElmiNeighbors!=null?vElmiNeighbors.size():0) ; 
      // When no entries are found, this is a zero-length array, not null.
      NeighborEntry[] neighbors = new NeighborEntry[totalSize];

      int k = 0;

      // Results are always packed as CDP, then ILMI, then ELMI, whatever order the ids came in. In
      // the example above, CDP fills slots 0 to 2 and ELMI fills slots 3 and 4.
      for (int i=0; vCDPNeighbors != null && i<vCDPNeighbors.size(); i++){
        neighbors[k++] = (NeighborEntry)vCDPNeighbors.elementAt(i);
      }

      for (int i=0; vIlmiNeighbors != null && i<vIlmiNeighbors.size(); i++){
        neighbors[k++] = (NeighborEntry)vIlmiNeighbors.elementAt(i);
      }
      
      for (int i=0; vElmiNeighbors != null && i<vElmiNeighbors.size(); i++){
          neighbors[k++] = (NeighborEntry)vElmiNeighbors.elementAt(i);
        }

      _agi.$descr._log.debug(
                          SnmpHelper.getMsgHeader(_agi.$dc.toString()) +
                          " queried " + totalSize + " neighbors"
                        );


      return neighbors;

  }


}
