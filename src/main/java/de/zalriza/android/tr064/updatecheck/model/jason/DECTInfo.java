/*
 * XML model of a DECT device's data in the updatecheck namespace. Simple XML builds it through the
 * no-argument constructor and maps the HW, IPUI, Type and Version elements onto the four string
 * fields. Every element is optional, so a missing tag leaves its field null and its getter returns
 * null.
 */
package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason:   jason model object class for DECT firmware updatecheck
 */

@Root(name="DECTInfo")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class DECTInfo {

    //default constructor
    public DECTInfo() {}
    //--------------------------DECTInfo service element tree

    @Element(name="HW", required=false)
    private String hw;

    /**
     * Optional like the other elements: a missing tag leaves null here, and a null field is left
     * out when the object is written.
     */
    @Element(name="IPUI", required=false)
    private String ipui;

    @Element(name="Type", required=false)
    private String type;

    @Element(name="Version", required=false)
    private String version;

    //---------------------------getter
    public String getHw() {
        return this.hw;
    }

    public String getIpui() {
        return this.ipui;
    }

    public String getType() {
        return this.type;
    }

    public String getVersion() {
        return this.version;
    }

    //---------------------------setter

    public void setHw(String s){ this.hw = s; }
    public void setIpui(String s){ this.ipui = s; }
    public void setType(String s){ this.type= s; }
    public void setVersion(String s){ this.version = s; }
}
