/*
 * Shares one factory instance through ItemHolder's static field and hands out a newly constructed
 * CentreHeaderMapper on each get() call; no mapper is reused.
 */
package app.dynamic.mapper;

public final class ItemFactory implements dagger.internal.Factory {
   public static ItemFactory getInstance() {
      return ItemFactory.ItemHolder.getInstance();
   }

   public static CentreHeaderMapper newInstance() {
      return new CentreHeaderMapper();
   }

   @Override
   public CentreHeaderMapper get() {
      return newInstance();
   }

   public abstract static class ItemHolder {
      public static final ItemFactory instance = new ItemFactory();

      public static final ItemFactory getInstance() {
         return instance;
      }
   }
}
