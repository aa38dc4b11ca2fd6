/*
 * Bridges UDP datagrams to a single local TCP peer: a dedicated thread connects to the given port
 * on the local host, then watches that socket and one non-blocking DatagramChannel per requested
 * port with one Selector. Datagrams are read into preallocated Packet buffers taken from a fixed
 * pool and appended to a FIFO. Each one-byte "want" from the peer releases the oldest queued
 * packet, which gets a 36-byte header written in front of its data, is sent, and goes back to the
 * pool. When the pool is empty the oldest queued packet is recycled and counted as discarded, and
 * pool-level thresholds turn warnings on and off. After construction, packet, pool and port state
 * is changed only by the reader thread.
 */
package com.cisco.nfc.collector.reader;

import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.Queue;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * This is an alternative main program that receives UDP packets from
 * devices and forwards the data to NFC over a TCP connection on localhost
 * on the specified port.
 * 
 * <br><br>
 * Below is a short summary of the protocol used between the proxy and NFC:
 * <ul>
 * <li> connect to NFC via a TCP connection on localhost, giving up after
 * one minute.
 * <li> NFC sends one-byte requests:
 *   <ul>
 *     <li> 0: NFC wants a packet.
 *     <li> 1: followed by a count and that many port numbers (4-byte ints).
 *     The proxy listens for UDP packets only on these ports.
 *     <li> 2: discard all queued packets.
 *   </ul>
 * <li> for each want, the proxy sends one packet containing:
 *   <ul>
 *     <li> The device address (IPv4 addresses in IPv6-mapped form).
 *     <li> The local UDP port on which we received the packet.
 *     <li> The reference ID, which is always zero.
 *     <li> The timestamp (in millisecs) at which the packet was forwarded.
 *     <li> The UDP data length.
 *     <li> The UDP data.
 *   </ul>
 * </ul>
 */
public class AltUDPFlowReaderProgram extends Thread 
{
    /**
     * TCP port on the local host where the peer listens; run uses it once to connect.
     */
    private final int nfcPort_;
    private final int udpSocketBufSize_; // maximum is 2^31 - 1
    private final int numPacketsInPool_;
    private final int maxPacketSize_;
    /**
     * Percentages from 0 to 100 of the pool size; the constructor rejects a warning percent above
     * the cancel percent, so the warning turns on at a lower free count than the one that clears
     * it.
     */
    private final int poolUsageWarningPercentEntries_;
    private final int cancelPoolUsageWarningPercentEntries_;
    /**
     * Absolute free-packet counts derived from the percentages, e.g. 100000 packets at 15% and 50%
     * give 15000 and 50000; run warns once the pool falls to 15000 or fewer, and forwardPacket
     * clears the warning once it rises above 50000.
     */
    private final int poolUsageWarningNumEntries_;
    private final int cancelPoolUsageWarningNumEntries_;
    /**
     * Set when the pool runs low or empties and cleared only in forwardPacket, so each low-pool
     * episode logs one warning and one recovery message.
     */
    private boolean poolUsageWarningIsActive_ = false;
    /**
     * Set on the first receive that finds the pool empty; cleared together with the usage warning,
     * at which point the discard total is logged.
     */
    private boolean poolExhaustedWarningIsActive_ = false;

    /**
     * Represents a UDP packet, for transfer to NFC.
     */
    private static final class Packet
    {
        /**
         * Slice of the shared direct buffer; bytes 0 to 35 hold the header written at forward
         * time, and the datagram follows from offset 36.
         */
        private final ByteBuffer buffer_;
        /**
         * Packet size in bytes (header plus maximum datagram), used to cap the slice's limit,
         * since a slice otherwise reaches to the end of the shared buffer and a receive could
         * spill into later packets.
         */
        private final int limit_;
        /**
         * Sender of the datagram and the local port it arrived on; null and 0 while the packet
         * sits in the pool.
         */
        private InetAddress addr_;
        private int localPort_;

        public Packet(ByteBuffer buffer, int limit)
        {
            addr_ = null;
            localPort_ = 0;
            buffer_ = buffer;
            limit_ = limit;
            clear();
        }

        /**
         * Restores position 0 and the full packet limit. Needed before reuse because
         * forwardPacket's flip leaves the limit at the end of the last datagram, which would
         * shrink the room for the next one.
         */
        public void clear()
        {
            addr_ = null;
            localPort_ = 0;
            buffer_.rewind();
            buffer_.limit(limit_);
        }

