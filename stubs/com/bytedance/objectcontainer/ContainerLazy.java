// Stand-in for com.bytedance.objectcontainer: a deferred lookup in a container.
package com.bytedance.objectcontainer;

public interface ContainerLazy<T> {
    T get();
}
