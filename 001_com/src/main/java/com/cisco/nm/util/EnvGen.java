/*
 * Builds an HTML launch page for configuration holders and prints it to standard output. Each
 * class named on the command line is instantiated by reflection: an Env is used as is, and any
 * other object is cast to EnvCheckIf and wrapped by Env.create. A first pass gives every variable
 * a form field name, and a second pass writes the page. The page has a JavaScript table of default
 * values, script that rebuilds the launch link's query string from the form, and one table row per
 * variable. The main method runs generation once and exits with status 1 after printing the stack
 * trace of any failure.
 */
package com.cisco.nm.util;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

// Generates an HTML form for launching Env classes.

public class EnvGen
{

//-------------------------------------------------------------------------------
//
//Configuration
//
//-------------------------------------------------------------------------------

    public static final String HEADER_COLOR = "#a7a7a7";
    public static final String ROW_COLORS[] = { "#f0f0f0", "#cecfce"};




//-------------------------------------------------------------------------------
//
//Construction
//
//-------------------------------------------------------------------------------

    public EnvGen()
        {}


//-------------------------------------------------------------------------------
//
//Generation
//
//-------------------------------------------------------------------------------

    private void generate(String args[]) throws Exception
    {

        // Keyed by the Env actually used, and it stores the name of the instantiated class, so a
        // wrapped object is listed under its own class name rather than under Env.
        Hashtable<Object, String> envNameTab = new Hashtable<Object, String>();
        Vector<Object>             envVec     = new Vector<Object>();

        for( int i = 0; i < args.length; i++ ){
            // The class needs a public no-argument constructor; a class that is neither Env nor
            // EnvCheckIf fails with a ClassCastException at the wrap step, which ends the run
            // through main.
            Object obj = Class.forName(args[i]).newInstance();
            if( obj instanceof Env ){
                envVec.addElement(obj);
                envNameTab.put(obj, obj.getClass().getName());
            } else {
                Object wrapped = Env.create((EnvCheckIf)obj);
                envVec.addElement(wrapped);
                envNameTab.put(wrapped, obj.getClass().getName());
            }//if
        }//for


        //Step 1. Compute variable names

        Hashtable<String, String> varNameTab = new Hashtable<String, String>();

        // The table holds two kinds of entries in one map: short name to qualified name, and
        // qualified name to the field name that is actually used.
        Enumeration<Object> envEnum = envVec.elements();
        while( envEnum.hasMoreElements() ){
            Env env = (Env)envEnum.nextElement();
            String[] vars = env.getVars();
            for( int i = 0; i < vars.length; i++ ){
                String var = vars[i];
                String fqvn = envNameTab.get(env) + "." + var;
                // The first class to declare a short name claims it, and later duplicates keep
                // their qualified name; with A.debug then B.debug, the fields are named "debug"
                // and "B.debug".
                if( varNameTab.get(var) == null ){
                    varNameTab.put(fqvn, var);
                    varNameTab.put(var, fqvn);
                }else{
                    varNameTab.put(fqvn, fqvn);
                }
            }//for
        }//while


        //Step 2. Generate HTML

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
        sb.append("var envDefault = new Array()\n");

        // Defaults are looked up with the same qualified key as the INPUT names written in the
        // rows below, so every field name has a matching envDefault entry.
        Enumeration<Object> defaultsEnum = envVec.elements();
        while( defaultsEnum.hasMoreElements() ){
            Env env = (Env)defaultsEnum.nextElement();
            String[] vars = env.getVars();
            for( int i = 0; i < vars.length; i++ ){
                String var = vars[i];
                sb.append("envDefault['" + varNameTab.get(envNameTab.get(env) + "." + var) + "'] = ");
                sb.append(Str.quoted(env.getValue(var)));
                sb.append("\n");
            }//for
        }//while
        sb.append("\n");
        // Only fields whose value differs from the default go into the query. Checkboxes yield
        // 'true' or 'false', a typed "" stands for an empty string, and a blank field stands for
        // null.
        sb.append("function updateLaunchLink(){\n");
        sb.append("    var arg = '';\n");
        sb.append("    for (var i=0; i<document.EnvForm.length; i++){\n");
        sb.append("        var e = document.EnvForm.elements[i]\n");
        sb.append("        if (e.type == 'checkbox'){\n");
        sb.append("            var v = (e.checked?'true':'false')\n");
        sb.append("            if (v != envDefault[e.name]) arg += '&'+e.name+'='+v\n");
        sb.append("        }else{\n");
        sb.append("            var v = e.value\n");
        sb.append("            if (v == '\"\"'){\n");
        sb.append("                v = ''\n");
        sb.append("            }else if (v == ''){\n");
        sb.append("                v = null\n");
        sb.append("            }//if\n");
        sb.append("            if (v != envDefault[e.name]) arg += '&'+e.name+'='+escape(v)\n");
        sb.append("        }//if\n");
        sb.append("    }//for\n");
        // Drops the leading '&' and adds '?'; if nothing differs from the defaults, the query
        // becomes empty.
        sb.append("    arg = (arg.length > 1)? '?'+arg.substring(1) : ''\n");
        sb.append("\n");
        // Only the first link named dynLaunchLink gets the new query string.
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
        // Reads name=value pairs from this page's own query string, treats a bare name as 'true',
        // fills the matching form fields, and then rebuilds the link so it reflects the restored
        // values.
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
        // Running initLaunchLink on load lets a page opened with a query string start with those
        // values already in the form.
        sb.append("<BODY onLoad='initLaunchLink()'>\n");
        sb.append("\n");
        sb.append("<P>\n");
        // The script rewrites only the search part of this link, so the target page receives the
        // changed settings as its query string.
        sb.append("<A NAME='dynLaunchLink' HREF='launchee.html'>launch</A>\n");
        sb.append("</P>\n");
        sb.append("\n");
        sb.append("<P>\n");
        sb.append("<FORM name='EnvForm'>\n");
        sb.append("<TABLE BORDER=0 CELLPADDING=1 CELLSPACING=1>\n");

        Enumeration<Object> rowsEnum = envVec.elements();
        while (rowsEnum.hasMoreElements()){
            Env env = (Env)rowsEnum.nextElement();
            String[] vars = env.getVars();
            // Each holder gets a header row spanning all four columns of its variable rows.
            sb.append("<TR><TD nowrap colspan=4 bgcolor=\""+HEADER_COLOR+"\">" + envNameTab.get(env) + "</TD>\n");
            for (int i = 0; i < vars.length; i++) {
                String   var = vars[i];
                String   val = env.getValue(var);
                Class<?>  typ = env.getType(var);

                // The colour alternates by the variable's index and restarts with each holder, so
                // its first row always uses the first colour.
                sb.append("<TR><TD nowrap bgcolor=\""+ ROW_COLORS[i%2] +"\">&nbsp;&nbsp;&nbsp;</TD>\n");
                sb.append("    <TD nowrap bgcolor=\""+ ROW_COLORS[i%2] +"\">" + var + "</TD>\n");
                sb.append("    <TD nowrap bgcolor=\""+ ROW_COLORS[i%2] +"\"><INPUT name='"+ varNameTab.get(envNameTab.get(env) + "." +var) + "'");
                // Boolean variables become checkboxes, ticked only when the current value is
                // exactly "true"; every other type becomes a text field holding the current value.
                if (typ == boolean.class){
                    sb.append(" type='CHECKBOX'");
                    if ("true".equals(val)){
                        sb.append(" checked");
                    }//if
                }else{
                    // A null value produces an empty field, which the script reads back as null.
                    sb.append(" value=" + ((val==null)? "''" : Str.quoted(val)));
                    if (typ == String.class){
                        sb.append(" size='60'");
                    }//if
                }//if
                // Both handlers are attached because checkboxes report clicks and text fields
                // report changes.
                sb.append(" onchange='updateLaunchLink()' onclick='updateLaunchLink()'></TD>\n");
                sb.append("    <TD nowrap bgcolor=\""+ ROW_COLORS[i%2] +"\">" + env.getDescr(var) + "</TD>\n");
                sb.append("    </TR>\n");
            }//for
        }//while

        sb.append("</TABLE>\n");
        sb.append("\n");
        sb.append("</FORM>\n");
        sb.append("</P>\n");
        sb.append("\n");
        sb.append("<!-- ----------------------------------------------------------------------- -->\n");
        sb.append("<HR>\n");

        sb.append("<!-- hhmts start -->\n");
        // The generation time goes between the hhmts markers in the page footer.
        sb.append("Generated: " + new Date() + "\n");
        sb.append("<!-- hhmts end -->\n");
        sb.append("</BODY> </HTML>\n");

        // The whole page is built in memory and written with a single print.
        System.out.print(sb.toString());
    }


//-------------------------------------------------------------------------------
//
//Main
//
//-------------------------------------------------------------------------------

    public static void main(String args[])
        { try { new EnvGen().generate(args); } catch(Exception ex){ ex.printStackTrace(); System.exit(1); } }


}
