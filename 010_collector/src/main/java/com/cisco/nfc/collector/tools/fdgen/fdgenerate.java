/*
 * Command-line generator that sends NetFlow export datagrams over UDP to a given host and port, in
 * bursts separated by a sleep. The constructor runs `parseArgs`, which fills the instance fields
 * from the options, then builds the destination address and calls `sendPackets`, which reads those
 * fields. Versions 1, 5, 7 and 8 draw records from a `NetflowData` built per run, while version 9
 * uses the `v9Data` built during parsing. Bad input or usage requests end the process with status
 * 1.
 */
package com.cisco.nfc.collector.tools.fdgen;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;

public class fdgenerate
{
    static final int DEF_BURSTCOUNT         = 10;
    static final int DEF_BURST_INTERVAL     = 1000;
    static final long DEF_UNIQUE_RECORD_COUNT  = 250000;
    static final long DEF_SOCKET_BUFFER_SIZE  = 90000;

    /**
     * `byteCount` is copied into each record's octet field, and `port` stays -1 unless `-p` is
     * given.
     */
    int port = -1, version = 5, byteCount = 1;
    /**
     * A packet count of 0 (no -f) sends nothing; delay is the pause between bursts in ms.
     */
    long packets = 0, delay = DEF_BURST_INTERVAL;
    /**
     * Number of packets sent back to back before `sendPackets` sleeps for `delay` ms.
     */
    long burstCount = DEF_BURSTCOUNT;
    /**
     * Passed to both the `NetflowData` and `NetflowV9Data` constructors, so it sizes the record
     * set for every version.
     */
    long uniqueEntries = DEF_UNIQUE_RECORD_COUNT;
    long socketBufferSize = DEF_SOCKET_BUFFER_SIZE;
    boolean noCheckOverrun = false;
    boolean worstKeyScenario = false;
    String ipAddress = null;
    String routerIpAddress = null;
    /**
     * Set from `-a` through `getV8AggType`, so it stays 0 when `-a` is absent or names an unknown
     * scheme; it is narrowed to a byte in `sendPackets`.
     */
    int v8AggegType = 0;
    String v9TemplateFile = null;
    String v9OptionTemplateFile = null;
    String debugFile = null;
    /**
     * Set only by `-O` and never cleared; in `sendPackets` it chooses option-template packets over
     * data-template packets for V9.
     */
    boolean v9OptionTemplateSpecified = false;
    /**
     * Created only in the `-v` and `-e` branches and only when the version is 9, which is the only
     * case that reads it.
     */
    NetflowV9Data v9Data;


    public static void main(String[] args)
    {
        new fdgenerate(args);
    }

    public fdgenerate(String[] args)
    {
        // With no arguments at all, the usage text is printed and the process exits before any
        // parsing.
        if (args.length < 1)
            this.usageAndExit();

        this.parseArgs(args);
        // Combines the values given by `-d` and `-p`.
        InetSocketAddress saddress = new InetSocketAddress(this.ipAddress, this.port);

        try {
            this.sendPackets(this.version, this.v8AggegType, saddress);
        } catch (IOException e) {
            System.out.println("Exception: " + e);
            System.exit(1);
        }
    }

