/*
 * Wraps one java.io.File and reports outcomes as a FileResult status or as a Result record that
 * carries a value, a status and an optional exception, instead of throwing. Reads and writes go
 * through fileOP, which refuses directories and, before a write, creates the missing parent
 * folders. Folder listings go through folderOP, which creates the path itself as directories once
 * per wrapper and refuses anything that is then not a directory. Readers, writers and streams are
 * opened per call and closed before the status is returned.
 */
package jalsaria.libs.biow0rks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Wrapper for File I/O logic
 */
public final class FileWrapper {
    /**
     * Shared by every Result, which logs its error status here before printing any stack trace.
     */
    private static final BioLogger logger = new BioLogger("FileWrapper");
    private final File file;

    /**
     * On success get holds the produced value (possibly null) and e is null; on failure get is
     * null, err says which check or I/O step failed and e holds the IOException when one was
     * caught.
     */
    public static record Result<T>(T get, FileResult err, Exception e) {
        public boolean isErr() {
            // Any status other than SUCCESS counts as an error, including NOT_FOUND and both
            // folder/file mismatch codes.
            return !this.err().isSuccess();
        }

        public static <T> Result<T> ofErr(FileResult result) {
            return new Result<T>(null, result, null);
        }

        public static <T> Result<T> ofErr(FileResult result, Exception e) {
            return new Result<T>(null, result, e);
        }

        public static <T> Result<T> of(T result) {
            return new Result<T>(result, FileResult.SUCCESS, null);
        }

        /**
         * On error this logs and prints the trace and the consumer is never called; on success the
         * consumer receives get, even when that value is null.
         */
        public void withValue(Consumer<T> consumer) {
            if(this.isErr()) {
                logger.error(this.err().toString());
                if(this.e() != null) {
                    this.e().printStackTrace();
                }
            }
            else {
                if(!isErr()) {
                    consumer.accept(this.get());
                }
            }
        }

        /**
         * Does nothing on success, so it can be called unconditionally after an operation.
         */
        public void printErr() {
            if(this.isErr()) {
                logger.error(this.err().toString());
                if(this.e() != null) {
                    this.e().printStackTrace();
                }
            }
        }

        /**
         * Returns null on error, so a caller can't tell a failed Result from a func that itself
         * returned null.
         */
        public <R> R adaptValue(Function<T, R> func) {
            if(this.isErr()) {
                logger.error(this.err().toString());
                if(this.e() != null) {
                    this.e().printStackTrace();
                }
                return null;
            }
            else {
                return func.apply(this.get());
            }
        }
    }

    public static enum FileResult {
        /**
         * NOT_FOUND is produced only by readerAdapter; FILE_OP_ON_FOLDER comes from read and write
         * calls on a directory, FOLDER_OP_ON_FILE from listings on a non-directory, ERROR from a
         * caught IOException.
         */
        SUCCESS, ERROR, NOT_FOUND, FILE_OP_ON_FOLDER, FOLDER_OP_ON_FILE;

        public boolean isSuccess() {
            return this == SUCCESS;
        }
    }

    private FileWrapper(File f) {
        this.file = f;
    }

    public static FileWrapper of(String s) {
        // The string becomes a File as given, so a relative path resolves against the process
        // working directory.
        return of(new File(s));
    }

    public static FileWrapper of(File f) {
        return new FileWrapper(f);
    }

    /**
     * Set after the first folder operation so later listings skip mkdirs; it is never reset.
     */
    private boolean mkdirs = false;

    public FileResult writeToFile(String s, boolean append) {
        // String.getBytes() with no argument encodes with the platform default charset.
        return this.writeToFile(s.getBytes(), append);
    }

    private void _mkdirs() {
        if (!mkdirs) {
            // The boolean result of mkdirs is ignored and the flag is set either way, so a failed
            // creation is not retried; the listing check then reports FOLDER_OP_ON_FILE.
            file.mkdirs();
            mkdirs = true;
        }
    }

