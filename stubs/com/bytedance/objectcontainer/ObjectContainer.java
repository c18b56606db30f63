// Stand-in for the com.bytedance.objectcontainer dependency container: holds bindings by class and
// name (ready instances, single providers made once, factories made on each request) and falls back
// to its parent container for what it does not hold.
package com.bytedance.objectcontainer;

import java.util.HashMap;
import java.util.Map;

public class ObjectContainer {
    static final class Key {
        final Class<?> type;
        final String name;

        Key(Class<?> type, String name) {
            this.type = type;
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }
            Key k = (Key) o;
            return type == k.type && (name == null ? k.name == null : name.equals(k.name));
        }

        @Override
        public int hashCode() {
            return type.hashCode() * 31 + (name == null ? 0 : name.hashCode());
        }
    }

    static final class Binding {
        final ComponentProvider provider;
        final boolean single;
        boolean made;
        Object value;

        Binding(Object instance) {
            this.provider = null;
            this.single = true;
            this.made = true;
            this.value = instance;
        }

        Binding(ComponentProvider provider, boolean single) {
            this.provider = provider;
            this.single = single;
        }
    }

    private final ObjectContainer parent;
    private final Map<Key, Binding> bindings;

    ObjectContainer(ObjectContainer parent, Map<Key, Binding> bindings) {
        this.parent = parent;
        this.bindings = new HashMap<>(bindings);
    }

    public ObjectContainer getParent() {
        return parent;
    }

    private Binding find(Key key) {
        for (ObjectContainer c = this; c != null; c = c.parent) {
            Binding b = c.bindings.get(key);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    private Object make(Binding b) {
        if (!b.single) {
            return b.provider.provide(this);
        }
        synchronized (b) {
            if (!b.made) {
                b.value = b.provider.provide(this);
                b.made = true;
            }
            return b.value;
        }
    }

    public boolean has(Class<?> type, String name) {
        return find(new Key(type, name)) != null;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrNull(Class<T> type, String name) {
        Binding b = find(new Key(type, name));
        return b == null ? null : (T) make(b);
    }

    public <T> T getOrNull(Class<T> type) {
        return getOrNull(type, null);
    }

    /** What is bound for the type and name, or null when nothing is. */
    /** The instance of type, or null when the container (and its parents) have none. */
    public <T> T find(Class<T> type) {
        return getOrNull(type);
    }

    public <T> T opt(Class<T> type, String name) {
        return getOrNull(type, name);
    }

    public <T> T get(Class<T> type, String name) {
        Binding b = find(new Key(type, name));
        if (b == null) {
            throw new IllegalStateException("nothing bound for " + type.getName() + (name == null ? "" : " named " + name));
        }
        @SuppressWarnings("unchecked") T value = (T) make(b);
        return value;
    }

    public <T> T get(Class<T> type) {
        return get(type, null);
    }

    public <T> T getNamed(Class<T> type, String name) {
        return get(type, name);
    }

    public <T> T getInstance(Class<T> type, String name) {
        return get(type, name);
    }

    public <T> T getComponent(Class<T> type, String name) {
        return get(type, name);
    }

    /** A handle that resolves the binding when asked, each time through this container. */
    public <T> ObjectContainerLazy<T> getLazy(final Class<T> type, final String name) {
        return new ObjectContainerLazy<>(this, type, name, false);
    }

    public <T> ObjectContainerLazy<T> getLazy(Class<T> type) {
        return getLazy(type, null);
    }

    /** get(type) under the short name some callers use. */
    public <T> T a(Class<T> type) {
        return get(type, null);
    }

    /** getLazy(type, name) under the short name some callers use. */
    public <T> ObjectContainerLazy<T> b(Class<T> type, String name) {
        return getLazy(type, name);
    }

    public <T> ObjectContainerLazy<T> getLazyOrNull(final Class<T> type, final String name) {
        return new ObjectContainerLazy<>(this, type, name, true);
    }

    public <T> ObjectContainerLazy<T> getProvider(Class<T> type) {
        return getLazy(type, null);
    }

    public <T> ObjectContainerLazy<T> resolve(Class<T> type) {
        return getLazy(type, null);
    }

    /** What is bound for the type and name, made now (resolve(type) hands a lazy lookup back). */
    public <T> T resolve(Class<T> type, String name) {
        return get(type, name);
    }

    public <T> T getApi(Class<T> type, String name) {
        return get(type, name);
    }

    public <T> T getApi(Class<T> type) {
        return get(type, null);
    }

    public <T> ObjectContainerLazy<T> lookup(Class<T> type) {
        return getLazy(type, null);
    }

    public <T> ObjectContainerLazy<T> provider(Class<T> type) {
        return getLazy(type, null);
    }
}
