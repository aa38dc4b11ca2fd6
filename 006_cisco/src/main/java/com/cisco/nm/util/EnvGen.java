/*
 * Builds an HTML page, printed to standard output, for editing the variables of the Env classes
 * named on the command line. The page turns any changed values into the query string of a launch
 * link. generate instantiates each named class, wraps EnvCheckIf instances through Env.create, and
 * records each Env's display name in envNameTab. It then derives a form field name for each
 * variable in varNameTab, and walks envVec in the same order to emit both the JavaScript defaults
 * array and the form table. The embedded script loads the page's own query string into the form on
 * load and rewrites the link whenever a field changes.
 */
package com.cisco.nm.util;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
  public class EnvGen

 ***/
public class EnvGen {

    public static final String HEADER_COLOR = "#a7a7a7";

    /**
     * Backgrounds alternate by the variable's index modulo 2, so the first variable row of every
     * Env is "#f0f0f0" and the second "#cecfce".
     */
    public static final String[] ROW_COLORS = {"#f0f0f0", "#cecfce"};

    /**
      args names classes of Env or EnvCheckIf instances
     **/
    private void generate(String[] args) throws Exception {

        // Keyed by the Env object actually stored in envVec, so later passes must look up with
        // that same object; the value is the class name given on the command line, not the
        // wrapper's.
        Hashtable envNameTab = new Hashtable();
        Vector    envVec     = new Vector();

        /*---- create & populate envVec and envNameTab */
        for (int i=0; i < args.length; i++) {
            // Each argument must name a class with an accessible no-argument constructor. A
            // failure here, or a class that is neither Env nor EnvCheckIf (the cast below then
            // fails), aborts generation, and main exits with status 1.
            Object obj = Class.forName(args[i]).newInstance();
            if (obj instanceof Env){
                envVec.addElement(obj);
                envNameTab.put(obj, obj.getClass().getName());
            }else{
                // The wrapper is what gets stored and listed, but it is labelled with the wrapped
                // class's name.
                Object wrapped = Env.create((EnvCheckIf)obj);
                envVec.addElement(wrapped);
                envNameTab.put(wrapped, obj.getClass().getName());
            }//if
        }//for

        /*---- create varNameTab */
        Hashtable varNameTab = new Hashtable();
        // varNameTab maps each fully qualified name (class name, dot, variable) to its form field
        // name. That is the bare variable name for the first Env that declares it, and the
        // qualified name for any later duplicate. For example, if a.A and b.B both declare debug,
        // a.A.debug maps to debug and b.B.debug maps to itself. The bare name is also stored as a
        // key, which is what the duplicate check looks up.
        for (Enumeration e = envVec.elements(); e.hasMoreElements();){
            Env env = (Env)e.nextElement();
            String[] vars = env.getVars();
            for (int i=0; i < vars.length; i++){
                String var = vars[i];
                String fqvn = envNameTab.get(env) + "." + var;
                if (varNameTab.get(var) == null){
                    varNameTab.put(fqvn, var);
                    varNameTab.put(var, fqvn);
                }else{
                    varNameTab.put(fqvn, fqvn);
                }//if
            }//for
        }//for

        /*---- generate HTML page */
        StringBuffer sb = new StringBuffer();
        sb.append("<!DOCTYPE HTML PUBLIC \"-//IETF//DTD HTML//EN\">\n");
        sb.append("<HTML> <HEAD>\n");
        sb.append("<TITLE>Env Launch</TITLE>\n");
        sb.append("\n");
        sb.append("<!--  The following Javascript element needs to -->\n");
        sb.append("<!--  be put into the head of the root HTML page. -->\n");
        sb.append("<!-- ----------------------------------------------------------------------- -->\n");
        sb.append("<SCRIPT language=\"JavaScript\">\n");

        sb.append("function openWin(url){\n");
        sb.append("   scriptWin=window.open(url\n");
        sb.append("                        ,\"dice\"\n");
        sb.append("                        ,\"toolbar=no,directories=no,status=no,location=no,resizable=yes,scrollbars=no,menubar=no,height=360,width=460\")\n");
        sb.append("}\n");
        sb.append("\n");

        // envDefault holds each field's initial value under its form field name, so the script can
        // send only the values the user changed.
        sb.append("var envDefault = new Array()\n");
        for (Enumeration e = envVec.elements(); e.hasMoreElements();){

            Env env = (Env)e.nextElement();
            String[] vars = env.getVars();
            for (int i=0; i < vars.length; i++){
                String var = vars[i];

                sb.append("envDefault['"
                                + varNameTab.get(envNameTab.get(env)
                                                + "." + var) + "'] = ");
                sb.append(Str.quoted(env.getValue(var)));
                sb.append("\n");

            }//for
        }//for

        sb.append("\n");
        sb.append("function updateLaunchLink(){\n");
        sb.append("    var arg = '';\n");
        sb.append("    for (var i=0; i<document.EnvForm.length; i++){\n");
        sb.append("        var e = document.EnvForm.elements[i]\n");
        sb.append("        if (e.type == 'checkbox'){\n");
        sb.append("            var v = (e.checked?'true':'false')\n");
        sb.append("            if (v != envDefault[e.name]) arg += '&'+e.name+'='+v\n");
        sb.append("        }else{\n");
        sb.append("            var v = e.value\n");
        // A text field holding two double quotes stands for an empty string, while an empty field
        // stands for null; each is compared against the default before being appended.
        sb.append("            if (v == '\"\"'){\n");
        sb.append("                v = ''\n");
        sb.append("            }else if (v == ''){\n");
        sb.append("                v = null\n");
        sb.append("            }//if\n");
        sb.append("            if (v != envDefault[e.name]) arg += '&'+e.name+'='+escape(v)\n");
        sb.append("        }//if\n");
        sb.append("    }//for\n");
        // Drops the leading '&' and prefixes '?', so changes to debug and port give
        // ?debug=true&port=80, and no changes give an empty search part.
        sb.append("    arg = (arg.length > 1)? '?'+arg.substring(1) : ''\n");
        sb.append("\n");
        sb.append("    for (var i=0; i<document.links.length; i++){\n");
        sb.append("        var e = document.links[i]\n");
        sb.append("        if (e.name == 'dynLaunchLink'){\n");
        sb.append("            e.search = arg\n");
        sb.append("            break;\n");
        sb.append("        }//if\n");
        sb.append("    }//for\n");
        sb.append("\n");
        sb.append("    //window.status = msg;\n");
        sb.append("}\n");
        sb.append("\n");

        // Runs on page load. It parses name=value pairs from the page's own query string, treating
        // a bare name as 'true', and fills the matching fields. It then rebuilds the link, so
        // reopening a launch URL restores the form.
        sb.append("function initLaunchLink(){\n");
        sb.append("    var args = unescape(location.search);\n");
        sb.append("    var argArr = new Array()\n");
        sb.append("    if (args && args.length > 1){\n");
        sb.append("        var pairs = args.substr(1).split('&')\n");
        sb.append("        for (i=0; i<pairs.length; i++){\n");
        sb.append("            var nv = pairs[i]\n");
        sb.append("            var nvArr = nv.split('=')\n");
        sb.append("            var v = (nvArr.length > 1)? nvArr[1] : 'true'\n");
        sb.append("            var n = nvArr[0]\n");
        sb.append("            argArr[n] = v\n");
        sb.append("        }\n");
        sb.append("    }\n");
        sb.append("\n");
        sb.append("    for (var i=0; i<document.EnvForm.length; i++){\n");
        sb.append("        var e = document.EnvForm.elements[i]\n");
        sb.append("        var v = argArr[e.name]\n");
        sb.append("        if (v != null){\n");
        sb.append("            if (e.type == 'checkbox'){\n");
        sb.append("                e.checked = (v == 'true')\n");
        sb.append("            }else{\n");
        sb.append("                e.value = v\n");
        sb.append("            }//if\n");
        sb.append("        }//if\n");
        sb.append("    }//for\n");
        sb.append("    updateLaunchLink()\n");
        sb.append("}\n");
        sb.append("\n");


        sb.append("</SCRIPT>\n");
        sb.append("<!-- ----------------------------------------------------------------------- -->\n");
        sb.append("\n");

        sb.append("</HEAD>\n");
        sb.append("\n");
        sb.append("<BODY onLoad='initLaunchLink()'>\n");
        sb.append("\n");

        sb.append("<P>\n");
            sb.append("<A NAME='dynLaunchLink' HREF='launchee.html'>launch</A>\n");
        sb.append("</P>\n");
        sb.append("\n");

        sb.append("<P>\n");
        sb.append("<FORM name='EnvForm'>\n");
        sb.append("<TABLE BORDER=0 CELLPADDING=1 CELLSPACING=1>\n");
        for (Enumeration e = envVec.elements(); e.hasMoreElements();){

            Env env = (Env)e.nextElement();
            String[] vars = env.getVars();

            // One header row per Env, spanning all four columns, shows the class name from
            // envNameTab.
            sb.append("<TR><TD nowrap colspan=4 bgcolor=\"" + HEADER_COLOR + "\">"
                        + envNameTab.get(env)  + "</TD>\n");

            for (int i=0; i < vars.length; i++){
                String var = vars[i];
                String val = env.getValue(var);
                Class  typ = env.getType(var);

                // Colors restart for each Env because i is the variable index within that Env.
                sb.append("<TR><TD nowrap bgcolor=\"" + ROW_COLORS[i%2] + "\">&nbsp;&nbsp;&nbsp;</TD>\n");
                    sb.append("    <TD nowrap bgcolor=\"" + ROW_COLORS[i%2] + "\">"
                                + var + "</TD>\n");


                    // The field name comes from the same varNameTab lookup used for envDefault,
                    // which keeps the script's keys and the form's element names in step.
                    sb.append("    <TD nowrap bgcolor=\"" + ROW_COLORS[i%2] + "\"><INPUT name='"
                                + varNameTab.get(envNameTab.get(env)
                                                        + "." + var) + "'");

                    // Primitive boolean variables become checkboxes, checked only when the value
                    // is exactly "true". Everything else is a text field, with a null value shown
                    // as empty.
                    if (typ == Boolean.TYPE){
                        sb.append(" type='CHECKBOX'");
                        if ("true".equals(val)){
                            sb.append(" checked");
                        }//if
                    }else{
                        sb.append(" value=");
                        sb.append( (val == null)? "''" : Str.quoted(val));
                        // String-typed variables get a 60-character field; stringClass is filled
                        // on first use by classForName and reused afterwards.
                        if (typ == ( (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass)){
                            sb.append(" size='60'");
                        }//if
                    }//if
                // Both events call updateLaunchLink, so checkbox clicks and text edits both
                // refresh the link.
                sb.append(" onchange='updateLaunchLink()' onclick='updateLaunchLink()'></TD>\n");

                    sb.append("    <TD nowrap bgcolor=\"" + ROW_COLORS[i%2] + "\">"
                                + env.getDescr(var) + "</TD>\n");

                sb.append("    </TR>\n");

            }//for

        }//for
        sb.append("</TABLE>\n");
        sb.append("\n");
        sb.append("</FORM>\n");
        sb.append("</P>\n");

        sb.append("\n");
        sb.append("<!-- ----------------------------------------------------------------------- -->\n");
        sb.append("<HR>\n");
        sb.append("<!-- hhmts start -->\n");
        sb.append("Generated: " + new Date() + "\n");
        sb.append("<!-- hhmts end -->\n");
        sb.append("</BODY> </HTML>\n");

        // The whole page is built in memory and written to standard output in one print.
        System.out.print(sb.toString());

    }//generate()

    /**
     * Any exception from generate prints its stack trace and exits with status 1.
     */
    public static void main(String[] args){
        try {
            new EnvGen().generate(args);

        }catch(Exception ex){
            ex.printStackTrace();
            System.exit(1);
        }//try
    }

    static Class stringClass;

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
     * carries it as cause, so the caller inside an expression needs no try block.
     */
    static Class classForName(String className) {
        try {
	    return Class.forName(className);
        } catch (ClassNotFoundException ex) {
	    throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(ex);
        }
    }// end of method

}//class
