/*
 * Starter of the Jini lookup service (reggie, as served). Its own starter needs RMI activation,
 * which this JDK no longer has, and so does the default JERI exporter of jsk 2.1: this one starts
 * the transient lookup service with an RMI (JRMP) exporter, on the unicast discovery port 4160.
 * See README.md, "Stand-ins".
 *
 * Usage: java stubs.jini.LookupService group [group ...]
 */
package stubs.jini;

import java.lang.reflect.Constructor;

import net.jini.config.AbstractConfiguration;
import net.jini.config.Configuration;
import net.jini.config.ConfigurationException;
import net.jini.config.NoSuchEntryException;
import net.jini.jrmp.JrmpExporter;

import com.sun.jini.start.LifeCycle;

public class LookupService {

    /** Starts a lookup service that is a member of the groups; it runs until the JVM ends. */
    public static Object start(final String[] groups) throws Exception {
        Configuration config = new AbstractConfiguration() {
            protected Object getEntryInternal(String component, String name, Class type, Object data)
                    throws ConfigurationException {
                if (name.equals("serverExporter")) {
                    return new JrmpExporter();
                }
                if (name.equals("initialMemberGroups")) {
                    return groups;
                }
                throw new NoSuchEntryException(component + "." + name);
            }
        };
        Constructor c = Class.forName("com.sun.jini.reggie.TransientRegistrarImpl")
            .getDeclaredConstructor(new Class[] { Configuration.class, LifeCycle.class });
        c.setAccessible(true);
        return c.newInstance(new Object[] { config, null });
    }

    public static void main(String[] args) throws Exception {
        start(args);
        System.out.println("Jini lookup service of groups " + String.join(",", args) + " started");
    }
}
