// Source staging for the plain Maven build; run by exec-maven-plugin (generate-sources) as a single-file
// Java program:  java tools/Sources.java BASEDIR LIST OUT ROOT...
// Kotlin's Maven plugin has no excludes, so the build compiles a copy: every file under each ROOT (a folder
// of BASEDIR, e.g. src/main/java, stubs) that LIST does not leave out is copied to OUT/ROOT (changed files
// only), and files that are left out are removed from OUT. LIST's paths start with the ROOT.
// LIST (build/left-out.txt) is read like .gitignore: a pattern a line, '#' starts a comment, '**' matches
// any folders, '*' any characters of one name, a leading '!' takes a path back in; the last match wins.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.*;

public class Sources {
    public static void main(String[] a) throws IOException {
        Path base = Path.of(a[0]), out = Path.of(a[2]);
        List<Map.Entry<Pattern, Boolean>> rules = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(a[1]))) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            boolean back = line.startsWith("!");
            rules.add(Map.entry(glob(back ? line.substring(1) : line), back));
        }
        Set<String> kept = new HashSet<>();
        int copied = 0, left = 0;
        List<Path> files = new ArrayList<>();
        for (int i = 3; i < a.length; i++) {
            if (!Files.isDirectory(base.resolve(a[i]))) continue;
            try (Stream<Path> s = Files.walk(base.resolve(a[i]))) { s.filter(Files::isRegularFile).forEach(files::add); }
        }
        {
            for (Path f : files) {
                String rel = base.relativize(f).toString().replace('\\', '/');
                boolean out1 = false;
                for (Map.Entry<Pattern, Boolean> r : rules) if (r.getKey().matcher(rel).matches()) out1 = !r.getValue();
                if (out1) { left++; continue; }
                kept.add(rel);
                Path to = out.resolve(rel);
                if (Files.exists(to) && Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(f))
                        && Files.size(to) == Files.size(f)) continue;
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                copied++;
            }
        }
        if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                if (!kept.contains(out.relativize(f).toString().replace('\\', '/'))) Files.delete(f);
        }
        System.out.printf("[Sources] %d files built (%d copied anew), %d left out by %s%n", kept.size(), copied, left, a[1]);
    }

    static Pattern glob(String g) {
        StringBuilder re = new StringBuilder();
        for (int i = 0; i < g.length(); i++) {
            char c = g.charAt(i);
            if (g.startsWith("**/", i)) { re.append("(?:.*/)?"); i += 2; }
            else if (g.startsWith("**", i)) { re.append(".*"); i++; }
            else if (c == '*') re.append("[^/]*");
            else if (c == '?') re.append("[^/]");
            else re.append(Pattern.quote(String.valueOf(c)));
        }
        if (g.endsWith("/")) re.append(".*");
        return Pattern.compile(re.toString());
    }
}
