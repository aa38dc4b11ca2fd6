package com.cisco.nfc.collector.reader;

import com.cisco.nfc.collector.NDETransportProtocols;
import com.cisco.nfc.collector.Packet;
import com.cisco.nfc.collector.Port;
import com.cisco.nfc.collector.Ports;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.SubProcess;
import com.cisco.nfc.pw.PW;
import com.cisco.nfc.util.XMLUtil;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Collects packets for a protocol for which we don't have a custom
 * parser.  This reader communicates with an alternate program
 * responsible for the capturing of packets for a particular protocol.
 **/
public class AltFlowReader implements FlowReader, Ports.Listener {
	/** The client wants a packet. */
	public static final byte MSG_WANT_PACKET = 0;

	/** New ports are available for the client. */
	public static final byte MSG_PORT_LIST = 1;

	/** The client wants us to flush our packet queue. */
	public static final byte MSG_FLUSH_QUEUE = 2;

	/**
	 * How long to wait (in milliseconds) for the listener program to complete
	 * its connect() to the NDE.
	 **/
	private static final int MAX_ACCEPT_TIME_MSECS = 60000;

	/** Protocol that we are reading. */
	private final String protocolName_;

	private final int protocol_;

	/** Port numbers that we are collecting from this reader. */
	private final Set ports_ = new TreeSet();

	/** Our count of the number of packets we have received. */
	private int numPacketsRead_ = 0;

	private Selector selector_;

	private SocketChannel listenerProgramChannel_;

	private Monitor monitor_;

	private final Reader reader_;

	private final Dispatcher dispatcher_;

	private final NFCLogger logger_ = (NFCLogger) NFCLogger
			.getLogger(getClass());

	private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

	/**
	 * Creates an AltFlowReader for a specific protocol with a specific socket
	 * buffer size. Also starts up another program that acts as the listener by
	 * actually collecting the packets.
	 */
	public AltFlowReader(Node protocolNode, Configuration configuration)
			throws ConfigurationException {
		if (isDebugEnabled_) {
			logger_.debug("altflowreader.ctor");
		}

		NamedNodeMap protocolAttributes = protocolNode.getAttributes();

		protocolName_ = protocolAttributes.getNamedItem("protocol")
				.getNodeValue();
		protocol_ = NDETransportProtocols.instance()
				.nameToIndex(protocolName_);

		String socketBufferSize = protocolAttributes.getNamedItem(
				"socket-buffer-size").getNodeValue();

		String listenerProgram = XMLUtil.getAttributeText(protocolNode,
				"program");

		ServerSocketChannel serverChannel = null;
		ServerSocket serverSocket = null;
		try {
			// Create a channel to listen for a connection from the reader
			// program we are going to create.
			serverChannel = ServerSocketChannel.open();
			serverChannel.configureBlocking(false);
			serverSocket = serverChannel.socket();
			serverSocket.bind(new InetSocketAddress(0));

			if (isDebugEnabled_) {
				logger_.debug("altflowreader.forwardingport", ""
						+ serverSocket.getLocalPort());
			}
		} catch (UnknownHostException uhe) {
			logger_.fatal("altflowreader.socket.unknownhostexception", uhe);
			PW.exitAndRestart();
		} catch (IOException ioe) {
			logger_.fatal("altflowreader.socket.ioexception", ioe.toString(),
					ioe);
			PW.exitAndRestart();
		}

		// The alternate program is passed:
		// udpsocketbufsize
		// forwardingport (where to connect)
		// maxpacketsize (size of largest packet)
		StringBuffer execString = new StringBuffer();
		execString.append(listenerProgram);
		execString.append(" -udpsocketbufsize ");
		execString.append(socketBufferSize);
		execString.append(" -forwardingport ");
		execString.append(serverSocket.getLocalPort());
		execString.append(" -maxpacketsize ");
		execString.append(Integer.toString(PacketPool.instance()
				.packetBufferSize()));

		SelectionKey selectionKey = null;
		try {
			if (isDebugEnabled_) {
				logger_.debug("altflowreader.listenerprocess", new Object[] {
						"" + serverSocket.getLocalPort(),
						protocolName_,
						execString.toString() });
			}

			// Execute the other program.
			SubProcess subProcess = SubProcess.start(execString.toString(),
					"AltFlowReader(" + protocolName_ + ")/"
							+ serverSocket.getLocalPort());

			monitor_ = new Monitor(subProcess);
			monitor_.start();

			// Now wait for a connection from it.
			selector_ = Selector.open();
			selectionKey = serverChannel.register(selector_,
					SelectionKey.OP_ACCEPT);
			// A zero result means no connection arrived within 60 seconds, and the program exits
			// and restarts.
			if (selector_.select(MAX_ACCEPT_TIME_MSECS) == 0
					|| !selectionKey.isAcceptable()) {
				throw new SocketTimeoutException();
			}

			listenerProgramChannel_ = serverChannel.accept();
			if (listenerProgramChannel_ == null) {
				throw new IOException("accept failed");
			}

			listenerProgramChannel_.configureBlocking(false);
			listenerProgramChannel_.register(selector_,
					SelectionKey.OP_READ);

			if (isDebugEnabled_) {
				logger_.debug("altflowreader.listenerprocess.connected", ""
						+ serverSocket.getLocalPort());
			}
		} catch (SocketTimeoutException ste) {
			logger_.fatal("altflowreader.listenerprocess.timeoutexception");
			PW.exitAndRestart();
		} catch (IOException ioe) {
			logger_.fatal("altflowreader.listenerprocess.ioexception",
					ioe.toString(), ioe);
			PW.exitAndRestart();
		} finally {
			// The listening socket accepts only this one connection, so it is closed on both the
			// success and failure paths.
			if (selectionKey != null) {
				selectionKey.cancel();
			}
			if (serverChannel != null) {
				try {
					serverChannel.close();
				} catch (IOException e) {
					// Nothing we can do about this
				}
			}
		}

		// The Reader is started only after listenerProgramChannel_ and selector_ are set, since
		// its run loop uses both at once.
		reader_ = new Reader();
		reader_.start();

		dispatcher_ = new Dispatcher();
		dispatcher_.start();

		// Register to receive notifications about ports being added
		// or removed, then send the first list of interesting
		// ports.
		synchronized (Ports.instance()) {
			Ports.instance().addListener(this);

			ports_.addAll(Ports.instance().getPorts(protocolName_));
			// With no ports yet, nothing is sent. The first portAdded call triggers the first
			// update.
			if (ports_.size() > 0) {
				reader_.sendPortUpdate();
			}
		}
	}

