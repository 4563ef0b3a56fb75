/*
 * Records when an entity last changed and when each attender last saw it, both in the given
 * FlagBase, keyed by the reference id a flag derives from the entity. applyFlags builds one flag
 * per applier from its ApplierForFlag annotation, loads both date tables once, and hands each
 * applier every entity with its verdict.
 */
package com.ralsara.cufar;

import com.ralsara.cufar.flag.ApplierForFlag;
import com.ralsara.cufar.flag.ChangeFlag;
import com.ralsara.cufar.flag.FlagApplier;
import com.ralsara.cufar.storage.FlagBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static java.util.stream.Collectors.toList;

/**
 * The FlagService which keeps its dates in the FlagBase given by the caller.
 */
class FlagServiceImpl implements FlagService {
  private final FlagBase flagBase;

  FlagServiceImpl(FlagBase flagBase) {
    this.flagBase = flagBase;
  }

  public <T, I> ChangeFlag addFlagChange(ChangeFlag<T, I> changeFlag, Date updateDate, I referenceId) {
    return flagBase.storeOrUpdate(changeFlag, referenceId, updateDate);
  }

  public <T, I> void seeFlag(ChangeFlag<T, I> changeFlag, List<T> entities, String attender, Date seenDate) {
    seeFlagByIds(changeFlag, entities.stream().map(changeFlag::getReferenceId).collect(toList()), attender, seenDate);
  }

  public <T, I> void seeFlagByIds(ChangeFlag<T, I> changeFlag, List<I> entityIds, String attender, Date seenDate) {
    flagBase.setAttenderSeenDate(changeFlag, entityIds, attender, seenDate);
  }

  public <T, I> void applyFlags(String attender, List<T> entities, FlagApplier<T, I>... flagAppliers) {
    List<ChangeFlag> flags = new ArrayList<>();
    try {
      for (FlagApplier<T, I> flagApplier : flagAppliers) {
        // The flag is made with the annotated class's no-argument constructor, so the store gets
        // an instance of that class, not the applier.
        flags.add((ChangeFlag) flagApplier.getClass().getAnnotation(ApplierForFlag.class).value().getDeclaredConstructor().newInstance());
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(e);
    }
    // Ids come from the first applier alone and serve every flag.
    List<I> entityIds = entities.stream().map(flagAppliers[0]::getReferenceId).collect(toList());
    // Both tables are indexed by flag, then by entity, in the order of flags and entityIds.
    List<List<Date>> seenDates = flagBase.findSeenDatesByAttender(flags, attender, entityIds);
    List<List<Date>> updateDates = flagBase.findUpdateDates(flags, entityIds);
    for (int i = 0; i < flagAppliers.length; i++) {
      for (int j = 0; j < entities.size(); j++) {
        Date updateDate = updateDates.get(i).get(j), seenDate = seenDates.get(i).get(j);
        // Verified if never updated or seen at or after the update: updated at 3 and seen at 2
        // gives unverified, seen at 3 gives verified.
        flagAppliers[i].apply(entities.get(j), updateDate == null || seenDate != null && !seenDate.before(updateDate));
      }
    }
  }
}
