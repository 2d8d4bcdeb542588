/*
 * Type-level annotation carrying packageNmae and a registerComplate class; SOURCE retention keeps
 * it out of compiled classes.
 */
package com.example.zannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface AppRegisterGenerator {
     String packageNmae();
     Class<?> registerComplate();
}
