/*
 * Singleton factory held by MessageParserHolder, whose static field is set when that class
 * initializes. get() and newInstance both build a new MessageParser on each call.
 */
package app.dynamic.mapper;

public final class MessageParserFactory implements dagger.internal.Factory {
   public static MessageParserFactory getInstance() {
      return MessageParserFactory.MessageParserHolder.getInstance();
   }

   public static MessageParser newInstance() {
      return new MessageParser();
   }

   @Override
   public MessageParser get() {
      return newInstance();
   }

   public abstract static class MessageParserHolder {
      public static final MessageParserFactory instance = new MessageParserFactory();

      public static final MessageParserFactory getInstance() {
         return instance;
      }
   }
}
