package com.ralsara.cufar;

import com.ralsara.cufar.flag.ChangeFlag;
import com.ralsara.cufar.flag.FlagApplier;

import java.util.Date;
import java.util.List;

public interface FlagService {
  <T, I> ChangeFlag addFlagChange(ChangeFlag<T, I> changeFlag, Date updateDate, I referenceId);

  <T, I> void seeFlag(ChangeFlag<T, I> changeFlag, List<T> entities, String attender, Date seenDate);

  <T, I> void seeFlagByIds(ChangeFlag<T, I> changeFlag, List<I> entityIds, String attender, Date seenDate);

  <T, I> void applyFlags(String attender, List<T> entities, FlagApplier<T, I>... flagAppliers);
}
