/*
 * Makes every DexFile under Robolectric open any path and list, as dotted names, the classes found
 * on the test JVM's class path. The list is built on first use by walking each class-path
 * directory and reading each jar's zip entries. It is then kept in one static unmodifiable list,
 * which every DexFile instance, including those from loadDex, returns.
 */
package testsupport;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/**
 * Under Robolectric there is no dex: make every DexFile (ARouter opens ApplicationInfo.sourceDir,
 * which Robolectric sets to the resources .ap_) list the classes of the test JVM's class path.
 */
@Implements(DexFile.class)
public class ShadowClassPathDexFile extends ShadowDexFile {   // keeps Robolectric's own DexFile shadow behaviour
    private static List<String> classNames;

    @Implementation
    protected void __constructor__(String fileName) {}       // any path (the .ap_) "opens"

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        return new DexFile(sourcePathName);                   // multidex ".zip" path: same listing
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classPathClassNames());
    }

    /**
     * Synchronized, so two first calls cannot both build the list.
     */
    static synchronized List<String> classPathClassNames() {  // cached once per sandbox
        if (classNames == null) {
            List<String> names = new ArrayList<>();
            try {
                for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                    File file = new File(entry);
                    // Entries that are neither a directory nor a file, such as a missing jar, are
                    // skipped.
                    if (file.isDirectory()) {
                        Path root = file.toPath();
                        try (Stream<Path> files = Files.walk(root)) {
                            // Relativizing and using '/' turns a directory's
                            // /x/classes/com/a/B.class into com/a/B.class, the same form a jar
                            // entry has.
                            files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                                    .forEach(name -> addClass(names, name));
                        }
                    } else if (file.isFile()) {
                        // Any other file is opened as a zip; one that is not a zip throws, ending
                        // as UncheckedIOException.
                        try (ZipFile zip = new ZipFile(file)) {
                            zip.stream().forEach(e -> addClass(names, e.getName()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            classNames = Collections.unmodifiableList(names);
        }
        return classNames;
    }

    private static void addClass(List<String> names, String path) {
        if (path.endsWith(".class") && !path.startsWith("META-INF/")) {
            // com/a/B$C.class becomes com.a.B$C, so nested classes keep their $ name.
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
