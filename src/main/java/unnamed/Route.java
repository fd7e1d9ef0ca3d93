/*
 * A method annotation kept at runtime. It gives a method string, a path that defaults to empty,
 * and a hasBody flag that defaults to false.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
public @interface Route {
    String method();
    String path() default "";
    boolean hasBody() default false;
}
