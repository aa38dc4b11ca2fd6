/*
 * Stand-in for a network device's command line, which cannot be had here: the one stand-in device
 * of every part that talks to a device's CLI. It serves a telnet port, or one session on its
 * standard input and output (behind sshd, say), and answers a login, "enable" and the commands
 * registered with command(), in the manner of a router. Parts that need more commands add them
 * with command(). See README.md, "Stand-ins".
 */
package stubs.device;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class CliDevice {

    /** The command modes; a mode's commands include those of the modes it is entered from. */
    public enum Mode { USER, ENABLE, CONFIG }

    /** A session on a connection's input and output, such as a command line or an agent's. */
    public interface Session {
        void run(InputStream in, OutputStream out) throws IOException;
    }

    /** A command: writes its output on the session and may change its mode. */
    public interface Command {
        void run(Conversation c, String args) throws IOException;
    }

    public String hostname = "Router";
    public String username = "admin";
    public String password = "secret";
    public String enablePassword = "enable";
    public String version = "Stand-in device software, Version 1.0\r\n"
        + "Router uptime is 1 day\r\nProcessor board ID STANDIN01\r\n"
        + "2 FastEthernet interfaces\r\nConfiguration register is 0x2102\r\n";

    private final Map<Mode, Map<String, Command>> commands = new LinkedHashMap<>();
    private final Map<Mode, Command> otherwise = new LinkedHashMap<>();

    public CliDevice() {
        for (Mode m : Mode.values())
            commands.put(m, new LinkedHashMap<>());
        command(Mode.USER, "show version", (c, a) -> c.print(version));
        command(Mode.USER, "show privilege", (c, a) -> c.print("Current privilege level is " + c.level + "\r\n"));
        command(Mode.USER, "terminal", (c, a) -> { });
        command(Mode.USER, "enable", (c, a) -> c.enable(a.isEmpty() ? 15 : Integer.parseInt(a.trim())));
        command(Mode.USER, "disable", (c, a) -> {
            c.level = a.isEmpty() ? 1 : Integer.parseInt(a.trim());
            c.mode = c.level > 1 ? Mode.ENABLE : Mode.USER;
        });
        command(Mode.USER, "exit", (c, a) -> c.close());
        command(Mode.USER, "logout", (c, a) -> c.close());
        command(Mode.ENABLE, "configure terminal", (c, a) -> {
            c.print("Enter configuration commands, one per line.  End with CNTL/Z.\r\n");
            c.mode = Mode.CONFIG;
        });
        command(Mode.CONFIG, "hostname", (c, a) -> hostname = a.trim());
        command(Mode.CONFIG, "end", (c, a) -> c.mode = Mode.ENABLE);
        command(Mode.CONFIG, "exit", (c, a) -> c.mode = Mode.ENABLE);
    }

    /** Adds or replaces a command of a mode; its name is matched word by word, abbreviated or not. */
    public void command(Mode mode, String name, Command command) {
        commands.get(mode).put(name, command);
    }

    /** Takes the lines of a mode that name none of its commands, as typed (configuration lines, say). */
    public void otherwise(Mode mode, Command command) {
        otherwise.put(mode, command);
    }

    /** One session with the device. */
    public class Conversation {
        private final InputStream in;
        private final OutputStream out;
        private final boolean telnet;
        private boolean open = true;
        private boolean afterCR = false;
        public Mode mode = Mode.USER;
        public int level = 1;

        Conversation(InputStream in, OutputStream out, boolean telnet) {
            this.in = in;
            this.out = out;
            this.telnet = telnet;
        }

        public void print(String s) throws IOException {
            out.write(s.getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }

        public void close() {
            open = false;
        }

        public String prompt() {
            return hostname + (mode == Mode.CONFIG ? "(config)#" : mode == Mode.ENABLE ? "#" : ">");
        }

        private int next() throws IOException {
            int b = in.read();
            // Telnet commands and option negotiation are read past.
            while (telnet && b == 255) {
                int cmd = in.read();
                if (cmd == 255)
                    break;
                if (cmd >= 251 && cmd <= 254)
                    in.read();
                else if (cmd == 250)
                    while (!(in.read() == 255 && in.read() == 240)) { }
                b = in.read();
            }
            if (b < 0)
                throw new EOFException();
            return b;
        }

        /** A line as typed, echoed unless it is secret. */
        public String readLine(boolean echo) throws IOException {
            StringBuilder line = new StringBuilder();
            while (true) {
                int b = next();
                // The newline after a carriage return, or the NUL of telnet, goes with it.
                boolean pair = afterCR && (b == '\n' || b == 0);
                afterCR = b == '\r';
                if (pair)
                    continue;
                if (b == '\r' || b == '\n') {
                    print("\r\n");
                    return line.toString();
                }
                if (b == 127 || b == 8) {
                    if (line.length() > 0) {
                        line.setLength(line.length() - 1);
                        // one byte back a character, as the command services read it
                        if (echo)
                            print("\b");
                    }
                } else if (b == '?' && echo) {
                    print("?\r\n" + help(line.toString()) + "\r\n" + prompt() + line);
                } else if (b >= 32) {
                    line.append((char) b);
                    if (echo)
                        print(String.valueOf((char) b));
                }
            }
        }

        void enable(int wanted) throws IOException {
            for (int i = 0; i < 3; i++) {
                print("Password: ");
                if (readLine(false).equals(enablePassword)) {
                    level = wanted;
                    mode = wanted > 1 ? Mode.ENABLE : Mode.USER;
                    return;
                }
            }
            print("% Bad secrets\r\n\r\n");
        }

        boolean login() throws IOException {
            print("\r\n\r\nUser Access Verification\r\n\r\n");
            for (int i = 0; i < 3; i++) {
                print("Username: ");
                String user = readLine(true);
                print("Password: ");
                if (user.equals(username) && readLine(false).equals(password))
                    return true;
                print("% Login invalid\r\n\r\n");
            }
            return false;
        }

        void run(boolean login) throws IOException {
            if (login && !login())
                return;
            while (open) {
                print(prompt());
                String typed = readLine(true);
                if (!typed.trim().isEmpty())
                    execute(typed);
            }
        }

        /** Runs one command line as if typed at the prompt. */
        public void execute(String line) throws IOException {
            Object[] found = find(line.trim());
            if (found == null && otherwise.containsKey(mode))
                otherwise.get(mode).run(this, line);
            else if (found == null)
                print("% Invalid input detected at '^' marker.\r\n\r\n");
            else
                ((Command) found[0]).run(this, (String) found[1]);
        }

        /** The command a line names, with the rest of the line as its arguments. */
        private Object[] find(String line) {
            String[] typed = line.split("\\s+");
            for (Mode m = mode; m != null; m = (m == Mode.ENABLE) ? Mode.USER : null) {
                Object[] best = null;
                int bestWords = 0;
                for (Map.Entry<String, Command> e : commands.get(m).entrySet()) {
                    String[] words = e.getKey().split(" ");
                    if (words.length > typed.length || words.length <= bestWords)
                        continue;
                    boolean match = true;
                    for (int i = 0; i < words.length && match; i++)
                        match = words[i].startsWith(typed[i].toLowerCase());
                    if (match) {
                        StringBuilder args = new StringBuilder();
                        for (int i = words.length; i < typed.length; i++)
                            args.append(i > words.length ? " " : "").append(typed[i]);
                        best = new Object[] {e.getValue(), args.toString()};
                        bestWords = words.length;
                    }
                }
                if (best != null)
                    return best;
            }
            return null;
        }

        private String help(String typed) {
            StringBuilder sb = new StringBuilder();
            for (Mode m = mode; m != null; m = (m == Mode.ENABLE) ? Mode.USER : null)
                for (String name : commands.get(m).keySet())
                    if (name.startsWith(typed.toLowerCase()))
                        sb.append("  ").append(name).append("\r\n");
            return sb.toString();
        }
    }

    /** Serves telnet on the port of the address, one thread per connection, until the JVM ends. */
    public ServerSocket serve(InetAddress address, int port) throws IOException {
        return serve(address, port, (in, out) -> new Conversation(in, out, true).run(true));
    }

    /** Serves the session on the port of the address, one thread per connection, until the JVM ends. */
    public ServerSocket serve(InetAddress address, int port, Session session) throws IOException {
        ServerSocket server = new ServerSocket();
        // a server just closed on the port holds it until its accepting thread has woken: wait for the port
        for (long end = System.currentTimeMillis() + 10000; ; ) {
            try {
                server.bind(new java.net.InetSocketAddress(address, port), 50);
                break;
            } catch (java.net.BindException inUse) {
                if (System.currentTimeMillis() > end)
                    throw inUse;
                try {
                    Thread.sleep(20);
                } catch (InterruptedException stop) {
                    throw inUse;
                }
            }
        }
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> {
                        try (Socket socket = s) {
                            session.run(new java.io.BufferedInputStream(socket.getInputStream()), socket.getOutputStream());
                        } catch (IOException ended) {
                        }
                    });
                    t.setDaemon(true);
                    t.start();
                } catch (IOException closed) {
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    /**
     * java stubs.device.CliDevice [-port N] [-tl1port N] [-user U] [-password P] [-enable E] [-hostname H] [-stdio [netconf|wsma]]
     * With -stdio one session runs on the terminal, already logged in (as behind sshd), or the
     * NETCONF or WSMA agent (DeviceAgents); otherwise telnet is served on 127.0.0.1, port 2323
     * unless -port says, and TL1 on the -tl1port.
     */
    public static void main(String[] args) throws Exception {
        CliDevice device = new CliDevice();
        int port = 2323;
        boolean stdio = false;
        int tl1Port = 0;
        String agent = "";
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "-port": port = Integer.parseInt(args[++i]); break;
                case "-user": device.username = args[++i]; break;
                case "-password": device.password = args[++i]; break;
                case "-enable": device.enablePassword = args[++i]; break;
                case "-hostname": device.hostname = args[++i]; break;
                case "-tl1port": tl1Port = Integer.parseInt(args[++i]); break;
                case "-stdio": stdio = true; break;
                case "netconf": case "wsma": agent = args[i]; break;
                default: throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        if (stdio) {
            // The device echoes and edits the line itself, as over telnet.
            new ProcessBuilder("sh", "-c", "stty raw -echo < /dev/tty").inheritIO().start().waitFor();
            try {
                if (agent.equals("netconf"))
                    DeviceAgents.netconf(device, new java.io.BufferedInputStream(System.in), System.out);
                else if (agent.equals("wsma"))
                    DeviceAgents.wsma(device, new java.io.BufferedInputStream(System.in), System.out);
                else
                    device.new Conversation(new java.io.BufferedInputStream(System.in), System.out, false).run(false);
            } catch (EOFException ended) {
            }
            return;
        }
        device.serve(InetAddress.getByName("127.0.0.1"), port);
        System.out.println("stand-in device telnet on 127.0.0.1:" + port);
        if (tl1Port > 0) {
            DeviceAgents.serveTl1(device, InetAddress.getByName("127.0.0.1"), tl1Port);
            System.out.println("stand-in device TL1 on 127.0.0.1:" + tl1Port);
        }
        Thread.currentThread().join();
    }
}