    /**
     * Options are read left to right; each value-taking option consumes the next argument through
     * ++i, so a trailing option without a value throws and lands in the outer catch, which
     * prints the error and exits with status 1.
     */
    public void parseArgs(String[] args)
    {
        try {

        // When an option appears twice, the later value overwrites the earlier one.
        for (int i = 0; i < args.length; i++) {
            // `-h` exits at once, even when other options follow it.
            if (args[i].equals("-h"))
                this.usageAndExit();

            if (args[i].equals("-p")) {
                try {
                    // The pre-increment makes the value argument consumed here, so the loop's own
                    // increment moves past it.
                    this.port = Integer.parseInt(args[++i]);
                }
                catch (NumberFormatException ex) {
                    System.err.println("port number invalid:" + ex);
                    System.exit(1);
                }

                continue;
            }

            if (args[i].equals("-d")) {
                this.ipAddress = args[++i];
                continue;
            }

            if (args[i].equals("-v")) {
                try {
                    this.version = Integer.parseInt(args[++i]);
                    // Versions that sending has no case for are reported and rejected.
                    if (this.version != NetflowConstants.FLOW_VERSION_1 && this.version != NetflowConstants.FLOW_VERSION_5 && this.version != NetflowConstants.FLOW_VERSION_7
                            && this.version != NetflowConstants.FLOW_VERSION_8 && this.version != NetflowConstants.FLOW_VERSION_9) {
                        System.err.println("Version not supported " + this.version);
                        System.exit(1);
                    }
                    else if (this.version == NetflowConstants.FLOW_VERSION_9) {
                        // The V9 data is built with the uniqueEntries value current at this point;
                        // a later -e rebuilds it with the new value.
                        this.v9Data = new NetflowV9Data(this.uniqueEntries);
                    }
                }
                catch (NumberFormatException ex) {
                    System.err.println("version number invalid:" + ex);
                    System.exit(1);
                }

                continue;
            }

            if (args[i].equals("-f")) {
                try {
                    this.packets = Long.parseLong(args[++i]);
                }
                catch (NumberFormatException ex) {
                    System.err.println("packets invalid:" + ex);
                    System.exit(1);
                }

                continue;
            }

            if (args[i].equals("-b")) {
                try {
                    this.burstCount = Long.parseLong(args[++i]);
                }
                catch (NumberFormatException ex) {
                    System.err.println("burst invalid:" + ex);
                    System.exit(1);
                }

                continue;
            }

            if (args[i].equals("-i")) {
                try {
                    this.delay = Long.parseLong(args[++i]);
                }
                catch (NumberFormatException ex) {
                    System.err.println("delay invalid:" + ex);
                    System.exit(1);
                }
                continue;
            }

            if (args[i].equals("-o")) {
                this.noCheckOverrun = true;
                continue;
            }

            // If `-e` comes before `-v 9`, the `-v` branch builds the V9 data with this value; if
            // it comes after, the branch below rebuilds it.
            if (args[i].equals("-e")) {
                try {
                    // The value is parsed as an int even though the field is a long, so counts
                    // beyond the int range are rejected as invalid.
                    this.uniqueEntries = Integer.parseInt(args[++i]);
                    if (this.version == NetflowConstants.FLOW_VERSION_9)
                        this.v9Data = new NetflowV9Data(this.uniqueEntries);
                }
                catch (NumberFormatException ex) {
                    System.err.println("unique entries invalid:" + ex);
                    System.exit(1);
                }
                continue;
            }

            if (args[i].equals("-r")) {
                this.routerIpAddress = args[++i];
                continue;
            }

            if (args[i].equals("-s")) {
                try {
                    this.socketBufferSize = Long.parseLong(args[++i]);
                }
                catch (NumberFormatException ex) {
                    System.err.println("Socket buffer invalid:" + ex);
                    System.exit(1);
                }
                continue;
            }

            if (args[i].equals("-a")) {
                // An unrecognized scheme name is not reported; it simply yields type 0.
                this.v8AggegType = getV8AggType(args[++i]);
                continue;
            }

            if (args[i].equals("-n")) {
                try {
                    this.byteCount = Integer.parseInt(args[++i]);
                }
                catch (NumberFormatException ex) {
                    System.err.println("Byte count invalid:" + ex);
                    System.exit(1);
                }
                continue;
            }

            if (args[i].equals("-t")) {
                this.v9TemplateFile = args[++i];
                continue;
            }

            // Only the file named here is used for V9 when `-O` is present; any `-t` file is
            // ignored for sending.
            if (args[i].equals("-O")) {
                this.v9OptionTemplateSpecified = true;
                this.v9OptionTemplateFile = args[++i];
                continue;
            }

            if (args[i].equals("-F")) {
                this.debugFile = args[++i];
                continue;
            }

            if (args[i].equals("-w")) {
                this.worstKeyScenario = true;
                continue;
            }

            // Reached by any argument that matches no option, including a stray value after a flag
            // that takes none, as in `-o 5`.
            this.usageAndExit();
        }
        }
        catch (Exception ex) {
            System.out.println ("Error parsing comand-line options: " + ex);
            System.exit(1);
        }
    }