        public void setDeviceAddrAndLocalPort(InetAddress addr, int localPort)
        {
            addr_ = addr;
            localPort_ = localPort;
        }

        public InetAddress getDeviceAddress()
        {
            return addr_;
        }

        public int getLocalPort()
        {
            return localPort_;
        }

        public ByteBuffer getBuffer()
        {
            return buffer_;
        }
    }

    /**
     * a fixed-size pool of Packets
     */
    private static final class PacketPool
    {
        /**
         * Backing FIFO; packets are taken from the front and returned at the back, so buffers are
         * reused in rotation.
         */
        private final Queue impl_;

        public PacketPool()
        {
            impl_ = new Queue();
        }

        public synchronized boolean isEmpty()
        {
            return impl_.isEmpty();
        }

        /**
         * Clears before queuing, so every packet handed out by get starts at position 0 with the
         * full limit.
         */
        public void put(Packet packet)
        {
            packet.clear();
            impl_.put(packet);
        }

        public int highWaterMark()
        {
            return impl_.highWaterMark();
        }

        /**
         * Returns null rather than reading an empty queue; run treats null as pool exhaustion.
         */
        public Object get()
        {
            if (impl_.isEmpty()) return ((Object) null);
            return impl_.get();
        }

        public int size()
        {
            return impl_.size();
        }
    }

    private static final String progname = "AltUDPFlowReaderProgram";

    /**
     * Requested receive buffer size in bytes for each UDP socket; the operating system may grant a
     * different size, which updatePorts logs.
     */
    private static final int DEFAULT_UDP_SOCKET_BUF_SIZE = 20000000;
    private static final int DEFAULT_PACKET_POOL_SIZE = 100*1000;
    private static final int DEFAULT_MAX_PACKET_SIZE = 1472; // ethernet std

    // log a warning if packet pool drops to this value
    private static final int DEFAULT_POOL_USAGE_WARNING_PERCENT = 15;
    // cancel warning if/when packet pool exceeds this value
    private static final int DEFAULT_CANCEL_POOL_USAGE_WARNING_PERCENT = 50;

    /**
     * Upper bound on the connect polling loop in run; finishConnect is retried about once a second
     * until then.
     */
    private static final int MAX_CONNECT_ATTEMPT_TIME_MSECS = 60000;
    // device address, local port, reference ID, timestamp and data length
    private static final int PACKET_HEADER_SIZE = 36;

    /**
     * Reused 16-byte template for IPv4 senders: forwardPacket overwrites its last four bytes with
     * the address on each use, so the first twelve bytes must stay unchanged.
     */
    private final byte[] ipv4MappedAddress_;

    /**
     * Free packets; together with packetsRead_ it holds all numPacketsInPool_ packets whenever the
     * reader thread is between steps.
     */
    private final PacketPool packetPool_;
    /**
     * FIFO of received packets waiting for a want from the peer, oldest first.
     */
    private final Queue packetsRead_;

    /**
     * packetsDiscarded_ counts queued packets overwritten because the pool was empty, not
     * datagrams dropped by a socket.
     */
    private long packetsReceived_;
    private long packetsDiscarded_;
    private long packetsForwarded_;
    private long wantsReceived_;

    /**
     * Opened in run before any port is registered; updatePorts depends on it being set.
     */
    private Selector selector_;
    private SocketChannel nfcSocket_;

    /**
     * Set by a 0 request and cleared when a packet is taken for forwarding; a want that arrives
     * with nothing queued stays pending until a datagram is queued.
     */
    private boolean nfcWantsPacket_;
    /**
     * Maps each listened port (Integer) to the SelectionKey of its DatagramChannel; the key gives
     * back the channel to close when the port is dropped.
     */
    private final HashMap portToSelectionKeyMap_;

    private final NFCLogger logger_;
    /**
     * Read once here, so each debug check costs only a field read.
     */
    private final boolean isDebugEnabled_;

    public AltUDPFlowReaderProgram(int nfcPort,
        int udpSocketBufSize, int numPacketsInPool, int maxPacketSize,
        int poolUsageWarningPercentEntries,
        int cancelPoolUsageWarningPercentEntries)
    {
        super();

        ipv4MappedAddress_ =
            new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, -1, 0, 0, 0, 0 };

