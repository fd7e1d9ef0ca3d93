package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * HTTP digest login (RFC 2617, MD5, qop "auth" or none) with the user name and password of a
 * StringPair2. It answers a 401 challenge and, with the kept nonce, signs further requests
 * (authenticateWithState). A 401 to a signed request gives up (null) unless the nonce was stale.
 */
public final class DelegateAuthenticator implements CachingAuthenticator {
    private static final Pattern PARAM = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|([^,\\s]*))");

    public final StringPair2 credentials;
    private final SecureRandom random = new SecureRandom();
    private Map<String, String> challenge;
    private int nonceCount;

    public DelegateAuthenticator(StringPair2 credentials) {
        this.credentials = credentials;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) {
        String header = null;
        List<String> headers = response.headers(response.code() == 407 ? "Proxy-Authenticate" : "WWW-Authenticate");
        for (String h : headers) {
            if (h.regionMatches(true, 0, "Digest ", 0, 7)) {
                header = h;
                break;
            }
        }
        if (header == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        Matcher m = PARAM.matcher(header.substring(7));
        while (m.find()) {
            params.put(m.group(1).toLowerCase(Locale.US), m.group(2) != null ? m.group(2) : m.group(3));
        }
        String sent = response.request().header("Authorization");
        // A signed request refused again means wrong credentials, unless only its nonce was stale.
        if (sent != null && !"true".equalsIgnoreCase(params.get("stale"))) {
            return null;
        }
        challenge = params;
        nonceCount = 0;
        return sign(response.request());
    }

    @Override
    public synchronized Request authenticateWithState(Route route, Request request) {
        return challenge == null ? request : sign(request);
    }

    private Request sign(Request request) {
        String realm = challenge.get("realm"), nonce = challenge.get("nonce"), opaque = challenge.get("opaque");
        String qop = challenge.get("qop");
        boolean auth = qop != null && qop.toLowerCase(Locale.US).contains("auth");
        String uri = request.url().encodedPath() + (request.url().encodedQuery() != null ? "?" + request.url().encodedQuery() : "");
        String ha1 = md5(credentials.first + ":" + realm + ":" + credentials.second);
        String ha2 = md5(request.method() + ":" + uri);
        StringBuilder h = new StringBuilder("Digest username=\"").append(credentials.first)
                .append("\", realm=\"").append(realm).append("\", nonce=\"").append(nonce)
                .append("\", uri=\"").append(uri).append("\", algorithm=MD5");
        String digest;
        if (auth) {
            String nc = String.format(Locale.US, "%08x", ++nonceCount);
            String cnonce = Long.toHexString(random.nextLong());
            digest = md5(ha1 + ":" + nonce + ":" + nc + ":" + cnonce + ":auth:" + ha2);
            h.append(", qop=auth, nc=").append(nc).append(", cnonce=\"").append(cnonce).append('"');
        } else {
            digest = md5(ha1 + ":" + nonce + ":" + ha2);
        }
        h.append(", response=\"").append(digest).append('"');
        if (opaque != null) {
            h.append(", opaque=\"").append(opaque).append('"');
        }
        return request.newBuilder().header("Authorization", h.toString()).build();
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
