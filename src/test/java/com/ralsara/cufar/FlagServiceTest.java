/*
 * Checks that addFlagChange returns the given flag and that applyFlags marks an entity verified
 * only when it never changed or was seen at or after its last change.
 */
package com.ralsara.cufar;

import org.junit.Test;

import java.util.Date;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class FlagServiceTest {
  @Test
  public void changesAreVerifiedOnlyOnceTheAttenderSawThem() {
    FlagService flagService = FlagServiceFactory.getFlagService(new Example.MemoryFlagBase());
    Example.FileFlag flag = new Example.FileFlag();
    Date date = new Date(1);
    for (String id : asList("a", "b", "c", "d")) {
      assertSame(flag, flagService.addFlagChange(flag, date, id));
    }
    flagService.seeFlag(flag, asList("A", "D"), "ann", date);
    flagService.seeFlagByIds(flag, asList("b"), "ann", date);
    // d now changed after ann saw it, so it is unverified; c was never seen and e never changed.
    flagService.addFlagChange(flag, new Date(2), "d");
    Example.FileApplier applier = new Example.FileApplier();
    flagService.applyFlags("ann", asList("a", "b", "c", "d", "e"), applier);
    assertEquals("a verified\nb verified\nc unverified\nd unverified\ne verified\n", applier.told.toString());
  }
}
