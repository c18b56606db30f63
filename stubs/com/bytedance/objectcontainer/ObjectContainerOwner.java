// Stand-in for com.bytedance.objectcontainer: an owner of a container, looked up the same way as
// through ContainerApi.
package com.bytedance.objectcontainer;

public interface ObjectContainerOwner extends ContainerApi {
}
