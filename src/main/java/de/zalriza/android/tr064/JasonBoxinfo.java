/*
 * Holds the BoxInfo XML of a box, mapped onto fields through Simple XML annotations.
 * createFromHost builds a Retrofit service with an http base URL for the host, fetches the
 * document through BoxInfoService and BoxInfoParser, retries once after a connect failure or
 * timeout, and returns null if every attempt fails. The object can be cloned shallowly and passed
 * through parcels field by field.
 */
package de.zalriza.android.tr064;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import de.zalriza.android.tr064.http.BoxInfoParser;
import de.zalriza.android.tr064.http.HttpClientFactory2;
import de.zalriza.android.tr064.api.jason.BoxInfoService;
import de.zalriza.android.tr064.util.ExceptionUtils;
import de.zalriza.android.tr064.util.StringUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Box information read from the BoxInfo XML of a box.
 */
@Root(name = "BoxInfo")
@Namespace(reference = "http://jason.zalriza.de/updatecheck/")
public class JasonBoxinfo implements Cloneable, Parcelable
{
    private static final BoxLog.LogCategory logCategory = BoxLog.LogCategory.InterfaceParsing;

    /**
     * All elements are optional, so any that is missing from the XML leaves its field null.
     */
    @Element(name = "Name", required = false)
    private String name;

    @Element(name = "HW", required = false)
    private String hw;

    @Element(name = "Version", required = false)
    private String version;

    @Element(name = "Revision", required = false)
    private String revision;

    @Element(name = "Serial", required = false)
    private String serial;

    @Element(name = "OEM", required = false)
    private String oem;

    @Element(name = "Lang", required = false)
    private String lang;

    @Element(name = "Country", required = false)
    private String country;

    @Element(name = "Annex", required = false)
    private String annex;

    @Element(name = "Lab", required = false)
    private String lab;

    /**
     * Inline list of repeated Flag elements; it stays null when the document has none.
     */
    @ElementList(entry = "Flag", inline = true, name = "Flag", required = false)
    private List<String> flag;

    /**
     * Boxed so that a missing element stays null rather than 0.
     */
    @Element(name = "UpdateConfig", required = false)
    private Integer updateConfig;

    /**
     * Lets the XML converter create an empty instance before it fills the annotated fields.
     */
    public JasonBoxinfo()
    {
    }

    /**
     * Only the host is used; the scheme and path of uri are dropped. A uri without a host ends in
     * the IllegalArgumentException of createFromHost.
     */
    public static JasonBoxinfo createFromUri(Uri uri, int httpFlags) {
        if (uri == null)
            throw new IllegalArgumentException("Argument uri must not be null");
        return createFromHost(uri.getHost(), httpFlags);
    }

    /**
     * A new Retrofit service and HTTP client are built on each call. Since host goes into the URI
     * authority, it may carry a port.
     */
    public static JasonBoxinfo createFromHost(String host, int httpFlags) {
        JasonBoxinfo boxinfo = null;
        if (StringUtils.isEmpty(host))
            throw new IllegalArgumentException("Argument host must not be empty or null");
        Uri uri = new Uri.Builder().scheme("http").authority(host).build();
        final BoxInfoService service = new Retrofit.Builder().baseUrl(uri.toString())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(HttpClientFactory2.createClient(httpFlags))
                .build()
                .create(BoxInfoService.class);
        // one retry after a failed connect or a socket timeout
        int retry = 1;
        while (true) {
            try {
                boxinfo = BoxInfoParser.parse(service.getBoxInfo());
                break;
            } catch (IOException e) {
                ConnectException connectException = ExceptionUtils.findCause(e,
                        ConnectException.class);
                SocketTimeoutException socketTimeoutException = ExceptionUtils.findCause(e,
                        SocketTimeoutException.class);
                // Example: a first ConnectException with retry 1 moves retry to 2 and loops again.
                // A second failure, or any IOException without a connect or timeout cause, breaks
                // out with boxinfo still null.
                if (retry < 2 &&
                        (connectException != null || socketTimeoutException != null)) {
                    BoxLog.debug(logCategory, "Retry after failing to parse JasonBoxinfo: " + e.getMessage());
                    retry++;
                    continue;
                }
                BoxLog.debug(logCategory, "Failed to parse JasonBoxinfo: " + e.getMessage());
                break;
            }
        }

        // Null means the fetch failed; runtime exceptions are not caught and reach the caller.
        return boxinfo;
    }

    /**
     * Inserts a colon between each pair of characters, e.g. A1B2C3 becomes A1:B2:C3; a null or
     * empty serial gives an empty string.
     */
    public String getSerialWithColons() {
        StringBuilder res;
        res = new StringBuilder();

        if (serial == null)
            return "";

        for (int i = 0; i < serial.length(); i += 2) {
            if (i != 0)
                res.append(":");
            res.append(serial.substring(i, i + 2));
        }

        return res.toString();
    }

    public String getName() {
        return name;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same flag list. Because the class
     * implements Cloneable, CloneNotSupportedException is not expected and is wrapped as
     * IllegalStateException.
     */
    @Override
    public Object clone()
    {
        try {
            return super.clone();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOem() {
        return oem;
    }

    /**
     * Builds a new FirmwareVersion from version and revision on each call; both may be null when
     * the XML lacked them.
     */
    public FirmwareVersion getVersionInfo() {
        return new FirmwareVersion(version, revision);
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public String toString() {
        return "JasonBoxinfo{" +
                "name='" + name + '\'' +
                ", hw='" + hw + '\'' +
                ", version='" + version + '\'' +
                ", revision='" + revision + '\'' +
                ", serial='" + serial + '\'' +
                ", oem='" + oem + '\'' +
                ", lang='" + lang + '\'' +
                ", country='" + country + '\'' +
                ", annex='" + annex + '\'' +
                ", lab='" + lab + '\'' +
                ", flag=" + flag +
                ", updateConfig=" + updateConfig +
                '}';
    }

    /**
     * The order must match the Parcel constructor. writeStringList and writeValue both accept
     * null, so missing flag and updateConfig values survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeString(hw);
        dest.writeString(version);
        dest.writeString(revision);
        dest.writeString(serial);
        dest.writeString(oem);
        dest.writeString(lang);
        dest.writeString(country);
        dest.writeString(annex);
        dest.writeString(lab);
        dest.writeStringList(flag);
        dest.writeValue(updateConfig);
    }

    public static final Parcelable.Creator<JasonBoxinfo> CREATOR = new Parcelable.Creator<JasonBoxinfo>()
    {
        @Override
        public JasonBoxinfo createFromParcel(Parcel source)
        {
            return new JasonBoxinfo(source);
        }

        @Override
        public JasonBoxinfo[] newArray(int size)
        {
            return new JasonBoxinfo[size];
        }
    };

    protected JasonBoxinfo(Parcel in) {
        this.name = in.readString();
        this.hw = in.readString();
        this.version = in.readString();
        this.revision = in.readString();
        this.serial = in.readString();
        this.oem = in.readString();
        this.lang = in.readString();
        this.country = in.readString();
        this.annex = in.readString();
        this.lab = in.readString();
        this.flag = in.createStringArrayList();
        // readValue needs a class loader to rebuild the value written by writeValue; it returns
        // null when null was written.
        this.updateConfig = (Integer)in.readValue(Integer.class.getClassLoader());
    }
}
