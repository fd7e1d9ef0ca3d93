package de.zalriza.android.tr064.updatecheck.model.juis;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 juis: the response header of a juis ResponseUpdateInfo. The tree shows none of its
 * elements, so strict = false skips what it holds.
 */
@Root(name="ResponseHeader", strict=false)
@Namespace(reference="http://juis.zalriza.de/updateinfo")
public class ResponseHeader {
    //default constructor
    public ResponseHeader() {}
}
