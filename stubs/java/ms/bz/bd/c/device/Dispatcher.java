// Stand-in for the security SDK's probe dispatcher, which can't be had here: only the handler type its probes extend.
package ms.bz.bd.c.device;

public class Dispatcher {
    public abstract static class Handler {
        protected abstract Object handle(long id, String name, Object arg) throws Throwable;
    }
}
