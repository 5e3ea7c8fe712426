// Stand-in for events.EventSource, a renamed library class the tree does not hold: only its listener
// type, whose one callback a() android.support.v4.media.session.d answers by doing nothing.
package events;

public interface EventSource {
    interface Listener {
        void a();
    }
}
