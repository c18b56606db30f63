// Stand-in for com.bytedance.objectcontainer: something that hands out the container it works
// with. Implementors give it under one of the two names.
package com.bytedance.objectcontainer;

public interface ContainerApi {
    default ObjectContainer getObjectContainer() {
        return getDiContainer();
    }

    default ObjectContainer getDiContainer() {
        return getObjectContainer();
    }
}
