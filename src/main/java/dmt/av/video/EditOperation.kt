package dmt.av.video

/**
 * One segment to put on the editor's timeline: its file, its cut (start and end, in ms) and its
 * label; [OperationApplier] stores the editor's result code in [result].
 */
class EditOperation(val path: String, val start: Long, val end: Long, val text: String) {
    var result: Int = 0
}
