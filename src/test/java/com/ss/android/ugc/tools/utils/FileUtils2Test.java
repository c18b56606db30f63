/*
 * Both tests build a one-entry zip in memory and unpack it with FileUtils2.unzip. The first
 * unpacks from a file into a target folder that does not exist yet, with an entry inside a
 * subfolder. The second unpacks from a stream with an entry whose name climbs out of the target,
 * and expects an IOException and no file outside.
 */
package com.ss.android.ugc.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A zip unpacks with its folders; an entry that points outside the target fails the unzip and
 * writes nothing there.
 */
public class FileUtils2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The zip holds a single entry with the given name and UTF-8 text.
     */
    private static byte[] zip(String name, String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    @Test
    public void unzipMakesTheFoldersItsEntriesName() throws IOException {
        File zipFile = tmp.newFile("filter.zip");
        // The entry's name includes the folder filter_1, which unzip has to create under the
        // target.
        Files.write(zipFile.toPath(), zip("filter_1/thumbnail.txt", "thumb"));
        // The target folder itself does not exist before the unzip.
        File target = new File(tmp.getRoot(), "out");

        FileUtils2.unzip(zipFile, target);

        assertEquals("thumb", new String(Files.readAllBytes(new File(target, "filter_1/thumbnail.txt").toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void anEntryOutsideTheTargetFails() throws IOException {
        File target = tmp.newFolder("out");
        // The entry name ../escaped.txt resolves to the temporary root, one level above the out
        // folder.
        byte[] evil = zip("../escaped.txt", "x");

        // The stream form of unzip is used here and must fail with an IOException.
        assertThrows(IOException.class, () -> FileUtils2.unzip(new ByteArrayInputStream(evil), target));
        // The file must not appear in the parent folder, so the check happens before anything is
        // written there.
        assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
    }
}
