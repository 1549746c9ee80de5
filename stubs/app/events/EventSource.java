// Stand-in for the Firebase components' Deferred source of the Crashlytics native component.
package app.events;

import app.registry.ListenerRegistry;

public class EventSource extends ListenerRegistry {
}
