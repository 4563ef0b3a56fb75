/*
 * Runs the service on an in-memory store, with a flag whose ids are lower-cased file names and an
 * applier that writes one verified or unverified line per name. main records changes and a view by
 * "ann", then prints a verdict for each name given on the command line.
 */
package com.ralsara.cufar;

import com.ralsara.cufar.flag.*;
import com.ralsara.cufar.storage.FlagBase;

import java.util.*;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;

/**
 * A caller: a FlagBase in memory, a flag on file names in lower case and its applier.
 */
public class Example {
  static class MemoryFlagBase implements FlagBase {
    /**
     * Keyed by flag class, attender and id, with update dates stored under a null attender.
     */
    final Map<List<Object>, Date> dates = new HashMap<>();

    public <T, I> ChangeFlag storeOrUpdate(ChangeFlag<T, I> flag, I id, Date date) {
      setAttenderSeenDate(flag, asList(id), null, date);
      return flag;
    }

    public <T, I> void setAttenderSeenDate(ChangeFlag<T, I> flag, List<I> ids, String attender, Date date) {
      // Keying on getClass lets the FileFlag built from the annotation match the FileFlag used to
      // record changes.
      ids.forEach(id -> dates.put(asList(flag.getClass(), attender, id), date));
    }

    public List<List<Date>> findSeenDatesByAttender(List<? extends ChangeFlag> flags, String attender, List<?> ids) {
      return flags.stream().map(flag -> ids.stream().map(id -> dates.get(asList(flag.getClass(), attender, id)))
          .collect(toList())).collect(toList());
    }

    public List<List<Date>> findUpdateDates(List<? extends ChangeFlag> flags, List<?> ids) {
      return findSeenDatesByAttender(flags, null, ids);
    }
  }

  static class FileFlag implements ChangeFlag<String, String> {
    public String getReferenceId(String entity) {
      return entity.toLowerCase();
    }
  }

  @ApplierForFlag(FileFlag.class)
  static class FileApplier extends FileFlag implements FlagApplier<String, String> {
    final StringBuilder told = new StringBuilder();

    public void apply(String entity, boolean isVerified) {
      told.append(entity).append(isVerified ? " verified\n" : " unverified\n");
    }
  }

  public static void main(String[] args) {
    FlagService flagService = FlagServiceFactory.getFlagService(new MemoryFlagBase());
    FileFlag flag = new FileFlag();
    flagService.addFlagChange(flag, new Date(1), "a.txt");
    flagService.seeFlag(flag, asList("A.txt", "B.txt"), "ann", new Date(2));
    flagService.addFlagChange(flag, new Date(3), "b.txt");
    FileApplier applier = new FileApplier();
    // "A.txt" is verified (changed at 1, seen at 2), "b.txt" unverified (changed at 3, seen at 2),
    // and names never changed are verified.
    flagService.applyFlags("ann", asList(args), applier);
    System.out.print(applier.told);
  }
}