	/**
	 * Called when the PW is shutting down.
	 */
	public void pleaseStop() {
		if (isDebugEnabled_) {
			logger_.debug("trace", "pleaseStop called");
		}

		synchronized (Ports.instance()) {
			Ports.instance().removeListener(this);
		}

		// The Monitor stops first, so the listener program exiting during shutdown does not
		// trigger a restart.
		monitor_.pleaseStop();

		dispatcher_.pleaseStop();

		reader_.pleaseStop();

		if (isDebugEnabled_) {
			logger_.debug("trace", "pleaseStop complete");
		}
	}

	// ==========================================
	// == INNER CLASSES
	// ==========================================
	/**
	 * Monitors the listener program to see if it has died or not.
	 */
	private class Monitor extends Thread {
		private final SubProcess listener_;

		private boolean continueToRun_ = true;

		/**
		 * Creates a new instance of Monitor
		 * 
		 * @param listener
		 *            The listener program that we will monitor
		 */
		public Monitor(SubProcess listener) {
			listener_ = listener;
			setName("AltFlowReader-" + protocolName_ + "-monitor");
			setDaemon(true);
		}

		public void pleaseStop() {
			if (isDebugEnabled_) {
				logger_.debug("trace", "Monitor pleaseStop called");
			}

			continueToRun_ = false;
			try {
				interrupt();
				join(5000);
			} catch (InterruptedException ie) {
				// We're shutting down anyway, so just continue.
			}

			if (isDebugEnabled_) {
				logger_.debug("trace", "Monitor pleaseStop returning");
			}
		}

		public void run() {
			while (continueToRun_) {
				try {
					listener_.waitFor();

					// The flag is checked again because waitFor() may return during a normal
					// shutdown, which is not an error.
					if (continueToRun_) {
						// The program shouldn't exit. That's
						// a fatal error.
						logger_.fatal("noprop",
								"The listener process exited unexpectedly: "
										+ listener_.getName()
										+ ".  Other logfiles may contain "
										+ "additional information.");

						PW.exitAndRestart();
					}
				} catch (InterruptedException ie) {
					// Nothing to do here, just ignore it.
				}
			}

			if (isDebugEnabled_) {
				logger_.debug("trace", "Monitor thread stopped");
			}
		}
	}