        packetsReceived_ = 0;
        packetsDiscarded_ = 0;
        packetsForwarded_ = 0;
        wantsReceived_ = 0;
        packetPool_ = new PacketPool();
        packetsRead_ = new Queue();
        nfcWantsPacket_ = false;
        portToSelectionKeyMap_ = new HashMap();

        logger_ = (NFCLogger) NFCLogger.getLogger(getClass());
        isDebugEnabled_ = logger_.isDebugEnabled();
        logger_.info("udpflowreaderprog.starting");

        nfcPort_ = nfcPort;
        udpSocketBufSize_ = udpSocketBufSize;
        numPacketsInPool_ = numPacketsInPool;
        maxPacketSize_ = maxPacketSize;
        // Rejects percentages outside 0 to 100, or a warning percent above the cancel percent,
        // before any buffer is allocated or the thread is started.
        if (poolUsageWarningPercentEntries < 0 ||
            poolUsageWarningPercentEntries > 100 ||
            cancelPoolUsageWarningPercentEntries < 0 ||
            cancelPoolUsageWarningPercentEntries > 100 ||
            poolUsageWarningPercentEntries >
                cancelPoolUsageWarningPercentEntries)
        {
            throw new IllegalArgumentException(
                "invalid packet pool log threshold");
        }
        poolUsageWarningPercentEntries_ = poolUsageWarningPercentEntries;
        cancelPoolUsageWarningPercentEntries_ =
            cancelPoolUsageWarningPercentEntries;
        // Integer division truncates, e.g. 999 packets at 15% gives 149.
        poolUsageWarningNumEntries_ =
            (numPacketsInPool*poolUsageWarningPercentEntries_)/100;
        cancelPoolUsageWarningNumEntries_ =
            (numPacketsInPool*cancelPoolUsageWarningPercentEntries_)/100;

        // One contiguous direct buffer is carved into equal slices; the defaults give (36 + 1472)
        // * 100000 = 150800000 bytes.
        int packetSize = PACKET_HEADER_SIZE + maxPacketSize_;
        ByteBuffer superBuf =
            ByteBuffer.allocateDirect(packetSize*numPacketsInPool_);
        for (int i=0; i < numPacketsInPool_; i++)
        {
            // slice() starts at superBuf's current position; advancing that position afterwards
            // makes the next slice begin right after this one, so slices do not overlap within
            // their packet limits.
            ByteBuffer buf = superBuf.slice();
            packetPool_.put(new Packet(buf, packetSize));
            superBuf.position(superBuf.position() + packetSize);
        }

