/*
 * Listens for TCP connections on a port, optionally bound to one address, and hands each accepted
 * socket to registered listeners. start creates a background thread that owns the ServerSocket and
 * loops on accept. terminate closes that socket, connects once to the port to wake a pending
 * accept, and waits for the thread. Listener lists are copied on each add or remove, so delivery
 * iterates a snapshot without locking.
 */
package com.cisco.nm.dcm.cs.platform.net.telnetserver;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Vector;

public class Acceptor {

	private class AcceptorServerThread extends Thread {
		
		/**
		 * Volatile so that the accept loop sees the null written by cleanup and exits.
		 */
		volatile ServerSocket serverSocket;
		Acceptor parent;
		/**
		 * Field initialisers run before the constructor body, so this queue length of 5 is in
		 * effect when the socket is created.
		 */
		int backlog = 5;
		
		public AcceptorServerThread( int port, Acceptor parent) 
			throws IOException {
			this(null, port, parent);
		}

		public AcceptorServerThread(String ipAddr, int port, Acceptor parent) 
			throws IOException {
				this.parent = parent;
				
				InetAddress inetAddr;
				
				try {
					if (ipAddr != null) {
						inetAddr = InetAddress.getByName(ipAddr);
					} else {
						// A null address makes the ServerSocket accept on all local addresses.
						inetAddr = null;
					}
				} catch (UnknownHostException ex) {
					throw new IOException ("TELNET: unknown address: " + ex.getMessage());
				}		
				
				serverSocket = 
						new ServerSocket(port, backlog, inetAddr);	
		}
		
		/**
		 * Closes the socket and nulls the field so the loop condition fails, then stops the thread
		 * and pauses one second; any exception is printed and swallowed.
		 */
		public void cleanup()  {
			try {
				serverSocket.close();
				serverSocket = null;
				stop();
				Thread.sleep(1000);
			}
			catch (Exception ex) {
				System.out.println("Acceptor cleanup - Caught Exception " + ex);
			}
		}
		
		/**
		 * The field is read into a local on each pass so a concurrent null from cleanup is not
		 * dereferenced mid-iteration. Listeners run on this thread, so a slow listener delays the
		 * next accept.
		 */
		public void run() {
			ServerSocket ss;
			while((ss = serverSocket) != null) {
				try {
					Socket socket = ss.accept();
					parent.fireOnSessionAccept(socket);
				} catch(InterruptedIOException exio) {
					System.out.println("FFFFFF");
				}
				catch(IOException ex) {
					// Any other I/O error, including the one raised when cleanup closes the
					// socket, ends the thread.
					return;
				}
			}
		}
	}

		private int port;
		private String ipAddr;
		/**
		 * Replaced, never changed in place, by add and remove; null means no listeners.
		 */
		private transient Vector acceptorEventListeners;
		AcceptorServerThread acceptorServerThread;

		public Acceptor( String ipAddr, int port) {
			this.port = port;
			this.ipAddr = ipAddr;
			acceptorEventListeners = null;
		}

		public Acceptor( int port) {
			this(null, port);
		}

		/** Start listening to the connection request sent to the port
		 *  specified in the constructor
		 */
		public void start() throws IOException {
			// Calling start again without terminate throws instead of opening a second socket.
			if (acceptorServerThread == null) {
				acceptorServerThread = new AcceptorServerThread(ipAddr, port, this);
				acceptorServerThread.start();
			} else {
				throw new IOException("Acceptor Already Started");
			}
		}

		/** Stop the connection listen thread. */
		public void terminate() {
     		 if (acceptorServerThread != null) {
        		acceptorServerThread.cleanup();
			try {
     				if (ipAddr != null) {
					// This throwaway connection wakes a thread blocked in accept; failures to
					// connect are ignored. A null address resolves to the loopback address.
					new Socket(ipAddr, port).close();
        			} else {
					new Socket(InetAddress.getByName(null), port).close();
        			}
			} catch (UnknownHostException e) {
     			} catch (IOException e) {
			}
				try {
        				// Waits at most five seconds for the thread to finish.
        				acceptorServerThread.join(5000);
    				} catch(InterruptedException e) {
    				}
			}
			acceptorServerThread = null;
			// Listeners are dropped as well, so a restarted acceptor needs them added again.
			acceptorEventListeners = null;
		}

		public synchronized void addAcceptorEventListener(AcceptorEventListener listener) {
			Vector copy = acceptorEventListeners == null ? new Vector(2) : (Vector)acceptorEventListeners.clone();
			if (!copy.contains(listener)) {
				copy.addElement(listener);
				acceptorEventListeners = copy;
			}
		}

		public synchronized void removeAcceptorEventListener(AcceptorEventListener listener) {
			if ((acceptorEventListeners != null) && acceptorEventListeners.contains(listener)) {
				Vector copy = (Vector)acceptorEventListeners.clone();
				copy.removeElement(listener);
				acceptorEventListeners = copy;
			}
		}

		/**
		 * Iterates the list held at entry, so listeners added or removed during delivery affect
		 * only later sockets. With no listeners the socket is closed rather than left open.
		 */
		protected void fireOnSessionAccept(Socket socket) {
			if (acceptorEventListeners != null) {
				Vector listeners = acceptorEventListeners;
				int count = listeners.size();
				for (int i = 0; i < count; i++)
					((AcceptorEventListener)listeners.elementAt(i)).onAccept(socket);
			} else {
				try {
				socket.close();
				} catch(IOException ex) {
				}
			}
		}
}