	/**
	 * Pushes packets from us into the PacketQueue.
	 */
	private class Dispatcher extends Thread {
		/** Our listener event loop will run while this variable is true. */
		private boolean continueToRun_ = true;

		public Dispatcher() {
			setName("AltFlowReader-" + protocolName_ + "-dispatcher");
			setDaemon(true);
		}

		/** Tell the dispatcher thread to shutdown. */
		public void pleaseStop() {
			if (isDebugEnabled_) {
				logger_.debug("trace", "Dispatcher pleaseStop called");
			}

			continueToRun_ = false;

			try {
				interrupt();
				join(10000);
			} catch (InterruptedException ie) {
				// We're shutting down anyway, so just continue.
			} finally {
				if (isAlive()) {
					logger_.error("altflowreader.dispatcher.failedtostop");
				}
			}

			if (isDebugEnabled_) {
				logger_.debug("trace", "Dispatcher pleaseStop returning");
			}
		}

		public void run() {
			try {
				// Both worker threads run at NORM_PRIORITY + 4 so packets are drained ahead of
				// ordinary threads.
				setPriority(Thread.NORM_PRIORITY + 4);
				Packet p = null;

				while (continueToRun_) {
					// The pool is locked only while allocating. The blocking read below runs
					// outside the lock so other users of the shared pool are not held up.
					synchronized (PacketPool.instance()) {
						// Get a packet from the pool.
						while (continueToRun_ && p == null) {
							p = PacketPool.instance().allocate();

							if (p == null) {
								try {
									// Wait until there's a packet available.
									// It's likely that we'll
									// get interrupted on this when shutting
									// down.
									PacketPool.instance().wait();
								} catch (InterruptedException ie) {
									// We'll just continue.
								}
							}
						}
					}

					// The following code is not synchronized to the packet
					// pool because it might block, and this is a central,
					// shared resource.

					if (continueToRun_) {
						// Ask the reader to populate our packet. If
						// the packet remains uninitialized, we'll just
						// loop around again and get a new one.
						if (reader_.getPacket(p)) {
							// We received a new packet. Put it on the packet
							// queue.
							PacketQueue.instance().put(p);
							// We'll get a new packet on the next loop
							// iteration.
							p = null;
							numPacketsRead_++;
						} else {
							// A packet that got no data is cleared and reused on the next pass
							// rather than returned to the pool.
							p.clear();
						}
					}
				}
			} catch (Throwable t) {
				// An error raised after shutdown began is expected and is not reported.
				if (continueToRun_) {
					try {
						logger_.fatal("altflowreader.dispatcher.unexpectederror",
								t.toString(), t);
					} catch (Throwable exceptionDuringReport) {
						// An exception at this point is unfortunate,
						// but not really problematic -- we just want to exit
						// the program.
					} finally {
						PW.exitAndRestart();
					}
				}
			}

			if (isDebugEnabled_) {
				logger_.debug("trace", "Dispatcher thread exiting normally");
			}
		}
	}

	/**
	 * Receives packets from the agent API in a separate thread so that our main
	 * thread won't starve for packets.
	 */
	private class Reader extends Thread {
		/** true if the port list should be sent to the listener program. */
		private boolean portUpdateWanted_ = false;

		/** The ports to send in the next port update to the other program. */
		private final Set updatedPorts_ = new TreeSet();

		/** true if we want a client packet. */
		private boolean packetWanted_ = false;

		/** A packet from the client. */
		private Packet packet_ = null;

		/** true if we want to flush queued packets. */
		private boolean queueFlushWanted_ = false;

		/** Used to synchronize on incoming requests to flush the queue. */
		private final Object queueFlushSyncObj_ = new Object();

		private boolean continueToRun_ = true;

		public Reader() {
			setName("AltFlowReader-" + protocolName_ + "-reader");
			setDaemon(true);
		}

