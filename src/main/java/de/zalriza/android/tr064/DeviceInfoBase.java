/*
 * Reads a device's identity (UDN, manufacturer, model, friendly name) from its description XML at
 * uri and carries these values across Android parcels. A subclass constructor calls initialize,
 * which builds a ParseContext (namespace-aware SAX parser, HTTP session, flags), parses the
 * description, then calls applyParsedData so the subclass can fetch SCPD documents through
 * loadScpd. The context only exists during initialize: its finally block closes the HTTP session
 * and drops the context, so loadScpd and parseScpdWithRetry fail checkContext anywhere else. Both
 * the description and SCPD fetches get one retry after a socket timeout.
 */
package de.zalriza.android.tr064;

import android.os.Parcel;
import android.os.Parcelable;

import de.zalriza.android.tr064.exceptions.ConfigurationException;
import de.zalriza.android.tr064.exceptions.DescriptionException;
import de.zalriza.android.tr064.http.HttpSession;
import de.zalriza.android.tr064.http.HttpSessionFactory;
import de.zalriza.android.tr064.parser.DescriptionHandler;
import de.zalriza.android.tr064.parser.ScpdHandler;
import de.zalriza.android.tr064.parser.ScpdResolver;
import de.zalriza.android.tr064.parser.ScpdReader;
import de.zalriza.android.tr064.util.ExceptionUtils;
import de.zalriza.android.tr064.util.StringUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URI;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public abstract class DeviceInfoBase implements Parcelable
{
    protected URI uri = null;
    protected String udn = "";
    protected String manufacturer = "";
    protected String model = "";
    protected String friendlyName = "";

    /**
     * Non-null only between prepareContext and the finally block of initialize; also carries the
     * SCPD resolver that the description parse sets.
     */
    private ParseContext parseContext = null;

    /**
     * Setting the session to null after closing it means a later prepareContext on the same
     * context would open a new session instead of reusing a closed one.
     */
    private void releaseContext(ParseContext parseContext)
    {
        HttpSession httpSession = parseContext.httpSession;
        if (null != httpSession)
        {
            httpSession.close();
            parseContext.httpSession = null;
        }
    }

    /**
     * The counter starts at 1, so a first timeout moves it to 2 and the loop tries again; a second
     * failure, or any failure whose cause chain holds no SocketTimeoutException, is logged and
     * rethrown.
     */
    private void parseDescription(final String interfaceType) throws IOException, SAXException
    {
        checkContext();
        // one retry after a socket timeout
        int retry = 1;
        while (true) {
            try {
                parseDescriptionXml(interfaceType);
                return;
            } catch (Exception e) {
                SocketTimeoutException socketTimeoutException =
                        ExceptionUtils.findCause(e, SocketTimeoutException.class);
                if (socketTimeoutException == null || retry >= 2) {
                    BoxLog.error(BoxLog.LogCategory.InterfaceParsing,
                            "Failed to parse " + uri.toString());
                    throw e;
                }
                BoxLog.warning(BoxLog.LogCategory.InterfaceParsing, "Retry after failing to parse " +
                            uri.toString());
                retry++;
            }
        }
    }

    /**
     * The identity fields and scpdResolver are only overwritten after a parse that succeeds, so a
     * failed attempt leaves the previous values in place.
     */
    private void parseDescriptionXml(final String interfaceType) throws IOException, SAXException
    {
        XMLReader xmlReader = parseContext.saxParser.getXMLReader();

        DescriptionHandler descriptionHandler = new DescriptionHandler(interfaceType);
        xmlReader.setContentHandler(descriptionHandler);

        ScpdReader scpdReader = null;
        try
        {
            scpdReader = new ScpdReader(parseContext.httpSession, uri, parseContext.flags);
            xmlReader.parse(scpdReader);
        } catch (Throwable e)
        {
            // scpdReader is still null if its constructor threw, so there is nothing to close
            // then.
            if (scpdReader != null)
                scpdReader.close();

            throw e;
        }
        scpdReader.close();

        udn = descriptionHandler.getUdn();
        manufacturer = descriptionHandler.getManufacturer();
        model = descriptionHandler.getModel();
        friendlyName = descriptionHandler.getFriendlyName();

        // loadScpd later maps service types to SCPD paths through this resolver, so the
        // description must be parsed before any SCPD is loaded.
        parseContext.scpdResolver = descriptionHandler.getScpdResolver();
    }

    /**
     * Reuses the shared parser with the caller's handler, so the results stay in scpdHandler for
     * the caller to read; the reader is closed on both the success and the failure path.
     */
    private void parseScpd(ScpdHandler scpdHandler, URI uri) throws SAXException, IOException
    {
        ScpdReader scpdReader = null;
        try
        {
            XMLReader xmlReader = parseContext.saxParser.getXMLReader();
            xmlReader.setContentHandler(scpdHandler);

            scpdReader = new ScpdReader(parseContext.httpSession, uri, parseContext.flags);
            xmlReader.parse(scpdReader);
        } catch (Throwable e)
        {
            if (scpdReader != null)
                scpdReader.close();

            throw e;
        }
        scpdReader.close();
    }

    /**
     * Passes only while initialize is running, because its finally block clears the context after
     * closing the session.
     */
    private void checkContext()
    {
        if ((null == parseContext) || (null == parseContext.httpSession))
            throw new IllegalStateException("HTTTP client and/or parse context not inizialized");
    }

    protected class ParseContext
    {
        protected HttpSession httpSession = null;
        protected int flags = 0;
        protected SAXParser saxParser = null;
        protected ScpdResolver scpdResolver = null;
    }

    protected DeviceInfoBase(URI uri)
    {
        this.uri = uri;
    }

    protected DeviceInfoBase(DeviceInfoBase other)
    {
        uri = other.uri;
        udn = other.udn;
        manufacturer = other.manufacturer;
        model = other.model;
        friendlyName = other.friendlyName;
    }

    public String getFriendlyName()
    {
        return friendlyName;
    }

    public String getModel()
    {
        return model;
    }

    protected ParseContext getParseContext()
    {
        return parseContext;
    }

    public String getUdn()
    {
        return udn;
    }

    public URI getUri()
    {
        return uri;
    }

    protected abstract void applyParsedData();

    /**
     * Fills in only the parts that are missing, so a context passed in keeps its parser and
     * session. The flags are always overwritten and later go to every ScpdReader.
     */
    protected ParseContext prepareContext(ParseContext parseContext, int flags)
            throws IOException, ParserConfigurationException, SAXException
    {
        if (null == parseContext)
            parseContext = new ParseContext();

        if (null == parseContext.saxParser)
        {
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            parseContext.saxParser = parserFactory.newSAXParser();
        }

        if (null == parseContext.httpSession)
        {
            HttpSessionFactory httpSessionFactory = new HttpSessionFactory();
            parseContext.httpSession = httpSessionFactory.createSession();
        }

        parseContext.flags = flags;
        return parseContext;
    }

    /**
     * Order matters: the context must exist before the description is parsed, and the parse must
     * set scpdResolver before applyParsedData calls loadScpd. Checked parser and IO failures are
     * wrapped here, while runtime exceptions from applyParsedData, such as DescriptionException
     * from parseScpdWithRetry, pass through unchanged.
     */
    protected void initialize(final String interfaceType, int flags)
    {
        try
        {
            parseContext = prepareContext(null, flags);
            parseDescription(interfaceType);
            applyParsedData();
        } catch (FactoryConfigurationError | ParserConfigurationException e)
        {
            throw new ConfigurationException("Unhandled configuration Exception", e);
        } catch (SAXException | IOException e)
        {
            throw new DescriptionException("Invalid Interface Description Data", e);
        } finally
        {
            // parseContext is still null if prepareContext threw before assigning it.
            if (null != parseContext)
                releaseContext(parseContext);
            parseContext = null;
        }
    }

    /**
     * Uses the same one-retry rule as parseDescription, but wraps the final failure in a
     * DescriptionException that carries the SCPD URI instead of logging it.
     */
    protected void parseScpdWithRetry(ScpdHandler scpdHandler, URI scpdUri)
    {
        checkContext();

        // one retry after a socket timeout
        int retry = 1;
        while (true) {
            try {
                parseScpd(scpdHandler, scpdUri);
                return;
            } catch (Exception e) {
                SocketTimeoutException socketTimeoutException =
                        ExceptionUtils.findCause(e, SocketTimeoutException.class);
                if (socketTimeoutException == null || retry >= 2) {
                    throw new DescriptionException("Failed to parse SCPD: " +
                            scpdUri.toString(), e);
                }
                BoxLog.warning(BoxLog.LogCategory.InterfaceParsing, "Retry after failing to parse SCPD: " +
                            scpdUri.toString());
                retry++;
            }
        }
    }

    protected boolean loadScpd(ScpdHandler scpdHandler)
    {
        checkContext();

        // A null or empty path means the description lists no SCPD for that service type; the
        // method then returns false without any network access.
        String scpdPath = parseContext.scpdResolver.getScpdPath(scpdHandler.getServiceType());
        if (StringUtils.isEmpty(scpdPath))
            return false;

        // A path such as /scpd.xml replaces the path of uri but keeps its scheme, host and port,
        // so the SCPD is fetched from the same device.
        parseScpdWithRetry(scpdHandler, uri.resolve(scpdPath));
        return true;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor. The parse context is never written, and
     * subclasses append their own values after these five.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeSerializable(uri);
        dest.writeString(udn);
        dest.writeString(manufacturer);
        dest.writeString(model);
        dest.writeString(friendlyName);
    }

    protected DeviceInfoBase(Parcel parcel)
    {
        uri = (URI) parcel.readSerializable();
        udn = parcel.readString();
        manufacturer = parcel.readString();
        model = parcel.readString();
        friendlyName = parcel.readString();
    }
}
