package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The UPnPError of a SOAP fault body: errorCode and errorDescription.
 */
public final class SoapFault {
    private static final Pattern CODE = Pattern.compile("<(?:\\w+:)?errorCode>\\s*([^<]*?)\\s*</(?:\\w+:)?errorCode>");
    private static final Pattern DESCRIPTION = Pattern.compile("<(?:\\w+:)?errorDescription>\\s*([^<]*?)\\s*</(?:\\w+:)?errorDescription>");

    private final String errorCode;
    private final String errorDescription;

    public SoapFault(String errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    /**
     * Null when the text is null or holds no UPnPError with an errorCode.
     */
    public static SoapFault parse(String text) {
        if (text == null || !text.contains("UPnPError")) {
            return null;
        }
        Matcher code = CODE.matcher(text);
        if (!code.find()) {
            return null;
        }
        Matcher description = DESCRIPTION.matcher(text);
        return new SoapFault(code.group(1), description.find() ? description.group(1) : null);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