		/** Tell the reader thread to shutdown. */
		public void pleaseStop() {
			if (isDebugEnabled_) {
				logger_.debug("trace", "Reader pleaseStop called");
			}
			continueToRun_ = false;

			// Breaks the Reader out of select() so it can see continueToRun_ is false.
			selector_.wakeup();

			try {
				join(5000);
			} catch (InterruptedException ie) {
				// Carry on with the shutdown steps below.
			} finally {
				if (isAlive()) {
					// We haven't been getting past a blocking read
					// operation, so we'll start interrupt()ing
					// the thread. That should release it. If we
					// don't succeed in shutting down, we'll get
					// forcefully shutdown later by the PW.
					if (isDebugEnabled_) {
						logger_.debug("trace",
								"Reader pleaseStop: interrupting Reader thread");
					}

					interrupt();

					try {
						join(5000);
					} catch (InterruptedException irtc) {
						// Nothing to do here
					}
				}

				// If we are here, either we just interrupt()ed the Reader
				// thread, or the thread is now hosed and it's likely going
				// to be forcefully shutdown later. Either way, let's
				// just close() the listenerProgramChannel_. This will
				// make us throw an IOException if we continue trying to
				// try to use listenerProgramChannel_.
				try {
					// Closing the channel makes any blocked or later I/O in the Reader throw,
					// which ends its loop.
					listenerProgramChannel_.close();
				} catch (IOException ioe) {
					// Nothing else we can do here
				} finally {
					try {
						selector_.close();
					} catch (IOException ioe) {
						// Nothing else we can do here
					}
				}

				try {
					// Wait extra long to make certain the Reader thread is
					// down.
					if (isDebugEnabled_) {
						logger_.debug("trace",
								"Reader pleaseStop: waiting for Reader thread to exit");
					}
					join(10000);
				} catch (InterruptedException ie2) {
					// Nothing to do here
				} finally {
					if (isAlive()) {
						logger_.error("altflowreader.reader.failedtostop");
					}
				}
			}

			if (isDebugEnabled_) {
				logger_.debug("trace", "Reader pleaseStop returning");
			}
		}

		/**
		 * Called by the <tt>AltFlowReader</tt> when the port set has changed. We'll
		 * tell the listener program this new information.
		 */
		public void sendPortUpdate() {
			synchronized (updatedPorts_) {
				if (isDebugEnabled_) {
					StringBuffer buffer = new StringBuffer();
					Iterator it = ports_.iterator();
					while (it.hasNext()) {
						buffer.append(" ");
						buffer.append(it.next());
					}

					logger_.debug("altflowreader.ports.sending",
							buffer.toString());
				}

				// A copy of the port set is kept, so the Reader thread builds its message without
				// holding ports_.
				updatedPorts_.clear();
				updatedPorts_.addAll(ports_);
				portUpdateWanted_ = true;

				selector_.wakeup();
			}
		}

		/**
		 * Request that the Reader thread fill in our arg's contents. We will
		 * block until we have data.
		 */
		public boolean getPacket(Packet p) {
			boolean gotPacket = false;
			synchronized (p) {
				if (isDebugEnabled_) {
					logger_.debug("altflowreader.packet.waiting");
				}

				packet_ = p;
				packetWanted_ = true;
				selector_.wakeup();
				// The wait ends when the Reader marks the packet initialized and calls notifyAll
				// under this same lock, or when shutdown clears continueToRun_.
				while (continueToRun_ && !p.isInitialized()) {
					try {
						p.wait();
						if (!p.isInitialized()) {
							if (p.getDeviceAddress() != null) {
								logger_.info("noprop",
										"spurious wakup on packet from "
												+ p.getDeviceAddress()
														.getHostAddress()
												+
												" on port " + p.getLocalPort()
												+ "/" + p.getProtocolName());
							} else {
								logger_.info("noprop",
										"spurious wakeup on packet");
							}
						}
					} catch (InterruptedException e) {
						// Most likely we're being told to shutdown.
						if (isDebugEnabled_) {
							logger_.debug("trace", "getPacket interrupted");
						}
						// Returning false makes the Dispatcher clear and reuse the packet instead
						// of queueing it.
						return false;
					}
				}
				gotPacket = p.isInitialized();
			}

			return gotPacket;
		}

		/**
		 * Tells the reader thread that we need to flush our queue.
		 */
		public void discardQueuedPackets() {
			// If the Reader thread is not running, nobody would clear queueFlushWanted_, and the
			// caller would wait forever.
			if (isAlive()) {
				synchronized (queueFlushSyncObj_) {
					queueFlushWanted_ = true;
					selector_.wakeup();
					while (continueToRun_ && queueFlushWanted_) {
						try {
							queueFlushSyncObj_.wait();
						} catch (InterruptedException ie) {
							// Nothing to do here.
						}
					}
				}
			}
		}

