// Stand-in for com.bytedance.objectcontainer: collects bindings, then builds the container (a
// child of the parent given, if any).
package com.bytedance.objectcontainer;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectContainerBuilder {
    private final ObjectContainer parent;
    private final Map<ObjectContainer.Key, ObjectContainer.Binding> bindings = new LinkedHashMap<>();

    public ObjectContainerBuilder() {
        this(null);
    }

    public ObjectContainerBuilder(ObjectContainer parent) {
        this.parent = parent;
    }

    public <T> ObjectContainerBuilder registerInstance(Class<T> type, String name, T instance) {
        bindings.put(new ObjectContainer.Key(type, name), new ObjectContainer.Binding(instance));
        return this;
    }

    public <T> ObjectContainerBuilder registerSingle(Class<T> type, String name, ComponentProvider provider) {
        bindings.put(new ObjectContainer.Key(type, name), new ObjectContainer.Binding(provider, true));
        return this;
    }

    public <T> ObjectContainerBuilder registerFactory(Class<T> type, String name, ComponentProvider provider) {
        bindings.put(new ObjectContainer.Key(type, name), new ObjectContainer.Binding(provider, false));
        return this;
    }

    public ObjectContainer build() {
        return new ObjectContainer(parent, bindings);
    }
}
