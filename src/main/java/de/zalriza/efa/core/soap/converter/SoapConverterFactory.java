package de.zalriza.efa.core.soap.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.simpleframework.xml.core.Persister;

import unnamed.Annotations;
import unnamed.ConnectionManager;
import unnamed.Converter2;
import unnamed.HttpRequestBody;
import unnamed.HttpResponseBody;
import unnamed.JsonConverterFactory;

/**
 * Selects a converter per method. A Json annotation goes to the JSON factory, a RawJson annotation
 * returns the body string, and everything else is SOAP XML.
 */
public class SoapConverterFactory extends Converter2.ConverterFactory {
    public final ConnectionManager.Config logger;
    public final JsonConverterFactory jsonFactory;
    public final Persister persister;
    /**
     * A single shared instance serves all RawJson methods, since RawJsonConverter keeps no state.
     */
    public final Converter2<HttpResponseBody, String> rawJsonConverter = new RawJsonConverter();

    public SoapConverterFactory(final ConnectionManager.Config config, final Persister persister, final JsonConverterFactory jsonFactory) {
        this.logger = config;
        this.persister = persister;
        this.jsonFactory = jsonFactory;
    }

    @Override
    public final Converter2<?, HttpRequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Annotations context) {
        // Only method annotations decide the format; parameter annotations are passed through but
        // never inspected. Null annotations fall through to SOAP.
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
    public final Converter2<HttpResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Annotations context) {
        if (annotations != null) {
            // The first matching annotation in array order wins, so with both Json and RawJson
            // present, whichever comes first decides.
            for (Annotation a : annotations) {
                if (a.annotationType() == Json.class) {
                    return jsonFactory.responseBodyConverter(type, annotations, context);
                }
                if (a.annotationType() == RawJson.class) {
                    return rawJsonConverter;
                }
            }
        }

        // The cast requires a plain class as the response type; a parameterized type would throw
        // ClassCastException here.
        return new SoapResponseConverter<>((Class) type, persister, logger.logger);
    }
}
