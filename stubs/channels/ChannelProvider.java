// Stand-in for an SDK interface merged into TaskDispatcher; no member of it is called.
package channels;

public interface ChannelProvider {
}
