/*
 * Defines the completion callback that VeEventListener fires on editor event 4116.
 */
package dmt.av.video.editor;

public interface EditorCallbacks {

    interface Callback {
        void onCompleted();
    }

}
