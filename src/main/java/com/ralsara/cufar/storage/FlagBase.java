package com.ralsara.cufar.storage;

import com.ralsara.cufar.flag.ChangeFlag;

import java.util.Date;
import java.util.List;

public interface FlagBase {
  <T, I> ChangeFlag storeOrUpdate(ChangeFlag<T, I> changeFlag, I referenceId, Date flagForDate);

  <T, I> void setAttenderSeenDate(ChangeFlag<T, I> changeFlag, List<I> entityIds, String attender, Date forDate);

  /**
   * Wildcard flag and id lists let one call cover flags of different entity and id types.
   */
  List<List<Date>> findSeenDatesByAttender(List<? extends ChangeFlag> flags, String attender, List<?> entityIds);

  List<List<Date>> findUpdateDates(List<? extends ChangeFlag> flags, List<?> entityIds);
}
