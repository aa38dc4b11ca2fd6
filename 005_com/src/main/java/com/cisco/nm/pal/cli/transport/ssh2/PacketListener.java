/*
 * Listener given each line read and each line written.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

public interface PacketListener {
     public void read(String line);
     public void write(String line);
}
