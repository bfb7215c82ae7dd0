// AAR handling for the plain Maven build; run by exec-maven-plugin (generate-sources) as a
// single-file Java program:  java tools/Aar.java SRC_MAIN TARGET FRAMEWORK APP_PACKAGE [R_PACKAGE...]
//  1. TARGET/aar/main/*.aar (copied there by maven-dependency-plugin): classes.jar and libs/*.jar are
//     unpacked into TARGET/classes (javac, kotlinc and surefire all read it), res/, AndroidManifest.xml
//     and R.txt into TARGET/aar/main/<name>/; TARGET/aar/test/*.aar: classes into TARGET/test-classes.
//  2. each AAR's res/ is copied to TARGET/aar/res/<name> and rewritten where aapt2-only syntax would
//     stop aapt v1: <macro> (expanded), <id name=..>, android: attrs given a format, percentages in
//     <dimen>, @id/ references to ids created in another file.
//  3. aapt v1 compiles SRC_MAIN/res (first, so it wins) and those folders against FRAMEWORK into
//     TARGET/resources.ap_, the app's R.java (final ids) and TARGET/aapt/R.txt.
//  4. every AAR package gets an R class with the names of its own R.txt and the values of the app's
//     R.txt (as the Android Gradle plugin does), in TARGET/generated-sources/r; each further package named
//     after APP_PACKAGE gets a copy of the app's R (the code imports R under two packages).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares AARs for a Maven build that has no Android plugin: main unpacks them, compiles
 * resources with aapt v1, then writes R classes. The steps share the static paths below and must
 * run in the order main calls them.
 */
public class Aar {
    /**
     * main sets these before calling anything else; libraryR writes under gen, so it can only run
     * after main has set gen.
     */
    static Path srcMain, target, gen;

