// Stand-in for Fabric API's Event; not the real class.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    // The invoker is made once, over the live list of listeners.
    public Event(Function<List<T>, T> invokerFactory) { invoker = invokerFactory.apply(listeners); }

    public T invoker() { return invoker; }
    public void register(T listener) { listeners.add(listener); }
    public List<T> listeners() { return List.copyOf(listeners); }
}
