/*
 * Method-less type that EventHandler implements; NetworkTask holds its listener through it.
 */
package dispatch;

public interface Dispatcher<Event, Response> {
}
