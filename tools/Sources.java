// Runs with plain JDK 17: java tools/Sources.java <basedir> <outDir> [excluded path ...]
// Copies src/main/java and stubs/ into <outDir>, leaving out the files that the pom's exclude list names
// (paths relative to src/main/java), so that the Kotlin and Java compilers see only what is in the build.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public class Sources {
    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[1]).toAbsolutePath();
        Set<String> excluded = new HashSet<>(Arrays.asList(args).subList(2, args.length));
        if (Files.exists(out))
            try (Stream<Path> s = Files.walk(out)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
        Path main = base.resolve("src/main/java");
        int copied = 0, left = 0;
        for (Path root : List.of(main, base.resolve("stubs"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    String rel = root.relativize(f).toString().replace('\\', '/');
                    if (root == main && excluded.remove(rel)) { left++; continue; }
                    Path t = out.resolve(rel);
                    Files.createDirectories(t.getParent());
                    Files.copy(f, t, StandardCopyOption.COPY_ATTRIBUTES);
                    copied++;
                }
            }
        }
        if (!excluded.isEmpty()) throw new IllegalStateException("excluded files that don't exist: " + excluded);
        System.out.println("[sources] " + copied + " files in the build, " + left + " excluded");
    }
}
