/*
 * Deferred computation whose kind byte picks one of three calculations in e, using first and
 * second as inputs. Kind 0 builds text from a class and a map, kind 1 produces a g06 value from
 * class data, and any other kind loads a class from a class header. Every Throwable is rethrown
 * unchanged without being declared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class DeferredValue3 implements m42 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DeferredValue3(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object e() {
        try {
            byte b = this.kind;
            switch (b) {
                case 0: {
                    Class cls = (Class) this.first;
                    Map map = (Map) this.second;
                    StringBuilder sb = new StringBuilder();
                    // The text starts with '@' and the class's canonical name. yl0.u0 then appends
                    // the map entries to the same builder, given ", " and the parentheses.
                    sb.append('@');
                    sb.append(cls.getCanonicalName());
                    yl0.u0(map.entrySet(), sb, ", ", "(", ")", ve.c_3, 48);
                    return sb.toString();
                }
                case 1: {
                    hu2.a data = (hu2.a) this.first;
                    hu2 klass = (hu2) this.second;
                    Class cls2 = klass.c;
                    // Missing data gives g06.d straight away.
                    if (data.b() == null) {
                        return g06.d;
                    }
                    iw2 descriptor = data.b();
                    ArrayList arguments = descriptor.c;
                    Class<?> enclosingClass = cls2.getEnclosingClass();
                    yt2 outer = null;
                    if (enclosingClass != null) {
                        // The enclosing class is kept only when the fl.e_3 check on the data
                        // passes. Otherwise no outer class is resolved.
                        if (!fl.e_3.a(fl.a_5[10], data.b())) {
                            enclosingClass = null;
                        }
                        if (enclosingClass != null) {
                            outer = ll4.a.b(enclosingClass);
                        }
                    }
                    // outerType stays null unless the outer class is an hu2 whose lazy data exists
                    // and yields a non-null value.
                    hu2 outerClass = outer instanceof hu2 ? (hu2) outer : null;
                    g06 outerType = null;
                    if (outerClass != null) {
                        z03 lazyData = outerClass.i;
                        if (lazyData != null) {
                            hu2.a outerData = (hu2.a) lazyData.getValue();
                            if (outerData != null) {
                                outerType = outerData.c();
                            }
                        }
                    }
                    return ((g06.a) null).a(arguments, outerType, klass, sj4.d(cls2));
                }
                default: {
                    av2.a data = (av2.a) this.first;
                    av2 container = (av2) this.second;
                    hl4.a header = data.d;
                    cv2<Object> property = av2.a.g[0];
                    dl4 binaryClass = (dl4) header.e();
                    String str = null;
                    if (binaryClass != null) {
                        px2 classHeader = binaryClass.b;
                        String str2 = classHeader.f;
                        // A name is taken only when the header kind is MULTIFILE_CLASS_PART. Any
                        // other kind, or a missing binary class, ends in null.
                        if (classHeader.a == ((px2.a) null).MULTIFILE_CLASS_PART) {
                            str = str2;
                        }
                    }
                    if (str != null && str.length() > 0) {
                        ClassLoader classLoader = container.c.getClassLoader();
                        // The header's slash-separated name becomes a dotted binary name. For
                        // example, "a/b/C" becomes "a.b.C", loaded through the container class's
                        // loader.
                        String className = str.replace('/', '.');
                        return classLoader.loadClass(className);
                    }
                    return null;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
