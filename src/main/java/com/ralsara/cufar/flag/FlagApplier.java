package com.ralsara.cufar.flag;

/**
 * Indicates an entity class which is responsible for applying flags to list of entities.
 * The purpose of the Flag Applier is to determine if the flag should be assigned to the given entity.
 *
 * @param <D> is the entity type which is supported by the applier implementation
 */
public interface FlagApplier<D, I> {
  /**
   * Contains the way how the Flag Applier determines that the flag should be applied to a given entity
   *
   * @param entity     which the flag applier will work on
   * @param isVerified is true if the user read the entity
   */
  void apply(D entity, boolean isVerified);

  /**
   * Returns the entity's reference id; applyFlags requires every applier passed to it to share one
   * id type I.
   */
  I getReferenceId(D entity);
}
