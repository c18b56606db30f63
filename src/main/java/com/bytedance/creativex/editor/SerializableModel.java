/*
 * Marker type that adds no methods; implementers become Java-serializable through Serializable.
 */
package com.bytedance.creativex.editor;

import java.io.Serializable;

public interface SerializableModel extends Serializable {
}
