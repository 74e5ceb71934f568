/*
 * Exercises FileWrapper against a JUnit temporary directory: writing, appending, overwriting and
 * reading files, listing a folder, and the FileResult codes returned when a file operation meets a
 * folder or a folder operation meets a file. Results are read through get, err, withValue and
 * adaptValue. The second test also captures standard error to check the line logged for a failed
 * result.
 */
package jalsaria.libs.biow0rks;

import static org.junit.jupiter.api.Assertions.*;

import jalsaria.libs.biow0rks.FileWrapper.FileResult;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileWrapperTest {
    @TempDir
    Path dir;

    /**
     * Joins every line the reader yields with "\n", so a file written without a trailing newline
     * reads back exactly as written; get assumes the read succeeded.
     */
    static String read(FileWrapper w) {
        return w.readerAdapter(r -> new BufferedReader(r).lines().collect(Collectors.joining("\n"))).get();
    }

    @Test
    void writesReadsAndListsFiles() {
        // Neither a nor a/b exists yet, so the first write can only succeed if it creates both
        // levels before writing new.txt.
        File folder = dir.resolve("a/b").toFile();
        FileWrapper file = FileWrapper.of(new File(folder, "new.txt"));
        assertEquals(FileResult.SUCCESS, file.writeToFile("hi", false));
        // Append mode (true) puts the bytes after "hi", giving "hi there"; the next write with
        // false replaces the whole contents with "new".
        assertEquals(FileResult.SUCCESS, file.writeToFile(" there".getBytes(), true));
        assertEquals("hi there", read(file));
        assertEquals(FileResult.SUCCESS, file.writeToFile("new", false));
        assertEquals("new", read(file));

        FileWrapper other = FileWrapper.of(new File(folder, "other.txt"));
        // Writer.write throws IOException, so the callback wraps it in UncheckedIOException; the
        // callback's return value 1 comes back through the Result.
        FileWrapper.Result<Integer> written = other.writeAdapter(false, w -> {
            try {
                w.write("via writer");
                return 1;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        assertEquals(1, written.get());
        assertEquals("via writer", read(other));

        FileWrapper wrappedFolder = FileWrapper.of(folder);
        // Exactly two files now exist in a/b, so the plain listing, the wrapped listing and the
        // stream of existing wrappers each count 2.
        assertEquals(2, wrappedFolder.getFiles().get().length);
        assertEquals(2, wrappedFolder.getWrappedFiles().get().length);
        assertEquals(2, wrappedFolder.wrappedStream().get().filter(FileWrapper::exists).count());
        // A one-element array lets the lambda record a value, since a local captured by a lambda
        // must be effectively final.
        int[] seen = { 0 };
        wrappedFolder.getFiles().withValue(files -> seen[0] = files.length);
        assertEquals(2, seen[0]);
        assertEquals(2, wrappedFolder.getFiles().<Integer>adaptValue(files -> files.length));
    }

    @Test
    void refusesWrongKindsAndLogsFailures() {
        // A path that was never written gives NOT_FOUND on read, and exists reports false.
        FileWrapper missing = FileWrapper.of(dir.resolve("missing.txt").toFile());
        assertEquals(FileResult.NOT_FOUND, missing.readerAdapter(r -> 1).err());
        assertFalse(missing.exists());

        FileWrapper folder = FileWrapper.of(dir.toFile());
        assertEquals(FileResult.FILE_OP_ON_FOLDER, folder.writeToFile("x", false));
        assertEquals(FileResult.FILE_OP_ON_FOLDER, folder.writeAdapter(false, w -> 1).err());
        assertEquals(FileResult.FILE_OP_ON_FOLDER, folder.readerAdapter(r -> 1).err());

        FileWrapper file = FileWrapper.of(dir.resolve("f.txt").toFile());
        file.writeToFile("x", false);
        assertEquals(FileResult.FOLDER_OP_ON_FILE, file.getFiles().err());
        assertEquals(FileResult.FOLDER_OP_ON_FILE, file.getWrappedFiles().err());
        assertEquals(FileResult.FOLDER_OP_ON_FILE, file.wrappedStream().err());

        // Listing a folder that does not exist yet returns an empty array and, as the next assert
        // shows, creates the directory.
        FileWrapper newFolder = FileWrapper.of(dir.resolve("made").toFile());
        assertEquals(0, newFolder.getFiles().get().length);
        assertTrue(dir.resolve("made").toFile().isDirectory());

        // Standard error is swapped for a buffer and restored in finally, so the log line can be
        // captured without the redirect leaking into other tests.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        try {
            // On an error result withValue must not call its consumer and adaptValue returns null;
            // the first captured line is the FileResult name tagged with [FileWrapper].
            file.getFiles().withValue(files -> fail("consumer called on error"));
            assertNull(file.getFiles().adaptValue(files -> files.length));
        } finally {
            System.setErr(err);
        }
        assertEquals("[FileWrapper] FOLDER_OP_ON_FILE", log.toString().lines().findFirst().get());
    }
}
