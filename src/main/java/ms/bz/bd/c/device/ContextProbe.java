package ms.bz.bd.c.device;

/**
 * Handler that returns whatever ContextReader.read yields for the context held by ContextHolder.
 */
final class ContextProbe extends Dispatcher.Handler {
   @Override
   protected final Object handle(long id, String name, Object arg) {
      return ContextReader.read(ContextHolder.getInstance().getContext());
   }
}
