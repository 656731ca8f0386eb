// Stand-in for Architectury's platform-routing annotation; Transformed marks a body already routed to the platform class.
package dev.architectury.injectables.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ExpectPlatform {
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface Transformed {
    }
}