        // start the thread
        start();
    }

    /**
     * Update the ports we're listening to.
     */
    private void updatePorts(Set ports)
    {
        // Diffs the requested set against the open channels: ports no longer wanted have their key
        // cancelled and channel closed, and a channel is opened for each new port. An empty set
        // closes every channel. A port that fails to open is logged and left out of the map, so
        // the next request listing it tries again.
        Iterator iter;
        Integer port;
        SelectionKey key;

        // remove any ports that we no longer care about
        for (iter = portToSelectionKeyMap_.entrySet().iterator();
             iter.hasNext(); )
        {
            Map.Entry mapping = (Map.Entry) iter.next();
            port = (Integer) mapping.getKey();
            if (!ports.contains(port))
            {
                if (isDebugEnabled_)
                    logger_.debug("udpflowreaderprog.ports.remove", port);
                key = (SelectionKey) mapping.getValue();

                // Cancelling drops the channel from the selector on its next select, closing
                // releases the port, and iter.remove keeps the map in step while iterating it.
                key.cancel();
                try
                {
                    key.channel().close();
                }
                catch (IOException e)
                {
                    // ignore
                }
                iter.remove();
            }
        }

        // add servers for any new ports that we care about
        for (iter = ports.iterator(); iter.hasNext(); )
        {
            port = (Integer) iter.next();
            if (!portToSelectionKeyMap_.containsKey(port))
            {
                if (isDebugEnabled_)
                    logger_.debug("udpflowreaderprog.ports.add", port);
                DatagramChannel chan = null;
                try
                {
                    chan = DatagramChannel.open();
                    chan.configureBlocking(false);
                    // Requested before bind; the comparison below logs when the operating system
                    // grants a different size.
                    chan.socket().setReceiveBufferSize(udpSocketBufSize_);
                    if (chan.socket().getReceiveBufferSize() !=
                            udpSocketBufSize_)
                    {
                        logger_.warn("noprop",
                            "udp receive buffer size for port "
                            + port.intValue()
                            + " requested=" + udpSocketBufSize_
                            + ", actual=" + chan.socket().getReceiveBufferSize()
                           );
                    }
                    // Binds to the wildcard address, so datagrams sent to the port on any local
                    // interface are received.
                    chan.socket().bind(new InetSocketAddress(port.intValue()));
                    // Registered for reads only; run's loop casts every key other than the peer's
                    // back to a DatagramChannel.
                    key = chan.register(selector_, SelectionKey.OP_READ);
                    portToSelectionKeyMap_.put(port, key);
                }
                catch (IOException e)
                {
                    logger_.error("udpflowreaderprog.ports.ioexception",
                        "" + port, e);
                    // Closes a channel opened before the failure so its socket is not left open;
                    // the port is not added to the map.
                    if (chan != null)
                    {
                        try
                        {
                            chan.close();
                        }
                        catch (IOException ce)
                        {
                            // ignore
                        }
                    }
                }
            }
        }
    }

    /**
     * Send a packet to NFC.
     * Called with a packet to send, when an NFC "wants".
     */
    private void forwardPacket()
        throws EOFException
    {
        // Expects packetsRead_ to be non-empty; run calls this only when the queue has packets and
        // a want is pending.
        Packet packet = (Packet) packetsRead_.get();

        // now that we've accepted this packet, clear the want flag
        nfcWantsPacket_ = false;

        ByteBuffer buf = packet.getBuffer();
        // After receive the position marks the end of the datagram; flip moves it to the limit and
        // rewinds to 0, so the header writes below land in the reserved first 36 bytes and limit
        // minus 36 is the datagram length.
        buf.flip();
        byte[] addr = packet.getDeviceAddress().getAddress();
        // IPv4 addresses are 4 bytes and IPv6 ones 16; the 4-byte form is copied into the tail of
        // the template so the address field is always 16 bytes.
        if (addr.length == 4) // IPv4
        {
            // put the "mapped" version of the addr, per IPv6
            for (int i=1; i <= addr.length; i++)
            {
                // Copies from the end: i=1 copies addr[3] to template[15], up to i=4 copying
                // addr[0] to template[12].
                ipv4MappedAddress_[ipv4MappedAddress_.length - i] =
                    addr[addr.length - i];
            }
            addr = ipv4MappedAddress_;
        }
        // Header layout, big-endian by ByteBuffer default: 16-byte address, 4-byte port, 4-byte
        // reference ID, 8-byte timestamp and 4-byte length, 36 bytes in all. E.g. a 100-byte
        // datagram gives limit 136 and length 136 - 36 = 100.
        buf.put(addr);
        buf.putInt(packet.getLocalPort());
        buf.putInt(0); // referenceID is zero

        // record times with ms precision
        buf.putLong(System.currentTimeMillis());
        buf.putInt(buf.limit() - PACKET_HEADER_SIZE);

        // The finally returns the packet to the pool whether or not the send succeeds; an
        // EOFException still propagates and ends run's loop.
        try
        {
            sendToNFC(buf);

            packetsForwarded_++;
        }
        catch (EOFException e)
        {
            throw e;
        }
        finally
        {
            packetPool_.put(packet);
        }

        // if we were short, then stop worrying
        if (poolUsageWarningIsActive_ &&
            packetPool_.size() > cancelPoolUsageWarningNumEntries_)
        {
            poolUsageWarningIsActive_ = false;
            logger_.info(
                "udpflowreaderprog.packetpool.recovered",
                "" + cancelPoolUsageWarningPercentEntries_
                    );
            if (poolExhaustedWarningIsActive_)
            {
                poolExhaustedWarningIsActive_ = false;
                logger_.info(
                    "udpflowreaderprog.packetpool.recovered.discarded",
                    "" + packetsDiscarded_
                    );
            }
        }
    }

    /**
     * Send our ByteBuffer to NFC over the socket nfcSocket_
     */
    private void sendToNFC(ByteBuffer bb)
        throws EOFException
    {
        // Writes from offset 0 to the buffer's limit, so the whole header plus datagram is sent;
        // on the non-blocking socket a write may take part or none of it, so the loop repeats
        // until nothing remains. Any IOException becomes an EOFException, which run treats as the
        // peer going away.
        try
        {
            // reset the buffer
            bb.position(0);

            // need to check the number of bytes written
            while (bb.remaining() > 0)
            {
                int nwritten = nfcSocket_.write(bb);
                if (nwritten < 0)
                    throw new EOFException("couldn't write NFC socket");
            }
        }
        catch (EOFException e)
        {
            throw e;
        }
        catch (IOException e)
        {
            throw new EOFException(e.toString());
        }
    }

    /**
     * read from NFC to bb.
     */
    private void readFromNFC(ByteBuffer bb)
        throws EOFException
    {
        // Fills bb completely from 0 to its limit, looping on the non-blocking socket until every
        // byte has arrived; end of stream or any IOException becomes an EOFException that ends
        // run's loop.
        try
        {
            // reset the buffer
            bb.position(0);

            while (bb.remaining() > 0)
            {
                int nread = nfcSocket_.read(bb);
                if (nread < 0)
                    throw new EOFException("couldn't read NFC socket");
            }
        }
        catch (EOFException e)
        {
            throw e;
        }
        catch (IOException e)
        {
            throw new EOFException(e.toString());
        }
    }

    public void run()
    {
        setName(progname);
        setPriority(Thread.NORM_PRIORITY + 4);
        int n;

        try
        {
            if (isDebugEnabled_)
                logger_.debug("udpflowreaderprog.connecting");

            // Connects without blocking, then polls finishConnect about once a second for up to a
            // minute; a refused connection makes finishConnect throw, ending run with a fatal log,
            // and one still pending after the minute ends it via SocketTimeoutException.
            nfcSocket_ = SocketChannel.open();
            nfcSocket_.configureBlocking(false);
            nfcSocket_.connect(new InetSocketAddress(
                InetAddress.getLocalHost(), nfcPort_));
            long timeout = System.currentTimeMillis() +
                MAX_CONNECT_ATTEMPT_TIME_MSECS;
            while (System.currentTimeMillis() < timeout)
            {
                if (nfcSocket_.finishConnect()) break;
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    // ignore
                }
            }
            if (!nfcSocket_.isConnected())
                throw new SocketTimeoutException();

            if (isDebugEnabled_)
                logger_.debug("udpflowreaderprog.connected");

            // wait for events
            selector_ = Selector.open();
            // UDP ports are registered only when the peer sends a 1 request, so until then the
            // selector watches the peer socket alone.
            SelectionKey nfcKey = nfcSocket_.register(
                selector_, SelectionKey.OP_READ);
            // Scratch buffers reused for every request; readFromNFC resets their position each
            // time, and the absolute gets below read from offset 0.
            ByteBuffer scratchBuf = ByteBuffer.allocateDirect(1);
            ByteBuffer scratchIntBuf = ByteBuffer.allocateDirect(4);
            byte request;

            while (true)
            {
                n = selector_.select();
                for (Iterator iter = selector_.selectedKeys().iterator();
                     iter.hasNext(); )
                {
                    SelectionKey key = (SelectionKey) iter.next();
                    iter.remove();

                    // The peer's key is handled and the rest of the iteration skipped; every other
                    // key is a UDP channel.
                    if (key == nfcKey)
                    {
                        // request from NFC
                        readFromNFC(scratchBuf);
                        request = scratchBuf.get(0);
                        // A byte other than 0, 1 or 2 raises IllegalArgumentException, caught at
                        // the bottom of run as an unexpected error that ends the thread.
                        switch (request)
                        {
                            default:
                                throw new IllegalArgumentException(
                                    "unknown request: " + request);
                            case 0:
                                nfcWantsPacket_ = true;
                                wantsReceived_++;
                                break;
                            case 1:
                                // list of port numbers
                                readFromNFC(scratchIntBuf);
                                n = scratchIntBuf.getInt(0);
                                Set ports = new TreeSet(); // for sorting
                                int port;
                                for (int i=0; i < n; i++)
                                {
                                    readFromNFC(scratchIntBuf);
                                    port = scratchIntBuf.getInt(0);
                                    ports.add(new Integer(port));
                                }
                                updatePorts(ports);
                                break;
                            case 2:
                                // clear the queue, return packets
                                // to pool
                                logger_.info(
                                    "debug", "clearing queue, "
                                    + packetsRead_.size()
                                    + " packets discarded");
                                // Returns every queued packet to the pool; the warning flags are
                                // left as they were.
                                while (!packetsRead_.isEmpty())
                                {
                                    Packet packet = (Packet)
                                        packetsRead_.get();
                                    packet.clear();
                                    packetPool_.put(packet);
                                }
                                break;
                        }
                        continue;
                    }

                    // the key represents a DatagramChannel, currently
                    // accepting data
                    DatagramChannel chan = (DatagramChannel) key.channel();

                    // take a free packet, or reuse the oldest queued one
                    // if the pool is empty
                    Packet packet = (Packet) packetPool_.get();
                    // With the pool empty, every packet is waiting in packetsRead_, so the oldest
                    // queued one is taken and overwritten; its datagram is lost and counted in
                    // packetsDiscarded_.
                    if (packet == null)
                    {
                        // here, we log a warning, but we still
                        // accept the packet
                        packet = (Packet) packetsRead_.get();
                        packet.clear();
                        packetsDiscarded_++; // because this packet was discarded
                        if (!poolExhaustedWarningIsActive_)
                        {
                            poolExhaustedWarningIsActive_ = true;
                            poolUsageWarningIsActive_ = true;
                            logger_.warn(
                                "udpflowreaderprog.packetpool.empty"
                                    );
                        }
                    }
                    ByteBuffer buf = packet.getBuffer();

                    // reserve space for the header
                    buf.position(PACKET_HEADER_SIZE);

                    try
                    {
                        InetSocketAddress src =
                            (InetSocketAddress) chan.receive(buf);
                        // receive returns null when no datagram is ready on the non-blocking
                        // channel; an empty datagram leaves the position at 36 and is not queued
                        // either. In both cases the finally puts the packet back in the pool.
                        if (src != null && buf.position() > PACKET_HEADER_SIZE)
                        {
                            packetsReceived_++;

                            packet.setDeviceAddrAndLocalPort(
                                src.getAddress(),
                                chan.socket().getLocalPort());

                            // Nulling the local variable tells the finally block that the packet
                            // now belongs to the queue.
                            packetsRead_.put(packet); packet = null;
                        }
                    }
                    catch (IOException e)
                    {
                        logger_.error(
                            "udpflowreaderprog.sourcelistener.ioexception",
                            "" + chan.socket().getLocalPort(), e);
                    }
                    finally
                    {
                        if (packet != null)
                        {
                            // wasn't accepted, so we put it back
                            packetPool_.put(packet);
                        }
                    }

                    // if we're getting short, go verbose
                    if (!poolUsageWarningIsActive_ &&
                        packetPool_.size() <= poolUsageWarningNumEntries_)
                    {
                        poolUsageWarningIsActive_ = true;
                        logger_.warn(
                            "udpflowreaderprog.packetpool.warning",
                            new Object[] {
                                "" + poolUsageWarningPercentEntries_,
                                "" + numPacketsInPool_
                            });
                    }
                }

                // At most one packet is forwarded per pass over the selected keys, and only while
                // a want is pending.
                if (packetsRead_.size() > 0 && nfcWantsPacket_)
                {
                    // forward a packet to NFC
                    forwardPacket();
                }
            }
        }
        catch (EOFException e)
        {
            // A failure to read from or write to the peer arrives here as EOFException and ends
            // the thread with an info message rather than a fatal one.
            logger_.info("udpflowreaderprog.stopping");
        }
        catch (SocketTimeoutException e)
        {
            logger_.fatal("udpflowreaderprog.givingup");
        }
        catch (IOException e)
        {
            logger_.fatal("udpflowreaderprog.nfcforwarder.ioexception",
                e.toString(), e);
        }
        catch (Throwable e)
        {
            logger_.fatal("udpflowreaderprog.nfcforwarder.unexpectedexception",
                e.toString(), e);
        }
    }

    /**
     * Builds a three-line summary: counters, free pool entries out of the total, and queue length
     * with its high-water mark. The stats thread started in main calls it periodically.
     */
    public void logStats()
    {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append('\n');
        sbuf.append(packetsReceived_ + " packets received, "
            + packetsDiscarded_ + " discarded, "
            + packetsForwarded_ + " forwarded, "
            + wantsReceived_ + " wants from NFC");
        sbuf.append('\n');
        sbuf.append(packetPool_.size() + "/" + numPacketsInPool_
            + " pool entries available");
        sbuf.append('\n');
        sbuf.append(packetsRead_.size() + " queued packets waiting, "
            + "high water mark=" + packetsRead_.highWaterMark());

        logger_.info(
            "udpflowreaderprog.stats", sbuf.toString());
    }

    private static int stringToInt(String s)
        throws NumberFormatException
    {
        return Integer.parseInt(s);
    }

    /**
     * Prints the option summary to standard error and exits with status 1; every argument error in
     * main ends here.
     */
    private static void usageAndExit()
    {
        System.err.println(
            "usage: java AltUDPFlowReaderProgram"
            + " -forwardingport port"
            + " -udpsocketbufsize size"
            + " -packetpoolsize size"
            + " -maxpacketsize size"
            + " [ -logstats secs ]"
            + " [ -poolusagewarnpct pct ]"
            + " [ -cancelpoolusagewarnpct pct ]"
                );
        System.exit(1);
    }

    public static void main(String[] args)
    {
        int forwardingPort = -1; // required
        int udpSocketBufSize = AltUDPFlowReaderProgram.DEFAULT_UDP_SOCKET_BUF_SIZE;
        int packetPoolSize = AltUDPFlowReaderProgram.DEFAULT_PACKET_POOL_SIZE;
        int maxPacketSize = AltUDPFlowReaderProgram.DEFAULT_MAX_PACKET_SIZE;
        int logStatsSecs = -1; // disabled
        int poolUsageWarnPct =
            AltUDPFlowReaderProgram.DEFAULT_POOL_USAGE_WARNING_PERCENT;
        int cancelPoolUsageWarnPct =
            AltUDPFlowReaderProgram.DEFAULT_CANCEL_POOL_USAGE_WARNING_PERCENT;

        // Each option takes the next argument as its value; a missing value raises
        // ArrayIndexOutOfBoundsException and a non-numeric one NumberFormatException, both ending
        // in usageAndExit, as does any unknown option.
        for (int i=0; i < args.length; i++)
        {
            try
            {
                if (args[i].equals("-forwardingport"))
                {
                    forwardingPort = stringToInt(args[++i]);
                }
                else if (args[i].equals("-udpsocketbufsize"))
                {
                    udpSocketBufSize = stringToInt(args[++i]);
                }
                else if (args[i].equals("-packetpoolsize"))
                {
                    packetPoolSize = stringToInt(args[++i]);
                }
                else if (args[i].equals("-maxpacketsize"))
                {
                    maxPacketSize = stringToInt(args[++i]);
                }
                else if (args[i].equals("-logstats"))
                {
                    logStatsSecs = stringToInt(args[++i]);
                }
                else if (args[i].equals("-poolusagewarnpct"))
                {
                    poolUsageWarnPct = stringToInt(args[++i]);
                }
                else if (args[i].equals("-cancelpoolusagewarnpct"))
                {
                    cancelPoolUsageWarnPct = stringToInt(args[++i]);
                }
                else
                {
                    usageAndExit();
                }
            }
            catch (NumberFormatException e)
            {
                usageAndExit();
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
                usageAndExit();
            }
        }

        // -forwardingport is the only required option; the others fall back to the class defaults.
        if (forwardingPort < 0)
            usageAndExit();

        try
        {
            // The constructor starts the reader thread itself, and that non-daemon thread keeps
            // the JVM running after main returns.
            final AltUDPFlowReaderProgram prog =
                new AltUDPFlowReaderProgram(forwardingPort,
                    udpSocketBufSize, packetPoolSize, maxPacketSize,
                    poolUsageWarnPct, cancelPoolUsageWarnPct);
            // Zero or a negative value leaves statistics off; otherwise seconds are converted to
            // milliseconds for the sleep.
            if (logStatsSecs > 0)
            {
                final int statsIntervalMsecs = logStatsSecs*1000;
                // start a thread to do reporting
                new Thread()
                {
                    {
                        // Daemon, so the stats thread does not keep the process running once the
                        // reader thread has ended.
                        setDaemon(true);
                        setName("AltUDPFlowReaderProgram-stats");
                    }

                    public void run()
                    {
                        setPriority(Thread.MIN_PRIORITY);
                        while (true)
                        {
                            try
                            {
                                Thread.sleep(statsIntervalMsecs);
                                prog.logStats();
                            }
                            catch (InterruptedException e)
                            {
                                // ignore
                            }
                        }
                    }
                }.start();
            }
        }
        catch (Throwable t)
        {
            // Catches percentages rejected by the constructor, as well as any failure while
            // allocating the pool.
            System.err.println("AltUDPFlowReaderProgram: unexpected error: " + t);
            System.exit(1);
        }
    }
}
