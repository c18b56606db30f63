// Stand-in for com.bytedance.objectcontainer: the container's deferred lookup of one binding; each
// get() asks the container again (a single binding answers the same object every time).
package com.bytedance.objectcontainer;

public class ObjectContainerLazy<T> implements ContainerLazy<T> {
    private final ObjectContainer container;
    private final Class<T> type;
    private final String name;
    private final boolean orNull;

    ObjectContainerLazy(ObjectContainer container, Class<T> type, String name, boolean orNull) {
        this.container = container;
        this.type = type;
        this.name = name;
        this.orNull = orNull;
    }

    @Override
    public T get() {
        return orNull ? container.getOrNull(type, name) : container.get(type, name);
    }
}
