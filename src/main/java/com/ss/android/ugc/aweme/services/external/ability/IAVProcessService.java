package com.ss.android.ugc.aweme.services.external.ability;

/**
 * Media processing that the tools give to the rest of the app; results come back through
 * {@link IProcessCallback}.
 */
public interface IAVProcessService {

    /** Receives the result of a processing request. */
    interface IProcessCallback {
        void finish(Object result);
    }

    /** A video to compile for a chat message: the video it reads and the file it writes. */
    final class CompileParam {
        public final String inputPath;
        public final String outputPath;

        public CompileParam(String inputPath, String outputPath) {
            this.inputPath = inputPath;
            this.outputPath = outputPath;
        }
    }

    /** A compiled chat video: the file written. */
    final class CompileResult {
        public final String outputPath;

        public CompileResult(String outputPath) {
            this.outputPath = outputPath;
        }
    }
}
