package de.zalriza.android.tr064.updatecheck.model.juis;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 juis: the software described in a juis SoftwareUpdateCheck request. The tree shows none of
 * its elements, so strict = false skips what it holds.
 */
@Root(name="SoftwareInfo", strict=false)
@Namespace(reference="http://juis.zalriza.de/updateinfo")
public class SoftwareInfo {
    //default constructor
    public SoftwareInfo() {}
}
