/*
 * A ProgressSource that calls fail during its own construction, with a SynthetiseFailure holding a
 * new, empty SynthetiseResult.
 */
package com.ss.android.ugc.aweme.shortvideo;

final class FailedSynthetiseFuture extends ProgressSource<SynthetiseResult> {
    final int[] context;
    final Synthetiser synthetiser;

    FailedSynthetiseFuture(Synthetiser synthetiser, int[] context) {
        this.synthetiser = synthetiser;
        this.context = context;
        StringBuilder sb = new StringBuilder();
        sb.append("add water failed, context is ");
        // context must have at least two elements, or this read throws
        // ArrayIndexOutOfBoundsException.
        sb.append(this.context[0]);
        sb.append(" ");
        sb.append(this.context[1]);
        fail(new SynthetiseFailure(sb.toString(), new SynthetiseResult()));
    }
}
