// Stand-in for com.bytedance.objectcontainer: what a container calls to make the object of a
// binding. Subclasses give the body as provide(container) or as create(container).
package com.bytedance.objectcontainer;

public abstract class ComponentProvider {
    public Object provide(ObjectContainer container) {
        return create(container);
    }

    public Object create(ObjectContainer container) {
        throw new IllegalStateException(getClass().getName() + " makes nothing");
    }
}