    /**
     * Exits with status 1 in every case, including an explicit `-h`.
     */
    public void usageAndExit()
    {
       StringBuffer str = new StringBuffer (3000);
       str.append ("Usage: fdgenerate -d <IP address> -p <udp port> -v <version>\n");
       str.append ("                  -f <paks> [-i <delay>] [-b <burst>] [-o]\n");
       str.append ("                  [-e <entries>] [-s <soc buf>] [-a <agg>] [-n <bytecount>]\n");
       str.append ("                  [-t <temp file>] [-O <temp file>]\n");
       str.append ("  -h             : Help (this message)\n");
       str.append ("  -d <IP address>: Destination IP addr to send flows (required)\n");
       str.append ("  -p <udp port>  : Destination UDP port (required)\n");
       str.append ("  -v <version>   : Version of export packet (required)\n");
       str.append ("  -f <paks>      : Number of packets to generate (required)\n");
       str.append ("  -b <burst>     : Number of packets to sent in each burst (default:10)\n");
       str.append ("  -i <delay>     : Inter burst delay of datagrams (default:1000 msec)\n");
       str.append ("  -o             : Do not check overrun timer (to avoid Solaris 2.7 bug)\n");
       str.append ("  -e <entries>   : Number of unique records to generate (default:250000)\n");
       str.append ("  -r <IP address>: Router shortcut IP addr (default 0.0.0.0)\n");
       str.append ("  -s <soc buf>   : Send socket buffer size (default:90000 bytes)\n");
       str.append ("  -a <agg type>  : V8 aggregation type (required if V8)\n");
       str.append ("                   (valid types are: AS, PROTOPORT, TOSPROTOPORT,\n");
       str.append ("                    TOSAS, SRCPREFIX, TOSSRCPREFIX, DSTPREFIX,\n");
       str.append ("                    TOSDSTPREFIX, PREFIX, TOSPREFIX, DESTONLY,\n");
       str.append ("                    FULLFLOW, SRCDST, PREPORTPROTOCOL)\n");
       str.append ("  -n <bytecount> : byte count reported in flow (default is 1)\n");
       str.append ("  -t <template   : Template config file.\n");
       str.append ("      file>        Example file format:\n");
       str.append ("                   \n");
       str.append ("                   Template 256\n");
       str.append ("                       data 1[4],2[4],8[4],12[4]\n");
       str.append ("                   Template 257\n");
       str.append ("                       data 1[4],2[4],5[1],7[2],8[4],10[2],11[2],12[4]\n");
       str.append ("                   \n");
       str.append ("                   'data' specifies the data part of the template.\n");
       str.append ("                   Type and length information for template fields\n");
       str.append ("                   is represented by comma separated\n");
       str.append ("                   type[length] elements.\n");
       str.append ("  -O <template   : Option template config file.\n");
       str.append ("      file>        Example file format:\n");
       str.append ("                   \n");
       str.append ("                   OptionTemplate 512\n");
       str.append ("                       scopes 2[2],3[4]\n");
       str.append ("                       data 34[4],35[1]\n");
       str.append ("                   OptionTemplate 513\n");
       str.append ("                       scopes 1[0],2[2]\n");
       str.append ("                       data 40[4],41[4],42[4]\n");
       str.append ("                   \n");
       str.append ("                   'scopes' specifies the scope part of the option\n");
       str.append ("                   template; 'data' specifies the data part of the\n");
       str.append ("                   option template.  Type and length information for\n");
       str.append ("                   template fields is represented by comma separated\n");
       str.append ("                   type[length] elements.\n");
       str.append ("  -F <filename>:   File to write packet to (for debugging V9).\n");
	
        System.out.println (str);

        System.exit (1);
    }