		public void run() {
			try {
				setPriority(Thread.NORM_PRIORITY + 4);

				// Fixed 36-byte header sent by the listener program: 16-byte address, 4-byte port,
				// 4-byte stream id, 8-byte timestamp, 4-byte payload length. All numbers are
				// big-endian, the ByteBuffer default.
				final ByteBuffer inputBuffer = ByteBuffer.allocate(16 + 4 + 4
						+ 8 + 4);
				final byte[] addressBuffer = new byte[16];

				final ByteBuffer outputBuffer = ByteBuffer.allocate(1);
				outputBuffer.put(MSG_WANT_PACKET);

				final ByteBuffer outputQueueFlush = ByteBuffer.allocate(1);
				outputQueueFlush.put(MSG_FLUSH_QUEUE);

				while (continueToRun_) {
					// select() wakes either for readable data or for wakeup() calls from
					// sendPortUpdate, getPacket, discardQueuedPackets or pleaseStop. Only a
					// positive count means data arrived.
					int numKeys = selector_.select();

					if (!continueToRun_) {
						break;
					}

					// We just clear the list of selection keys since we
					// known that the only key that was interrupting
					// us was the listenerProgramChannel_.
					selector_.selectedKeys().clear();

					// Do we have any new ports for the remote program?
					if (portUpdateWanted_) {
						synchronized (updatedPorts_) {
							// Message layout: 1 type byte, a 4-byte count, then 4 bytes per port.
							// For example, 3 ports take 1 + 4 + 12 = 17 bytes.
							ByteBuffer portListBuffer = ByteBuffer.allocate(1
									+ 4 + (updatedPorts_.size() * 4));

							portListBuffer.put(MSG_PORT_LIST);
							portListBuffer.putInt(updatedPorts_.size());
							Iterator it = updatedPorts_.iterator();
							while (it.hasNext()) {
								Port p = (Port) it.next();
								portListBuffer.putInt(p.number());
							}

							sendToListenerProgram(portListBuffer);

							portUpdateWanted_ = false;
							if (isDebugEnabled_) {
								logger_.debug("altflowreader.ports.sent");
							}
						}
					}

					// Should we flush the queue?
					if (queueFlushWanted_) {
						synchronized (queueFlushSyncObj_) {
							if (isDebugEnabled_) {
								logger_.debug("debug",
										"sending queue flush request");
							}
							sendToListenerProgram(outputQueueFlush);
							queueFlushWanted_ = false;
							// Releases the discardQueuedPackets caller once the flush message has
							// been written, not when the listener program has carried it out.
							queueFlushSyncObj_.notifyAll();
						}
					}

					// Do we want a packet?
					if (packetWanted_) {
						// Locking the pending packet here and in getPacket keeps the request flag
						// and the reply hand-off in order with the waiting Dispatcher.
						synchronized (packet_) {
							if (isDebugEnabled_) {
								logger_.debug("altflowreader.packet.requesting");
							}

							// The flag is cleared before the request is sent, so each getPacket
							// call sends exactly one MSG_WANT_PACKET.
							packetWanted_ = false;
							sendToListenerProgram(outputBuffer);
						}
					}

					// Do we have a packet from the remote program?
					if (numKeys > 0) {
						// Data arrives only in answer to MSG_WANT_PACKET, so readable data with no
						// pending Packet breaks the protocol and is treated as fatal.
						if (packet_ == null) {
							throw new IOException("received unrequested packet");
						}

						// Try to read a full packet from the listener program.
						inputBuffer.clear();
						readFromListenerProgram(inputBuffer);
						inputBuffer.flip();

						// Extract the header from the buffer.
						inputBuffer.get(addressBuffer);
						// A 16-byte array always gives an IPv6 address, so the listener program
						// must send IPv4 devices in 16-byte form.
						InetAddress address = InetAddress
								.getByAddress(addressBuffer);
						int port = inputBuffer.getInt();
						int streamId = inputBuffer.getInt();

						packet_.setDeviceAddrAndLocalPort(address, port);
						packet_.setStreamId(streamId);
						packet_.setProtocol(protocol_);
						packet_.setProtocolName(protocolName_);

						long ndeTimestamp = inputBuffer.getLong();
						packet_.setTimestamp(ndeTimestamp);

						int dataSize = inputBuffer.getInt();

						ByteBuffer packetBuffer = packet_.getBuffer();

						// The length is checked before it becomes a buffer limit. Zero, negative
						// or oversize values would otherwise make limit() throw or read a wrong
						// number of bytes.
						if ((dataSize <= 0)
								|| (dataSize > packetBuffer.capacity())) {
							throw new IOException("bad data length: "
									+ dataSize);
						}

						packetBuffer.clear();
						packetBuffer.limit(dataSize);

						readFromListenerProgram(packetBuffer);

						packetBuffer.flip();

						if (isDebugEnabled_) {
							logger_.debug("altflowreader.packet.received",
									new Object[] {
											address.getHostAddress(),
											"" + port,
											"" + dataSize });
						}

						synchronized (packet_) {
							// A payload that fills the whole packet buffer may have been truncated
							// by the listener program. It is dropped, and the packet is requested
							// again with the same Packet still pending.
							if (dataSize < packetBuffer.capacity()) {
								packet_.setInitialized(true);
								packet_.notifyAll();
								packet_ = null;
							} else {
								sendToListenerProgram(outputBuffer);
								logger_.warn(
										"altflowreader.packet.toolong",
										new Object[] {
												address.getHostAddress(),
												"" + port });
							}
						}
					}
				}
			} catch (EOFException eof) {
				// The listener program closed the connection.
				if (continueToRun_) {
					logger_.fatal("altflowreader.nolistener");
					PW.exitAndRestart();
				}
			} catch (IOException ioe) {
				if (continueToRun_) {
					logger_.fatal("altflowreader.packet.ioexception",
							ioe.toString(), ioe);
					PW.exitAndRestart();
				}
			} catch (Throwable t) {
				if (continueToRun_) {
					try {
						logger_.fatal("altflowreader.reader.unexpectederror",
								t.toString(), t);
					} catch (Throwable exceptionDuringReport) {
						// An exception at this point is unfortunate,
						// but not really problematic -- we just want to exit
						// the program.
					} finally {
						PW.exitAndRestart();
					}
				}
			}

			if (isDebugEnabled_) {
				logger_.debug("trace", "Reader thread exiting normally");
			}
		}

