/*
 * Converter factory backed by a Simple XML Persister that handles only plain Class types;
 * parameterized or other Type values get null from both a and b.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import org.simpleframework.xml.core.Persister;

@Deprecated
public final class y95 extends Converter2.ConverterFactory {
    public final Persister persister;
    /**
     * Passed only to the converters built by b.
     */
    public final boolean strict;

    public y95(Persister persister2, boolean strict2) {
        this.persister = persister2;
        this.strict = strict2;
    }

    @Override
    @Nullable
    public final Converter2<?, HttpRequestBody> a(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Annotations retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        // Method a builds a ResponseConverter from the persister alone, without the target class
        // or the strict flag.
        return new ResponseConverter<>(this.persister);
    }

    @Override
    public final Converter2<HttpResponseBody, ?> b(Type type, Annotation[] annotationArr, Annotations retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        // Method b passes the concrete class and the strict flag to a RequestConverter along with
        // the persister, so strictness applies only on this path.
        return new RequestConverter<>((Class) type, this.persister, this.strict);
    }
}
