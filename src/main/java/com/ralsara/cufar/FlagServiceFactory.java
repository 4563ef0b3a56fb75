package com.ralsara.cufar;

import com.ralsara.cufar.storage.FlagBase;

/**
 * A factory class used to provide a FlagService by providing a FlagBase implementation
 */
public final class FlagServiceFactory {

  /**
   * Each call wraps the given FlagBase in a new service instance.
   */
  public static FlagService getFlagService(FlagBase flagBase) {
    return new FlagServiceImpl(flagBase);
  }
}
