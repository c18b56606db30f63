// Stand-in for com.bytedance.objectcontainer: a provider whose body is create(container).
package com.bytedance.objectcontainer;

public abstract class InstanceFactory extends ComponentProvider {
    @Override
    public abstract Object create(ObjectContainer container);
}
