/*
 * Retrofit asks this factory for a converter for each method. It picks one from the method's
 * annotations: the JSON factory, a converter that returns the body as a plain string, or SOAP
 * converters built on the shared Persister. Request and response converters are chosen separately,
 * so the two sides of one method can use different formats.
 */
package de.zalriza.efa.core.soap.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.simpleframework.xml.core.Persister;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import unnamed.ConnectionManager;

/**
 * Selects a converter per method. A Json annotation goes to the JSON factory, a RawJson annotation
 * returns the body string, and everything else is SOAP XML. Json methods need a JSON factory.
 */
public class SoapConverterFactory extends Converter.Factory {
    public final ConnectionManager.Config logger;
    public final Converter.Factory jsonFactory;
    public final Persister persister;
    public final Converter<ResponseBody, String> rawJsonConverter = new RawJsonConverter();

    public SoapConverterFactory(final ConnectionManager.Config config, final Persister persister, final Converter.Factory jsonFactory) {
        this.logger = config;
        this.persister = persister;
        this.jsonFactory = jsonFactory;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit context) {
        // Only Json changes the request side. A method marked RawJson still sends a SOAP envelope,
        // because the request path never checks for RawJson.
        if (methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation.annotationType() == Json.class) {
                    return jsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, context);
                }
            }
        }

        return new SoapRequestConverter<>(logger, persister);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit context) {
        if (annotations != null) {
            // The first Json or RawJson annotation in array order decides. If a method carries
            // both, whichever comes first wins.
            for (Annotation a : annotations) {
                if (a.annotationType() == Json.class) {
                    return jsonFactory.responseBodyConverter(type, annotations, context);
                }
                if (a.annotationType() == RawJson.class) {
                    return rawJsonConverter;
                }
            }
        }

        // Each call gets a new converter for its response type. Messages from that converter go to
        // the logger of the config held in the logger field.
        return new SoapResponseConverter<>((Class) type, persister, logger.logger::onMessage);
    }
}
