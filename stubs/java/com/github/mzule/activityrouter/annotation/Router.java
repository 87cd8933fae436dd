// Stand-in for ActivityRouter (com.github.mzule.activityrouter), which no registry serves: written from its callers in this tree.
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Routes ("call/:callId") that open the annotated activity; intParams and stringParams name the
 * route parameters handed on as int or String extras. The tree's RouterMapping_* files hold the
 * mappings made from it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Router {
    String[] value();

    String[] stringParams() default {};

    String[] intParams() default {};
}
