package com.ralsara.cufar.flag;

public interface ChangeFlag<T, I> {
  /**
   * Maps an entity to the reference id that FlagBase methods take.
   */
  I getReferenceId(T entity);
}
