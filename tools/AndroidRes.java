// Runs with plain JDK 17: java tools/AndroidRes.java <basedir> <buildDir>
// 1. unpacks every AAR that maven-dependency-plugin copied to <buildDir>/aars
// 2. puts each AAR's classes.jar (and libs/*.jar) contents into <buildDir>/classes
// 3. stages app + AAR res/ with fixes for aapt v1 / API-29 framework-res, runs Debian's aapt ->
//    R.java (app) + R.txt + <buildDir>/android/resources.ap_ (for Robolectric)
// 4. writes one R.java per AAR package holding only that AAR's R.txt names, with the final ids
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    /**
     * Passed to aapt with -I and dumped by loadFrameworkPublic; staging drops or replaces every
     * android: name this file does not list as public.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * Order matters: the framework names are loaded before staging because fixTooNew filters by
     * them, and the macros and compatAttrs that staging gathers are written only after every AAR
     * is staged.
     */
    public static void main(String[] args) throws Exception {
        // Both arguments are required; with fewer, the run stops with an
        // ArrayIndexOutOfBoundsException.
        Path base = Paths.get(args[0]).toAbsolutePath(), build = Paths.get(args[1]).toAbsolutePath();
        Path aars = build.resolve("aars"), out = build.resolve("android"), exploded = out.resolve("aar");
        Path classes = build.resolve("classes"), gen = build.resolve("generated-sources/r");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
        Path stamp = out.resolve("stamp");
        // The run is skipped when the stamp is no older than the newest file in src/main, the
        // copied AARs and pom.xml. For example, a stamp at 1000 ms against a newest file at 900 ms
        // is up to date, but touching any input at 1200 ms reruns everything.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() >= newest(base.resolve("src/main"), aars, base.resolve("pom.xml"))) {
            System.out.println("[android-res] up to date");
            return;
        }
        // The android and generated-source trees are rebuilt from scratch, but classes is kept, so
        // class files from earlier runs stay and are overwritten entry by entry.
        deleteTree(out); deleteTree(gen);
        Files.createDirectories(out.resolve("assets")); Files.createDirectories(gen); Files.createDirectories(classes);

        loadFrameworkPublic();
        // The app's res is staged first and AAR res dirs are appended later as further -S dirs;
        // aapt lets the leftmost match win, and --auto-add-overlay lets the later dirs add new
        // names.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "--min-sdk-version", "21", "--target-sdk-version", "35",
                "-M", manifest.toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString(), "-A", out.resolve("assets").toString(),
                "-S", stage(appRes, out.resolve("res/0-app")).toString()));
        // An AAR sharing the app's package gets no separate R, since aapt's own R for that package
        // already holds every name.
        String appPkg = pkg(manifest);
        Map<String, List<Path>> libR = new TreeMap<>();
        List<Path> aarFiles;
        // Sorting by file name fixes the order of overlays and of class overwrites, so two runs
        // over the same AARs give the same output.
        try (Stream<Path> s = Files.list(aars)) { aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = exploded.resolve(name);
            // Only what later steps read is unpacked: the manifest for the package, R.txt, jars,
            // res and assets.
            unzip(aar, dir, e -> e.equals("AndroidManifest.xml") || e.equals("R.txt") || e.equals("classes.jar") || e.startsWith("res/") || e.startsWith("libs/") || e.startsWith("assets/"));
            // Because && binds tighter than ||, a .kotlin_module entry is kept even under
            // META-INF/versions, while other versioned entries and module-info.class are skipped.
            for (Path jar : jars(dir)) unzip(jar, classes, e -> e.endsWith(".class") && !e.startsWith("META-INF/versions/") && !e.equals("module-info.class") || e.endsWith(".kotlin_module"));
            if (Files.isDirectory(dir.resolve("res"))) cmd.addAll(List.of("-S", stage(dir.resolve("res"), out.resolve("res/" + name)).toString()));
            if (Files.isDirectory(dir.resolve("assets"))) cmd.addAll(List.of("-A", dir.resolve("assets").toString()));
            String p = pkg(dir.resolve("AndroidManifest.xml"));
            Path rtxt = dir.resolve("R.txt");
            // Several AARs declaring one package have their R.txt files merged into one R.java; an
            // empty or missing R.txt adds nothing.
            if (p != null && !p.equals(appPkg) && Files.exists(rtxt) && Files.size(rtxt) > 0) libR.computeIfAbsent(p, k -> new ArrayList<>()).add(rtxt);
        }
        // Runs after every dir is staged, because a macro defined in one AAR may be used in
        // another or in the app's res.
        expandMacros(out.resolve("res"));
        writeCompatAttrs(out.resolve("res/0-app"));
        // aapt writes R.txt into out, and writeLibraryR reads it afterwards for the final ids.
        cmd.addAll(List.of("--output-text-symbols", out.toString()));
        System.out.println("[android-res] " + aarFiles.size() + " AARs, R for " + (libR.size() + 1) + " packages");
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        // On failure the stamp is never written, so the next build runs again in full.
        if (pr.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        writeLibraryR(out.resolve("R.txt"), libR, gen);
        addNavigationClass(gen);
        // The stamp is written last, so any exception above leaves the next run to redo
        // everything.
        Files.writeString(stamp, "");
    }

    // ---- aapt v1 (Android 10) does not know some things aapt2-era AARs contain; rewrite a staged copy ----
    static final Map<String, String> macros = new HashMap<>();
    /**
     * Base names of navigation XML files from every staged dir, sorted and without duplicates,
     * read later by addNavigationClass.
     */
    static final Set<String> navFiles = new TreeSet<>();

    static Path stage(Path res, Path dest) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                if (Files.isDirectory(f)) continue;
                Path rel = res.relativize(f);
                // The first path element is the resource dir; a file lying directly in res gets ""
                // and takes the non-values branch.
                String dir = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
                if (dir.equals("navigation") || dir.startsWith("navigation-")) {   // no 'navigation' resource type in aapt v1: use xml/
                    navFiles.add(rel.getFileName().toString().replaceFirst("\\.xml$", ""));
                    // For example, navigation-v21/main.xml is staged as xml-v21/main.xml, and main
                    // is recorded for R.navigation.
                    rel = Paths.get(dir.replaceFirst("^navigation", "xml")).resolve(rel.subpath(1, rel.getNameCount()));
                }
                Path t = dest.resolve(rel);
                Files.createDirectories(t.getParent());
                if (!f.toString().endsWith(".xml")) Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                else {
                    String x = fixTooNew(Files.readString(f));
                    // aapt v1: no forward @id/ references, no @navigation/ type
                    if (!dir.startsWith("values")) x = ID_REF.matcher(x).replaceAll("=\"@+id/").replace("\"@navigation/", "\"@xml/");
                    Files.writeString(t, dir.startsWith("values") ? fixValues(x) : x);
                }
            }
        }
        return dest;
    }

    /**
     * Matches both <id name="x"/> and an empty <id name="x"></id>.
     */
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * The body is matched lazily across lines up to the first </macro>, and trailing whitespace is
     * consumed so no blank line is left.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * Matches one attr, either self-closing or with a body up to the first </attr>, with its
     * leading whitespace so that removing it leaves no gap.
     */
    static final Pattern ATTR = Pattern.compile("\\s*<attr\\s+[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");

    static String fixValues(String x) {
        // For example, <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
        // format="fraction">50%</item>, and 12.5%p is handled the same way.
        x = DIMEN_FRACTION.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");   // aapt v1: no % in <dimen>
        x = ID.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");            // <id name=".."/> is aapt2-only
        Matcher m = MACRO.matcher(x);                                                    // <macro> is aapt2-only
        StringBuilder sb = new StringBuilder();
        // Each macro is remembered for expandMacros and removed from the staged text.
        while (m.find()) { macros.put(m.group(1), m.group(2).trim()); m.appendReplacement(sb, ""); }
        m.appendTail(sb);
        x = sb.toString();
        // seen is reset for each styleable, so only the second and later copies of a name inside
        // one styleable are dropped, and the same attr in two styleables stays in both.
        Matcher s = STYLEABLE.matcher(x);                                                // aapt v1 rejects a repeated attr in one styleable
        sb = new StringBuilder();
        while (s.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(s.group());
            StringBuilder b = new StringBuilder();
            while (a.find()) a.appendReplacement(b, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(b);
            s.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        s.appendTail(sb);
        return sb.toString();
    }

    // ---- framework-res from Debian is API 29: drop/replace what newer AARs reference from API 30+ ----
    static final Map<String, Set<String>> fwPublic = new HashMap<>();
    static final Set<String> compatAttrs = new TreeSet<>();

    /**
     * Fills fwPublic as type to names from the matching spec lines of aapt's dump; for example, a
     * line for android:attr/textColor adds textColor under attr.
     */
    static void loadFrameworkPublic() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\w+): flags=0x4");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) fwPublic.computeIfAbsent(m.group(1), k -> new HashSet<>()).add(m.group(2));
            }
        }
        // An empty result would make fixTooNew drop every android: attribute, so the run stops
        // here instead.
        if (p.waitFor() != 0 || fwPublic.isEmpty()) throw new IllegalStateException("cannot read " + FRAMEWORK);
    }

    /**
     * An unknown type gives an empty set, so the answer is false.
     */
    static boolean known(String type, String name) { return fwPublic.getOrDefault(type, Set.of()).contains(name); }

    /**
     * The required whitespace before android: keeps xmlns:android from matching, and it is
     * consumed so a dropped attribute leaves no double space.
     */
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");
    /**
     * Matches only items whose value is plain text, with no child elements.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"([^\"]+)\"\\s*>\\s*([^<]*?)\\s*</item>");
    static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\s+name=\"android:(\\w+)\"\\s*/>");
    static final Pattern FW_COLOR = Pattern.compile("@android:color/(\\w+)");

    static final Pattern ANDROID_ATTR_DEF = Pattern.compile("<attr\\s+[^>]*?name=\"android:(\\w+)\"[^>]*?/>");
    static final Pattern ID_REF = Pattern.compile("=\"@id/");

    static String fixTooNew(String x) {
        // Only self-closing definitions are rewritten; for example, <attr name="android:x"
        // format="dimension"/> becomes <attr name="android:x"/>.
        x = ANDROID_ATTR_DEF.matcher(x).replaceAll("<attr name=\"android:$1\"/>");   // aapt v1: no format= on android: attrs
        // Every android:x="..." attribute whose name the framework does not list is removed from
        // the element.
        x = XML_ATTR.matcher(x).replaceAll(m -> known("attr", m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        x = STYLE_ITEM.matcher(x).replaceAll(m -> {
            String n = m.group(1), v = m.group(2);
            // An item is dropped when it sets an unknown android: attr or when its whole value is
            // ?android:x or ?android:attr/x with an unknown x.
            boolean drop = n.startsWith("android:") && !known("attr", n.substring(8));
            Matcher a = Pattern.compile("^\\?android:(?:attr/)?(\\w+)$").matcher(v);
            if (a.find() && !known("attr", a.group(1))) drop = true;
            return drop ? "" : Matcher.quoteReplacement(m.group());
        });
        x = STYLEABLE_ATTR.matcher(x).replaceAll(m -> {
            if (known("attr", m.group(1))) return Matcher.quoteReplacement(m.group());
            compatAttrs.add(m.group(1));                     // keeps R.styleable.X_android_<name>, never set
            // The local attr replacing the framework one is declared later by writeCompatAttrs,
            // because aapt would reject an undeclared name.
            return "<attr name=\"android_" + m.group(1) + "\"/>";
        });
        x = FW_COLOR.matcher(x).replaceAll(m -> {
            if (known("color", m.group(1))) return Matcher.quoteReplacement(m.group());
            Matcher tone = Pattern.compile("_(\\d+)$").matcher(m.group(1));   // system_accent1_600: tone 0 (white)..1000 (black)
            // For example, system_accent1_600 gives round(255 × 0.4) = 102, written as #FF666666.
            // Tones above 1000 count as 1000 (#FF000000), a name with no trailing number gets 128
            // (#FF808080), and a digit run too long for an int throws NumberFormatException.
            int g = tone.find() ? Math.round(255f * (1 - Math.min(1000, Integer.parseInt(tone.group(1))) / 1000f)) : 128;
            return String.format("#FF%02X%02X%02X", g, g, g);
        });
        return x;
    }

    /**
     * Declares each android_x collected by fixTooNew with a format broad enough for any value,
     * inside the app's staged values; no file is written when none were collected.
     */
    static void writeCompatAttrs(Path appStage) throws IOException {
        if (compatAttrs.isEmpty()) return;
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : compatAttrs) b.append("  <attr name=\"android_").append(a).append("\" format=\"reference|color|float|dimension|integer|string|boolean|fraction\"/>\n");
        Files.createDirectories(appStage.resolve("values"));
        Files.writeString(appStage.resolve("values/zz_api30_compat_attrs.xml"), b.append("</resources>\n").toString());
    }

    static void expandMacros(Path root) throws IOException {
        if (macros.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        try (Stream<Path> s = Files.walk(root)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String x = Files.readString(f);
                if (!x.contains("@macro/")) continue;
                // Up to five passes let macros that point at macros resolve; for example, @macro/a
                // to @macro/b to a value takes two. Unknown names, and refs still left after five
                // passes, stay as written.
                for (int i = 0; i < 5 && x.contains("@macro/"); i++)
                    x = ref.matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
                Files.writeString(f, x);
            }
        }
    }

    // Like AGP: each library gets an R with only the names in its own R.txt, values from the app's final R.txt
    static void writeLibraryR(Path appRtxt, Map<String, List<Path>> libR, Path gen) throws IOException {
        // An R.txt line such as "int id title 0x7f0a0001" splits into four fields and is stored as
        // "id title" to "int 0x7f0a0001". A styleable line keeps its whole brace list in the
        // fourth field because of the split limit.
        Map<String, String> values = new HashMap<>();   // "type name" -> "int[] ...{...}" or "int 0x..."
        for (String l : Files.readAllLines(appRtxt)) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        for (Map.Entry<String, List<Path>> e : libR.entrySet()) {
            Map<String, TreeSet<String>> byType = new TreeMap<>();
            for (Path rtxt : e.getValue())
                for (String l : Files.readAllLines(rtxt)) {
                    String[] f = l.split(" ", 4);
                    // Only names from the library's R.txt are used, and only when the app's R.txt
                    // also has them; names removed by staging drop out, and the library's own
                    // values are never read.
                    if (f.length == 4 && values.containsKey(f[1] + " " + f[2])) byType.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
                }
            StringBuilder b = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : byType.entrySet()) {
                b.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String n : t.getValue()) {
                    // Sorted maps and sets give the same order of classes and fields on every run.
                    String[] v = values.get(t.getKey() + " " + n).split(" ", 2);
                    if (v[0].equals("int[]")) b.append("        public static final int[] ").append(n).append(" = ").append(v[1]).append(";\n");
                    else b.append("        public static final int ").append(n).append(" = ").append(v[1]).append(";\n");
                }
                b.append("    }\n");
            }
            // For example, package androidx.core is written to androidx/core/R.java under gen.
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b.append("}\n").toString());
        }
    }

    // R.navigation.<name> = the id aapt gave R.xml.<name>, so code written for aapt2 still compiles
    static void addNavigationClass(Path gen) throws IOException {
        // Every R.java under gen that has an xml class gets the navigation class, with ids copied
        // from aapt's "name=0x..." lines found after "class xml". Names with no match there are
        // left out.
        if (navFiles.isEmpty()) return;
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.getFileName().toString().equals("R.java"))::iterator) {
                String x = Files.readString(f);
                if (!x.contains("class xml")) continue;
                StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
                for (String n : navFiles) {
                    Matcher m = Pattern.compile("public static final int " + Pattern.quote(n) + "=(0x[0-9a-f]+);").matcher(x.substring(x.indexOf("class xml")));
                    if (m.find()) nav.append("        public static final int ").append(n).append("=").append(m.group(1)).append(";\n");
                }
                nav.append("    }\n");
                // Inserting before the last closing brace puts navigation inside class R as one
                // more nested class.
                int end = x.lastIndexOf('}');
                Files.writeString(f, x.substring(0, end) + nav + x.substring(end));
            }
        }
    }

    /**
     * Returns null for a missing manifest or one with no package attribute; the first match in the
     * file wins.
     */
    static String pkg(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * classes.jar comes first and libs jars follow in name order, so a libs jar overwrites a
     * same-named class unpacked from classes.jar.
     */
    static List<Path> jars(Path dir) throws IOException {
        List<Path> r = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) r.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(r::add); }
        return r;
    }

    interface Filter { boolean keep(String entry); }

    /**
     * Unpacks only the entries the filter keeps and creates parent dirs as needed. An entry whose
     * normalized path leaves dest, such as ../a.class, throws IOException before anything is
     * written for it.
     */
    static void unzip(Path zip, Path dest, Filter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !f.keep(e.getName())) continue;
                Path t = dest.resolve(e.getName()).normalize();
                if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Takes the latest modification time over every file and dir under the roots and skips roots
     * that do not exist; it gives 0 when none exist, so any stamp then counts as up to date.
     */
    static long newest(Path... roots) throws IOException {
        long max = 0;
        for (Path r : roots) {
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path p : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(p).toMillis());
            }
        }
        return max;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts deeper paths before their parents, so each dir is already empty when
        // its own delete comes.
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
}