		/**
		 * Writes the data in the <tt>ByteBuffer</tt> to the socket connection to the
		 * listener program. If a complete write is not performed, an
		 * <tt>IOException</tt> will be thrown.
		 */
		private void sendToListenerProgram(ByteBuffer buffer)
				throws IOException {
			// Every write and read starts from position 0, so callers may reuse fixed message
			// buffers without flipping them.
			buffer.position(0);
			while (buffer.remaining() > 0) {
				// A non-blocking channel may write or read only part of the buffer. These loops
				// retry until the whole buffer is transferred.
				if (listenerProgramChannel_.write(buffer) < 0) {
					throw new EOFException();
				}
			}
		}

		/**
		 * Reads a buffer worth of data from the socket connection to the
		 * listener program. If a complete read is not performed, an
		 * <tt>IOException</tt> will be thrown.
		 */
		private void readFromListenerProgram(ByteBuffer buffer)
				throws IOException {
			buffer.position(0);
			while (buffer.remaining() > 0) {
				// A return of -1 means the listener program closed the connection. Run treats this
				// as fatal unless shutting down.
				if (listenerProgramChannel_.read(buffer) < 0) {
					throw new EOFException();
				}
			}
		}

	}

	// ==========================================
	// == Ports.Listener Implementation ==
	// ==========================================
	public void portAdded(Port p) {
		if (p.protocol() == protocol_) {
			synchronized (ports_) {
				ports_.add(p);
				reader_.sendPortUpdate();
			}
		}
	}

	public void portRemoved(Port p) {
		if (p.protocol() == protocol_) {
			synchronized (ports_) {
				ports_.remove(p);
				reader_.sendPortUpdate();
			}
		}
	}

	// ==========================================
	// == FlowReader Implementation ==
	// ==========================================
	public long getPacketsReceived() {
		return numPacketsRead_;
	}

	public long getPacketsDiscarded() {
		// Always -1, because this reader has no discard count to report.
		return -1; // Count not available for this reader
	}

	public void discardQueuedPackets() {
		if (isDebugEnabled_) {
			logger_.debug("debug", "flushQueuedPackets called");
		}

		if (reader_ != null) {
			reader_.discardQueuedPackets();
		}

		if (isDebugEnabled_) {
			logger_.debug("debug", "flushQueuedPackets returning");
		}
	}
}