    /**
     * True when the path is a folder, meaning a file operation must be refused. Before a write, the
     * folders above a missing file are created.
     */
    private boolean fileOP(boolean write) {
        // getAbsoluteFile is needed because a bare relative name such as "a.txt" has no parent and
        // getParentFile would return null.
        if (write) file.getAbsoluteFile().getParentFile().mkdirs();
        return file.isDirectory();
    }

    private boolean folderOP() {
        _mkdirs();
        // True when the path is still not a directory after the mkdirs attempt, for example an
        // existing regular file; a missing path is turned into a directory first.
        return !file.isDirectory();
    }

    public boolean exists(){
        return this.file.exists();
    }

    /**
     * The folder check runs before the existence check, and a missing file is not created. The
     * reader is closed before the Result returns, so func must not keep it.
     */
    public <T> Result<T> readerAdapter(Function<Reader, T> func) {
        if (fileOP(false)) {
            return Result.<T>ofErr(FileResult.FILE_OP_ON_FOLDER);
        }
        else if (!file.exists()) {
            return Result.<T>ofErr(FileResult.NOT_FOUND);
        }
        else {
            // FileReader decodes with the default charset; an IOException from opening or closing
            // the reader turns into ERROR, and when it happens on close the value func already
            // produced is discarded.
            try (FileReader reader = new FileReader(file);) {
                T t = func.apply(reader);
                return Result.<T>of(t);
            } catch (IOException e) {
                return Result.<T>ofErr(FileResult.ERROR, e);
            }
        }

    }

    /**
     * With append false an existing file is truncated; a missing file is created along with its
     * parent folders. func's return value becomes the Result value, and the writer is closed
     * before returning.
     */
    public <T> Result<T> writeAdapter(boolean append, Function<Writer, T> func) {
        if (fileOP(true)) {
            return Result.<T>ofErr(FileResult.FILE_OP_ON_FOLDER);
        }
        else {
            try (FileWriter writer = new FileWriter(file, append);)
            {
                T t = func.apply(writer);
                return Result.<T>of(t);
            } catch (IOException e) {
                return Result.<T>ofErr(FileResult.ERROR, e);
            }
        }

    }

    /**
     * A missing file is created. An I/O failure is reported only as ERROR; the stack trace is
     * printed, not returned.
     */
    public FileResult writeToFile(byte[] b, boolean append) {
        if (fileOP(true)) {
            return FileResult.FILE_OP_ON_FOLDER;
        }

        // append selects between adding to the end and replacing the content.
        try (FileOutputStream stream = new FileOutputStream(file, append)) {
            stream.write(b);

        } catch (IOException e) {
            e.printStackTrace();
            return FileResult.ERROR;
        }
        return FileResult.SUCCESS;
    }

    public Result<File[]> getFiles() {
        if (folderOP()) {
            return Result.<File[]>ofErr(FileResult.FOLDER_OP_ON_FILE);
        }
        // File.listFiles returns null on an I/O error, so a SUCCESS Result can still carry a null
        // array.
        return Result.<File[]>of(file.listFiles());
    }

    public Result<FileWrapper[]> getWrappedFiles() {
        if (folderOP()) {
            return Result.<FileWrapper[]>ofErr(FileResult.FOLDER_OP_ON_FILE);
        }
        // Each child gets a new wrapper with its own unset mkdirs flag.
        return Result.<FileWrapper[]>of(Stream.of(file.listFiles()).map(f -> new FileWrapper(f)).toArray(FileWrapper[]::new));
    }

    public Result<Stream<FileWrapper>> wrappedStream() {
        if (folderOP()) {
            return Result.<Stream<FileWrapper>>ofErr(FileResult.FOLDER_OP_ON_FILE);
        }
        // The directory is listed now, but the map is lazy, so each child wrapper is created only
        // when the stream reaches it.
        return Result.<Stream<FileWrapper>>of(Stream.of(file.listFiles()).map(f -> FileWrapper.of(f)));
    }
}