    // Maps a V8 aggregation scheme name to its numeric type; 0 if unknown.
    static int getV8AggType(String str)
    {
        // Matching is exact and case-sensitive, so "as" or "As" returns 0.
        if (str.equals("AS"))
            return NetflowConstants.IPFLOW_AS_AGGREGATION;
        else if (str.equals("PROTOPORT"))
            return NetflowConstants.IPFLOW_PROTO_PORT_AGGREGATION;
        else if (str.equals("TOSPROTOPORT"))
            return NetflowConstants.IPFLOW_TOS_PROTO_PORT_AGGREGATION;
        else if (str.equals("TOSAS"))
            return NetflowConstants.IPFLOW_TOS_AS_AGGREGATION;
        else if (str.equals("SRCPREFIX"))
            return NetflowConstants.IPFLOW_SRC_PREFIX_AGGREGATION;
        else if (str.equals("TOSSRCPREFIX"))
            return NetflowConstants.IPFLOW_TOS_SRC_PREFIX_AGGREGATION;
        else if (str.equals("DSTPREFIX"))
            return NetflowConstants.IPFLOW_DST_PREFIX_AGGREGATION;
        else if (str.equals("TOSDSTPREFIX"))
            return NetflowConstants.IPFLOW_TOS_DST_PREFIX_AGGREGATION;
        else if (str.equals("PREFIX"))
            return NetflowConstants.IPFLOW_PREFIX_AGGREGATION;
        else if (str.equals("TOSPREFIX"))
            return NetflowConstants.IPFLOW_TOS_PREFIX_AGGREGATION;
        else if (str.equals("DESTONLY"))
            return NetflowConstants.IPFLOW_DEST_ONLY_AGGREGATION;
        else if (str.equals("FULLFLOW"))
            return NetflowConstants.IPFLOW_FULLFLOW_AGGREGATION;
        else if (str.equals("SRCDST"))
            return NetflowConstants.IPFLOW_SRCDST_AGGREGATION;
        else if (str.equals("PREPORTPROTOCOL"))
            return NetflowConstants.IPFLOW_PRE_PORT_PROTOCOL_AGGREGATION;
        else
            return 0;
    }

    /**
     * One channel, one record generator and one 1500-byte buffer serve the whole run. Every
     * `burstCount` packets it sleeps `delay` ms before sending the next packet. For example, with
     * 25 packets and a burst of 10, the counter reaches 10 at i = 10 and at i = 20, so it sends
     * 10, sleeps, sends 10, sleeps, then sends 5, with no sleep after the last.
     */
    void sendPackets(int version, int v8AggregationType, InetSocketAddress saddress)
    throws IOException
    {
        DatagramChannel channel = DatagramChannel.open();
        // The configured size is passed to the socket as a send-buffer hint, which the operating
        // system may adjust.
        channel.socket().setSendBufferSize((int) this.socketBufferSize);
        NetflowData data = new NetflowData (uniqueEntries);

        data.init();
        // The aggregation type, key scenario and byte count from the options are copied into the
        // generator after `init()`.
        data.aggType = (byte) v8AggregationType;
        data.worstKeyScenario = worstKeyScenario;
        data.octets = byteCount;

        long burstPacketCount = 0;
        // This single buffer is handed to every send call in the loop.
        ByteBuffer bbuff = ByteBuffer.allocate(1500);

        long sleepTime = delay;

        System.out.println("Sending packets v" + version + " Please wait...");

        for (int i = 0; i < this.packets; i++) {
            if (burstPacketCount == this.burstCount) {
                burstPacketCount = 0;

                try {
                    // An interrupt only cuts the pause short; sending continues.
                    Thread.sleep (sleepTime);
                }
                catch (InterruptedException ex) { }
            }

            // The version was checked in `parseArgs` and defaults to 5, so exactly one case
            // matches.
            switch (version) {
                case NetflowConstants.FLOW_VERSION_1:
                    NetflowV1Packet.send (channel, saddress, data, bbuff, false);
                    break;
                case NetflowConstants.FLOW_VERSION_5:
                    NetflowV5Packet.send (channel, saddress, data, bbuff, false);
                    break;
                case NetflowConstants.FLOW_VERSION_7:
                    NetflowV7Packet.send (channel, saddress, data, bbuff, true);
                    break;
                case NetflowConstants.FLOW_VERSION_8:
                    NetflowV8Packet.send (channel, saddress, data, bbuff, false);
                    break;
                // `v9Data` is never null here, because the version can only become 9 through `-v`,
                // which builds it.
                case NetflowConstants.FLOW_VERSION_9:
                    // When -O was given, only option-template packets are sent, using the file
                    // named with -O.
                    if (this.v9OptionTemplateSpecified)
                        NetflowV9Packet.sendOptions (channel, saddress, v9Data, bbuff, false, v9OptionTemplateFile);
                    else
                        NetflowV9Packet.send (channel, saddress, v9Data, bbuff, false, v9TemplateFile);
                    break;
            }

            // The generator's timestamps advance after every packet, whatever the version.
            data.UpdateTimestampInfo ();

            burstPacketCount++;
        }

        System.out.println("Done sending packets");
    }
}
