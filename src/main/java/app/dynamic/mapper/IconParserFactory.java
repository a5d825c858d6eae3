/*
 * Exposes one shared factory through IconParserHolder, created when the holder class is first
 * initialized, while each get() returns a new IconListParser.
 */
package app.dynamic.mapper;

public final class IconParserFactory implements dagger.internal.Factory {
   public static IconParserFactory getInstance() {
      return IconParserFactory.IconParserHolder.getInstance();
   }

   public static IconListParser newInstance() {
      return new IconListParser();
   }

   @Override
   public IconListParser get() {
      return newInstance();
   }

   public abstract static class IconParserHolder {
      public static final IconParserFactory instance = new IconParserFactory();

      public static final IconParserFactory getInstance() {
         return instance;
      }
   }
}
