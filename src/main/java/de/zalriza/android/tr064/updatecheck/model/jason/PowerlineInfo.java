package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason: the powerline device described in a PowerlineFirmwareUpdateCheck request. The tree
 * shows none of its elements, so strict = false skips what it holds.
 */
@Root(name="PowerlineInfo", strict=false)
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class PowerlineInfo {
    //default constructor
    public PowerlineInfo() {}
}
