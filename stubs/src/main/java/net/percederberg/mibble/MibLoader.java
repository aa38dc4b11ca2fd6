/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. MIB files
 * are found by module name in the directories given to the loader, then among the base MIBs that
 * ship with this stand-in (net/percederberg/mibble/mibs). See README.md, "Stand-ins".
 */
package net.percederberg.mibble;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsmiparser.parser.SmiDefaultParser;
import org.jsmiparser.phase.xref.SNMPv2_CONFSymbolDefiner;
import org.jsmiparser.phase.xref.SNMPv2_SMISymbolDefiner;
import org.jsmiparser.phase.xref.SNMPv2_TCSymbolDefiner;
import org.jsmiparser.smi.SmiMib;
import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.util.problem.AbstractProblemEventHandler;
import org.jsmiparser.util.problem.ProblemEvent;
import org.jsmiparser.util.problem.annotations.ProblemSeverity;

/**
 * Loads MIB modules, with the modules they import, from the directories given to it and from the
 * base MIBs on the class path. All loaded modules are parsed together, so that their references
 * resolve.
 */
public class MibLoader
{
    private static final String BASE_MIBS = "net/percederberg/mibble/mibs/";
    private static final Pattern HEADER = Pattern.compile("^\\s*([A-Za-z][-\\w]*)\\s+DEFINITIONS\\s*::=", Pattern.MULTILINE);
    private static final Pattern IMPORTS = Pattern.compile("\\bIMPORTS\\b(.*?);", Pattern.DOTALL);
    private static final Pattern FROM = Pattern.compile("\\bFROM\\s+([A-Za-z][-\\w]*)");

    private final List<File> dirs = new ArrayList<File>();
    /** The source of each loaded module, by module name, in load order. */
    private Map<String, URL> sources = new LinkedHashMap<String, URL>();
    private Map<String, Mib> mibs = new LinkedHashMap<String, Mib>();

    public void addDir(File dir)
    {
        if (!dirs.contains(dir))
            dirs.add(dir);
    }

    public void removeAllDirs()
    {
        dirs.clear();
    }

    public void unloadAll()
    {
        sources = new LinkedHashMap<String, URL>();
        mibs = new LinkedHashMap<String, Mib>();
    }

    public Mib getMib(String name)
    {
        return mibs.get(name);
    }

    public Mib[] getAllMibs()
    {
        return mibs.values().toArray(new Mib[0]);
    }

    /**
     * Loads a MIB module by its name, or from a MIB file, with the modules it imports. A module
     * that fails to parse leaves the ones loaded before as they were.
     */
    public Mib load(String name) throws IOException, MibLoaderException
    {
        String module = name;
        URL url = null;
        File file = new File(name);
        if (file.isFile()) {
            url = file.toURI().toURL();
            module = moduleName(read(url));
            if (module == null)
                throw new MibLoaderException("No MIB module definition found in " + name);
            // The modules it imports are looked for beside it too.
            addDir(file.getAbsoluteFile().getParentFile());
        }
        Mib loaded = mibs.get(module);
        if (loaded != null)
            return loaded;
        Map<String, URL> all = new LinkedHashMap<String, URL>(sources);
        addWithImports(module, url, all);

        final StringBuilder log = new StringBuilder();
        SmiDefaultParser parser = new SmiDefaultParser(new AbstractProblemEventHandler() {
            public void handle(ProblemEvent event) {
                super.handle(event);
                if (event.getSeverity().compareTo(ProblemSeverity.ERROR) >= 0)
                    log.append(event.getLocation()).append(": ").append(event.getLocalizedMessage()).append('\n');
            }
        });
        parser.getFileParserPhase().setInputUrls(new ArrayList<URL>(all.values()));
        parser.getXRefPhase().addSymbolDefiners(new SNMPv2_SMISymbolDefiner(), new SNMPv2_TCSymbolDefiner(), new SNMPv2_CONFSymbolDefiner());
        parser.setFailOnError(false);
        SmiMib smi;
        try {
            smi = parser.parse();
        } catch (RuntimeException e) {
            throw new MibLoaderException("Failed to parse " + name + ": " + e.getMessage());
        }
        if (log.length() > 0)
            throw new MibLoaderException("Failed to load " + name + ":\n" + log);

        Map<String, Mib> parsed = new LinkedHashMap<String, Mib>();
        for (String moduleName : all.keySet()) {
            SmiModule smiModule = smi.findModule(moduleName);
            if (smiModule == null)
                throw new MibLoaderException("MIB module " + moduleName + " not found in " + all.get(moduleName));
            parsed.put(moduleName, new Mib(smi, smiModule));
        }
        sources = all;
        mibs = parsed;
        return mibs.get(module);
    }

    /** Adds the module, then the modules it imports that are not there yet. */
    private void addWithImports(String module, URL url, Map<String, URL> all) throws IOException
    {
        if (url == null)
            url = find(module);
        if (url == null)
            throw new IOException("couldn't locate MIB: '" + module + "'");
        all.put(module, url);
        Matcher imports = IMPORTS.matcher(withoutComments(read(url)));
        if (imports.find()) {
            Matcher from = FROM.matcher(imports.group(1));
            while (from.find())
                if (!all.containsKey(from.group(1)))
                    addWithImports(from.group(1), null, all);
        }
    }

    /** The file of a module: by its name in the directories, or by its header, or a base MIB. */
    private URL find(String module) throws IOException
    {
        for (File dir : dirs)
            for (String suffix : new String[] {"", ".txt", ".mib", ".my"}) {
                File file = new File(dir, module + suffix);
                if (file.isFile())
                    return file.toURI().toURL();
            }
        for (File dir : dirs) {
            File[] files = dir.listFiles();
            if (files != null)
                for (File file : files)
                    if (file.isFile() && module.equals(moduleName(read(file.toURI().toURL()))))
                        return file.toURI().toURL();
        }
        return MibLoader.class.getClassLoader().getResource(BASE_MIBS + module);
    }

    private static String moduleName(String text)
    {
        Matcher header = HEADER.matcher(withoutComments(text));
        return header.find() ? header.group(1) : null;
    }

    /** The text without its ASN.1 comments, which run from "--" to the next "--" or the line's end. */
    private static String withoutComments(String text)
    {
        return text.replaceAll("--.*?(--|(?=\\n)|$)", " ");
    }

    private static String read(URL url) throws IOException
    {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }
}
