// Stand-in for com.bytedance.objectcontainer: something that hands out the container it works
// with. Implementors give it under one of its three names; the other two (and container(), and
// the api center and component factory, which look component apis up in it) answer the same.
package com.bytedance.objectcontainer;

public interface ContainerApi {
    default ObjectContainer getDiContainer() {
        return getObjectContainer();
    }

    default ObjectContainer getObjectContainer() {
        return getContainer();
    }

    default ObjectContainer getContainer() {
        return getDiContainer();
    }

    default ObjectContainer container() {
        return getObjectContainer();
    }

    /** The container, as the place its component apis are looked up (getApi). */
    default ObjectContainer apiCenter() {
        return getContainer();
    }

    /** The container, as the place its components are resolved (resolve(type, name)). */
    default ObjectContainer getComponentFactory() {
        return getContainer();
    }
}