    public static void main(String[] a) throws Exception {
        srcMain = Path.of(a[0]); target = Path.of(a[1]); String framework = a[2], appPkg = a[3];
        gen = target.resolve("generated-sources/r");
        List<Path> mainAars = aars(target.resolve("aar/main"));
        // Only the main AARs' result counts as a change, because test AARs add classes but no
        // resources.
        boolean changed = unpack(mainAars, target.resolve("aar/main/.unpacked"), target.resolve("classes"));
        unpack(aars(target.resolve("aar/test")), target.resolve("aar/test/.unpacked"), target.resolve("test-classes"));
        List<Path> dirs = new ArrayList<>();
        // Each AAR was unpacked next to itself into a folder named after it without ".aar", the
        // same path unpack uses for out.
        for (Path p : mainAars) dirs.add(Path.of(p.toString().replaceAll("\\.aar$", "")));
        // res priority: app first, then libraries with a bigger R.txt (higher in the graph) before smaller ones
        dirs.sort(Comparator.comparingLong(d -> -size(d.resolve("R.txt"))));
        Path ap = target.resolve("resources.ap_");
        // Skips aapt only when no AAR changed and the newest file time under the app's res,
        // manifest and assets is older than resources.ap_; gen is then left as the last run wrote
        // it.
        if (!changed && Files.exists(ap) && newest(srcMain.resolve("res"), srcMain.resolve("AndroidManifest.xml"),
                srcMain.resolve("assets")) < Files.getLastModifiedTime(ap).toMillis()) {
            System.out.println("[Aar] resources up to date"); return;
        }
        // This runs before gen is cleared, so a failure while rewriting resources leaves the
        // previous R sources in place.
        List<Path> res = prepareRes(dirs, target.resolve("aar/res"));
        delete(gen); Files.createDirectories(gen); Files.createDirectories(target.resolve("aapt"));
        // -m with -J writes R.java into package folders under gen. --auto-add-overlay lets each
        // later -S folder add resources that earlier folders lack. The app's res is the first -S.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", srcMain.resolve("AndroidManifest.xml").toString(), "-I", framework,
                "-S", srcMain.resolve("res").toString()));
        for (Path r : res) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", target.resolve("aapt").toString(),
                "-F", ap.toString()));
        if (Files.isDirectory(srcMain.resolve("assets"))) { cmd.add("-A"); cmd.add(srcMain.resolve("assets").toString()); }
        // stderr is merged into stdout, and all output is read before waitFor, so aapt cannot
        // block on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            // Removing resources.ap_ makes the next run's up-to-date check fail, so aapt runs
            // again.
            Files.deleteIfExists(ap);
            System.err.println(out.lines().filter(l -> !l.isBlank()).limit(200).collect(Collectors.joining("\n")));
            throw new IllegalStateException("aapt failed");
        }
        int n = libraryR(dirs, target.resolve("aapt/R.txt"), appPkg);
        // This is the R.java that aapt wrote for the app's package through -m; readString throws
        // if it is absent.
        String appR = Files.readString(gen.resolve(appPkg.replace('.', '/')).resolve("R.java"));
        // Arguments from index 4 on are extra packages. Only the first package line is rewritten,
        // and Pattern.quote keeps the dots in appPkg literal.
        for (int i = 4; i < a.length; i++) {
            Path f = gen.resolve(a[i].replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, appR.replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + a[i] + ";"));
        }
        System.out.printf("[Aar] %d AARs, %d res folders -> %s; R classes: %s + %d libraries%n",
                mainAars.size(), res.size(), ap, appPkg, n);
    }

    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting keeps the order of AARs, and so unpack's stamp key, the same from run to
            // run.
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Returns false without touching anything when the stamp holds the same list of paths and
     * modification times and the classes folder exists. Classes from the AARs land in one shared
     * folder, so a later AAR replaces same-named files of an earlier one.
     */
    static boolean unpack(List<Path> aars, Path stamp, Path classes) throws IOException {
        StringBuilder key = new StringBuilder();
        for (Path a : aars) key.append(a).append(' ').append(Files.getLastModifiedTime(a).toMillis()).append('\n');
        if (Files.exists(stamp) && Files.readString(stamp).equals(key.toString()) && Files.isDirectory(classes)) return false;
        Files.createDirectories(classes);
        for (Path a : aars) {
            Path out = Path.of(a.toString().replaceAll("\\.aar$", ""));
            // Clearing the folder first means resources dropped from a newer AAR do not stay
            // behind.
            delete(out);
            try (ZipFile z = new ZipFile(a.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // "[^/]+" limits this to jars directly under libs/, not in subfolders.
                    if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                        try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                                if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                                // Files.copy reads the current jar entry to its end and leaves the
                                // ZipInputStream open, so the loop can go on to the next entry.
                                copy(jar, classes.resolve(c.getName()));
                            }
                        }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        try (InputStream in = z.getInputStream(e)) { copy(in, out.resolve(n)); }
                    }
                }
            }
        }
        // The stamp is written only after every AAR has unpacked, so a failure midway forces a
        // full unpack on the next run.
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, key);
        return true;
    }

    /**
     * Copies each library's res into root/<name>/res in the priority order of dirs, rewrites the
     * copies for aapt v1, and returns their paths in that same order.
     */
    static List<Path> prepareRes(List<Path> dirs, Path root) throws IOException {
        delete(root);
        List<Path> res = new ArrayList<>();
        for (Path d : dirs) {
            if (!Files.isDirectory(d.resolve("res"))) continue;
            Path dst = root.resolve(d.getFileName()).resolve("res");
            try (Stream<Path> s = Files.walk(d.resolve("res"))) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    try (InputStream in = Files.newInputStream(f)) { copy(in, dst.resolve(d.resolve("res").relativize(f).toString())); }
            }
            res.add(dst);
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            files = s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).collect(Collectors.toList());
        }
        // Macros from all libraries go into one map, so a name defined twice keeps whichever
        // definition the walk reads last.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            String t = Files.readString(f), t0 = t;
            // Only values folders hold these tags. The rewrites work like this: format is dropped
            // from android: attrs in either attribute order, and e.g. <dimen name="w">50%</dimen>
            // becomes <item name="w" type="dimen" format="fraction">50%</item>.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                t = t.replaceAll("(?s)\\s*<macro name=\"[^\"]+\">.*?</macro>", "")
                     .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                     .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                     .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"")
                     .replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[\\d.]+%p?)\\s*</dimen>",
                                 "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            }
            // Up to ten passes expand macros that use other macros. Every name used must be
            // defined in some file, or macros.get returns null and quoteReplacement throws.
            for (int i = 0; i < 10 && t.contains("@macro/"); i++)
                t = use.matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
            // Unchanged files are not rewritten, so their modification times stay as they were.
            if (!t.equals(t0)) Files.writeString(f, t);
        }
        Pattern id = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        // The ids from every XML file in one folder go into values/aapt1_ids.xml there, so an @id/
        // reference can resolve against an id created in another file. The TreeSet drops
        // duplicates and sorts the names.
        for (Path r : res) {  // declare every id that is referenced or created
            TreeSet<String> ids = new TreeSet<>();
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = id.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
            if (ids.isEmpty()) continue;
            StringBuilder sb = new StringBuilder("<resources>\n");
            for (String i : ids) sb.append("  <item type=\"id\" name=\"").append(i).append("\"/>\n");
            Files.createDirectories(r.resolve("values"));
            Files.writeString(r.resolve("values/aapt1_ids.xml"), sb.append("</resources>\n"));
        }
        return res;
    }

    static int libraryR(List<Path> dirs, Path appRTxt, String appPkg) throws IOException {
        Map<String, String[]> values = new HashMap<>();  // "type name" -> {javaType, value}
        for (String l : Files.readAllLines(appRTxt)) {
            // A limit of 4 keeps spaced styleable arrays whole. For example, "int[] styleable Foo
            // { 0x7f010001, 0x7f010002 }" gives type "styleable", name "Foo", and the braces as
            // the value, under the key "styleable Foo".
            String[] p = l.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], new String[] {p[0], p[3].trim()});
        }
        int n = 0;
        Pattern pkgP = Pattern.compile("package=\"([^\"]+)\"");
        for (Path d : dirs) {
            Path rt = d.resolve("R.txt"), mf = d.resolve("AndroidManifest.xml");
            if (!Files.exists(rt) || !Files.exists(mf)) continue;
            Matcher pm = pkgP.matcher(Files.readString(mf));
            // Uses the manifest's first package attribute; a library whose package is the app's
            // own is skipped, since aapt already wrote that R.
            if (!pm.find() || pm.group(1).equals(appPkg)) continue;
            String pkg = pm.group(1);
            TreeMap<String, TreeSet<String>> classes = new TreeMap<>();
            for (String l : Files.readAllLines(rt)) {
                String[] p = l.split(" ", 4);
                // A library name missing from the app's R.txt gets no field.
                String[] v = p.length == 4 ? values.get(p[1] + " " + p[2]) : null;
                if (v == null) continue;
                String field = v[0].equals("int")
                        ? "    public static final int " + p[2] + " = " + v[1] + ";\n"
                        : "    public static int[] " + p[2] + " = " + v[1] + ";\n";
                // TreeMap and TreeSet keep nested classes and fields sorted, and identical lines
                // collapse into one.
                classes.computeIfAbsent(p[1], k -> new TreeSet<>()).add(field);
            }
            if (classes.isEmpty()) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            classes.forEach((c, fields) -> {
                sb.append("  public static final class ").append(c).append(" {\n");
                fields.forEach(sb::append);
                sb.append("  }\n");
            });
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n"));
            n++;
        }
        return n;
    }

    /**
     * Creates the parent folders and replaces any existing file; it does not close the stream.
     */
    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Returns 0 for a missing or unreadable file.
     */
    static long size(Path p) { try { return Files.size(p); } catch (IOException e) { return 0; } }

    /**
     * Returns the latest modification time of every file and folder under the roots, skipping
     * missing roots; the result is 0 if none exist.
     */
    static long newest(Path... roots) throws IOException {
        long t = 0;
        for (Path r : roots) {
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.collect(Collectors.toList())) t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return t;
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order sorts each path after its parent, so children are deleted first and
            // each folder is empty when its turn comes.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
