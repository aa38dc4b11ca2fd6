import com.cisco.nm.dice.loader.SgzApplet;

/**
 * Example application for the dice loader: built into an .sgz archive, it is loaded and started
 * by com.cisco.nm.dice.loader.Loader. It prints its arguments and its greeting resource, and
 * leaves them in the system property "HelloApplet".
 */
public class HelloApplet extends SgzApplet {
    public void start(String[] args) {
        String msg = "HelloApplet started, " + args.length + " args";
        try {
            java.io.InputStream in = getClass().getClassLoader().getResourceAsStream("greeting.txt");
            msg += ", greeting: " + new String(in.readAllBytes()).trim();
        } catch (Exception ex) {
            msg += ", no greeting: " + ex;
        }
        String exec = com.cisco.nm.util.Str.getArg(args, "exec");
        try {
            if (exec != null) // the archive again, in a process of its own
                getSgzAppletContext().execApplet(exec, "child", "HelloApplet", new String[] {"-sgzFileName="});
        } catch (Exception ex) {
            msg += ", exec failed: " + ex;
        }
        System.out.println(msg);
        System.setProperty("HelloApplet", msg);
    }
}
