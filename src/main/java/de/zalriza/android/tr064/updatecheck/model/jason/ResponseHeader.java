package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason: the response header of the jason update check results. The tree shows none of its
 * elements, so strict = false skips what it holds.
 */
@Root(name="ResponseHeader", strict=false)
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class ResponseHeader {
    //default constructor
    public ResponseHeader() {}
}
