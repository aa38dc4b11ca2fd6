package com.cisco.nm.cvw.cddbase;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.util.mibservice.ResolutionException;
import com.cisco.nm.xms.xdi.dapi.DescriptorBD;

import java.util.Vector;

/**
 * Stand-in for the device-view host program: the descriptor of a device package. The host loads
 * the package's base packages first (their descriptors set their own _Object), then the MIBs each
 * package names, into one MibInfo per package that falls back on its base packages'.
 */
public abstract class DescriptorDD extends DescriptorBD {

    public int getEPImajor() { return 1; }
    public int getEPIminor() { return 0; }
    public String getCompilerVersion() { return ""; }
    public String getAlias() { return getClass().getName(); }
    public String getVersion() { return ""; }
    public String getCopyright() { return ""; }
    public DescriptorDD getParent() { return null; }

    protected String[] regularBasePkgs() { return new String[0]; }
    protected DescriptorDD[] regularBasePkgRefs() { return new DescriptorDD[0]; }
    protected String[] embeddedBasePkgs() { return new String[0]; }
    protected DescriptorDD[] embeddedBasePkgRefs() { return new DescriptorDD[0]; }
    /** Pairs of sysObjectID and the device class that shows it. */
    protected String[][] devMappings() { return new String[0][]; }
    /** The names of the package's MIB classes, in its mibs folder. */
    public String[] mibs() { return new String[0]; }

    /**
     * Loads the package of descriptor class name: its regular base packages
     * (com.cisco.nm.cvw.devpkgs.NAME.Descriptor), its embedded ones (PKG.pkgs.NAME.Descriptor),
     * then its MIBs. A package already loaded is returned as it is.
     */
    public static synchronized DescriptorDD load(String className) throws Exception {
        Class c = Class.forName(className);
        DescriptorDD d = (DescriptorDD) c.getField("_Object").get(null);
        if (d != null)
            return d;
        d = (DescriptorDD) c.getDeclaredConstructor().newInstance();
        String pkg = c.getPackage().getName();
        d._pkgName = pkg.substring(pkg.lastIndexOf('.') + 1);
        String[] regular = d.regularBasePkgs(), embedded = d.embeddedBasePkgs();
        for (int i = 0; i < regular.length; i++)
            load("com.cisco.nm.cvw.devpkgs." + regular[i] + ".Descriptor");
        for (int i = 0; i < embedded.length; i++)
            load(pkg + ".pkgs." + embedded[i] + ".Descriptor");
        d._baseDescrs = concat(d.regularBasePkgRefs(), d.embeddedBasePkgRefs());
        d._mibInfo = new MibInfo(d._pkgName);
        String[] mibs = d.mibs();
        for (int i = 0; i < mibs.length; i++) {
            // A MIB the package names but does not hold is left out, as a package loader does.
            try {
                d._mibInfo.load((Mib) Class.forName(pkg + ".mibs." + mibs[i]).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                System.err.println(d._pkgName + ": no MIB class " + e.getMessage());
            }
        }
        Vector fallbacks = new Vector();
        addFallbacks(d, fallbacks);
        MibInfo[] mis = new MibInfo[fallbacks.size()];
        fallbacks.copyInto(mis);
        d._mibInfo.setFallbacks(mis);
        // Objects under a MIB the package lacks stay unresolved; the others are there to use.
        try {
            d._mibInfo.resolveLoadedMibs();
        } catch (ResolutionException e) {
            System.err.println(d._pkgName + ": " + e.getMessage().split("\n").length + " MIB references unresolved");
        }
        return d;
    }

    /** The device class for sysObjectID, or null where the package has none. */
    public String deviceClass(String sysObjectID) {
        String[][] m = devMappings();
        for (int i = 0; i < m.length; i++)
            if (m[i][0].equals(sysObjectID))
                return m[i][1];
        return null;
    }

    /** Fallbacks are searched only locally, so every base package below d is one. */
    private static void addFallbacks(DescriptorBD d, Vector into) {
        for (int i = 0; i < d._baseDescrs.length; i++)
            if (d._baseDescrs[i] != null && !into.contains(d._baseDescrs[i]._mibInfo)) {
                into.addElement(d._baseDescrs[i]._mibInfo);
                addFallbacks(d._baseDescrs[i], into);
            }
    }

    private static DescriptorDD[] concat(DescriptorDD[] a, DescriptorDD[] b) {
        DescriptorDD[] r = new DescriptorDD[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
