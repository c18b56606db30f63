// Stand-in for com.bytedance.objectcontainer: something that hands out the container it works
// with. Implementors give it under one of its three names; the other two (and container()) answer
// the same.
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
}
