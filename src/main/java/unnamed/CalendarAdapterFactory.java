/*
 * Adapter factory that hands out one fixed calendar adapter, and only for the exact Calendar or
 * GregorianCalendar classes.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarAdapterFactory implements AdapterFactory {

    public final Adapters.CalendarAdapter adapter;

    public CalendarAdapterFactory(Adapters.CalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final <T> ValueAdapter<T> create(Serializer gson, TypeDescriptor<T> type) {
        Class<? super T> rawType = type.rawType;
        // Exact class identity, not assignability: a request for any other Calendar subclass gets
        // null, and a match gets the same shared adapter instance.
        return rawType != Calendar.class && rawType != GregorianCalendar.class ? null : (ValueAdapter<T>) adapter;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + Calendar.class.getName() + '+' + GregorianCalendar.class.getName() + ",adapter=" + adapter + "]";
    }
}
