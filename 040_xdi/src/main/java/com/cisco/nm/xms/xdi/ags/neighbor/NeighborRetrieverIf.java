package com.cisco.nm.xms.xdi.ags.neighbor;

/** This interface is an abstraction for a single device's neighbor
 * info retrieval method.
 */
public interface NeighborRetrieverIf
{
    /**
     * The overloads name the retrieval methods either as MethodIf objects or by their integer ids.
     */
    public NeighborEntry[] getNeighbors(MethodIf[] methods) throws Exception;
    public NeighborEntry[] getNeighbors(MethodIf method) throws Exception;
    public NeighborEntry[] getNeighbors(int[] methodIds) throws Exception;
    public NeighborEntry[] getNeighbors(int methodId) throws Exception;    
    public NeighborEntry[] getNeighbors() throws Exception;
}
