package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason: the software described in a jason SoftwareUpdateCheck request. The tree shows none
 * of its elements, so strict = false skips what it holds.
 */
@Root(name="SoftwareInfo", strict=false)
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class SoftwareInfo {
    //default constructor
    public SoftwareInfo() {}
}
