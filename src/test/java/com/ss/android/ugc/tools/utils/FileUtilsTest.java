/*
 * Three tests cover the file helpers of FileUtils and VideoFileUtils: copying, checking a file,
 * clearing and removing a directory, preparing a path, and recognising a video file by its name.
 * Each test works inside a TemporaryFolder, with paths whose parent folders do not exist yet where
 * creation is being checked.
 */
package com.ss.android.ugc.tools.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.video.VideoFileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

/**
 * The file rules the tools rest on: copy only from a file with data, into new directories;
 * clearing a directory keeps it; preparing a path replaces an old file only when asked.
 */
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copyNeedsASourceWithDataAndMakesTheTargetDirectory() throws Exception {
        // A zero-byte file, which counts as having no data.
        File empty = tmp.newFile("empty.mp4");
        // The folders out and sub do not exist yet.
        File target = new File(tmp.getRoot(), "out/sub/copy.mp4");
        // An empty source is refused with false.
        assertFalse(FileUtils.copyFile(empty.getPath(), target.getPath()));
        // A missing source is refused with false.
        assertFalse(FileUtils.copyFile(new File(tmp.getRoot(), "missing").getPath(), target.getPath()));

        File source = tmp.newFile("clip.mp4");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        // A 3-byte source copies, creating out/sub on the way, and the bytes arrive unchanged.
        assertTrue(FileUtils.copyFile(source.getPath(), target.getPath()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(target.toPath()));
        // A file with data is valid; the zero-byte file is not.
        assertTrue(FileUtils.isValidFile(target.getPath()));
        assertFalse(FileUtils.isValidFile(empty.getPath()));
    }

    @Test
    public void clearingADirectoryKeepsItAndRemovingItDeletesIt() throws Exception {
        File dir = tmp.newFolder("filters");
        new File(dir, "nested").mkdirs();
        Files.write(new File(dir, "nested/a.txt").toPath(), new byte[]{1});
        // With true, ensureDir empties the directory, including the nested folder and its file,
        // while the directory itself remains.
        assertTrue(FileUtils.ensureDir(dir.getPath(), true));
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.listFiles().length);

        // removeDir deletes the directory itself as well.
        FileUtils.removeDir(dir.getPath(), true);
        assertFalse(dir.exists());
    }

    @Test
    public void prepareFileReplacesAnOldFileOnlyWhenAsked() throws Exception {
        File file = new File(tmp.getRoot(), "paint/sticker.png");
        // A new path under a missing paint folder is prepared.
        assertTrue(VideoFileUtils.prepareFile(file.getPath(), true));
        Files.write(file.toPath(), new byte[]{9});
        // With false, the existing 1-byte file is left as it is.
        assertTrue(VideoFileUtils.prepareFile(file.getPath(), false));
        assertEquals(1, file.length());
        // With true, the old file is replaced by an empty one, so its length drops to 0.
        assertTrue(VideoFileUtils.prepareFile(file.getPath(), true));
        assertEquals(0, file.length());
        // The upper-case .MOV extension still counts as video, while .png does not.
        assertTrue(VideoFileUtils.isVideoFile("/x/CLIP.MOV"));
        assertFalse(VideoFileUtils.isVideoFile("/x/cover.png"));
    }
}
