package com.ralsara.cufar.flag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation which is used by the Flag Applier implementation in order to indicate its properties such
 * as supported entity type
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.TYPE)
public @interface ApplierForFlag {
  /**
   * Runtime retention lets this class be read by reflection from the annotated applier type.
   */
  Class value();
}
